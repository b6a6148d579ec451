/*
 * Holds one coupon card: its amount and restriction amount as doubles, image and id as strings,
 * type and states as ints, creation and failure times as longs, and an isSelected flag. All access
 * goes through plain getters and setters with no checks, and it is Serializable through
 * BaseEntity.
 */
package com.galravia.app.data.entity;

public class CardEntity extends BaseEntity {
    private double couponsAmount;
    private String couponsImg;
    private double couponsRestrictionAmount;
    private int couponsType;
    /**
     * Both times are longs with no unit fixed here; an unset one reads 0, and nothing checks
     * failureTime against createTime.
     */
    private long createTime;
    private long failureTime;
    private String id;
    /**
     * Starts false; setSelected and isSelected write and read it, and nothing links it to states.
     */
    private boolean isSelected;
    private int states;

    public double getCouponsAmount() {
        return couponsAmount;
    }

    public String getCouponsImg() {
        return couponsImg;
    }

    public double getCouponsRestrictionAmount() {
        return couponsRestrictionAmount;
    }

    public int getCouponsType() {
        return couponsType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFailureTime() {
        return failureTime;
    }

    public String getId() {
        return id;
    }

    public int getStates() {
        return states;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCouponsAmount(double couponsAmount) {
        this.couponsAmount = couponsAmount;
    }

    public void setCouponsImg(String couponsImg) {
        this.couponsImg = couponsImg;
    }

    public void setCouponsRestrictionAmount(double couponsRestrictionAmount) {
        this.couponsRestrictionAmount = couponsRestrictionAmount;
    }

    public void setCouponsType(int couponsType) {
        this.couponsType = couponsType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFailureTime(long failureTime) {
        this.failureTime = failureTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStates(int states) {
        this.states = states;
    }

}
