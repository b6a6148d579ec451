/*
 * Holds one worker's id, picture, name, phone, type name and two counters, with plain getters and
 * setters and no checks.
 */
package com.galravia.app.data.entity;

/**
 * Worker on an order (grabbed it or works on it).
 */
public class WorkersEntity extends BaseEntity {

    /**
     * The id is a string, and two workers with the same name are told apart by it.
     */
    private String id;
    private String headImg;
    private String nickName;
    /**
     * The phone is kept as a string, so its formatting is whatever was set.
     */
    private String phone;
    private String workerTypeName;
    /**
     * Workload and grade are primitive ints, so a missing value reads 0 rather than null.
     */
    private int workload;
    private int grade;

    public String getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
