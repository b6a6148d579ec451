/*
 * Describes one payment option: an int rid, selected and available flags, a name, tips text and an
 * int type. An instance is either built complete through the six-argument constructor or built
 * empty and filled in through the setters.
 */
package com.galravia.app.data.entity;

public class PayTypeEntity extends BaseEntity {

    private int rid;
    private boolean selected;
    private boolean available;
    private String name;
    private String tips;
    private int type;

    /**
     * Arguments go in the order rid, selected, available, name, tips, type; the two booleans sit
     * next to each other, so swapping them still compiles.
     */
    public PayTypeEntity(int rid, boolean selected,boolean available, String name, String tips, int type) {
        this.rid = rid;
        this.selected = selected;
        this.available = available;
        this.name = name;
        this.tips = tips;
        this.type = type;
    }

    /**
     * Leaves both flags false, rid and type at 0, and name and tips null.
     */
    public PayTypeEntity() {
    }

    public String getName() {
        return name;
    }

    public int getRid() {
        return rid;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // type is not part of the printed text, so two options that differ only in type print the
        // same.
        return "PayTypeEntity{" +
                "rid=" + rid +
                ", selected=" + selected +
                ", available=" + available +
                ", name='" + name + '\'' +
                ", tips='" + tips + '\'' +
                '}';
    }
}
