/*
 * Lists the workers attached to the owner's order and lets the owner choose one of them. initView
 * registers the fragment on EventBus and creates the list adapter. initData then shows a tip in
 * the host activity and fills that adapter from the order's worker list. Tapping a row opens that
 * worker's profile. An OrderCheckWorker event opens a confirm dialog, and confirming sends the
 * choose-worker request; on success the host activity refreshes. The host is cast to
 * OrderOwnerProcessActivity, so the fragment works only inside that activity.
 */
package com.galravia.app.ui.order.owner.sign;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.adapter.WorkersGridAdapter;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.event.OrderCheckWorker;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.common.WorkerInfoActivity;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单处理流程 业主选择工人
 */
public class OrderOwnerChooseFragment extends BaseOrderFragment implements
        RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Created in initView; initData and onItemClick both use it, so both need initView to have run
     * first or they hit a null adapter.
     */
    private WorkersGridAdapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Puts the given order into the fragment's arguments through the base class helper before the
     * fragment is attached.
     */
    public static OrderOwnerChooseFragment newInstance(OrderEntity arguments) {
        OrderOwnerChooseFragment fragment = new OrderOwnerChooseFragment();
        setOrderArguments(arguments, fragment);
        return fragment;
    }

    /**
     * Sends the owner's choice of worker for this order. Only the success path is handled here;
     * failures go to ResponseHandler's default handling. After a success the host's onRefresh is
     * what moves the screen on.
     */
    private void assignWorker(String orderId, String workUuid) {
        new CompeteOrderApi(getBaseActivity(), true).chooseWorker(orderId,
                workUuid, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String o) {
                // Runs the base handler's success logic before this screen's toast and refresh.
                super.onSuccess(o);
                ToastUtils.showToast(getBaseActivity(), "选择装修师傅成功。");
                ((OrderOwnerProcessActivity) getBaseActivity())
                        .onRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_choose;
    }

    @Override
    public void onItemClick(int position) {
        //跳转到工人基本资料
        WorkersEntity item = adapter.getItem(position);
        // A null entry at the tapped position opens nothing instead of throwing.
        if (item != null) {
            startActivity(WorkerInfoActivity.newIntent(getBaseActivity(), item.getId()));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Base setup runs first so the order is ready before it is read below.
        super.initData(savedInstanceState);
        ((OrderOwnerProcessActivity) getBaseActivity())
                .showTips("当前已有工人抢单，请及时处理。");
        // A null worker list leaves the adapter empty rather than passing null to addAll.
        if (order.getUserWorkerList() != null)
            adapter.addAll(order.getUserWorkerList());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so events reach the fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new WorkersGridAdapter(getBaseActivity());
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Delivered on the main thread so the dialog can be shown directly; priority 100 puts this
     * subscriber ahead of lower-priority subscribers on the same delivery thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(final OrderCheckWorker worker) {
        // A null event is ignored and no dialog appears.
        if (worker != null)
            DialogUtils.showDualButtonDialog(getBaseActivity(),
                    "提示",
                    "确定要选择 " + worker.getName()
                            + " 师傅来装修吗？",
                    "取消", "确定", null,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Closes the dialog before the request starts.
                            dialog.dismiss();
                            // The worker is identified by getUuid here, while the profile screen
                            // in onItemClick uses getId.
                            assignWorker(order.getId(), worker.getUuid());
                        }
                    });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initView; without it the bus would keep a reference to a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
        LogUtils.log("onDestroyView");
    }
}
