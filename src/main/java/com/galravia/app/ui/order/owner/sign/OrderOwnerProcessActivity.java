/*
 * Hosts the owner's view of one order. It reads the order id from the launching intent and fetches
 * the order detail on every resume, pull-to-refresh or push event. From the order's states, affirm
 * and pay codes it fills the header and chooses which step fragment goes into the body. Step
 * fragments call back through showTips, showHead, hideHead and onRefresh, so the header and tip
 * line are shared between the activity and whichever fragment is shown. EventBus registration in
 * initViews is paired with unregistration in onDestroy.
 */
package com.galravia.app.ui.order.owner.sign;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.event.OrderSignOwnerEvent;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.order.OrderPreviewActivity;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderOwnerProcessActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {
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

    /**
     * Order id read from the "uuid" extra; it is used for the detail request and for the preview
     * screen.
     */
    private String orderUuid;

    /**
     * The extra key written here must match the one read in initViews, or orderUuid ends up null.
     */
    public static Intent newIntent(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderOwnerProcessActivity.class);
        intent.putExtra("uuid", orderUuid);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_owner_process;
    }

    public void replaceFragment(BaseOrderFragment fragment) {
        replaceFragment(R.id.fl_body, fragment);
    }

    /**
     * Tips stay visible until hideTips runs, and within this class only showFinishStage calls it,
     * so a tip set for one step can remain under a later step.
     */
    public void showTips(String tips) {
        txtOrderTips.setVisibility(View.VISIBLE);
        txtOrderTips.setText(tips);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("我的订单");
        // Registered here and unregistered in onDestroy, so push events reach onPushRefreshEvent
        // only while the activity exists.
        EventBus.getDefault().register(this);
        orderUuid = getIntent().getStringExtra("uuid");
        swRefresh.setOnRefreshListener(this);
        // The header stays hidden until a non-null order arrives in loadOrder; some step branches
        // then hide it again.
        hideHead();
    }

    public void startRefreshing() {
        // Posting queues the change on the swipe layout's message queue instead of applying it at
        // once. stopRefreshing posts the same way, so the two keep the order in which they were
        // called.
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
        txtOrderTips.setVisibility(View.GONE);
    }

    public void hideHead() {
        lyOrderHead.setVisibility(View.GONE);
    }

    public void showHead() {
        lyOrderHead.setVisibility(View.VISIBLE);
    }


    /**
     * Both outcomes stop the spinner. Only a non-null order shows the header and goes to
     * bindOrder. A null one shows a retry toast and leaves the current fragment in place.
     */
    private void loadOrder() {
        new DecorateOrderApi(activity, true).getCurrentOrderDetail(orderUuid, new ResponseHandler<OrderEntity>() {
            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                stopRefreshing();
            }

            @Override
            public void onSuccess(OrderEntity order) {
                super.onSuccess(order);
                stopRefreshing();
                if (order == null) {
                    ToastUtils.showToast(activity, "获取订单数据失败，请下拉重试。");
                } else {
                    showHead();
                    bindOrder(order);
                }
            }
        });
    }

    private void bindOrder(OrderEntity order) {
        // An empty community or nickname leaves only the label prefix in the text.
        txtGarden.setText("施工小区：" + (StringUtils.isEmpty(order.getCommunity()) ? "" : order.getCommunity()));
        txtName.setText("业主姓名：" + (StringUtils.isEmpty(order.getUserNickName()) ? "" : order.getUserNickName()));
        int states = order.getStates();
        int affirm = order.getAffirm();
        int pay = order.getPay();
        // The cancel action is updated before the switch, so it follows the state even for state
        // codes the switch does not handle.
        updateCancelButton(order, states);
        // States 0 and 1 only set the tip text and keep whatever fragment was already in the body.
        // State codes outside 0 to 6 match no case and change nothing.
        switch (states) {
            case 0:// 已取消
                showTips("该订单已取消");
                break;
            case 1:// 未抢单
                showTips("您的订单已提交，请等待工人抢单...");
                break;
            case 2:
                replaceFragment(OrderOwnerChooseFragment.newInstance(order));
                break;
            case 3: // 未施工
                showStateFragment(affirm, order);
                break;
            case 4:
                showDecisionStage(order, affirm);
                break;
            case 5: // 收尾
                showFinishingStage(order, affirm, pay);
                break;
            case 6:// 完成
                showFinishStage(order, affirm, pay);
                break;
        }
    }

    /**
     * In state 3, affirm 0 and 2 both show the waiting-for-quote fragment, and affirm 1 and 3 show
     * the quote confirm fragment. Any other affirm value changes nothing.
     */
    private void showStateFragment(int affirm, OrderEntity order) {
        if (affirm == 0) {
            // 等待报价
            replaceFragment(OrderOwnerQuoteWaitFragment.newInstance(order));
        } else if (affirm == 1) {
            // 报价确认
            replaceFragment(OrderOwnerQuoteConfirmFragment.newInstance(order));
        } else if (affirm == 2) {
            // 报价已拒绝
            replaceFragment(OrderOwnerQuoteWaitFragment.newInstance(order));
        } else if (affirm == 3) {
            replaceFragment(OrderOwnerQuoteConfirmFragment.newInstance(order));
        }
    }

    /**
     * In state 4, affirm 0 and 2 show the header, a tip and the load fragment, while 1 and 3 hide
     * the header and show the first-payment fragment. For example, states 4 with affirm 3 gives
     * OrderOwnerPayFirstFragment with no header.
     */
    private void showDecisionStage(OrderEntity order, int affirm) {
        switch (affirm) {
            case 0: // 未申请完工
                showHead();
                showTips("师傅正在进行装修，请耐心等待完工...");
                replaceFragment(OrderOwnerLoadFragment.newInstance(order));
                break;
            case 1: // 已申请完工
            case 3:
                hideHead();
                replaceFragment(OrderOwnerPayFirstFragment.newInstance(order));
                break;
            case 2:
                showHead();
                showTips("您已拒绝师傅的完工请求，请耐心等待完工...");
                replaceFragment(OrderOwnerLoadFragment.newInstance(order));
                break;
        }
    }

    /**
     * In state 5, affirm 0 depends on pay: pay 0 shows the waiting-payment fragment without the
     * header, pay 1 shows the load fragment with header and tip, and other pay values change
     * nothing.
     */
    private void showFinishingStage(OrderEntity order, int affirm, int pay) {
        // 收尾阶段
        switch (affirm) {
            case 0: // 未申请收尾
                if (pay == 0) {
                    hideHead();
                    replaceFragment(OrderOwnerPayWaitFragment.newInstance(order));
                } else if (pay == 1) {
                    showHead();
                    showTips("已完工，请耐心等待师傅发起收尾完成申请...");
                    replaceFragment(OrderOwnerLoadFragment.newInstance(order));
                }
                break;
            case 1: // 收尾申请
            case 3:
                hideHead();
                replaceFragment(OrderOwnerFinishingFragment.newInstance(order));
                break;
            case 2: // 收尾拒绝
                showHead();
                showTips("已拒绝师傅的收尾请求，请耐心等待师傅再次发起收尾请求。");
                replaceFragment(OrderOwnerLoadFragment.newInstance(order));
                break;
        }
    }


    /**
     * In state 6, affirm 0 with pay 1 shows the final-payment fragment, and with pay 2 the
     * waiting-evaluation fragment. Affirm 1 with pay 2 shows the evaluation-done fragment and
     * clears the tip line. Every other combination leaves the screen unchanged.
     */
    private void showFinishStage(final OrderEntity order, int affirm, int pay) {
        // 完成阶段
        switch (affirm) {
            case 0:
                if (pay == 1) {
                    // 待支付收尾款
                    hideHead();
                    replaceFragment(OrderOwnerPayWaitOverFragment.newInstance(order));
                } else if (pay == 2) {
                    // 待评价
                    hideHead();
                    replaceFragment(OrderOwnerWaitEvaluateFragment.newInstance(order));
                }
                break;
            case 1:
                if (pay == 2) {
                    showHead();
                    hideTips();
                    replaceFragment(OrderOwnerFinishEvaluateFragment.newInstance(order));
                }
                break;
        }
    }

    /**
     * Only state 1 gets the toolbar cancel action, and every other state hides it. The cancel
     * request is sent only after the confirm dialog, and the activity finishes only on a
     * successful response.
     */
    private void updateCancelButton(final OrderEntity order, int states) {
        if (states == 1) {
            setSubtitle("取消订单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showConfirmDialog(activity, "确定取消该订单吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new CompeteOrderApi(activity, true).cancelCompete(order.getId(), new ResponseHandler<String>() {
                                @Override
                                public void onSuccess(String o) {
                                    super.onSuccess(o);
                                    ToastUtils.showToast(activity, "订单已取消");
                                    finish();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            hideSubtitle();
        }
    }

    @OnClick(R.id.ly_order_preview)
    public void onClick() {
        startActivity(OrderPreviewActivity.newIntent(activity, orderUuid, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushRefreshEvent(OrderSignOwnerEvent event) {
        //业主后续刷新页面
        if (event != null && event.isShowDialog()) {
            DialogUtils.showDialog(activity, "提示", "订单有更新啦，刷新看看吧！", "好的",
                    new DialogInterface.OnClickListener() {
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
        loadOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets the body catch up with changes made on screens started
        // from here, such as payment or preview.
        onRefresh();
    }
}
