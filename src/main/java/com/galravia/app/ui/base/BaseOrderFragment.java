/*
 * Base for fragments that show one order. setOrderArguments stores the OrderEntity as a
 * Serializable under param_order, and initData, run by BaseFragment.onCreateView, reads it back
 * into order before the lazy-load check.
 */
package com.galravia.app.ui.base;

import android.os.Bundle;
import android.view.View;

import com.galravia.app.data.entity.OrderEntity;

/**
 * 工单Fragment的基类
 *
 */
public abstract class BaseOrderFragment extends BaseFragment {

    protected OrderEntity order;

    protected static void setOrderArguments(OrderEntity order, BaseOrderFragment fragment) {
        Bundle args = new Bundle();
        args.putSerializable("param_order", order);
        fragment.setArguments(args);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            // order stays null when no arguments were set.
            order = (OrderEntity) getArguments().getSerializable("param_order");
        }
    }

}
