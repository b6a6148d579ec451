/*
 * Sends the worker to the photo upload screen for this order. A tap starts
 * OrderWorkerAddPhotoActivity with the order id as an extra.
 */
package com.galravia.app.ui.order.worker.sign;

import android.content.Intent;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

/**
 * 工人上传完工照片
 */
public class OrderWorkerOverWaitPhotoFragment extends BaseOrderFragment {
    public static OrderWorkerOverWaitPhotoFragment newInstance(OrderEntity order) {
        OrderWorkerOverWaitPhotoFragment fragment = new OrderWorkerOverWaitPhotoFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_order_wait_photo;
    }


    /**
     * The "uuid" key must match the one OrderWorkerAddPhotoActivity reads. If the id is missing
     * there, that screen disables its submit button.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        Intent intent = new Intent(getBaseActivity(), OrderWorkerAddPhotoActivity.class);
        intent.putExtra("uuid",order.getId());
        startActivity(intent);
    }
}
