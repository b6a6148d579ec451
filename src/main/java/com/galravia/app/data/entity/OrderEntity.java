/*
 * Holds one order's full state as fields: area, address, money amounts, start and end times,
 * status and count codes, plus lists of workers, picture strings and two lists of
 * OrderWorkTypeEntity. Every field has a getter and most have a setter, and nothing here checks or
 * links the values, so whoever sets the payment amounts must keep them consistent. toString builds
 * a one-line text of the fields declared before orderType.
 */
package com.galravia.app.data.entity;

import java.util.List;

public class OrderEntity extends BaseEntity {

    private int acreage;
    private String address;
    private int affirm;
    /**
     * budget, firstPayment, payment and residualPayment are four separate doubles; for example,
     * setting firstPayment to 300 and payment to 1000 leaves residualPayment at whatever it held
     * before.
     */
    private double budget;
    private int clearingType;
    private int comment;
    private String community;
    private int currentWorkerNum;
    private String descriptions;
    /**
     * A boxed Long, unlike the primitive fields, so it can hold null; assigning a null
     * getEndWorkTime() result to a long throws NullPointerException.
     */
    private Long endWorkTime;
    private double firstPayment;
    private String id;
    private int materialType;
    /**
     * The explicit 0 is the same as the int default, so pay reads 0 until setPay is called.
     */
    private int pay = 0;
    private double payment;
    private String phone;
    private double residualPayment;
    /**
     * Also a boxed Long that can be null, with the same unboxing risk as endWorkTime.
     */
    private Long startWorkTime;
    private int states;
    private String userNickName;
    private String workTypeName;
    /**
     * Read by getClaDes and printed first by toString.
     */
    private String claDes;
    /**
     * Each list setter stores the caller's reference and each list getter returns that same
     * reference, so a change made through either side shows up in this object too.
     */
    private List<WorkersEntity> userWorkerList;
    private List<String> picList;
    /**
     * workTypeList and workTypeStayList share one element type, but nothing here relates them or
     * stops an item from appearing in both.
     */
    private List<OrderWorkTypeEntity> workTypeList;
    private List<OrderWorkTypeEntity> workTypeStayList;
    /**
     * Declared last and left out of toString, so its value never appears in the printed text.
     */
    private int orderType;

    public int getAcreage() {
        return acreage;
    }

    public String getAddress() {
        return address;
    }

    public int getAffirm() {
        return affirm;
    }

    public double getBudget() {
        return budget;
    }

    public int getClearingType() {
        return clearingType;
    }

    public int getComment() {
        return comment;
    }

    public String getCommunity() {
        return community;
    }

    public int getCurrentWorkerNum() {
        return currentWorkerNum;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public Long getEndWorkTime() {
        return endWorkTime;
    }

    public double getFirstPayment() {
        return firstPayment;
    }

    public String getId() {
        return id;
    }

    public int getMaterialType() {
        return materialType;
    }

    public int getPay() {
        return pay;
    }

    public double getPayment() {
        return payment;
    }

    public String getPhone() {
        return phone;
    }

    public double getResidualPayment() {
        return residualPayment;
    }

    public Long getStartWorkTime() {
        return startWorkTime;
    }

    public int getStates() {
        return states;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public String getClaDes() {
        return claDes;
    }

    public List<WorkersEntity> getUserWorkerList() {
        return userWorkerList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public List<OrderWorkTypeEntity> getWorkTypeList() {
        return workTypeList;
    }

    public List<OrderWorkTypeEntity> getWorkTypeStayList() {
        return workTypeStayList;
    }

    public void setAcreage(int acreage) {
        this.acreage = acreage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAffirm(int affirm) {
        this.affirm = affirm;
    }

    public void setBudget(double budget) {
        this.budget = budget;
    }

    public void setClearingType(int clearingType) {
        this.clearingType = clearingType;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCurrentWorkerNum(int currentWorkerNum) {
        this.currentWorkerNum = currentWorkerNum;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setEndWorkTime(Long endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public void setFirstPayment(double firstPayment) {
        this.firstPayment = firstPayment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResidualPayment(double residualPayment) {
        this.residualPayment = residualPayment;
    }

    public void setStartWorkTime(Long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    /**
     * Passing null makes getUserWorkerList return null rather than an empty list, so readers must
     * check before iterating.
     */
    public void setUserWorkerList(List<WorkersEntity> userWorkerList) {
        this.userWorkerList = userWorkerList;
    }

    /**
     * The picture list may be null until set; its elements are plain strings with no format check
     * here.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setWorkTypeList(List<OrderWorkTypeEntity> workTypeList) {
        this.workTypeList = workTypeList;
    }

    public void setWorkTypeStayList(List<OrderWorkTypeEntity> workTypeStayList) {
        this.workTypeStayList = workTypeStayList;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so a null string prints as
        // 'null' in quotes. Lists print through their own toString, so a null list prints as null
        // and each element prints with its own toString.
        return "OrderEntity{" +
                "claDes='" + claDes + '\'' +
                ", acreage=" + acreage +
                ", address='" + address + '\'' +
                ", affirm=" + affirm +
                ", budget=" + budget +
                ", clearingType=" + clearingType +
                ", comment=" + comment +
                ", community='" + community + '\'' +
                ", currentWorkerNum=" + currentWorkerNum +
                ", descriptions='" + descriptions + '\'' +
                ", endWorkTime=" + endWorkTime +
                ", firstPayment=" + firstPayment +
                ", id='" + id + '\'' +
                ", materialType=" + materialType +
                ", pay=" + pay +
                ", payment=" + payment +
                ", phone='" + phone + '\'' +
                ", residualPayment=" + residualPayment +
                ", startWorkTime=" + startWorkTime +
                ", states=" + states +
                ", userNickName='" + userNickName + '\'' +
                ", workTypeName='" + workTypeName + '\'' +
                ", picList=" + picList +
                ", userWorkerList=" + userWorkerList +
                ", workTypeList=" + workTypeList +
                ", workTypeStayList=" + workTypeStayList +
                '}';
    }

}
