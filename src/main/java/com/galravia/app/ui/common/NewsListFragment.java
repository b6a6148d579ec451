/*
 * Lists one type of the user's collected records, page by page, for a tab in
 * NewsCollectListActivity. newInstance stores the type in the fragment arguments. loadData reads
 * it back and calls ContentApi.getCollectRecords with the base class's currentPage. A tapped
 * record opens in WebViewActivity.
 */
package com.galravia.app.ui.common;

import android.os.Bundle;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.NewsAdapter;
import com.galravia.app.data.entity.NewsEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseListFragment;

import java.util.List;

/**
 * @项目路径: com.galravia.app.ui.common
 */
public class NewsListFragment extends BaseListFragment<NewsEntity> {

    /**
     * The type is kept in the arguments bundle rather than a field, so loadData can read it back
     * from getArguments.
     */
    public static NewsListFragment newInstance(int type) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle b = new Bundle();
        b.putInt("paramType", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        NewsEntity item = adapter.getItem(position);
        // Opens the plain WebViewActivity with the record title and address, not
        // NewsWevViewActivity, so the page has no collect action.
        startActivity(WebViewActivity.newIntent(getBaseActivity(), item.getTitle(), item.getUrl()));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initItemDecoration();
        super.initView(view, savedInstanceState);
    }

    @Override
    public void loadData() {
        // With no stored argument the type falls back to 1; NewsCollectListActivity passes 1 for
        // its first tab and 2 for its second.
        int type = getArguments().getInt("paramType", 1);
        new ContentApi(getBaseActivity(), false).getCollectRecords(type, currentPage, new ListResponseHandler<NewsEntity>() {
            @Override
            public void onSuccess(List<NewsEntity> data) {
                super.onSuccess(data);
                addData(data);
            }
        });
    }

    @Override
    public RecyclerArrayAdapter<NewsEntity> createAdapter() {
        return new NewsAdapter(getBaseActivity());
    }
}
