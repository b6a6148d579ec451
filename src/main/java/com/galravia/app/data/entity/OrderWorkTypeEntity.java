/*
 * Describes one work type attached to an order: ids for the entry itself, the order, the work type
 * and a user, plus a work type name, a status code, create and update times and an isSelect flag.
 * Every field has a plain getter and setter with no checks.
 */
package com.galravia.app.data.entity;

public class OrderWorkTypeEntity extends BaseEntity {

    /**
     * createTime and updateTime are primitive longs that read 0 until set.
     */
    private long createTime;
    private String id;
    /**
     * Read through isSelect() and written through setSelect(boolean); it starts false.
     */
    private boolean isSelect;
    private String orderId;
    /**
     * The field and its accessors are spelled pmUesrName, and any code that refers to them by name
     * has to use that exact spelling.
     */
    private String pmUesrName;
    private String pmUserId;
    /**
     * A plain int status code with no range check; it reads 0 until setStates is called.
     */
    private int states;
    private long updateTime;
    private String workTypeId;
    private String workTypeName;

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPmUesrName() {
        return pmUesrName;
    }

    public String getPmUserId() {
        return pmUserId;
    }

    public int getStates() {
        return states;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPmUesrName(String pmUesrName) {
        this.pmUesrName = pmUesrName;
    }

    public void setPmUserId(String pmUserId) {
        this.pmUserId = pmUserId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
