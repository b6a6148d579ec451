/*
 * Holds one bill record: money amounts as doubles, counters such as score, grade, experience and
 * workload as ints, the id and bill name as strings, and a long creation time. Setters store
 * values as given and getters return them, with no checks, so any number, including a negative
 * one, is accepted. It is Serializable through BaseEntity.
 */
package com.galravia.app.data.entity;

public class BillEntity extends BaseEntity {
    /**
     * Amounts are binary doubles, so a value such as 0.1 + 0.2 comes back as 0.30000000000000004;
     * any rounding for display is left to callers.
     */
    private double amount;
    private double balanceAmount;
    private String billName;
    /**
     * This is an int, unlike the double amounts around it and BillTotalEntity's double field of
     * the same name; passing a double needs a cast, and (int) 12.9 stores 12.
     */
    private int consumptionAmount;
    /**
     * A long with no unit fixed by this class; it is stored and returned as given.
     */
    private long createTime;
    private double depositAmount;
    private int experience;
    private int grade;
    private String id;
    private double incomeAmount;
    private int score;
    /**
     * states and type are plain ints with no values defined or checked here; an unset one reads 0.
     */
    private int states;
    private int type;
    private double withdrawAmount;
    private double withdrawAmountEnable;
    private int workload;

    public double getAmount() {
        return amount;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public String getBillName() {
        return billName;
    }

    public int getConsumptionAmount() {
        return consumptionAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public int getExperience() {
        return experience;
    }

    public int getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public double getIncomeAmount() {
        return incomeAmount;
    }

    public int getScore() {
        return score;
    }

    public int getStates() {
        return states;
    }

    public int getType() {
        return type;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public double getWithdrawAmountEnable() {
        return withdrawAmountEnable;
    }

    public int getWorkload() {
        return workload;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public void setConsumptionAmount(int consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomeAmount(double incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawAmountEnable(double withdrawAmountEnable) {
        this.withdrawAmountEnable = withdrawAmountEnable;
    }

    public void setWorkload(int workload) {
        this.workload = workload;
    }
}
