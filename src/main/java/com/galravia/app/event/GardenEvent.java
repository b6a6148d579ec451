/*
 * Event extending BaseEvent that wraps one GardenEntity, given to the constructor and replaceable
 * later through setEntity, with no null check.
 */
package com.galravia.app.event;

import com.galravia.app.data.entity.GardenEntity;

public class GardenEvent extends BaseEvent {


    private GardenEntity entity;
    public GardenEvent(GardenEntity entity) {
        super();
        this.entity = entity;
    }

    public GardenEntity getEntity() {
        return entity;
    }

    public void setEntity(GardenEntity entity) {
        this.entity = entity;
    }
}
