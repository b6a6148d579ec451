/*
 * Holds one row of the material order list: its id, a picture, a description and the integer state
 * code.
 */
package com.galravia.app.data.entity;

/**
 * Material order row; states 0 invalid, 1 waiting quote, 2 waiting payment, 3 paid, 4 quote
 * rejected, 5 finished.
 */
public class MaterialOrderListEntity extends BaseEntity {

    private String id;
    private String pic;
    private String des;
    /**
     * An unset value reads 0, which the code table above calls invalid, so a row whose state never
     * arrives shows as invalid.
     */
    private int states;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getDes() {
        return des;
    }

    public int getStates() {
        return states;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
