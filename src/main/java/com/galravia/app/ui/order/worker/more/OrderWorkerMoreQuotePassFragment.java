/*
 * Shows one order's layout with a single button that passes the order to the host activity's
 * showAddWorkType.
 */
package com.galravia.app.ui.order.worker.more;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

public class OrderWorkerMoreQuotePassFragment extends BaseOrderFragment {
    public static OrderWorkerMoreQuotePassFragment newInstance(OrderEntity entity) {
        OrderWorkerMoreQuotePassFragment fragment = new OrderWorkerMoreQuotePassFragment();
        setOrderArguments(entity, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_more_order_quote_pass;
    }

    /**
     * The host must be an OrderWorkerMoreProgressActivity, or the cast throws ClassCastException.
     */
    @OnClick(R.id.btn_submit)
    public void onClick() {
        ((OrderWorkerMoreProgressActivity) getBaseActivity()).showAddWorkType(order);
    }
}
