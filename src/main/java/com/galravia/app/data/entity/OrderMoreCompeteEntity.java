/*
 * Carries an order id, a list of picture strings and a residualPayment amount, each with a plain
 * getter and setter.
 */
package com.galravia.app.data.entity;

import java.util.List;

public class OrderMoreCompeteEntity extends BaseEntity {

    private String id;
    /**
     * The setter stores the given list reference and the getter returns it, so both sides share
     * one list; it stays null until set.
     */
    private List<String> picList;
    private double residualPayment;

    public String getId() {
        return id;
    }

    public List<String> getPicList() {
        return picList;
    }

    public double getResidualPayment() {
        return residualPayment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setResidualPayment(double residualPayment) {
        this.residualPayment = residualPayment;
    }
}
