/*
 * Lists the compounds of one area in a single unpaged request and returns the tapped one through
 * EventBus. The area id arrives as the "areaId" extra set by CityListActivity. A selection closes
 * CityListActivity through activityStack, posts a GardenEvent and finishes this screen.
 */
package com.galravia.app.ui.common;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.adapter.GardenAdapter;
import com.galravia.app.data.entity.GardenEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.event.GardenEvent;
import com.galravia.app.ui.base.BaseListActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GardenListActivity extends BaseListActivity<GardenEntity> {

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("选择小区");
    }

    @Override
    protected void loadData() {
        // Null if the extra is missing or was not stored as a String; it is passed to getGardens
        // as it is.
        String areaId = getIntent().getStringExtra("areaId");
        new ContentApi(activity, false).getGardens(areaId, new ResponseHandler<List<GardenEntity>>() {
            @Override
            public void onError(int code, String errMsg) {
                super.onError(code, errMsg);
                // A failure never reaches addData, so the refresh is ended here.
                stopRefresh();
            }

            @Override
            public void onSuccess(List<GardenEntity> data) {
                super.onSuccess(data);
                addData(data);
            }
        });
    }

    @Override
    protected RecyclerArrayAdapter<GardenEntity> createAdapter() {
        return new GardenAdapter(activity);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        GardenEntity entity = adapter.getItem(position);
        if (entity != null) {
            // The city list is finished before the event is posted, whereas GardSearchActivity
            // posts first; either way both picker screens end up closed.
            activityStack.finishActivity(CityListActivity.class);
            EventBus.getDefault().post(new GardenEvent(entity));
            finish();
        }
    }
}
