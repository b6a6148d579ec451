/*
 * Holds a user's sharing figures: customer and worker award amounts, total earnings, the invite
 * count and the user's own code. The amounts are independent doubles, so earningsAmount is not
 * computed from the two awards here, and each value is only what its setter was given.
 */
package com.galravia.app.data.entity;

public class ShareInfoEntity extends BaseEntity {

    private double customerAwardAmount;
    private double earningsAmount;
    private int inviteNum;
    private String myCode;
    private double workerAwardAmount;

    public double getCustomerAwardAmount() {
        return customerAwardAmount;
    }

    public double getEarningsAmount() {
        return earningsAmount;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public String getMyCode() {
        return myCode;
    }

    public double getWorkerAwardAmount() {
        return workerAwardAmount;
    }

    public void setCustomerAwardAmount(double customerAwardAmount) {
        this.customerAwardAmount = customerAwardAmount;
    }

    public void setEarningsAmount(double earningsAmount) {
        this.earningsAmount = earningsAmount;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public void setWorkerAwardAmount(double workerAwardAmount) {
        this.workerAwardAmount = workerAwardAmount;
    }
}
