/*
 * Waiting-for-payment screen for a multi-step order: initData fetches the completion record and
 * keeps it, and the submit button uses its residual amount to open OrderPayActivity.
 */
package com.galravia.app.ui.order.owner.more;

import android.os.Bundle;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.OrderMoreCompeteEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.util.ToastUtils;

/**
 * 等待付款
 */

public class OrderOwnerMorePayWaitFragment extends BaseOrderFragment {


    public static OrderOwnerMorePayWaitFragment newInstance(OrderEntity order) {
        OrderOwnerMorePayWaitFragment fragment = new OrderOwnerMorePayWaitFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    /**
     * Stays null if the fetch fails or has not returned yet, which is why the click handler checks
     * it.
     */
    private OrderMoreCompeteEntity moreCompeteEntity;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        CompeteOrderApi api = new CompeteOrderApi(getBaseActivity(), true);
        api.getFinishOrderView(order.getId(), new ResponseHandler<OrderMoreCompeteEntity>() {
            // There is no onError override, so a failed fetch leaves the record null and only the
            // base handler reacts.
            @Override
            public void onSuccess(OrderMoreCompeteEntity entity) {
                super.onSuccess(entity);
                moreCompeteEntity = entity;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_more_order_pay_wait;
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // A tap before the record arrives shows a failure toast instead of opening payment without
        // an amount; a later tap works once the fetch has succeeded.
        if (moreCompeteEntity == null) {
            ToastUtils.showToast(getBaseActivity(), "获取完工信息失败");
        } else {
            startActivity(OrderPayActivity.newIntent(getBaseActivity(), order.getId(), moreCompeteEntity.getResidualPayment()));
        }
    }
}
