/*
 * Shows a paged list of either news or knowledge articles under a caller-supplied title and opens
 * a tapped article in NewsWevViewActivity. createIntent carries the title and the list type.
 * initViews shows the title, and each loadData picks the endpoint from the type and appends the
 * page through NewsListCallback.
 */
package com.galravia.app.ui.common;

import android.content.Context;
import android.content.Intent;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.NewsAdapter;
import com.galravia.app.data.entity.NewsEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseListActivity;

import java.util.List;

public class NewsListActivity extends BaseListActivity<NewsEntity> {

    /**
     * Overwritten from the intent on every load, so the initializer value only matters before the
     * first load.
     */
    private int listType=1;

    /**
     * The title is only displayed; type 1 loads news, and any other value loads knowledge
     * articles.
     */
    public static Intent createIntent(Context context, String title,int type) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("paramTitle", title);
        intent.putExtra("paramType", type);
        return intent;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        NewsEntity item = adapter.getItem(position);
        // The article id is passed along so the opened page can offer the collect action for this
        // article.
        startActivity(NewsWevViewActivity.createIntent(activity,item.getId(), item.getUrl(), item.getTitle()));
    }

    @Override
    protected void initViews() {
        addItemDecoration(createItemDecoration());
        super.initViews();
        setToolbarTitle(getIntent().getStringExtra("paramTitle"));
    }

    @Override
    protected void loadData() {
        // With type 1 this calls getNews; with type 2, or any value other than 1, it calls
        // getKnowledge. The current page number is sent either way.
        listType=getIntent().getIntExtra("paramType", 1);
        if (listType==1) {
            new ContentApi(activity, false).getNews(currentPage, new NewsListCallback());
        }else{
            new ContentApi(activity, false).getKnowledge(currentPage, new NewsListCallback());
        }

    }

    @Override
    protected RecyclerArrayAdapter<NewsEntity> createAdapter() {
        return new NewsAdapter(activity);
    }

    /**
     * Shared by both endpoints, so news and knowledge pages are appended to the same adapter in
     * the same way.
     */
    class NewsListCallback extends ListResponseHandler<NewsEntity> {
        @Override
        public void onSuccess(List<NewsEntity> data) {
            super.onSuccess(data);
            addData(data);
        }
    }
}
