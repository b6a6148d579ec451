/*
 * One tab of the content history list, paged by currentPage and limited to a type code from its
 * arguments. newInstance stores the type, and loadData sends it to ContentApi.getContentHistory
 * and appends each page that comes back. Tapping an entry opens its URL in WebViewActivity under
 * the entry's title.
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

public class HistoryListFragment extends BaseListFragment<NewsEntity> {

    public static HistoryListFragment newInstance(int type) {
        HistoryListFragment fragment = new HistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("paramType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        NewsEntity entity = adapter.getItem(position);
        startActivity(WebViewActivity.newIntent(getBaseActivity(),
                entity.getTitle(), entity.getUrl()));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initItemDecoration runs ahead of super.initView, the reverse of the call-super-first
        // order used elsewhere.
        initItemDecoration();
        super.initView(view, savedInstanceState);
    }

    @Override
    public void loadData() {
        // Falls back to type 1 when the argument is missing; getArguments() itself must be
        // non-null, which holds for fragments built through newInstance.
        int type = getArguments().getInt("paramType", 1);

        new ContentApi(getBaseActivity(), false).getContentHistory(type, currentPage,
                new ListResponseHandler<NewsEntity>() {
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
