/*
 * Holds one order record: int codes (affirm, comment, pay, states, orderType), strings for the id,
 * community, names, work type and head picture, and start and end work times as Long objects.
 * Plain getters and setters store values as given, and toString prints every field on one line. It
 * is Serializable through BaseEntity.
 */
package com.galravia.app.data.entity;

public class DecorateOrderEntity extends BaseEntity {
    private int affirm;
    private int comment;
    private String community;
    /**
     * The two work times are boxed Long, so they stay null until set. Assigning getEndWorkTime()
     * or getStartWorkTime() to a long while null throws NullPointerException, unlike the int
     * fields, which read 0.
     */
    private Long endWorkTime;
    private String headPic;
    private String id;
    /**
     * affirm, comment and pay are plain ints; no meaning for their values is defined here, and any
     * int is accepted.
     */
    private int pay;
    private String userNickName;
    private Long startWorkTime;
    private int states;
    private String workTypeName;
    private String workUserName;
    private int orderType;

    public int getAffirm() {
        return affirm;
    }

    public int getComment() {
        return comment;
    }

    public String getCommunity() {
        return community;
    }

    public Long getEndWorkTime() {
        return endWorkTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getId() {
        return id;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPay() {
        return pay;
    }

    public Long getStartWorkTime() {
        return startWorkTime;
    }

    public int getStates() {
        return states;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public String getWorkUserName() {
        return workUserName;
    }

    public void setAffirm(int affirm) {
        this.affirm = affirm;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setEndWorkTime(Long endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setStartWorkTime(Long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public void setWorkUserName(String workUserName) {
        this.workUserName = workUserName;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not, and null prints literally. A
     * fresh instance therefore shows affirm=0, endWorkTime=null and community='null'.
     */
    @Override
    public String toString() {
        return "DecorateOrderEntity{" +
                "affirm=" + affirm +
                ", comment=" + comment +
                ", community='" + community + '\'' +
                ", endWorkTime=" + endWorkTime +
                ", headPic='" + headPic + '\'' +
                ", id='" + id + '\'' +
                ", pay=" + pay +
                ", userNickName='" + userNickName + '\'' +
                ", startWorkTime=" + startWorkTime +
                ", states=" + states +
                ", workTypeName='" + workTypeName + '\'' +
                ", workUserName='" + workUserName + '\'' +
                ", orderType=" + orderType +
                '}';
    }
}
