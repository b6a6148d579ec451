/*
 * Fills one row of a fund-detail list from a BillEntity: the bill name, its creation date, a
 * status word picked from the numeric state, and a signed, colored amount. Each bind looks up the
 * four text views again and overwrites them. Only the status text can carry over from an earlier
 * row.
 */
package com.galravia.app.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.data.entity.BillEntity;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.StringUtils;

/**
 * 资金明细
 */
public class BillViewHolder extends BaseViewHolder<BillEntity> {

    public BillViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_bill);
    }

    @Override
    public void setData(BillEntity entity) {
        super.setData(entity);

        TextView txt_title = $(R.id.txt_title);
        TextView txt_time = $(R.id.txt_time);
        TextView txt_money = $(R.id.txt_money);
        TextView txt_state = $(R.id.txt_state);

        txt_title.setText(entity.getBillName());
        // The yyyy.MM.dd pattern shows the creation time as a dotted year, month and day, with no
        // time of day.
        txt_time.setText(DateUtil.formatMillis(entity.getCreateTime(), "yyyy.MM.dd"));

        // States other than 1 to 3 have no case, so txt_state keeps its previous text.
        switch (entity.getStates()) { //1处理中 2已完成 3交易失败
            case 1:
                txt_state.setText("处理中");
                break;
            case 2:
                txt_state.setText("已完成");
                break;
            case 3:
                txt_state.setText("交易失败");
                break;
        }

        // Type 0 is shown green with "+". Every other type is shown red with "-". The sign is
        // prefixed to formatAmount's output, so "100.00" becomes "+100.00".
        if (entity.getType() == 0) {
            // Color and text are set together in each branch, so a reused row never pairs a green
            // color with a minus sign. The sign depends on getType() alone, not on the amount's
            // own sign.
            txt_money.setTextColor(getContext().getResources().getColor(R.color.text_green));
            txt_money.setText("+" + StringUtils.formatAmount(entity.getAmount()));
        } else {
            txt_money.setTextColor(getContext().getResources().getColor(R.color.red));
            txt_money.setText("-" + StringUtils.formatAmount(entity.getAmount()));
        }
    }
}
