/*
 * Pairs a text desc with an int messageType; with only the default constructor, desc is null and
 * messageType is 0 until the setters run.
 */
package com.galravia.app.data.entity;

public class MsgTypeEntity extends BaseEntity {

    private String desc;
    private int messageType;

    public String getDesc() {
        return desc;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
