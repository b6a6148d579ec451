/*
 * Shows one ranking list, page by page, filtered by a work name, and opens a worker's profile when
 * a row is tapped. newInstance stores the work name in the arguments. initView copies it into
 * workName, and loadData sends it with currentPage to ContentApi.getRanking, appending each page
 * with addData.
 */
package com.galravia.app.ui.common;

import android.os.Bundle;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.RankingAdapter;
import com.galravia.app.data.entity.RankingEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseListFragment;

import java.util.List;

/**
 * @项目路径: com.galravia.app.ui.common
 * @类描述: 排行榜Fragment
 */
public class RankingFragment extends BaseListFragment<RankingEntity> {

    //filed
    private String workName;

    public static RankingFragment newInstance(String workName) {
        RankingFragment fragment = new RankingFragment();
        Bundle b = new Bundle();
        b.putString("paramWorkName", workName);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        RankingEntity entity=adapter.getItem(position);
        // Opens the worker's profile only when the adapter returns an entity for the tapped
        // position.
        if(entity!=null){
            startActivity(WorkerInfoActivity.newIntent(getBaseActivity(),entity.getUserId()));
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workName = getArguments().getString("paramWorkName");
        initItemDecoration();
        super.initView(view, savedInstanceState);
    }

    @Override
    public void loadData() {
        // The name "全部" is sent as an empty string and any other name is sent as it is; the "全部"
        // tab added by RankingListActivity therefore requests the ranking with an empty filter.
        new ContentApi(getBaseActivity(), false).getRanking(workName.equals("全部") ? "" : workName, currentPage, new ListResponseHandler<RankingEntity>() {
            @Override
            public void onSuccess(List<RankingEntity> data) {
                super.onSuccess(data);
                addData(data);
            }
        });
    }

    @Override
    public RecyclerArrayAdapter<RankingEntity> createAdapter() {
        return new RankingAdapter(getBaseActivity());
    }
}
