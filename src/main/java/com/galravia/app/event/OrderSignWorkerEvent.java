/*
 * Serializable event carrying one flag, isShowDialog, set at construction and changeable through
 * setShowDialog; the getter returns it unchanged.
 */
package com.galravia.app.event;

import java.io.Serializable;

public class OrderSignWorkerEvent implements Serializable {
    private boolean isShowDialog;

    public OrderSignWorkerEvent(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }
}
