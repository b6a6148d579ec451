/*
 * Paged list screen on an EasyRecyclerView. initViews runs from BaseToolBarActivity.onCreate after
 * view binding; it creates the subclass adapter, sets the layout manager and hooks
 * pull-to-refresh, load-more and item clicks. Paging lives in currentPage: refresh resets it to 1
 * and clears the adapter, load-more increments it, and both then call loadData, whose subclass
 * hands each page back to addData. onResume calls setRefreshing(true, true) whenever the screen
 * returns to the foreground.
 */
package com.galravia.app.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
public abstract class BaseListActivity<E> extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnItemLongClickListener {

    @BindView(R.id.easy_recycle_view)
    EasyRecyclerView easyRecycleView;

    protected RecyclerArrayAdapter<E> adapter;

    /**
     * Page size a subclass can use when requesting a page.
     */
    protected int pageSize = 15;

    /**
     * 1-based page index, so currentPage > 1 means the data came from load-more.
     */
    protected int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.common_list;
    }

    public void addItemDecoration(DividerDecoration decoration) {
        easyRecycleView.addItemDecoration(decoration);
    }

    /**
     * Example: on page 3, a null or empty list swaps the load-more footer for view_no_more. An
     * empty first page sets no footer.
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
    protected void initViews() {
        // easyRecycleView is already bound here because BaseActivity.onCreate binds views before
        // BaseToolBarActivity.onCreate calls initViews.
        super.initViews();
        adapter = createAdapter();
        easyRecycleView.setAdapter(adapter);
        easyRecycleView.setLayoutManager(createLayoutManager());
        if (isRefreshEnabled())
            easyRecycleView.setRefreshListener(this);

        if (isLoadMoreEnabled()) {
            // The callback advances the page before loading, so loadData reads the page to fetch
            // from currentPage. For example, after page 1 the footer's callback makes it 2.
            adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    currentPage++;
                    loadData();
                }
            });
        }
        // This class listens for both. onItemClick and onItemLongClick below are their default
        // bodies.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    /**
     * 子类可以复写以完成事件监听
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * 子类可以复写以完成事件监听
     *
     * @param position
     */
    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * 是否启用加载更多
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 加载当前页的数据，结果通过 addData 方法传入
     */
    protected abstract void loadData();

    protected abstract RecyclerArrayAdapter<E> createAdapter();

    public DividerDecoration createItemDecoration() {
        // Divider in border_gray whose 0.5 dp size is converted to pixels by Util.dip2px; callers
        // hand it to addItemDecoration.
        return new DividerDecoration(getResources().getColor(R.color.border_gray), Util.dip2px(activity, 0.5F), 0, 0);
    }

    public void stopRefresh() {
        easyRecycleView.setRefreshing(false);
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }


    protected void notifyAdapterChanged() {
        // Empties the adapter so the first page after a refresh does not land behind the old rows.
        if (adapter != null)
            adapter.clear();
    }

    @Override
    public void onRefresh() {
        // Order matters: resetting the page and clearing rows before loadData makes the new result
        // count as page 1.
        currentPage = 1;
        notifyAdapterChanged();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first.
        if (isRefreshEnabled())
            easyRecycleView.setRefreshing(true, true);
    }
}
