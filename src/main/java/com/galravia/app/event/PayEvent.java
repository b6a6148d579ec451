/*
 * Serializable value object holding four fields: a classification code, an amount, a deal number
 * and a message id, all set by the constructor and each replaceable through its setter.
 */
package com.galravia.app.event;

import java.io.Serializable;

public class PayEvent implements Serializable {
    public int getPayClassify() {
        return payClassify;
    }

    public void setPayClassify(int payClassify) {
        this.payClassify = payClassify;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDealNo() {
        return dealNo;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }


    /**
     * payClassify is an int code stored as given; this class defines no meaning for any value.
     */
    private int payClassify;
    /**
     * money is a double, so decimal amounts such as 0.1 are held only approximately, not exactly.
     */
    private double money;
    private String dealNo;
    private String msgId;

    public PayEvent(int payClassify, double money, String dealNo ,String msgId) {
        this.payClassify = payClassify;
        this.money = money;
        this.dealNo = dealNo;
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * msgId is left out, so the printed form shows only the other three fields.
     */
    @Override
    public String toString() {
        return "PayEvent{" +
                "payClassify=" + payClassify +
                ", money=" + money +
                ", dealNo='" + dealNo + '\'' +
                '}';
    }
}
