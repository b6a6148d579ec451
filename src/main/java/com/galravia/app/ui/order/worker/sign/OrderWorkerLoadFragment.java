/*
 * Shows one step of the order. A tap moves the host activity to the completion form for the same
 * order.
 */
package com.galravia.app.ui.order.worker.sign;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

public class OrderWorkerLoadFragment extends BaseOrderFragment {
    public static OrderWorkerLoadFragment newInstance(OrderEntity order) {
        OrderWorkerLoadFragment fragment = new OrderWorkerLoadFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_order_load;
    }


    /**
     * The host must be an OrderWorkerProgressActivity. The same order is handed on through
     * newInstance.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        ((OrderWorkerProgressActivity) getBaseActivity()).showFragment(OrderWorkerCompletionFragment.newInstance(order));
    }
}
