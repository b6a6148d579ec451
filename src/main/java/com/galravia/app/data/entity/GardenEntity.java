/*
 * Holds a garden's id and name as plain strings with getters and setters; either one stays null
 * until set.
 */
package com.galravia.app.data.entity;

/**
 * Garden (小区) of an order address.
 */
public class GardenEntity extends BaseEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
