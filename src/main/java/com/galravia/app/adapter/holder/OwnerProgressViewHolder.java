/*
 * Shows one work type's progress in the owner's order view: the work-type name, plus either a
 * status text or a status image depending on the entity's states value.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.OrderWorkTypeEntity;

/**
 * @title 用户端进度界面
 *
 */
public class OwnerProgressViewHolder extends BaseViewHolder<OrderWorkTypeEntity> {

    public OwnerProgressViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_owner_more_progress);
    }

    @Override
    public void setData(OrderWorkTypeEntity data) {
        super.setData(data);

        TextView txtWorkType = $(R.id.txt_work_type);
        TextView txtStatus = $(R.id.txt_states);
        ImageView ivStatus = $(R.id.img_states);

        txtWorkType.setText(data.getWorkTypeName());
        // State 0 hides both views, 1 shows only the text, and 2 shows only the image. Any other
        // value changes neither view, so they keep whatever visibility this row had before.
        switch (data.getStates()){
            case 0:
                txtStatus.setVisibility(View.GONE);
                ivStatus.setVisibility(View.GONE);
                break;
            case 1:
                txtStatus.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
                break;
            case 2:
                txtStatus.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
                break;
        }

    }
}
