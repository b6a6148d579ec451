package com.galravia.app.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.e;
import com.jude.easyrecyclerview.b.a;
import com.jude.rollviewpager.d;
import com.galravia.app.R;

import java.util.List;

/**
 * easy的基类
 *
 */
public abstract class BaseListActivity<E> extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, e.c, e.d {

    @BindView(R.id.easy_recycle_view)
    EasyRecyclerView easyRecycleView;

    protected e<E> adapter;

    protected int pageSize = 15;

    /**
     * Pages are numbered from 1. onRefresh resets to 1, and the load-more callback increments
     * before calling loadData.
     */
    protected int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.common_list;
    }

    public void addItemDecoration(a decoration) {
        easyRecycleView.a(decoration);
    }

    /**
     * Appends one page of results. The no-more footer is added only for an empty or null page
     * after the first one, so an empty first page never shows it.
     */
    protected void addData(List<E> data) {
        if (adapter != null)
            adapter.a(data);

        // 非首页且没有数据时显示没有更多的数据
        if (currentPage > 1 && (data == null || data.size() <= 0)) {
            adapter.a(R.layout.view_no_more);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This is called from BaseToolBarActivity.onCreate after views are bound, so
        // easyRecycleView is set. adapter stays null before this point.
        adapter = createAdapter();
        easyRecycleView.setAdapter(adapter);
        easyRecycleView.setLayoutManager(createLayoutManager());
        if (isRefreshEnabled())
            easyRecycleView.setRefreshListener(this);

        // onPayCompleted only decides here whether load more is enabled. Returning false skips the
        // footer and all paging.
        if (onPayCompleted()) {
            // The page advances before loading, so loadData must read currentPage and hand its
            // result to addData.
            adapter.a(R.layout.view_more, new e.e_2() {
                @Override
                public void a_() {
                    currentPage++;
                    loadData();
                }
            });
        }
        // The casts pick the overload of adapter.a for each interface this class implements. a and
        // b below are their default bodies.
        adapter.a((e.c) this);
        adapter.a((e.d) this);
    }

    /**
     * 子类可以复写以完成事件监听
     *
     * @param position
     */
    @Override
    public void a(int position) {

    }

    /**
     * 子类可以复写以完成事件监听
     *
     * @param position
     */
    @Override
    public boolean b(int position) {
        return false;
    }

    /**
     * 是否启用加载更多
     */
    protected boolean onPayCompleted() {
        return true;
    }

    /**
     * 加载当前页的数据，结果通过 addData 方法传入
     */
    protected abstract void loadData();

    protected abstract e<E> createAdapter();

    public a createItemDecoration() {
        a decoration = new a(getResources().getColor(R.color.border_gray), d.a(activity, 0.5F), 0, 0);
        return decoration;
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
        if (adapter != null)
            adapter.d();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        notifyAdapterChanged();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, whenever refresh is enabled.
        if (isRefreshEnabled())
            easyRecycleView.setRefreshing(true, true);
    }
}
