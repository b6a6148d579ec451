/*
 * Lists message categories and opens the message list for the tapped category's type. initView
 * sets up the recycler, adapter and listeners but loads nothing; loading happens only in
 * onRefresh, which lazyLoad triggers and which MainActivity reaches by calling lazyLoad. A
 * successful response replaces all rows.
 */
package com.galravia.app.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.rollviewpager.Util;
import com.galravia.app.R;
import com.galravia.app.adapter.MsgTypeAdapter;
import com.galravia.app.data.entity.MsgTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseFragment;
import com.galravia.app.ui.common.MsgListActivity;

import java.util.List;

public class MsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.easy_recycle_view)
    EasyRecyclerView easyRecycleView;

    private MsgTypeAdapter adapter;

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }


    @Override
    public void onItemClick(int position) {
        // Passes the tapped entry's message type as the only key for the list screen.
        startActivity(MsgListActivity.createIntent(getBaseActivity(), adapter.getItem(position).getMessageType()));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolbarTitle.setText("消息");
        easyRecycleView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        easyRecycleView.setItemAnimator(new DefaultItemAnimator());
        // A 0.5dp gray divider indented 10dp on the left and not on the right.
        DividerDecoration  defaultItemDecoration = new DividerDecoration(getResources().getColor(R.color.border_gray), Util.dip2px(getBaseActivity(), 0.5f), Util.dip2px(getBaseActivity(), 10f),
                0);
        easyRecycleView.addItemDecoration(defaultItemDecoration);
        adapter = new MsgTypeAdapter(getBaseActivity());
        easyRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The refresh listener is set last, and only a pull or lazyLoad starts a request.
        easyRecycleView.setRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    /**
     * Public so MainActivity can force a reload; the second argument also invokes the refresh
     * listener, so this runs onRefresh.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        easyRecycleView.setRefreshing(true, true);
    }

    @Override
    public void onRefresh() {
        ContentApi api = new ContentApi(getBaseActivity(), false);
        api.getMsgTypes(new ResponseHandler<List<MsgTypeEntity>>() {
            // The adapter changes only in onSuccess, so a failed request leaves the current rows
            // in place; it stops the refresh indicator.
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                easyRecycleView.setRefreshing(false);
            }

            @Override
            public void onSuccess(List<MsgTypeEntity> msgTypeEntities) {
                super.onSuccess(msgTypeEntities);
                // Clearing first makes each success replace the list instead of appending to it;
                // an empty list leaves no rows.
                adapter.clear();
                adapter.addAll(msgTypeEntities);
            }
        });
    }
}
