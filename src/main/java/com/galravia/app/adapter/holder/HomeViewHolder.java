/*
 * Binds a DecorateOrderEntity into a home-page order card. The card shows a head picture, the
 * community, the work type and the owner's nickname, each behind a fixed Chinese label. It also
 * builds a 工期 line from optional start and end times. Every view is looked up and rewritten on
 * each bind, so nothing from a recycled row survives.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.DecorateOrderEntity;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.imageview.RoundedImageView;

/**
 * Shows the same order entity as DecorateOrderAdapter, but with the owner's nickname and no state
 * badge.
 */
public class HomeViewHolder extends BaseViewHolder<DecorateOrderEntity> {

    public HomeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_home);
    }

    @Override
    public void setData(DecorateOrderEntity entity) {
        super.setData(entity);

        RoundedImageView rimg_order_img = $(R.id.rimg_order_img);
        TextView txt_garden = $(R.id.txt_garden);
        TextView txt_work_type = $(R.id.txt_work_type);
        TextView txt_name = $(R.id.txt_name);
        TextView txt_time = $(R.id.txt_time);

        // The order picture comes from getHeadPic() and goes through ImageLoader.loadDefaultOrder.
        ImageLoader.loadDefaultOrder(getContext(), entity.getHeadPic(), rimg_order_img);

        // The prefixes are always shown. An empty field leaves just the label, for example "业主：".
        txt_garden.setText("小区：" + (StringUtils.isEmpty(entity.getCommunity()) ? "" : entity.getCommunity()));
        txt_work_type.setText("工种：" + (StringUtils.isEmpty(entity.getWorkTypeName()) ? "" : entity.getWorkTypeName()));
        txt_name.setText("业主：" + (StringUtils.isEmpty(entity.getUserNickName()) ? "" : entity.getUserNickName()));

        // Both dates give "工期：start-end". Only an end date gives "工期：-end", and no dates give
        // "工期：".
        StringBuilder strTime = new StringBuilder();
        strTime.append("工期：");

        // The work times can be null, so each is checked before formatting. A null becomes an
        // empty string, which makes the matching append below skip.
        String strCreateTime = entity.getStartWorkTime() == null ? "" : DateUtil.formatMillis(entity.getStartWorkTime(), "yyyy.MM.dd"); // 开始时间
        String strEndTime = entity.getEndWorkTime() == null ? "" : DateUtil.formatMillis(entity.getEndWorkTime(), "yyyy.MM.dd"); // 结束时间

        if (!StringUtils.isEmpty(strCreateTime)) {
            strTime.append(strCreateTime);
        }

        // The "-" belongs to the end date, not the start date, which is why a lone start date
        // gives "工期：start" with no trailing dash.
        if (!StringUtils.isEmpty(strEndTime)) {
            strTime.append("-").append(strEndTime);
        }

        txt_time.setText(strTime.toString());

    }
}
