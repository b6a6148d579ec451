/*
 * Holds a name, village name and work type as strings; unlike the other entities it does not
 * extend BaseEntity, so it is not Serializable.
 */
package com.galravia.app.data.entity;

public class HomeEntity {
    private String name;
    private String villageName;
    private String workType;

    public HomeEntity(){
    }

    /**
     * The parameter order is villageName, workType, name, which differs from the field order.
     */
    public HomeEntity(String villageName, String workType, String name) {
        this.villageName = villageName;
        this.workType = workType;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getWorkType() {
        return workType;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
