/*
 * Holds one pushed message: an int key, message text, a business id, a message id and an attach
 * value of any type. Each field has a plain getter and setter, and toString prints all five.
 */
package com.galravia.app.data.entity;

public class PushDataEntity extends BaseEntity {

    private int key;
    private String message;
    private String businessId;
    private String msgId;
    /**
     * Declared as Object, so callers must check or cast its runtime type before using it; toString
     * prints it through its own toString, or as null.
     */
    private Object attach;

    public Object getAttach() {
        return attach;
    }

    public String getBusinessId() {
        return businessId;
    }

    public int getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setAttach(Object attach) {
        this.attach = attach;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        return "PushDataEntity{" +
                "key=" + key +
                ", message='" + message + '\'' +
                ", businessId='" + businessId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", attach=" + attach +
                '}';
    }
}
