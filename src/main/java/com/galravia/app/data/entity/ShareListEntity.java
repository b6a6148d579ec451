/*
 * Holds one share-list entry: an amount and the head image, phone and role of a registered user,
 * each with a plain getter and setter.
 */
package com.galravia.app.data.entity;

public class ShareListEntity extends BaseEntity {

    private double amount;
    private String regUserHeadImg;
    private String regUserPhone;
    /**
     * The role is a String here, while UserInfoEntity keeps role as an int.
     */
    private String regUserRole;

    public double getAmount() {
        return amount;
    }

    public String getRegUserHeadImg() {
        return regUserHeadImg;
    }

    public String getRegUserPhone() {
        return regUserPhone;
    }

    public String getRegUserRole() {
        return regUserRole;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRegUserHeadImg(String regUserHeadImg) {
        this.regUserHeadImg = regUserHeadImg;
    }

    public void setRegUserPhone(String regUserPhone) {
        this.regUserPhone = regUserPhone;
    }

    public void setRegUserRole(String regUserRole) {
        this.regUserRole = regUserRole;
    }
}
