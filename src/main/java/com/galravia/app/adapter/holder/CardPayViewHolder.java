/*
 * Binds a CardEntity coupon into a selectable row used for paying. The row shows the formatted
 * amount, a type label and a minimum-spend tip. It also shows a background and label color chosen
 * from state and type, a validity line or a used/expired word, and a selection mark. The holder
 * keeps no state of its own. The selection flag is read from the entity on every bind, so whatever
 * changes isSelected() must rebind the row for the mark to change.
 */
package com.galravia.app.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;

/**
 * This is the same card display as CardAdapter, plus a selection mark driven by isSelected().
 */
public class CardPayViewHolder extends BaseViewHolder<CardEntity> {

    public CardPayViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_card_pay);
    }

    @Override
    public void setData(CardEntity entity) {
        super.setData(entity);

        LinearLayout ly_card_bg = $(R.id.ly_card_bg);
        TextView txt_card_type = $(R.id.txt_card_type);
        TextView txt_card_money = $(R.id.txt_card_money);
        TextView txt_card_type_tip = $(R.id.txt_card_type_tip);
        TextView txt_card_time = $(R.id.txt_card_time);
        ImageView img_selected = $(R.id.img_selected); // 选中标识

        txt_card_money.setText(StringUtils.formatAmount(entity.getCouponsAmount()));
        // Coupon type 1 is labelled 装修, and any other value is labelled 材料.
        txt_card_type.setText(entity.getCouponsType() == 1 ? "装修" : "材料");
        // The tip wraps the formatted restriction amount, so an amount formatted as X reads 满X可用.
        txt_card_type_tip.setText("满" + StringUtils.formatAmount(entity.getCouponsRestrictionAmount()) + "可用");

//        状态 0待使用1已使用 2已过期
        if (entity.getStates() == 1 || entity.getStates() == 2) {
            ly_card_bg.setBackgroundResource(R.drawable.shape_round_card_gray);
            txt_card_type.setTextColor(getContext().getResources().getColor(R.color.card_gray));
        } else {
            // An unused coupon whose type is neither 1 nor 2 keeps its previous background and
            // label color.
            if (entity.getCouponsType() == 1) {
                ly_card_bg.setBackgroundResource(R.drawable.shape_round_card_green);
                txt_card_type.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            } else if (entity.getCouponsType() == 2) {
                ly_card_bg.setBackgroundResource(R.drawable.shape_round_card_blue);
                txt_card_type.setTextColor(getContext().getResources().getColor(R.color.card_blue));
            }

        }

        // Both dates are formatted on every bind, even when the state later replaces the range
        // with a single word.
        String strStartTime = DateUtil.formatMillis(entity.getCreateTime(), "yyyy.MM.dd");
        String strEndTime = DateUtil.formatMillis(entity.getFailureTime(), "yyyy.MM.dd");
        // The range is the default text. States 1 and 2 replace it with 已使用 and 已过期, and values
        // outside 0 to 2 keep the range.
        txt_card_time.setText(strStartTime + "-" + strEndTime);

        switch (entity.getStates()) {
            case 0:
                // Case 0 writes the same range text as the default line above.
                txt_card_time.setText(strStartTime + "-" + strEndTime);
                break;
            case 1:
                txt_card_time.setText("已使用");
                break;
            case 2:
                txt_card_time.setText("已过期");
                break;
        }

        // Both branches set visibility, so a recycled row never keeps a mark left by another card.
        if (entity.isSelected()) {
            // The mark is drawn as the image view's background, not its image source.
            img_selected.setBackgroundResource(R.drawable.ic_card_selected);
            img_selected.setVisibility(View.VISIBLE);
        } else {
            img_selected.setVisibility(View.GONE);
        }

    }
}
