/*
 * Fills a worker ranking row from a RankingEntity with an avatar, the real name with an order
 * count, a star rating and a work description.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.RankingEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.util.StringUtils;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

/**
 * 工人（排名）
 */
public class WaitingWorkerViewHolder extends BaseViewHolder<RankingEntity> {

    public WaitingWorkerViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_worker_wait);
    }

    @Override
    public void setData(RankingEntity data) {
        super.setData(data);

        CircleImageView imgHead = $(R.id.img_head);
        TextView txtNameNumber = $(R.id.txt_name_number);
        SimpleRatingBar ratingBar = $(R.id.rating_stars);
        TextView txtWorkType = $(R.id.txt_work_type);

        ImageLoader.loadCenterCrop(getContext(), data.getHeadImg(), R.drawable.ic_head_def, imgHead);
        // The name is optional, but the count always follows in full-width brackets. For example,
        // an empty name with workload 12 gives "（12单）", and a name is placed directly before the
        // bracket.
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(data.getRealName())) {
            sb.append(data.getRealName());
        }
        sb.append("（").append(data.getWorkload()).append("单）");
        txtNameNumber.setText(sb.toString());
        // The grade sets both the number of stars and the rating, so a grade of 4 draws four full
        // stars. A grade of zero or below hides the bar.
        if (data.getGrade() > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setNumberOfStars(data.getGrade());
            ratingBar.setRating(data.getGrade());
        } else {
            ratingBar.setVisibility(View.GONE);
        }

        // An empty description becomes "" rather than being passed to setText as it stands.
        txtWorkType.setText(StringUtils.isEmpty(data.getWorkDesc()) ? "" : data.getWorkDesc());

    }

}
