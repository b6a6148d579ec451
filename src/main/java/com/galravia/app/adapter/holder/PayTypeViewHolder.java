/*
 * Fills a payment-method row from a PayTypeEntity with a logo loaded from a resource id, the name,
 * tips text and a selected or unselected icon.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.PayTypeEntity;
import com.galravia.app.image.ImageLoader;

/**
 * @title 支付信息数据界面
 */
public class PayTypeViewHolder extends BaseViewHolder<PayTypeEntity> {
    public PayTypeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_pay_type);
    }

    @Override
    public void setData(PayTypeEntity data) {
        super.setData(data);

        ImageView imgLogo = $(R.id.img_logo);
        TextView txtName = $(R.id.txt_name);
        TextView txtAvailable = $(R.id.txt_available);
        TextView txtTips = $(R.id.txt_tips);
        ImageView ivSelected = $(R.id.img_selected);

        ImageLoader.load(getContext(), data.getRid(), imgLogo);
        txtName.setText(data.getName());
        // This view is visible only when isAvailable() returns false and is hidden whenever the
        // method is available.
        txtAvailable.setVisibility(data.isAvailable() ? View.GONE : View.VISIBLE);
        txtTips.setText(data.getTips());
        // The selection state is drawn through ImageLoader from one of two drawable ids, picked by
        // isSelected() on each bind.
        ImageLoader.load(getContext(), data.isSelected() ? R.drawable.ic_pay_selected : R.drawable.ic_pay_unselected, ivSelected);


    }
}
