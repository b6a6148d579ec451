/*
 * Shows the owner's screen after the work is finished. Its only action is the submit button, which
 * closes the whole host activity rather than moving to another fragment.
 */
package com.galravia.app.ui.order.owner.sign;

import android.os.Bundle;

import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

/**
 * 业主 完工后去评价
 */

public class OrderOwnerFinishEvaluateFragment extends BaseOrderFragment {
    /**
     * Stores the order in the fragment's arguments through the base helper.
     */
    public static OrderOwnerFinishEvaluateFragment newInstance(OrderEntity arguments) {
        OrderOwnerFinishEvaluateFragment fragment = new OrderOwnerFinishEvaluateFragment();
        setOrderArguments(arguments, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_finish_evaluate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Adds nothing beyond the base class setup.
        super.initData(savedInstanceState);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Finishing the activity ends the flow; nothing is sent to the server here.
        getBaseActivity().finish();
    }
}
