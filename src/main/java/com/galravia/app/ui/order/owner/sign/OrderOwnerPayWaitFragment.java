/*
 * Shows the screen that waits for payment. The submit button opens the payment activity for the
 * 80% stage with the order's id, payment and first-payment amounts, all read from the fragment's
 * own order object without fetching it again.
 */
package com.galravia.app.ui.order.owner.sign;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

public class OrderOwnerPayWaitFragment extends BaseOrderFragment {

    public static OrderOwnerPayWaitFragment newInstance(OrderEntity arguments) {
        OrderOwnerPayWaitFragment fragment = new OrderOwnerPayWaitFragment();
        setOrderArguments(arguments, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_pay_wait;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        startActivity(OrderSignPayActivity.createIntent(getBaseActivity(), order.getId(), "本次需要支付总费用的 80%", order.getPayment(), order.getFirstPayment()));
    }
}
