/*
 * Serializable base type with no fields and an empty constructor; GardenEvent extends it.
 */
package com.galravia.app.event;

import java.io.Serializable;

public class BaseEvent implements Serializable {


    public BaseEvent() {
    }
}
