/*
 * Fills a work-type picker row from a WorkTypeEntity. It uses the same item_work_type_dialog
 * layout as WorkTypeDialogViewHolder but takes its label from getName().
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.image.ImageLoader;

/**
 * @title 工种数据界面
 */
public class WorkTypeViewHolder extends BaseViewHolder<WorkTypeEntity> {
    public WorkTypeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_work_type_dialog);
    }

    @Override
    public void setData(WorkTypeEntity data) {
        super.setData(data);

        TextView txtworkName = $(R.id.txt_work_name);
        ImageView ivSelected = $(R.id.img_selected);
        txtworkName.setText(data.getName());
        // The selection icon is picked from isSelect() on each bind, so a recycled row never keeps
        // the previous entity's mark.
        ImageLoader.load(getContext(), data.isSelect() ? R.drawable.ic_pay_selected : R.drawable.ic_pay_unselected, ivSelected);
    }
}
