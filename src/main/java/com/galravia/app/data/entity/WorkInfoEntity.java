/*
 * Holds one worker's profile as strings and ints plus a list of WorkInfoProjectListEntity cases.
 * Each case is a plain holder too. Getters and setters pass values through unchanged.
 */
package com.galravia.app.data.entity;

import java.util.List;

/**
 * Worker profile with the cases (finished orders) shown under it.
 */
public class WorkInfoEntity extends BaseEntity {

    private String nickName;
    private String phone;
    private String address;
    /**
     * The birthday is kept as a string rather than a date type, so its format is whatever was set.
     */
    private String birthday;
    private String descriptions;
    private String workerTypeName;
    /**
     * Workload and grade are primitive ints, so a missing value reads 0 rather than null.
     */
    private int workload;
    private int grade;
    /**
     * The list is null until set, so a reader must handle both null and an empty list.
     */
    private List<WorkInfoProjectListEntity> orderCaseList;

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getWorkerTypeName() {
        return workerTypeName;
    }

    public int getWorkload() {
        return workload;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * entity.
     */
    public List<WorkInfoProjectListEntity> getOrderCaseList() {
        return orderCaseList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setWorkerTypeName(String workerTypeName) {
        this.workerTypeName = workerTypeName;
    }

    public void setWorkload(int workload) {
        this.workload = workload;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setOrderCaseList(List<WorkInfoProjectListEntity> orderCaseList) {
        this.orderCaseList = orderCaseList;
    }
}
