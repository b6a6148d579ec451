/*
 * Hosts a worker's view of one order. It loads the order by uuid, fills the header, and swaps the
 * body fragment and tip text to match the order's states and affirm fields. Every refresh path
 * ends in onRefresh, which shows the spinner and calls loadOrder; it runs on each onResume, on a
 * swipe, on an OrderMoreWorkerEvent, and when child fragments call it after their requests
 * succeed. loadOrder passes a non-null result to bindOrder, which picks the step, and fragments
 * use the public show and hide methods to change the header and tips.
 */
package com.galravia.app.ui.order.worker.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.OrderWorkTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.event.OrderMoreWorkerEvent;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.order.OrderPreviewActivity;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderWorkerMoreProgressActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 订单号
     */
    private String orderUuid;

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.txt_garden)
    TextView txtGarden;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_order_tips)
    TextView txtOrderTips;
    @BindView(R.id.fab_tell)
    FloatingActionButton fabTell;
    @BindView(R.id.fl_body)
    FrameLayout flBody;
    @BindView(R.id.ly_tips)
    LinearLayout lyTips;
    @BindView(R.id.ly_order_head)
    LinearLayout lyOrderHead;
    @BindView(R.id.ly_order_preview)
    LinearLayout lyOrderPreview;

    public static Intent newIntent(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderWorkerMoreProgressActivity.class);
        // The uuid extra is the only input; initViews reads it back before the first load.
        intent.putExtra("uuid", orderUuid);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_worker_process;
    }

    /**
     * affirm 1 and 3 show the same waiting text. A value outside 0 to 3 still shows the quote
     * fragment but leaves the tips as they were.
     */
    private void showQuoteStep(OrderEntity order, int affirm) {

        showFragment(OrderWorkerMoreQuoteFragment.newInstance(order));
        switch (affirm) {
            case 0:
                setOrderTips("业主选择了您，请对订单报价");
                break;
            case 1:
                setOrderTips("您的报价已提交，请耐心等待业主处理...");
                break;
            case 2:
                setOrderTips("业主拒绝了您的报价，请重新报价");
                break;
            case 3:
                setOrderTips("您的报价已提交，请耐心等待业主处理...");
                break;
        }

    }

    /**
     * 依据状态显示对应的条目
     *
     * @param order  订单
     * @param affirm 工人选择成功状态
     * @param pay    工人付款状态
     */
    private void showStepByState(OrderEntity order, int affirm, int pay) {
        // The subtitle is hidden first; the add-work-type fragment sets it again in its initData.
        // An affirm outside 0 to 3 changes nothing else.
        hideSubtitle();
        switch (affirm) {
            case 1:
            case 3:
                hideOrderHead();
                showFragment(OrderWorkerMoreCompleteWaitFragment.newInstance(order));
                break;
            case 0:
            case 2:
                List<OrderWorkTypeEntity> workTypes = order.getWorkTypeList();
                // With work types, the header stays and the tips hide; with none, the header hides
                // and the quote-pass fragment shows. For example, affirm 2 with two work types
                // opens the add-work-type screen.
                if (workTypes != null && workTypes.size() != 0) {
                    showAddWorkType(order);
                } else {
                    hideOrderHead();
                    showFragment(OrderWorkerMoreQuotePassFragment.newInstance(order));
                }

                break;

        }
    }

    /**
     * Shows the header and hides the tips before swapping the body, so the add-work-type screen
     * has no tip line.
     */
    public void showAddWorkType(OrderEntity order) {
        showOrderHead();
        hideTips();
        showFragment(OrderWorkerMoreAddWorkTypeFragment.newInstance(order));
    }

    public void showFragment(BaseOrderFragment baseOrderFragment) {
        // Each call replaces whatever fragment is currently in fl_body.
        replaceFragment(R.id.fl_body, baseOrderFragment);
    }

    private void bindOrder(final OrderEntity order) {
        // A null or empty community or name leaves just the label text.
        txtGarden.setText("施工小区：" + (StringUtils.isEmpty(order.getCommunity()) ? "" : order.getCommunity()));
        txtName.setText("业主姓名：" + (StringUtils.isEmpty(order.getUserNickName()) ? "" : order.getUserNickName()));

        int states = order.getStates();
        int affirm = order.getAffirm();
        int pay = order.getPay();
        fabTell.setVisibility(View.VISIBLE);
        // The click reads the phone from the order bound here, and a later bindOrder replaces the
        // listener with one that holds the new order. An empty phone makes the tap do nothing.
        fabTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(order.getPhone())) {
                    PhoneUtils.callPhone(activity, order.getPhone());
                }
            }
        });
        // states picks the step: 3 is the quote step, 4 depends on affirm, 5 waits for the final
        // payment, 6 shows the over fragment, and 0 shows the cancelled tip with an empty body.
        // Any other value leaves the previous body in place.
        switch (states) {
            case 3:
                showQuoteStep(order, affirm);
                break;
            case 4:
                showStepByState(order, affirm, pay);
                break;
            case 5:
                showCompleteWaiting(order, affirm, pay);
                break;
            case 6:
                showOverFragment(order, affirm, pay);
                break;
            case 0:
                setOrderTips("该订单已取消");
                clearBody();
                break;
            default:
                break;
        }

    }

    private void showOverFragment(OrderEntity order, int affirm, int pay) {
        showFragment(OrderWorkerOverFragment.newInstance(order));
    }

    private void showCompleteWaiting(OrderEntity order, int affirm, int pay) {
        // The body is emptied, so only the header and the tip remain.
        clearBody();
        showOrderHead();
        setOrderTips("业主同意了您的收尾完工申请，等待业主支付尾款。");
    }

    private void loadOrder() {
        DecorateOrderApi api = new DecorateOrderApi(activity, true);
        api.getCurrentOrderDetail(orderUuid, new ResponseHandler<OrderEntity>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // The spinner stops on error as well as on success, so a failed pull does not keep
                // spinning.
                hideRefreshing();
            }

            @Override
            public void onSuccess(OrderEntity response) {
                super.onSuccess(response);
                hideRefreshing();
                // A null order keeps the old screen and asks the user to pull down again.
                if (response == null) {
                    ToastUtils.showToast(activity, "获取订单数据失败，请下拉重试。");
                } else {
                    // The header is shown before bindOrder because some steps hide it again; in
                    // the reverse order it would stay visible for those steps.
                    showOrderHead();
                    bindOrder(response);
                }
            }
        });
    }

    public void setOrderTips(String orderTips) {
        // showAddWorkType hides the tips; a later state with a tip shows them again.
        lyTips.setVisibility(View.VISIBLE);
        txtOrderTips.setText(orderTips);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("我的订单");
        // Registered here and unregistered in onDestroy, so the subscription lasts as long as the
        // activity.
        EventBus.getDefault().register(this);
        orderUuid = getIntent().getStringExtra("uuid");
        swRefresh.setOnRefreshListener(this);
        // The header stays hidden until the first load, which onResume starts.
        hideOrderHead();
    }

    public void showRefreshing() {
        // Both spinner changes are posted to the view's queue rather than applied at once, so a
        // show followed by a hide runs in the order it was called.
        swRefresh.post(new Runnable() {
            @Override
            public void run() {
                swRefresh.setRefreshing(true);
            }
        });

    }

    public void hideRefreshing() {
        swRefresh.post(new Runnable() {
            @Override
            public void run() {
                swRefresh.setRefreshing(false);
            }
        });
    }

    public void hideOrderHead() {
        lyOrderHead.setVisibility(View.GONE);
    }

    public void showOrderHead() {
        lyOrderHead.setVisibility(View.VISIBLE);
    }

    public void hideTips() {
        lyTips.setVisibility(View.GONE);
    }

    public void clearBody() {
        // Empties the body container without putting in a new fragment; it is used for states that
        // show only the header and a tip.
        flBody.removeAllViews();
    }

    @OnClick(R.id.txt_order_preview)
    public void onClick() {
        startActivity(OrderPreviewActivity.newIntent(activity, orderUuid, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushRefreshEvent(OrderMoreWorkerEvent event) {
        // A null event, or one that does not ask for a dialog, refreshes at once; otherwise the
        // user must tap the button first.
        if (event != null && event.isShowDialog()) {
            DialogUtils.showDialog(activity, "提示", "订单有更新啦，刷新看看吧！", "好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onRefresh();
                }
            });
        } else {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        showRefreshing();
        loadOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the completion or pay screens shows the
        // order's new state.
        onRefresh();
    }
}
