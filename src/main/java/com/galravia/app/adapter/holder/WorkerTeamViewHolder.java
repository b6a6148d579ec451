/*
 * Binds a WorkersEntity into a row where a worker can be picked for an order. The row shows a
 * round head image, the nickname with an order count, a star rating and the worker type. Its
 * button posts an OrderCheckWorker event on the default EventBus carrying the worker's id and
 * nickname. The row does not act on the choice itself, so whatever subscribes to that event
 * decides what happens next.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.event.OrderCheckWorker;
import com.galravia.app.util.StringUtils;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 工人adapter
 */
public class WorkerTeamViewHolder extends BaseViewHolder<WorkersEntity> {

    public WorkerTeamViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_workers);
    }

    @Override
    public void setData(final WorkersEntity entity) {
        super.setData(entity);

        CircleImageView img_head = $(R.id.img_head);
        TextView txt_name = $(R.id.txt_name_number);
        SimpleRatingBar rating_stars = $(R.id.rating_stars);
        TextView txt_work_type = $(R.id.txt_work_type);
        Button btn_submit = $(R.id.btn_submit);

        // The head image loads center-cropped, with ic_head_def as the default drawable.
        ImageLoader.loadCenterCrop(getContext(), entity.getHeadImg(), R.drawable.ic_head_def, img_head);

        // A fresh builder is used on each bind so no text from an earlier worker carries over.
        StringBuilder strWorkName = new StringBuilder();

        if (!StringUtils.isEmpty(entity.getNickName())) {
            strWorkName.append(entity.getNickName());
        }
        // The order count is always appended, even when the nickname is empty. For example,
        // nickname "A" and workload 12 give "A（12单）", and no nickname gives "（12单）".
        strWorkName.append("（").append(entity.getWorkload()).append("单）");

        txt_name.setText(strWorkName.toString());

        // Stars show only for a positive grade. The star count and the rating are both set to the
        // grade, so grade 4 draws 4 stars rated 4.
        if (entity.getGrade() > 0) {
            rating_stars.setVisibility(View.VISIBLE);
            rating_stars.setNumberOfStars(entity.getGrade());
            rating_stars.setRating(entity.getGrade());
        } else {
            // GONE also takes the bar out of the layout, so no empty space is left where the stars
            // would be.
            rating_stars.setVisibility(View.GONE);
        }

        // A null or empty worker type shows as an empty line.
        txt_work_type.setText(StringUtils.isEmpty(entity.getWorkerTypeName()) ? "" : entity.getWorkerTypeName());

        // The listener is set on every bind, so a recycled row posts the entity it currently
        // shows. That entity is captured through the final parameter.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is passed as it is. The label above skips it when empty, but this
                // call does not.
                EventBus.getDefault().post(new OrderCheckWorker(entity.getId(), entity.getNickName()));
            }
        });

    }
}
