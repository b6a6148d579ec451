/*
 * Binds a WorkersEntity into a waiting-worker row with a round head image, the nickname with an
 * order count, a star rating and the worker type. It has no button or click handling. Every view
 * is looked up and rewritten on each bind.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.util.StringUtils;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

/*工人端待接单*/
public class WorkersViewHolder extends BaseViewHolder<WorkersEntity> {

    /**
     * Uses the same item_order_worker_wait layout as WaitingWorkerViewHolder, but binds the
     * nickname and worker type name.
     */
    public WorkersViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_worker_wait);
    }

    @Override
    public void setData(WorkersEntity data) {
        super.setData(data);

        CircleImageView imgHead = $(R.id.img_head);
        TextView txtNameNumber = $(R.id.txt_name_number);
        SimpleRatingBar ratingBar = $(R.id.rating_stars);
        TextView txtWorkType = $(R.id.txt_work_type);

        // The head image loads center-cropped, with ic_head_def as the default drawable.
        ImageLoader.loadCenterCrop(getContext(), data.getHeadImg(), R.drawable.ic_head_def, imgHead);
        StringBuilder sb = new StringBuilder();
        // An empty nickname is skipped, but the workload count is always appended, e.g. a workload
        // of 7 adds "（7单）".
        if (!StringUtils.isEmpty(data.getNickName())) {
            sb.append(data.getNickName());
        }
        sb.append("（").append(data.getWorkload()).append("单）");
        // The text is built fresh on each bind, so a reused row never keeps an earlier worker's
        // name.
        txtNameNumber.setText(sb.toString());
        // A grade of zero or below hides the stars.
        if (data.getGrade() > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            // The star count equals the grade, so every shown star is filled.
            ratingBar.setNumberOfStars(data.getGrade());
            ratingBar.setRating(data.getGrade());
        } else {
            // GONE removes the bar from the layout, so no blank space is left for the stars.
            ratingBar.setVisibility(View.GONE);
        }

        // A null or empty worker type name becomes an empty string.
        txtWorkType.setText(StringUtils.isEmpty(data.getWorkerTypeName()) ? "" : data.getWorkerTypeName());

    }

}
