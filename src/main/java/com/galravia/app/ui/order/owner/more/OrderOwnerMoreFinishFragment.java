/*
 * Shows the owner the finished state of a multi-step order; apart from its layout, its only
 * behaviour is that the submit button closes the hosting activity.
 */
package com.galravia.app.ui.order.owner.more;

import android.os.Bundle;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

/**
 * 完工
 */

public class OrderOwnerMoreFinishFragment extends BaseOrderFragment {


    public static OrderOwnerMoreFinishFragment newInstance(OrderEntity order) {
        OrderOwnerMoreFinishFragment fragment = new OrderOwnerMoreFinishFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads nothing beyond the base class, so the screen's content comes from the layout
        // alone.
        super.initData(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_more_finish;
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        getBaseActivity().finish();
    }
}
