/*
 * Screen for an order awaiting the owner's evaluation. initData adds nothing beyond the base
 * setup. The submit button opens OrderOwnerCommentActivity with the current order, and newInstance
 * puts that order into the fragment's arguments.
 */
package com.galravia.app.ui.order.owner.more;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.order.owner.OrderOwnerCommentActivity;

/**
 * 待评价
 */
public class OrderOwnerMoreWaitEvaluateFragment extends BaseOrderFragment {
    @BindView(R.id.txt_money)
    TextView txtMoney;

    public static OrderOwnerMoreWaitEvaluateFragment newInstance(OrderEntity order) {
        OrderOwnerMoreWaitEvaluateFragment fragment = new OrderOwnerMoreWaitEvaluateFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_wait_evaluate;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The whole order object goes to the comment screen, not just its ID.
        startActivity(OrderOwnerCommentActivity.createIntent(getBaseActivity(), order));
    }
}
