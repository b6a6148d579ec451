/*
 * Holds an order that awaits the owner's review and opens the comment screen for it when the
 * submit button is tapped. The tap arrives through the fragment's ViewBinding.
 */
package com.galravia.app.ui.order.owner.sign;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.order.owner.OrderOwnerCommentActivity;

/**
 * 待评价
 */

public class OrderOwnerWaitEvaluateFragment extends BaseOrderFragment {

    public static OrderOwnerWaitEvaluateFragment newInstance(OrderEntity orderEntity) {
        OrderOwnerWaitEvaluateFragment orderOwnerWaitEvaluateFragment = new OrderOwnerWaitEvaluateFragment();
        setOrderArguments(orderEntity, orderOwnerWaitEvaluateFragment);
        return orderOwnerWaitEvaluateFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_wait_evaluate;
    }

    /**
     * The whole order object, not just an id, is handed to the comment screen's intent.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        startActivity(OrderOwnerCommentActivity.createIntent(getBaseActivity(), order));
    }
}
