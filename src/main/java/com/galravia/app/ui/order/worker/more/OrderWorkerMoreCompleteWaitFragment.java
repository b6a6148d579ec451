/*
 * Shows a fixed layout for an order; the progress activity uses it when states is 4 and affirm is
 * 1 or 3.
 */
package com.galravia.app.ui.order.worker.more;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

public class OrderWorkerMoreCompleteWaitFragment extends BaseOrderFragment {


    public static OrderWorkerMoreCompleteWaitFragment newInstance(OrderEntity order) {
        OrderWorkerMoreCompleteWaitFragment fragment = new OrderWorkerMoreCompleteWaitFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_more_complete_wait;
    }
}
