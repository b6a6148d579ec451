/*
 * Shows one order's layout with a single button that closes the hosting activity.
 */
package com.galravia.app.ui.order.worker.more;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

public class OrderWorkerOverFragment extends BaseOrderFragment {
    public static OrderWorkerOverFragment newInstance(OrderEntity orderEntity) {
        OrderWorkerOverFragment fragment = new OrderWorkerOverFragment();
        setOrderArguments(orderEntity, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_worker_more_over;
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Ends the whole host activity rather than removing only this fragment.
        getBaseActivity().finish();
    }
}
