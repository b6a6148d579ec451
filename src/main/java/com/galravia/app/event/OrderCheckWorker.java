/*
 * An event whose two values are set once by the constructor, with only getters after that.
 */
package com.galravia.app.event;

/**
 * Posted when the owner picks a worker for the order: the worker's id and name.
 */
public class OrderCheckWorker extends BaseEvent {

    /**
     * The worker's id travels as a string.
     */
    private String uuid;
    private String name;

    public OrderCheckWorker(String uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
