/*
 * Shows a paged list of grabbable orders, filtered by one work type ID. newInstance stores the ID
 * in the arguments, and initView copies it into a field. loadData requests the page numbered by
 * currentPage with that ID and always stops the refresh indicator before passing the result to
 * addData. Tapping an order opens the confirm activity for that order.
 */
package com.galravia.app.ui.order.worker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.OrderListAdapter;
import com.galravia.app.util.StringUtils;
import com.galravia.app.data.entity.OrderListEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.base.BaseListFragment;

import java.util.List;

@SuppressLint("ValidFragment")
public class OrderCompetitionListFragment  extends BaseListFragment<OrderListEntity> {
    private String workTypeId;

    /**
     * The ID is kept in the arguments bundle so it is still there if the fragment is recreated.
     * The "all" tab passes an empty ID.
     */
    public static OrderCompetitionListFragment newInstance(String workTypeId) {
        OrderCompetitionListFragment fragment = new OrderCompetitionListFragment();
        Bundle args = new Bundle();
        args.putString("workTypeId", workTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // workTypeId is assigned before the base setup runs, so it is ready for any load that
        // follows.
        workTypeId = getArguments().getString("workTypeId");
        initItemDecoration();
        super.initView(view, savedInstanceState);
    }

    @Override
    public void loadData() {
        OrderApi api = new OrderApi(activity, false);
        // The page number is turned into a string by concatenation, so page 2 is sent as "2".
        api.getOrderList("" + currentPage, workTypeId, new ListResponseHandler<OrderListEntity>() {
            @Override
            public void onError(int statusCode, String error_msg) {
                super.onError(statusCode, error_msg);
                stopRefresh();
                // addData still runs on error, with null, so the list gets a result for this page
                // either way.
                addData(null);
            }

            @Override
            public void onSuccess(List<OrderListEntity> list) {
                super.onSuccess(list);
                stopRefresh();
                addData(list);
            }
        });
    }

    @Override
    public RecyclerArrayAdapter createAdapter() {
        return new OrderListAdapter(activity);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        OrderListEntity order = adapter.getItem(position);
        // Items that are null or have no ID are ignored. The ID is sent under the "object" key,
        // which the confirm activity reads.
        if (order != null && !StringUtils.isEmpty(order.getId())) {
            Intent intent = new Intent(getBaseActivity(), OrderCompetitionConfirmActivity.class);
            intent.putExtra("object", order.getId());
            startActivity(intent);
        }
    }
}
