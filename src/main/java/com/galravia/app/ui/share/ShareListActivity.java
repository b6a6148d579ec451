/*
 * Lists the people invited by the user from a single request: load-more is turned off, loadData
 * fetches the whole list and passes it to the base class's addData, and rows are drawn by
 * ShareListAdapter.
 */
package com.galravia.app.ui.share;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.ShareListAdapter;
import com.galravia.app.data.entity.ShareListEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseListActivity;

import java.util.List;

public class ShareListActivity extends BaseListActivity<ShareListEntity> {
    @Override
    protected boolean isLoadMoreEnabled() {
        // Returns false so no load-more paging is enabled for this list.
        return false;
    }

    @Override
    protected void loadData() {
        new ContentApi(activity, false).getShareList( new ResponseHandler<List<ShareListEntity>>() {
            @Override
            public void onSuccess(List<ShareListEntity> shares) {
                super.onSuccess(shares);
                addData(shares);
            }
        });
    }

    @Override
    protected RecyclerArrayAdapter<ShareListEntity> createAdapter() {
        return new ShareListAdapter(activity);
    }
}
