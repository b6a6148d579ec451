/*
 * Serializable event wrapping one OrderWorkTypeEntity, supplied to the constructor and replaceable
 * through setEntity; the getter returns that same reference, and nothing here checks it for null.
 */
package com.galravia.app.event;

import com.galravia.app.data.entity.OrderWorkTypeEntity;

import java.io.Serializable;

public class OrderAddWorkTypeEvent implements Serializable {


    private OrderWorkTypeEntity entity;

    public OrderAddWorkTypeEvent(OrderWorkTypeEntity entity) {
        this.entity = entity;
    }

    public OrderWorkTypeEntity getEntity() {
        return entity;
    }

    public void setEntity(OrderWorkTypeEntity entity) {
        this.entity = entity;
    }
}
