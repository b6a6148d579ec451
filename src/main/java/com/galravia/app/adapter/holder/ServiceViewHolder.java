/*
 * Fills an expert-service row from an AdvisoryEntity with an avatar, nickname and description, and
 * wires its button to place a phone call to the expert's number through PhoneUtils.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.AdvisoryEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.widget.imageview.CircleImageView;

/**
 * @title 专家服务信息数据界面
 *
 */
public class ServiceViewHolder extends BaseViewHolder<AdvisoryEntity> {

    public ServiceViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_service);
    }

    @Override
    public void setData(final AdvisoryEntity data) {
        super.setData(data);

        CircleImageView imgHead = $(R.id.img_head);
        TextView txtname = $(R.id.txt_name);
        TextView txtTips = $(R.id.txt_tips);
        Button btnSubmit = $(R.id.btn_submit);

        ImageLoader.loadCenterCrop(getContext(), data.getHeadImg(), R.drawable.ic_user_def_head, imgHead);
        txtname.setText(data.getNickName());
        txtTips.setText(data.getDesc());
        //电话
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When StringUtils.isEmpty reports the number empty, the tap does nothing instead
                // of calling PhoneUtils.
                if (!StringUtils.isEmpty(data.getPhone())){
                    PhoneUtils.callPhone(getContext(), data.getPhone());
                }
            }
        });


    }

}
