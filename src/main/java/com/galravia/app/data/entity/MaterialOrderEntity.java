/*
 * Holds one material order's detail in flat fields plus two lists of the nested PicListBean. The
 * same bean type serves both the text list and the photo list. Accessors pass values through
 * unchanged.
 */
package com.galravia.app.data.entity;

import java.util.List;

/**
 * Material order detail: the owner's texts and photos and the platform's quote (amount,
 * valuationWay); states as in MaterialOrderListEntity.
 */
public class MaterialOrderEntity extends BaseEntity {

    private String id;
    /**
     * The codes are those listed on MaterialOrderListEntity; an unset value reads 0, which that
     * table calls invalid.
     */
    private int states;
    /**
     * This is a primitive double, so a missing quote reads 0.0 rather than null.
     */
    private double amount;
    private String valuationWay;
    /**
     * Either list is null until set, so a reader must allow for null as well as for an empty list.
     */
    private List<PicListBean> txtList;
    private List<PicListBean> picList;

    public String getId() {
        return id;
    }

    public int getStates() {
        return states;
    }

    public double getAmount() {
        return amount;
    }

    public String getValuationWay() {
        return valuationWay;
    }

    public List<PicListBean> getTxtList() {
        return txtList;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setValuationWay(String valuationWay) {
        this.valuationWay = valuationWay;
    }

    public void setTxtList(List<PicListBean> txtList) {
        this.txtList = txtList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    /**
     * One text (des) or one photo (pic) of the order.
     */
    public static class PicListBean extends BaseEntity {

        /**
         * A bean normally fills only one of these two strings, and the other stays null.
         */
        private String des;
        private String pic;

        public String getDes() {
            return des;
        }

        public String getPic() {
            return pic;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
