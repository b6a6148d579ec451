/*
 * Binds a MsgListEntity into a message row whose layout changes with the message's style. Time and
 * title are always shown. The description, picture and arrow are shown or hidden per style, and
 * the picture is loaded only when it will be visible. Visibility is set for all three optional
 * views in each known style, so a reused row fully switches from one style to another.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.imageview.RoundedImageView;

public class MsgViewHolder extends BaseViewHolder<MsgListEntity> {

    public MsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_msg_list);
    }

    @Override
    public void setData(MsgListEntity entity) {
        super.setData(entity);

        TextView txt_time = $(R.id.txt_time);
        TextView txt_title = $(R.id.txt_title);
        TextView txt_msg = $(R.id.txt_msg);
        RoundedImageView rimg_photo = $(R.id.rimg_photo);
        ImageView img_arrow = $(R.id.img_arrow);

        // Shows the full timestamp down to seconds.
        txt_time.setText(DateUtil.formatMillis(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        // A null or empty title becomes an empty string instead of being passed straight to
        // setText.
        txt_title.setText(StringUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());

        // The style decides which views are visible. Style 1 shows only the title and time. Styles
        // outside 1 to 3 keep the visibility the row had before.
        switch (entity.getStyle()) {
            // 展示样式1.2.3
            case 1:
                // Style 1 hides the description, picture and arrow, so txt_msg keeps its old text
                // while hidden.
                txt_msg.setVisibility(View.GONE);
                rimg_photo.setVisibility(View.GONE);
                img_arrow.setVisibility(View.GONE);

                break;
            case 2:
                // Style 2 shows the description and the arrow, but no picture.
                txt_msg.setVisibility(View.VISIBLE);
                rimg_photo.setVisibility(View.GONE);
                img_arrow.setVisibility(View.VISIBLE);

                // A null or empty description shows as an empty line.
                txt_msg.setText(StringUtils.isEmpty(entity.getDescription()) ? "" : entity.getDescription());

                break;
            case 3:
                txt_msg.setVisibility(View.VISIBLE);
                rimg_photo.setVisibility(View.VISIBLE);
                // Style 3 is the only style that shows all three optional views.
                img_arrow.setVisibility(View.VISIBLE);

                txt_msg.setText(StringUtils.isEmpty(entity.getDescription()) ? "" : entity.getDescription());
                // The image loads only for style 3. The other styles hide rimg_photo without
                // clearing it.
                ImageLoader.loadWithListener(getContext(), entity.getPic(), R.drawable.img_def_news, rimg_photo);

                break;

        }

    }

}
