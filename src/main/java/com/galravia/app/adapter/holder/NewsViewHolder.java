/*
 * Fills a message row from a NewsEntity with a center-cropped cover image, the title, the content
 * text and the creation time formatted as yyyy.MM.dd.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.NewsEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.util.DateUtil;
import com.galravia.app.widget.imageview.RoundedImageView;

/**
 * @title 消息数据界面
 */
public class NewsViewHolder extends BaseViewHolder<NewsEntity> {
    public NewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_news);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);

        RoundedImageView imgBg = $(R.id.rimg_new_bg);
        TextView txtTitle = $(R.id.txt_title);
        TextView txtMsg = $(R.id.txt_msg);
        TextView txtTime = $(R.id.txt_time);

        // The default news drawable is passed to the loader along with the head-picture URL.
        ImageLoader.loadCenterCrop(getContext(), data.getHeadPic(), R.drawable.img_def_news, imgBg);
        txtTitle.setText(data.getTitle());
        txtMsg.setText(data.getContent());
        // The creation time is given in milliseconds to formatMillis and is shown to the day only.
        txtTime.setText(DateUtil.formatMillis(data.getCreateTime(), "yyyy.MM.dd"));
    }
}
