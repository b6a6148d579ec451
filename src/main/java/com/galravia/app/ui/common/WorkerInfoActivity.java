/*
 * Shows a worker's profile: a header with the worker's details above a list of their order cases.
 * initData reads the worker id from the Intent built by newIntent and requests the data. The
 * request's callback fills both the header and the list adapter that initViews created. The
 * activity also listens on the default EventBus while it is alive and opens a photo preview when a
 * photo event arrives.
 */
package com.galravia.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.galravia.app.R;
import com.galravia.app.WorkInfoProjectAdapter;
import com.galravia.app.adapter.WorkerInfoHeader;
import com.galravia.app.data.entity.WorkInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.event.WorkInfoPhotoEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkerInfoActivity extends BaseToolBarActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private WorkInfoProjectAdapter orderCaseAdapter;
    private WorkerInfoHeader headerAdapter;
    private String workerId;

    public static Intent newIntent(Context context, String workerId) {
        Intent intent = new Intent(context, WorkerInfoActivity.class);
        intent.putExtra("param_worker_id", workerId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_info;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        workerId = getIntent().getStringExtra("param_worker_id");
        // Without an id only a toast is shown and no request is made, so the header stays unbound
        // and the list stays empty.
        if (StringUtils.isEmpty(workerId)) {
            ToastUtils.showToast(activity, "获取工人id失败");
        } else {
            loadWorkerInfo();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        orderCaseAdapter = new WorkInfoProjectAdapter(activity);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setAdapter(orderCaseAdapter);
        headerAdapter = new WorkerInfoHeader(activity);
        orderCaseAdapter.addHeader(headerAdapter);
        // Transparent 10dp dividers act as spacing. The last item gets none, while the header and
        // footer do get one.
        DividerDecoration mDecoration = new DividerDecoration(activity.getResources().getColor(R.color.transparent), com.jude.rollviewpager.Util.dip2px(activity, 10), 0, 0);
        mDecoration.setDrawLastItem(false);
        mDecoration.setDrawHeaderFooter(true);
        recycleView.addItemDecoration(mDecoration);
    }

    public void loadWorkerInfo() {
        new ContentApi(activity, true).getWorkInfo(workerId, new ResponseHandler<WorkInfoEntity>() {
            @Override
            public void onSuccess(WorkInfoEntity workInfoEntity) {
                super.onSuccess(workInfoEntity);
                WorkerInfoActivity.this.headerAdapter.bindWorker(workInfoEntity);
                // The header is bound even when the case list is null or empty. In that case the
                // adapter is not cleared, so rows from any earlier load stay.
                if (workInfoEntity.getOrderCaseList() == null || workInfoEntity.getOrderCaseList().size() == 0)
                    return;
                // Clearing before addAll replaces the rows rather than appending to them on a
                // reload.
                WorkerInfoActivity.this.orderCaseAdapter.clear();
                WorkerInfoActivity.this.orderCaseAdapter.addAll(workInfoEntity.getOrderCaseList());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initViews, so the destroyed activity receives no
        // more photo events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPhoto(WorkInfoPhotoEvent event) {
        // Runs on the main thread, and events with no images are dropped. The image list is passed
        // twice, with its size as the maximum and the event's position as the starting page.
        if (null == event || null == event.getImgList() || event.getImgList().size() == 0)
            return;
        startActivity(BGAPhotoPickerPreviewActivity.newIntent(this, event.getImgList().size(), event.getImgList(), event.getImgList(), event.getPosition(), true));
    }
}
