/*
 * Fragment version of the paged list. initView is called from BaseFragment.onCreateView after
 * binding; it creates the adapter, sets the layout manager and item animator, and wires refresh,
 * load-more and item clicks. currentPage drives paging: onRefresh resets it to 1 and clears the
 * adapter, load-more increments it, and loadData fetches while the subclass passes results to
 * addData. With refresh enabled, the indicator is switched on as soon as the view is built.
 */
package com.galravia.app.ui.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.rollviewpager.Util;
import com.galravia.app.R;

import java.util.List;

/**
 * easy的基类
 *
 */
public abstract class BaseListFragment<E> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnItemLongClickListener {

    @BindView(R.id.easy_recycle_view)
    EasyRecyclerView easyRecycleView;

    protected RecyclerArrayAdapter<E> adapter;

    /**
     * 1-based page index; values above 1 come only from the load-more callback.
     */
    protected int currentPage = 1;

    public void stopRefresh() {
        easyRecycleView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        adapter = createAdapter();

        adapter = createAdapter();

        easyRecycleView.setAdapter(adapter);
        easyRecycleView.setLayoutManager(createLayoutManager());
        easyRecycleView.setItemAnimator(new DefaultItemAnimator());
        if (isRefreshEnabled()) {
            // The refreshing indicator is switched on while the view is being built, before any
            // data has arrived.
            easyRecycleView.setRefreshing(true, true);
            easyRecycleView.setRefreshListener(this);
        }

        if (isLoadMoreEnabled()) {
            adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Incremented before loadData so the subclass fetches the next page; after
                    // page 2 this requests page 3.
                    currentPage++;
                    loadData();
                }
            });
        }

        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    /**
     * Example: page 2 returning null or an empty list replaces the load-more footer with
     * view_no_more, while an empty first page leaves the footer unchanged.
     */
    protected void addData(List<E> data) {
        if (adapter != null)
            adapter.addAll(data);

        // 非首页且没有数据时显示没有更多的数据
        if (currentPage > 1 && (data == null || data.size() <= 0)) {
            adapter.setNoMore(R.layout.view_no_more);
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain easy_recycle_view, which the view binding requires.
        return R.layout.layout_recycle_view;
    }

    public abstract void loadData();

    public abstract RecyclerArrayAdapter<E> createAdapter();

    @Override
    public void onRefresh() {
        currentPage = 1;
        notifyAdapterChanged();
        loadData();
    }

    @Override
    protected void lazyLoad() {
        // Only reaches the empty BaseFragment.lazyLoad. A subclass overriding it can start its
        // first load when the page becomes visible.
        super.lazyLoad();
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // getBaseActivity returns the activity stored in onAttach, which runs before initView
        // calls this.
        return new LinearLayoutManager(getBaseActivity());
    }

    protected void initItemDecoration() {
        // Every dp value goes through Util.dip2px. The decoration also draws after the last item
        // and skips headers and footers; subclasses must call this method themselves.
        DividerDecoration decoration = new DividerDecoration(
                getBaseActivity().getResources().getColor(R.color.border_gray),
                Util.dip2px(getBaseActivity(), 0.5F),
                Util.dip2px(getBaseActivity(), 15F),
                0);
        decoration.setDrawLastItem(true);
        decoration.setDrawHeaderFooter(false);
        easyRecycleView.addItemDecoration(decoration);
    }

    protected void notifyAdapterChanged() {
        // Clears the rows so a refresh restarts the list from page 1.
        if (adapter != null)
            adapter.clear();
    }
}
