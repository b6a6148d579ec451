/*
 * Fills a row of the work-type picker from an OrderWorkTypeEntity with its name and a selected or
 * unselected icon chosen by isSelect().
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.OrderWorkTypeEntity;
import com.galravia.app.image.ImageLoader;

/**
 * @title  工种数据界面
 */
public class WorkTypeDialogViewHolder extends BaseViewHolder<OrderWorkTypeEntity> {

    public WorkTypeDialogViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_work_type_dialog);
    }

    @Override
    public void setData(OrderWorkTypeEntity data) {
        super.setData(data);

        TextView txtworkName = $(R.id.txt_work_name);
        ImageView ivSelected = $(R.id.img_selected);
        txtworkName.setText(data.getWorkTypeName());

        // The payment selection icons are reused here and loaded through ImageLoader on every
        // bind, so a recycled row shows the current entity's choice.
        ImageLoader.load(getContext(), data.isSelect() ? R.drawable.ic_pay_selected : R.drawable.ic_pay_unselected, ivSelected);
    }
}
