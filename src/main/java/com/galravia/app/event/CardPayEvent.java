/*
 * Serializable holder for one CardEntity, stored under the name checkEntity and null until
 * setCheckEntity is called.
 */
package com.galravia.app.event;

import com.galravia.app.data.entity.CardEntity;

import java.io.Serializable;

public class CardPayEvent implements Serializable {
    public CardEntity getCheckEntity() {
        return checkEntity;
    }

    public void setCheckEntity(CardEntity checkEntity) {
        this.checkEntity = checkEntity;
    }

    private CardEntity checkEntity;

}
