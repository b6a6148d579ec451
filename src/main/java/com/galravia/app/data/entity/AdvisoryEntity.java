/*
 * Carries four strings for one advisory expert, each with a getter and a setter that pass values
 * through unchanged. Nothing is validated, so any field stays null until it is set.
 */
package com.galravia.app.data.entity;

/**
 * Expert on the advisory list, called by phone.
 */
public class AdvisoryEntity extends BaseEntity {

    private String headImg;
    private String nickName;
    private String desc;
    /**
     * The phone is kept as a string, so leading zeros or a plus sign survive exactly as given.
     */
    private String phone;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhone() {
        return phone;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
