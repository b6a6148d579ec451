/*
 * Holds one message record as plain fields, with a getter and a setter for each field and no logic
 * or validation, so any value passed to a setter is stored as is. There is only the implicit
 * no-argument constructor, so every field starts at its Java default (0, 0.0 or null) until it is
 * set.
 */
package com.galravia.app.data.entity;

public class MsgListEntity extends BaseEntity {

    private int businessType;
    /**
     * Kept as a primitive long, so it reads 0 rather than null until setCreateTime is called.
     */
    private long createTime;
    private String description;
    private String id;
    /**
     * Stored as a double, so amounts carry binary floating-point rounding; for example, 0.1 plus
     * 0.2 gives 0.30000000000000004.
     */
    private double payAmount;
    private String payload;
    private String pic;
    private int states;
    private int style;
    private String title;
    private int type;

    public int getBusinessType() {
        return businessType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayload() {
        return payload;
    }

    public String getPic() {
        return pic;
    }

    public int getStates() {
        return states;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
