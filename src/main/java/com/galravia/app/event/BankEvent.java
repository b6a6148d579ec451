/*
 * Serializable holder for one BankEntity, which stays null until setBankEntity is called; the
 * getter returns that same reference.
 */
package com.galravia.app.event;

import com.galravia.app.data.entity.BankEntity;

import java.io.Serializable;

public class BankEvent implements Serializable {
    public BankEntity getBankEntity() {
        return bankEntity;
    }

    public void setBankEntity(BankEntity bankEntity) {
        this.bankEntity = bankEntity;
    }

    private BankEntity bankEntity;

}
