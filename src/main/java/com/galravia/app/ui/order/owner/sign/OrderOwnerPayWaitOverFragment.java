/*
 * Shows the owner's final-payment step for an order. Its one button opens OrderSignPayActivity for
 * the order held by the base fragment, passing the order id, a fixed prompt text, the payment and
 * the residual payment.
 */
package com.galravia.app.ui.order.owner.sign;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

public class OrderOwnerPayWaitOverFragment extends BaseOrderFragment {
    public static OrderOwnerPayWaitOverFragment newInstance(OrderEntity order) {
        OrderOwnerPayWaitOverFragment fragment = new OrderOwnerPayWaitOverFragment();
        setOrderArguments(order,fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_pay_wait_over;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        startActivity(OrderSignPayActivity.createIntent(getBaseActivity(), order.getId(), "本次需要支付总费用的 20%", order.getPayment(), order.getResidualPayment()));
    }
}
