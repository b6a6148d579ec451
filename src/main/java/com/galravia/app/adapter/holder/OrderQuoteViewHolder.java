/*
 * Binds a DecorateOrderEntity into an order-list row. The row shows a head picture, the community,
 * the work type and the worker's name, each with a fallback word. It also shows a work-time range
 * and a state label. The label's text and look come from the state, and for finished orders also
 * from the comment flag. setLabelStyle applies the color and background together so each case sets
 * both in one call.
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

public class OrderQuoteViewHolder extends BaseViewHolder<DecorateOrderEntity> {

    public OrderQuoteViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_decorate_order);
    }

    /**
     * color is a color resource id that is resolved here. bg is a background resource, either a
     * color or a drawable. R.color.transparent drops the badge look.
     */
    public void setLabelStyle(TextView txt_state, int color, int bg) {
        // The color resource is resolved here through Resources.getColor, so callers pass R.color
        // ids, not raw colors.
        txt_state.setTextColor(getContext().getResources().getColor(color));
        // The background is replaced on every call, so a badge from an earlier state never
        // lingers.
        txt_state.setBackgroundResource(bg);
    }

    @Override
    public void setData(final DecorateOrderEntity entity) {
        super.setData(entity);

        RoundedImageView img_photo = $(R.id.img_photo);
        TextView txt_garden = $(R.id.txt_garden);
        TextView txt_work_type = $(R.id.txt_work_type);
        TextView txt_work_name = $(R.id.txt_work_name);
        TextView txt_time = $(R.id.txt_time);
        TextView txt_state = $(R.id.txt_state);

        // The head picture comes from getHeadPic() through ImageLoader.loadDefaultOrder.
        ImageLoader.loadDefaultOrder(getContext(), entity.getHeadPic(), img_photo);

        // The "小区：" prefix stays even when the community is empty.
        txt_garden.setText((StringUtils.isEmpty(entity.getCommunity()) ? "小区：" : "小区：" + entity.getCommunity()));
        // Unlike the community, an empty work type and an empty worker name get the explicit words
        // 无 and 未选择.
        txt_work_type.setText((StringUtils.isEmpty(entity.getWorkTypeName()) ? "工种：无" : "工种：" + entity.getWorkTypeName()));
        txt_work_name.setText((StringUtils.isEmpty(entity.getWorkUserName()) ? "师傅：未选择" : "师傅：" + entity.getWorkUserName()));

        String strStartTime = entity.getStartWorkTime() == null ? "" : DateUtil.formatMillis(entity.getStartWorkTime(), "yyyy.MM.dd");
        String strEndTime = entity.getEndWorkTime() == null ? "" : DateUtil.formatMillis(entity.getEndWorkTime(), "yyyy.MM.dd");
        // "-" and the end date are added only when an end date exists. With no start date this
        // gives "-yyyy.MM.dd", and with neither date the text is empty.
        txt_time.setText(strStartTime + (StringUtils.isEmpty(strEndTime) ? "" : ("-" + strEndTime)));

        // The comment flag is read for every state, but only state 6 uses it.
        int states = entity.getStates();
        int comment = entity.getComment();
        // States 1 to 5 all show 进行中. State 6 splits on comment: 1 gives 已完成, anything else gives
        // 待评价. Other values leave the label unchanged.
        switch (states) {

            case 0: // 已取消
                txt_state.setText("已取消");
                // A cancelled order shows muted text on a transparent background instead of a
                // badge.
                setLabelStyle(txt_state, R.color.text_tips, R.color.transparent);

                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                txt_state.setText("进行中");
                setLabelStyle(txt_state, R.color.white, R.drawable.shape_border_green_left_round);

                break;
            case 6:

                if (comment == 1) {
                    txt_state.setText("已完成");
                    // A reviewed order (comment == 1) shows plain colored text. An order still
                    // waiting for review keeps the white-on-green badge.
                    setLabelStyle(txt_state, R.color.colorPrimaryDark, R.color.transparent);

                } else {
                    txt_state.setText("待评价");
                    setLabelStyle(txt_state, R.color.white, R.drawable.shape_border_green_left_round);
                }

                break;
        }

    }
}
