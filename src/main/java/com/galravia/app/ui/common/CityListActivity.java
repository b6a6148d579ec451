/*
 * First step of picking a residential compound: lists the areas that ContentApi returns in one
 * unpaged request. Tapping an area opens GardenListActivity for that area's id, and the search
 * field opens GardSearchActivity instead; once a compound is picked, either of those screens
 * closes this one through activityStack.
 */
package com.galravia.app.ui.common;

import android.content.Intent;

import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.adapter.CityAdapter;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.CityEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseListActivity;

import java.util.List;

public class CityListActivity extends BaseListActivity<CityEntity> {

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
        new ContentApi(activity, false).getCities(new ResponseHandler<List<CityEntity>>() {
            @Override
            public void onError(int code, String errMsg) {
                super.onError(code, errMsg);
                // A failed request never reaches addData, so stopRefresh is called directly here
                // to end the refresh.
                stopRefresh();
            }

            @Override
            public void onSuccess(List<CityEntity> data) {
                super.onSuccess(data);
                addData(data);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("选择区市");
    }

    @Override
    protected RecyclerArrayAdapter<CityEntity> createAdapter() {
        return new CityAdapter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @OnClick(R.id.txt_search)
    public void onClick() {
        startActivity(new Intent(activity, GardSearchActivity.class));
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        CityEntity entity = adapter.getItem(position);
        if (entity == null) {
            ToastUtils.showToast(activity, "获取数据失败。");
            return;
        }

        Intent intent = new Intent(activity, GardenListActivity.class);
        // GardenListActivity reads this value back with getStringExtra under the same "areaId"
        // key, so the key must match on both sides.
        intent.putExtra("areaId", entity.getId());
        startActivity(intent);
    }
}
