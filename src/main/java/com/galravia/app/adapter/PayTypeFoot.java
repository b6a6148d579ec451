/*
 * Footer item that shows which coupon a payment uses and exposes clicks on the arrow icon. Its
 * view is inflated once in the constructor and returned by every onCreateView call. setCard
 * rewrites the tip text and colour in place.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.util.StringUtils;

public class PayTypeFoot implements RecyclerArrayAdapter.ItemView {
    @BindView(R.id.txt_card_tips)
    TextView txtCardTips;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    private Context context;
    private View view;

    private CardEntity card;

    public PayTypeFoot(Context context) {
        this.context = context;
        view = LayoutInflater.from(this.context).inflate(R.layout.layout_pay_type_foot, null);
        ButterKnife.bind(this, view);

    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return view;
    }

    @Override
    public void onBindView(View headerView) {

    }

    public void setArrowClickListener(View.OnClickListener l) {
        imgArrow.setOnClickListener(l);
    }

    /**
     * With no card the tip reads 优惠券：未使用 (coupon: not used) in the tips colour. Otherwise it reads
     * 优惠券：满X减Y（scope） in green, where X is the restriction amount and Y the coupon amount, both
     * through StringUtils.formatMoney. couponsType 1 gives the renovation scope 装修专享; any other
     * value gives the materials scope 材料专享.
     */
    public void setCard(CardEntity card) {
        this.card = card;
        if (card == null) {
            txtCardTips.setText("优惠券：未使用");
            txtCardTips.setTextColor(context.getResources().getColor(R.color.text_tips));
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("优惠券：满").append(StringUtils.formatMoney(card.getCouponsRestrictionAmount()))
                    .append("减").append(StringUtils.formatMoney(card.getCouponsAmount())).append("（");
            if (card.getCouponsType() == 1) {
                builder.append("装修专享");
            } else {
                builder.append("材料专享");
            }
            builder.append("）");
            txtCardTips.setText(builder.toString());
            txtCardTips.setTextColor(context.getResources().getColor(R.color.text_green));
        }

    }
}
