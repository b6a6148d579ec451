/*
 * Shows a worker the live state of one order, identified by the uuid extra, and changes the body
 * fragment and the tip bar to match it. Every refresh starts the spinner and fetches the order,
 * whether it comes from pull-to-refresh, onResume, a pushed OrderSignWorkerEvent or a child
 * fragment calling onRefresh. The response fills the header and is routed by states, then by
 * affirm and pay, to one stage method. The header, tip bar and body container are shared across
 * refreshes, so a branch that leaves one of them alone keeps what an earlier refresh showed there.
 */
package com.galravia.app.ui.order.worker.sign;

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
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.event.OrderSignWorkerEvent;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.order.OrderPreviewActivity;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.PhoneUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderWorkerProgressActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once from the intent in initViews and reused by every fetch and by the preview link; it
     * is null if the extra was absent.
     */
    private String orderUuid;
    @BindView(R.id.fl_body)
    FrameLayout flBody;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.txt_garden)
    TextView txtGarden;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_order_tips)
    TextView txtOrderTips;
    @BindView(R.id.ly_order_preview)
    LinearLayout lyOrderPreview;
    @BindView(R.id.ly_order_head)
    LinearLayout lyOrderHead;
    @BindView(R.id.fab_tell)
    FloatingActionButton fabTell;
    @BindView(R.id.ly_tips)
    LinearLayout lyTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_worker_process;
    }

    /**
     * The extra key must match the one initViews reads back.
     */
    public static Intent createIntent(Context context, String uuid) {
        Intent intent = new Intent(context, OrderWorkerProgressActivity.class);
        intent.putExtra("uuid", uuid);
        return intent;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("我的订单");
        // Paired with the unregister in onDestroy so the event bus stops delivering to this screen
        // once it is destroyed.
        EventBus.getDefault().register(this);


        orderUuid = getIntent().getStringExtra("uuid");
        swRefresh.setOnRefreshListener(this);
        // The header stays hidden until a successful load shows it.
        hideOrderHead();
    }

    public void startRefreshing() {
        // The change is posted to the view's queue rather than applied directly, so it runs on the
        // UI thread even when called from a network callback.
        swRefresh.post(new Runnable() {
            @Override
            public void run() {
                swRefresh.setRefreshing(true);
            }
        });
    }

    public void stopRefreshing() {
        swRefresh.post(new Runnable() {
            @Override
            public void run() {
                swRefresh.setRefreshing(false);
            }
        });
    }

    public void hideTips() {
        lyTips.setVisibility(View.GONE);
    }

    public void hideOrderHead() {
        lyOrderHead.setVisibility(View.GONE);
    }

    public void showOrderHead() {
        lyOrderHead.setVisibility(View.VISIBLE);
    }

    public void showFragment(BaseOrderFragment fragment) {
        // Replaces whatever fragment currently sits in the body container.
        replaceFragment(R.id.fl_body, fragment);
    }

    public void clearBody() {
        // Removes the container's child views directly rather than going through the fragment
        // manager.
        flBody.removeAllViews();
    }

    @OnClick(R.id.ly_order_preview)
    public void onClick() {
        // Opens the preview for the same order uuid used by the fetch, passing true as the last
        // argument.
        startActivity(OrderPreviewActivity.newIntent(activity, orderUuid, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushRefreshEvent(OrderSignWorkerEvent event) {
        // Delivered on the main thread. A null event, or one without the dialog flag, refreshes at
        // once; otherwise the refresh waits until the user taps the dialog button.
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
        startRefreshing();
        loadOrderDetail();
    }

    /**
     * onResume时请求
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made elsewhere show without a pull.
        onRefresh();
    }

    /**
     * 获取订单状态
     */
    private void loadOrderDetail() {
        // Both callbacks stop the spinner; on error nothing else changes, so the screen keeps the
        // last loaded state.
        new DecorateOrderApi(activity, true).getCurrentOrderDetail(orderUuid, new ResponseHandler<OrderEntity>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                stopRefreshing();
            }

            @Override
            public void onSuccess(OrderEntity response) {
                super.onSuccess(response);
                stopRefreshing();
                // A successful call with an empty body counts as a failure and only shows a toast.
                if (response == null) {
                    ToastUtils.showToast(activity, "获取订单数据失败，请下拉重试。");
                } else {
                    showOrderHead();
                    showOrderInfo(response);
                }
            }
        });
    }

    private void showOrderInfo(final OrderEntity order) {
        // A missing community or owner name leaves just the label prefix.
        txtGarden.setText("施工小区：" + (StringUtils.isEmpty(order.getCommunity()) ? "" : order.getCommunity()));
        txtName.setText("业主姓名：" + (StringUtils.isEmpty(order.getUserNickName()) ? "" : order.getUserNickName()));

        int state = order.getStates();
        int workerAffirm = order.getAffirm();
        int pay = order.getPay();

        // The listener captures this response's order, so each refresh binds the call button to
        // the latest phone number; with an empty number a tap does nothing.
        fabTell.setVisibility(View.VISIBLE);
        fabTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(order.getPhone())) {
                    PhoneUtils.callPhone(activity, order.getPhone());
                }
            }
        });
        // States 1 and 2 share a branch. A state outside 0 to 6 leaves body and tips untouched,
        // though the header text above is already updated.
        switch (state) {
            case 0:
                //订单取消
                showTips("该订单已取消");
                clearBody();
                break;
            case 1:
            case 2:
                //等待业主选择
                showTips("等待业主选择...");
                showFragment(OrderWaitChangeFragment.newInstance(order));
                break;
            case 3:
                //报价阶段
                showQuoteStage(order, workerAffirm);
                break;
            case 4:
                //完工申请
                showCompletionStage(order, workerAffirm);
                break;
            case 5:
                //收尾
                showFinishStage(order, workerAffirm, pay);
                break;
            case 6:
                //尾款
                showFinalPaymentStage(order, workerAffirm, pay);
                break;
            default:
                break;
        }
    }

    /**
     * 报价阶段
     */
    private void showQuoteStage(OrderEntity order, int workerAffirm) {
        // The quote fragment is shown for every affirm value; for 1 and 3 it locks its own inputs,
        // which matches the waiting tip set here.
        showFragment(OrderWorkerQuoteFragment.newInstance(order));
        // Affirm 1 and 3 set the same waiting tip; any value other than 0 to 3 keeps the previous
        // tip text.
        switch (workerAffirm) {
            case 0:
                showTips("业主选择了您，请对订单报价");
                break;
            case 1:
                showTips("您的报价已提交，请耐心等待业主处理...");
                break;
            case 2:
                showTips("业主拒绝了您的报价，请重新报价");
                break;
            case 3:
                showTips("您的报价已提交，请耐心等待业主处理...");
                break;
            default:
                break;
        }
    }

    /**
     * 收尾
     */
    private void showFinishStage(OrderEntity order, int workerAffirm, int pay) {
        // Only pay 0 and 1 are handled under workerAffirm 0, and other
        // values leave the screen unchanged.
        switch (workerAffirm) {
            case 0:
                if (pay == 0) {
                    showOrderHead();
                    //等待业主支付
                    showTips("业主已同意您的完工申请，请耐心等待业主支付款项。");
                    clearBody();
                } else if (pay == 1) {
                    //待工人收尾
                    hideOrderHead();
                    showFragment(OrderWorkerWaitFinishFragment.newInstance(order));
                }
                break;
            case 1:
            case 3:
                //等待业主收尾处理
                showOrderHead();
                showTips("您已向业主发送了收尾申请，请耐心等待业主处理...");
                clearBody();
                break;
            case 2:
                //业主拒绝
                showOrderHead();
                showTips("业主已拒绝您的收尾申请...");
                // Shows the same finish fragment that showFinishApproved uses, now under the
                // rejection tip.
                showFragment(OrderWorkerFinishFragment.newInstance(order));
                break;
            default:
                break;
        }
    }

    /**
     * 尾款阶段
     */
    private void showFinalPaymentStage(OrderEntity order, int workerAffirm, int pay) {
        // Only the listed pairs change the screen. For example, workerAffirm 1 with pay 1
        // leaves the previous stage showing.
        switch (workerAffirm) {
            case 0:
                if (pay == 1) {
                    //等待业主支付尾款
                    clearBody();
                    showOrderHead();
                    showTips("业主同意了您的收尾完工申请，等待业主支付尾款。");
                } else if (pay == 2) {
                    showOrderHead();
                    // Both pay-2 branches hide the tip bar, and affirm 0 or 1 decides which
                    // fragment is shown.
                    hideTips();
                    showFragment(OrderWorkerOverWaitPhotoFragment.newInstance(order));
                }
                break;
            case 1:
                if (pay == 2) {
                    showOrderHead();
                    hideTips();
                    showFragment(OrderWorkerOverFragment.newInstance(order));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Makes the bar visible again after hideTips, then replaces its text.
     */
    public void showTips(String tips) {
        lyTips.setVisibility(View.VISIBLE);
        txtOrderTips.setText(tips);
    }

    private void showCompletionStage(OrderEntity order, int workerAffirm) {
        // Affirm 0 and 2 both show the load fragment with different tips; 1 and 3 empty the body
        // while the owner decides.
        switch (workerAffirm) {
            case 0:
                showTips("业主同意了您的报价，订单进行中...");
                showFragment(OrderWorkerLoadFragment.newInstance(order));
                break;
            case 1:
                //等待业主确认
                showTips("您已向业主发送了完工申请，请耐心等待业主处理...");
                clearBody();
                break;
            case 2:
                //业主拒绝
                showTips("业主拒绝了您的完工申请！");
                showFragment(OrderWorkerLoadFragment.newInstance(order));
                break;
            case 3:
                //等待业主确认
                showTips("您已向业主发送了完工申请，请耐心等待业主处理...");
                clearBody();
                break;
            default:
                break;
        }
    }

    /**
     * Sets header, tip and fragment together without touching the refresh state; the next refresh
     * recomputes the screen from the fetched order.
     */
    public void showFinishApproved(OrderEntity order) {
        showOrderHead();
        //业主已同意完工申请
        showTips("业主同意了您的完工申请，请在完成收尾后发起收尾申请，收取20%的尾款。");
        showFragment(OrderWorkerFinishFragment.newInstance(order));
    }
}
