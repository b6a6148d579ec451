/*
 * Shows the user's consumption and withdrawal totals above a paged, pull-to-refresh list of bill
 * records. initData requests the totals and then sets up the list; marking the list as refreshing
 * with its callback triggers onRefresh, which resets pageIndex to 1, clears the adapter and loads
 * page 1. Reaching the load-more footer calls onLoadMore, which advances pageIndex and loads the
 * next page, and loadBills appends each page's results.
 */
package com.galravia.app.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.rollviewpager.Util;
import com.galravia.app.R;
import com.galravia.app.adapter.BillAdapter;
import com.galravia.app.data.entity.BillEntity;
import com.galravia.app.data.entity.BillTotalEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.BillApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseToolBarActivity
        implements RecyclerArrayAdapter.OnLoadMoreListener,
        RecyclerArrayAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_money_xf)
    TextView txtMoneyXf;
    @BindView(R.id.txt_money_tx)
    TextView txtMoneyTx;
    @BindView(R.id.easy_recycle_view)
    EasyRecyclerView easyRecycleView;

    private BillAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Page number of the latest request; starts at 1, is reset to 1 on refresh and is increased
     * before each load-more request.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("账单");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadBillTotal();
        initRecyclerView();
    }

    /**
     * *********************************************
     * 网络请求
     * **********************************************
     */
    private void loadBillTotal() {
        new BillApi(activity, false).getBillTotal(new ResponseHandler<BillTotalEntity>() {
            @Override
            public void onSuccess(BillTotalEntity total) {
                super.onSuccess(total);
                // A null body leaves both totals showing their layout text.
                if (total != null) {
                    txtMoneyXf.setText(StringUtils.formatAmount(total.getConsumptionAmount()));
                    txtMoneyTx.setText(StringUtils.formatAmount(total.getWithdrawAmount()));
                }
            }
        });
    }

    private void loadBills(final int page) {
        new BillApi(activity, false).getBills(page + "", new ListResponseHandler<BillEntity>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                easyRecycleView.setRefreshing(false);
                // On failure an empty list is still handed to addAll, so the adapter gets the same
                // update call it would get on success.
                adapter.addAll(new ArrayList<BillEntity>());
            }

            @Override
            public void onSuccess(List<BillEntity> list) {
                super.onSuccess(list);

                easyRecycleView.setRefreshing(false);
                // A later page with fewer than 10 items is taken as the last one: page 3 returning
                // 4 bills appends them and switches the footer to the no-more view, while page 3
                // returning 10 keeps the load-more footer. Page 1 is appended without this check.
                if (page > 1) {
                    if (list == null || list.size() < 10) {
                        adapter.addAll(list);
                        adapter.setNoMore(R.layout.view_no_more);
                    } else {
                        adapter.addAll(list);
                    }
                } else {
                    adapter.addAll(list);
                }
            }
        });
    }


    /**
     * *********************************************
     * 加载数据
     * **********************************************
     */
    private void initRecyclerView() {
        adapter = new BillAdapter(this);
        easyRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        easyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        easyRecycleView.setRefreshListener(this);
        // The second argument also fires the refresh listener, which makes the first call to
        // onRefresh and so loads page 1.
        easyRecycleView.setRefreshing(true, true);
        easyRecycleView.setItemAnimator(new DefaultItemAnimator());

        int dividerColor = getResources().getColor(R.color.border_gray);
        // The divider is half a density-independent pixel thick, converted to pixels for this
        // screen, with no left or right inset.
        DividerDecoration itemDecoration = new DividerDecoration(dividerColor, Util.dip2px(BillActivity.this, 0.5f), 0, 0);
        easyRecycleView.addItemDecoration(itemDecoration);

        // Registers this activity as the load-more listener and shows the view_more layout as the
        // footer while more pages may follow.
        adapter.setMore(R.layout.view_more, this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        adapter.clear();
        loadBills(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment moves pageIndex before the request, so after page 1 the first
        // load-more asks for page 2.
        loadBills(++pageIndex);
    }

    @Override
    public void onItemClick(int position) {

    }
}
