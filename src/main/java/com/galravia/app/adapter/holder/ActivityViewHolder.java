/*
 * Binds an ActivityEntity to one row of the activity list. Each bind looks up the rounded image
 * view and starts a center-cropped image load for that row.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.ActivityEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.imageview.RoundedImageView;

/**
 * Binds one activity item. Only rimg_photo is filled, from getImg(), with img_def_news passed as
 * the default drawable.
 */
public class ActivityViewHolder extends BaseViewHolder<ActivityEntity> {

    public ActivityViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_activty_list);
    }

    @Override
    public void setData(ActivityEntity entity) {
        super.setData(entity);

        RoundedImageView rimg_photo = $(R.id.rimg_photo);

        // Only the image is bound. Any other views in item_activty_list keep what the layout gives
        // them.
        ImageLoader.loadCenterCrop(getContext(), entity.getImg(), R.drawable.img_def_news, rimg_photo);

    }
}
