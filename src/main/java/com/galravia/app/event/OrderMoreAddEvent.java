/*
 * Serializable value object gathering the inputs of an order: a user name, a garden, an address, a
 * list of WorkTypeEntity, area and money as strings, a start time, a material source code, and an
 * optional message and photo list. Two constructors fill the fields, the shorter one leaving msg
 * and photoList null. Every field has a plain getter and setter that store and return references
 * without copying or checking them. toString renders every field on one line.
 */
package com.galravia.app.event;

import com.galravia.app.data.entity.GardenEntity;
import com.galravia.app.data.entity.WorkTypeEntity;

import java.io.Serializable;
import java.util.List;

public class OrderMoreAddEvent implements Serializable {


    private String userName;
    private GardenEntity gardenEntity;
    private String address;
    /**
     * A list here, where OrderSignAddEvent holds a single WorkTypeEntity; toString calls toString
     * on it directly, so it must be non-null whenever the event is printed.
     */
    private List<WorkTypeEntity> workTypeEntity;
    /**
     * area and money stay the strings the caller passed in; this class neither parses nor
     * validates them.
     */
    private String area;
    private String money;
    /**
     * starTime is a long stored exactly as given; this class fixes no unit for it and performs no
     * conversion.
     */
    private long starTime;
    /**
     * materialSource is an int code stored as given; this class assigns no meaning to any
     * particular value.
     */
    private int materialSource;
    private String msg;
    private List<String> photoList;

    /**
     * Full constructor: each list argument is stored by reference, so later changes the caller
     * makes to workTypeEntity or photoList show through the getters.
     */
    public OrderMoreAddEvent(String userName, GardenEntity gardenEntity, String address, List<WorkTypeEntity> workTypeEntity, String area, String money, long starTime, int materialSource, String msg, List<String> photoList) {
        this.userName = userName;
        this.gardenEntity = gardenEntity;
        this.address = address;
        this.workTypeEntity = workTypeEntity;
        this.area = area;
        this.money = money;
        this.starTime = starTime;
        this.materialSource = materialSource;
        this.msg = msg;
        this.photoList = photoList;
    }
    /**
     * Shorter constructor: msg and photoList are never assigned, so they stay null, and toString
     * prints them as null.
     */
    public OrderMoreAddEvent(String userName, GardenEntity gardenEntity, String address, List<WorkTypeEntity> workTypeEntity, String area, String money, long starTime, int materialSource) {
        this.userName = userName;
        this.gardenEntity = gardenEntity;
        this.address = address;
        this.workTypeEntity = workTypeEntity;
        this.area = area;
        this.money = money;
        this.starTime = starTime;
        this.materialSource = materialSource;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public GardenEntity getGardenEntity() {
        return gardenEntity;
    }

    public void setGardenEntity(GardenEntity gardenEntity) {
        this.gardenEntity = gardenEntity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<WorkTypeEntity> getWorkTypeEntity() {
        return workTypeEntity;
    }

    public void setWorkTypeEntity(List<WorkTypeEntity> workTypeEntity) {
        this.workTypeEntity = workTypeEntity;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public int getMaterialSource() {
        return materialSource;
    }

    public void setMaterialSource(int materialSource) {
        this.materialSource = materialSource;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    /**
     * String fields are wrapped in single quotes; a null workTypeEntity makes the explicit
     * toString call throw NullPointerException, while any other null field simply prints as null.
     */
    @Override
    public String toString() {
        return "OrderSignAddEvent{" +
                "userName='" + userName + '\'' +
                ", gardenEntity=" + gardenEntity +
                ", address='" + address + '\'' +
                ", workTypeEntity=" + workTypeEntity.toString() +
                ", area='" + area + '\'' +
                ", money='" + money + '\'' +
                ", starTime=" + starTime +
                ", materialSource=" + materialSource +
                ", msg='" + msg + '\'' +
                ", photoList=" + photoList +
                '}';
    }
}
