/*
 * Paged list of activity entries loaded from ContentApi; each loadData call fetches the page at
 * currentPage and appends it through addData. Tapping an entry opens its URL in WebViewActivity
 * under a fixed title, and an entry with an empty URL does nothing on tap.
 */
package com.galravia.app.ui.common;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.ActivityAdapter;
import com.galravia.app.util.StringUtils;
import com.galravia.app.data.entity.ActivityEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseListActivity;

import java.util.List;

public class ActivityListActivity extends BaseListActivity<ActivityEntity> {

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        ActivityEntity entity = adapter.getItem(position);
        if (!StringUtils.isEmpty(entity.getUrl())) {
            startActivity(WebViewActivity.newIntent(activity, "活动详情", entity.getUrl()));
        }
    }

    @Override
    protected void loadData() {
        // The page number is read from the inherited currentPage at the moment of the call.
        new ContentApi(activity, false).getActivities(currentPage,
                new ListResponseHandler<ActivityEntity>() {
                    @Override
                    public void onSuccess(List<ActivityEntity> data) {
                        super.onSuccess(data);
                        addData(data);
                    }
                });
    }

    @Override
    protected RecyclerArrayAdapter<ActivityEntity> createAdapter() {
        return new ActivityAdapter(activity);
    }
}
