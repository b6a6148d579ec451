/*
 * Binds a MsgTypeEntity into a message-category row with an icon, a category title and the latest
 * message text. The message type picks the icon and title as a pair, and an empty description is
 * replaced by a fixed placeholder.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.MsgTypeEntity;
import com.galravia.app.util.StringUtils;

public class MsgTypeViewHolder extends BaseViewHolder<MsgTypeEntity> {

    public MsgTypeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_msg_type);
    }

    @Override
    public void setData(MsgTypeEntity entity) {
        super.setData(entity);

        // The three views are looked up on each bind, and nothing is cached in fields.
        ImageView img_photo = $(R.id.img_photo);
        TextView txt_title = $(R.id.txt_title);
        TextView txt_msg = $(R.id.txt_msg);

        // An empty description falls back to 暂无最新消息.
        txt_msg.setText(StringUtils.isEmpty(entity.getDesc()) ? "暂无最新消息" : entity.getDesc());

        // The icon is set as the background. Types outside 1 to 4 keep the previous icon and
        // title.
        switch (entity.getMessageType()) {
            //消息类型1系统消息2工程通知3精彩活动4装修通知
            case 1:
                img_photo.setBackgroundResource(R.drawable.ic_system_msg);
                // Icon and title are set in the same branch, so for types 1 to 4 they always match
                // each other.
                txt_title.setText("系统消息");
                break;
            case 2:
                img_photo.setBackgroundResource(R.drawable.ic_project_msg);
                txt_title.setText("工程通知");
                break;
            case 3:
                img_photo.setBackgroundResource(R.drawable.ic_activity_msg);
                // Type 3 pairs the activity icon with the 精彩活动 title.
                txt_title.setText("精彩活动");

                break;
            case 4:
                img_photo.setBackgroundResource(R.drawable.ic_decorate_msg);
                txt_title.setText("装修通知");

                break;
        }

    }

}
