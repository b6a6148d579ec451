/*
 * Holds one ranking row: create and update times, grade, head image, real name, user id, work
 * description and workload. Each field has a plain getter and setter with no checks, and nothing
 * here orders or compares rows, so any ranking order comes from the code that builds the list.
 */
package com.galravia.app.data.entity;

public class RankingEntity extends BaseEntity{

    /**
     * createTime and updateTime are primitive longs that read 0 until set.
     */
    private long createTime;
    private int grade;
    private String headImg;
    private String realName;
    private long updateTime;
    private String userId;
    private String workDesc;
    /**
     * An int count with no range check, so it reads 0 until setWorkload is called.
     */
    private int workload;

    public long getCreateTime() {
        return createTime;
    }

    public int getGrade() {
        return grade;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getRealName() {
        return realName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public int getWorkload() {
        return workload;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public void setWorkload(int workload) {
        this.workload = workload;
    }
}
