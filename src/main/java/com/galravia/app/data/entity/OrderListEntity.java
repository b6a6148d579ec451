/*
 * Holds a short summary of one order for a list row: address, budget, community, worker count,
 * head picture, id, start time, nickname and work type. Every field has a plain getter and setter
 * with no checks, and toString prints all nine fields.
 */
package com.galravia.app.data.entity;

public class OrderListEntity extends BaseEntity {

    private String address;
    private double budget;
    private String community;
    /**
     * A double here, while OrderEntity keeps currentWorkerNum as an int, so copying it into
     * OrderEntity needs an explicit cast that drops any fraction; for example, 3.7 becomes 3.
     */
    private double currentWorkerNum;
    private String headPic;
    private String id;
    /**
     * A primitive long, so a missing value reads 0 rather than null, unlike the boxed Long start
     * time in OrderEntity.
     */
    private long startWorkTime;
    private String userNickName;
    private String workTypeName;

    public String getAddress() {
        return address;
    }

    public double getBudget() {
        return budget;
    }

    public String getCommunity() {
        return community;
    }

    public double getCurrentWorkerNum() {
        return currentWorkerNum;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getId() {
        return id;
    }

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBudget(double budget) {
        this.budget = budget;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCurrentWorkerNum(double currentWorkerNum) {
        this.currentWorkerNum = currentWorkerNum;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartWorkTime(long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    @Override
    public String toString() {
        // startWorkTime is printed inside single quotes like the string fields, so an unset value
        // shows as startWorkTime='0'.
        return "OrderListEntity{" +
                "address='" + address + '\'' +
                ", budget=" + budget +
                ", community='" + community + '\'' +
                ", currentWorkerNum=" + currentWorkerNum +
                ", headPic='" + headPic + '\'' +
                ", id='" + id + '\'' +
                ", startWorkTime='" + startWorkTime + '\'' +
                ", userNickName='" + userNickName + '\'' +
                ", workTypeName='" + workTypeName + '\'' +
                '}';
    }
}
