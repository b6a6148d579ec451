/*
 * Binds one work-type entry of an order to a list row that shows a date span, the work-type name
 * and a status button. The row reads states, create time and update time from the entity. Status 0
 * hides the button, and 1, 2 and 3 each restyle it. Only at status 1 does tapping the button post
 * an OrderAddWorkTypeEvent carrying the bound entity on the default EventBus, so a subscriber
 * elsewhere handles the completion.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.OrderWorkTypeEntity;
import com.galravia.app.event.OrderAddWorkTypeEvent;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @title 追加工作类型详情界面
 *
 */
public class AddWorkTypeViewHolder extends BaseViewHolder<OrderWorkTypeEntity>{

    public AddWorkTypeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_worker_add_work_type);
    }

    @Override
    public void setData(final OrderWorkTypeEntity data) {
        super.setData(data);

        TextView txtTime = $(R.id.txt_time);
        TextView txtWorkType = $(R.id.txt_work_type);
        TextView txtSubmit = $(R.id.txt_submit);

        int status = data.getStates();
        long startTime = data.getCreateTime();
        long endTime = data.getUpdateTime();
        // Both times use the same day pattern. The create time always leads, and the update time
        // is joined after " - " only when its formatted text is non-empty per StringUtils.isEmpty.
        String start = DateUtil.formatMillis(startTime,"yyyy.MM.dd");
        String end = DateUtil.formatMillis(endTime,"yyyy.MM.dd");
        StringBuilder sb = new StringBuilder();
        sb.append(start);
        if (!StringUtils.isEmpty(end)) {
            sb.append(" - ").append(end);
        }
        txtTime.setText(sb.toString());
        txtWorkType.setText(data.getWorkTypeName());
        // Any non-zero status shows the button, and the switch below picks its colour, background
        // and text.
        if (status != 0) {
            txtSubmit.setVisibility(View.VISIBLE);
        }else{
            txtSubmit.setVisibility(View.GONE);
        }
        // A recycled row drops the listener of the row it showed before: only status 1 sets one.
        txtSubmit.setOnClickListener(null);
        switch (status){
            case 1:
                txtSubmit.setTextColor(getContext().getResources().getColor(R.color.white));
                txtSubmit.setBackgroundResource(R.drawable.shape_round_card_green);
                txtSubmit.setText("完工");
                // The listener captures the final data parameter, so the posted event carries the
                // entity bound in this setData call.
                txtSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new OrderAddWorkTypeEvent(data));
                    }
                });
                break;
            // Statuses 2 and 3 share green text on a transparent background and get no listener,
            // so the button reads as a plain label.
            case 2:
                txtSubmit.setTextColor(getContext().getResources().getColor(R.color.text_green));
                txtSubmit.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                txtSubmit.setText("已完工");
                break;
            case 3://已结算
                txtSubmit.setTextColor(getContext().getResources().getColor(R.color.text_green));
                txtSubmit.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                txtSubmit.setText("已结算");
                break;
        }
    }

}
