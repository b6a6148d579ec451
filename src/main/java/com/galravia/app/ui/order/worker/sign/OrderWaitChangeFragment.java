/*
 * Lists the workers attached to an order. The view setup gives the list a vertical layout and an
 * empty adapter. The data setup then fills that adapter from the order's worker list, so the
 * adapter must exist before the data step runs.
 */
package com.galravia.app.ui.order.worker.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.adapter.WorkersAdapter;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.ui.base.BaseOrderFragment;

/**
 * Gets its order from the arguments stored by newInstance and reads it through the inherited order
 * field.
 */
public class OrderWaitChangeFragment extends BaseOrderFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Created in initView and filled in initData. It stays null until the view has been set up.
     */
    WorkersAdapter adapter;

    public static OrderWaitChangeFragment newInstance(OrderEntity order) {
        OrderWaitChangeFragment fragment = new OrderWaitChangeFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_choose;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The list needs a layout manager before it can show any rows. This one stacks the workers
        // in a single vertical column.
        recycleView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new WorkersAdapter(getBaseActivity());
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base call must come first, since it loads the order that the next line reads.
        super.initData(savedInstanceState);
        // order is set by super.initData, which runs after initView.
        adapter.addAll(order.getUserWorkerList());
    }
}
