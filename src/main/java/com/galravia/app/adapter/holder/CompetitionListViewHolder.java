/*
 * Fills a bidding-list row from an OrderListEntity with a cover image, community, work type,
 * budget, start date and how many workers have taken the order. Community and work type become ""
 * when StringUtils.isEmpty reports them empty, instead of being passed through.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.OrderListEntity;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;
import com.galravia.app.widget.imageview.RoundedImageView;

/**
 * @title 竞标列表数据界面
 */
public class CompetitionListViewHolder extends BaseViewHolder<OrderListEntity> {

    public CompetitionListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_order_competition_list);
    }

    @Override
    public void setData(OrderListEntity data) {
        super.setData(data);

        RoundedImageView imgPhoto = $(R.id.img_photo);
        TextView txtName = $(R.id.txt_name);
        TextView txtWorkType = $(R.id.txt_work_type);
        TextView txtMoney = $(R.id.txt_money);
        TextView txtTime = $(R.id.txt_time);
        TextView txtTips = $(R.id.txt_tips);

        ImageLoader.loadCenterCrop(getContext(), data.getHeadPic(), R.drawable.img_def_order, imgPhoto);
        txtName.setText(StringUtils.isEmpty(data.getCommunity()) ? "" : data.getCommunity());
        txtWorkType.setText(StringUtils.isEmpty(data.getWorkTypeName()) ? "" : data.getWorkTypeName());
        // The budget is formatted by StringUtils.formatMoney and the yuan unit "元" is appended.
        txtMoney.setText(StringUtils.formatMoney(data.getBudget()) + "元");
        String time = DateUtil.formatMillis(data.getStartWorkTime(),"yyyy.MM.dd");
        // The "开工" suffix is added only when the formatted date is non-empty, so a missing date
        // leaves the field blank rather than showing the suffix alone.
        txtTime.setText(StringUtils.isEmpty(time) ? "" : time + "开工");
        // A count of zero shows the no-taker text. Otherwise the (int) cast keeps only the whole
        // number, so a count of 3 reads "已有3位师傅接单".
        txtTips.setText(data.getCurrentWorkerNum() == 0 ? "暂无师傅接单" : "已有" + (int) data.getCurrentWorkerNum() + "位师傅接单");
    }
}
