/*
 * Shows one step of the order. A tap closes the host activity.
 */
package com.galravia.app.ui.order.worker.sign;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

public class OrderWorkerOverFragment extends BaseOrderFragment {
    public static OrderWorkerOverFragment newInstance(OrderEntity order) {
        OrderWorkerOverFragment fragment = new OrderWorkerOverFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_order_over;
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        getBaseActivity().finish();
    }
}
