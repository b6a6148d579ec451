/*
 * Holds sign-in data: an activity time string, whether the current sign-in is done, day, score and
 * total counts, and a list of strings in sigInList. Each field has a plain getter and setter, and
 * toString prints all six.
 */
package com.galravia.app.data.entity;

import java.util.List;

public class SignListEntity extends BaseEntity {

    /**
     * Kept as text, so no date parsing or checking happens here.
     */
    private String activityTime;
    /**
     * Read through isCurrentSigIn() and starts false.
     */
    private boolean currentSigIn;
    private int day;
    private int score;
    private int total;
    /**
     * The setter keeps the given list reference and the getter returns it; nothing here ties the
     * list's size to day or total.
     */
    private List<String> sigInList;

    public String getActivityTime() {
        return activityTime;
    }

    public int getDay() {
        return day;
    }

    public int getScore() {
        return score;
    }

    public List<String> getSigInList() {
        return sigInList;
    }

    public int getTotal() {
        return total;
    }

    public boolean isCurrentSigIn() {
        return currentSigIn;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setCurrentSigIn(boolean currentSigIn) {
        this.currentSigIn = currentSigIn;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSigInList(List<String> sigInList) {
        this.sigInList = sigInList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "SignListEntity{" +
                "activityTime='" + activityTime + '\'' +
                ", currentSigIn=" + currentSigIn +
                ", day=" + day +
                ", score=" + score +
                ", total=" + total +
                ", sigInList=" + sigInList +
                '}';
    }
}
