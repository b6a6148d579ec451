/*
 * Pairs an area's id with its display name. The id is a string rather than a number, and neither
 * value is checked.
 */
package com.galravia.app.data.entity;

/**
 * Area (区市) chosen before a garden; id is sent back as areaId.
 */
public class CityEntity extends BaseEntity {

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
