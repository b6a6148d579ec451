/*
 * Holds a set of bill totals: money fields as doubles, score, grade, experience and workload as
 * ints, and a string id, with plain getters and setters and a toString for printing. Values are
 * stored as given with no checks. It is Serializable through BaseEntity.
 */
package com.galravia.app.data.entity;

public class BillTotalEntity extends BaseEntity {
    private double balanceAmount;
    /**
     * This is a double here, while BillEntity keeps an int under the same name; copying from
     * BillEntity widens with no loss, but copying back needs a cast that drops any fraction.
     */
    private double consumptionAmount;
    private double depositAmount;
    private int experience;
    private int grade;
    /**
     * Stays null until setId is called.
     */
    private String id;
    private double incomeAmount;
    private int score;
    private double withdrawAmount;
    private double withdrawAmountEnable;
    private int workload;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public double getConsumptionAmount() {
        return consumptionAmount;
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

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public double getWithdrawAmountEnable() {
        return withdrawAmountEnable;
    }

    public int getWorkload() {
        return workload;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setConsumptionAmount(double consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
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

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawAmountEnable(double withdrawAmountEnable) {
        this.withdrawAmountEnable = withdrawAmountEnable;
    }

    public void setWorkload(int workload) {
        this.workload = workload;
    }

    /**
     * Builds one line of name=value pairs in which only id is wrapped in single quotes. An unset
     * double prints as 0.0 and a null id as 'null', so a fresh instance begins
     * "BillTotalEntity{balanceAmount=0.0, consumptionAmount=0.0".
     */
    @Override
    public String toString() {
        return "BillTotalEntity{" +
                "balanceAmount=" + this.balanceAmount +
                ", consumptionAmount=" + this.consumptionAmount +
                ", depositAmount=" + this.depositAmount +
                ", experience=" + this.experience +
                ", grade=" + this.grade +
                ", id='" + this.id + '\'' +
                ", incomeAmount=" + this.incomeAmount +
                ", score=" + this.score +
                ", withdrawAmount=" + this.withdrawAmount +
                ", workload=" + this.workload +
                '}';
    }
}
