/*
 * Shows a worker order that is waiting to be finished and, when submit is tapped, asks the hosting
 * progress activity to show its finish-approved step for this order.
 */
package com.galravia.app.ui.order.worker.sign;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

/**
 * 工人装修订单进度
 */
public class OrderWorkerWaitFinishFragment extends BaseOrderFragment{

    /**
     * The order travels in the fragment arguments through the base class helper, which is where
     * the inherited order field comes from.
     */
    public static OrderWorkerWaitFinishFragment newInstance(OrderEntity order){
        OrderWorkerWaitFinishFragment fragment = new OrderWorkerWaitFinishFragment();
        setOrderArguments(order,fragment);
        return fragment;
    }

    /**
     * The cast assumes the host is OrderWorkerProgressActivity; any other host fails with
     * ClassCastException on the click.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked(){
        ((OrderWorkerProgressActivity)getBaseActivity()).showFinishApproved(order);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_order_wait_finish;
    }
}
