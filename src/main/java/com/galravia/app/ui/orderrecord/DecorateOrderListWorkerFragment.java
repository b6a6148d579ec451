/*
 * Lists the worker's decoration orders for one type string and opens a worker progress screen for
 * the tapped order. The type comes from the fragment arguments and is read in initView. loadData
 * sends it with the base class's current page number and passes each successful page to addData.
 * createAdapter supplies the row adapter, and adapter.getItem is read back on clicks.
 */
package com.galravia.app.ui.orderrecord;

import android.os.Bundle;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.adapter.DecorateOrderAdapter;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.DecorateOrderEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.ui.base.BaseListFragment;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreProgressActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;

import java.util.List;

public class DecorateOrderListWorkerFragment extends BaseListFragment<DecorateOrderEntity> {

    /**
     * Type string sent unchanged as the first argument of the order request; it stays null if the
     * fragment was created without arguments.
     */
    private String paramType;

    public static DecorateOrderListWorkerFragment newInstance(String paramType) {
        DecorateOrderListWorkerFragment f = new DecorateOrderListWorkerFragment();
        Bundle b = new Bundle();
        b.putString("param_type", paramType);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        DecorateOrderEntity order = adapter.getItem(position);
        if (order == null) {
            return;
        }
        if (order.getStates() == 0 || order.getStates() == 7) {
            ToastUtils.showToast(getBaseActivity(), "订单已取消");
            return;
        }
        if (order.getOrderType() == 1) {
            startActivity(OrderWorkerProgressActivity.createIntent(getBaseActivity(), order.getId()));
        } else if (order.getOrderType() == 2) {
            startActivity(OrderWorkerMoreProgressActivity.newIntent(getBaseActivity(), order.getId()));
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Read before the base setup runs, so paramType already holds the type string when the
        // base class continues from super.initView.
        if (getArguments() != null) {
            paramType = getArguments().getString("param_type");
        }
        initItemDecoration();
        super.initView(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycle_view;
    }


    @Override
    public void loadData() {
        DecorateOrderApi api = new DecorateOrderApi(getBaseActivity(), false);
        // currentPage belongs to the base list and is sent as a decimal string, for example page 3
        // becomes "3".
        api.getDecorateOrders(paramType, currentPage + "", new ListResponseHandler<DecorateOrderEntity>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors are only forwarded to the shared handler; the list is left unchanged.
                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<DecorateOrderEntity> entities) {
                super.onSuccess(entities);
                addData(entities);
            }
        });
    }

    @Override
    public RecyclerArrayAdapter createAdapter() {
        return new DecorateOrderAdapter(getBaseActivity());
    }
}
