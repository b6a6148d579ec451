/*
 * Shows the progress screen for one owner order. It loads the order's details by the uuid from the
 * starting Intent, then chooses the tip text, header visibility and body fragment from the order's
 * states and affirm codes. A reload runs on every resume, on pull-to-refresh and on each
 * OrderMoreOwnerEvent. The event path may first ask for confirmation in a dialog. Each reload
 * shows the spinner, calls getCurrentOrderDetail, and on reply hides the spinner, shows the header
 * and lets bindOrder pick the page. Event subscription starts in initViews and ends in onDestroy.
 */
package com.galravia.app.ui.order.owner.more;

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
import com.galravia.app.event.OrderMoreOwnerEvent;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.order.OrderPreviewActivity;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderOwnerMoreProcessActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener {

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

    /**
     * Read from the "uuid" extra in initViews. It is the key for both the detail request and the
     * preview screen.
     */
    private String orderUuid;

    @BindView(R.id.ly_order_head)
    LinearLayout lyOrderHead;

    /**
     * Used only for states 3. Affirm 0 and 2 show the waiting fragment, and 1 and 3 show the quote
     * fragment. Any other affirm value leaves the previous tip and fragment in place.
     */
    private void showStatePage(final int affirm, OrderEntity entity) {
        if (affirm == 0) {
            showTips("系统优先为您指派了项目负责人，等待报价...");
            showFragment(OrderOwnerWaitWorkInfoFragment.newInstance(entity));
        } else if (affirm == 1) {
            showTips("项目负责人给您发来了开工报价单，请及时处理。");
            showFragment(OrderOwnerMoreQuoteFragment.newInstance(entity));
        } else if (affirm == 2) {
            showTips("您拒绝了项目负责人的报价，等待再次报价...");
            showFragment(OrderOwnerWaitWorkInfoFragment.newInstance(entity));
        } else if (affirm == 3) {
            showTips("项目负责人给您发来了开工报价单，请及时处理。");
            showFragment(OrderOwnerMoreQuoteFragment.newInstance(entity));
        }
    }

    /**
     * A null or empty community or nickname leaves only the label, for example "施工小区：". States
     * values not in the switch, such as 2, change no tip or fragment, so the previous page stays.
     * For example, states 4 with affirm 1 goes to showBuildPage, which hides the header and shows
     * the compete fragment.
     */
    private void bindOrder(final OrderEntity entity) {
        txtGarden.setText("施工小区：" + (StringUtils.isEmpty(entity.getCommunity()) ? "" : entity.getCommunity()));
        txtName.setText("业主姓名：" + (StringUtils.isEmpty(entity.getUserNickName()) ? "" : entity.getUserNickName()));
        int states = entity.getStates();
        int affirm = entity.getAffirm();
        int pay = entity.getPay();
        hideSubtitle();
        // Must run on every bind so the cancel action appears only while states is 1 and is
        // removed after the order moves on.
        showCancelAction(entity, states);
        switch (states) {
            case 0:
                showTips("该订单已取消");
                break;
            case 1:
                showTips("您的订单已提交，请等待项目负责人抢单...");
                break;
            case 3:
                showStatePage(affirm,entity);
                break;
            case 4://施工中
                showBuildPage(entity, affirm, pay);
                break;
            case 5:
                showPayPage(entity, affirm, pay);
                break;
            case 6:
                showFinishPage(entity, affirm);
                break;
        }
    }

    /**
     * 取消订单
     *
     * @param entity
     * @param states
     */
    private void showCancelAction(final OrderEntity entity, int states) {
        // Tapping the subtitle opens a confirmation dialog, and only its confirming button sends
        // cancelCompete. On success the user gets a toast and the screen closes. No onError is
        // overridden, so a failed cancel leaves the screen open.
        if (states == 1) {
            setSubtitle("取消订单", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.showConfirmDialog(activity, "确定取消该订单吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            new CompeteOrderApi(activity, true).cancelCompete(entity.getId(), new ResponseHandler<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    super.onSuccess(s);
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

    /**
     * 支付订单
     *
     * @param entity
     * @param affirm
     * @param pay
     */
    private void showPayPage(OrderEntity entity, int affirm, int pay) {
        // Only affirm 0 is handled. Other values keep the previous fragment and the header that
        // loadOrder just made visible.
        switch (affirm) {
            case 0://等待支付
                // loadOrder showed the header before binding, so this page has to hide it again.
                hideOrderHead();
                showFragment(OrderOwnerMorePayWaitFragment.newInstance(entity));
                break;
            default:
                break;
        }
    }

    /**
     * 完成订单
     *
     * @param entity
     * @param affirm
     */
    private void showFinishPage(OrderEntity entity, int affirm) {
        // Affirm 0 shows the evaluation-waiting page and 1 shows the finished page, both without
        // the header. Any other value keeps the previous content.
        switch (affirm) {
            case 0://等待评价
                hideOrderHead();
                showFragment(OrderOwnerMoreWaitEvaluateFragment.newInstance(entity));
                break;
            case 1://订单完成
                hideOrderHead();
                showFragment(OrderOwnerMoreFinishFragment.newInstance(entity));
                break;
            default:
                break;
        }
    }

    /**
     * 建造阶段
     *
     * @param entity
     * @param affirm
     * @param pay
     */
    private void showBuildPage(OrderEntity entity, int affirm, int pay) {
        // Affirm 0 and 2 keep the header and list the work progress. Affirm 1 and 3 hide the
        // header and show the compete fragment. Other values change nothing.
        switch (affirm) {
            case 0:
            case 2:
                showOrderHead();
                showTips("温馨的小家正在建设中，请留意工程进度...");
                showFragment(OrderOwnerMoreProgressListFragment.newInstance(entity));
                break;
            case 1:
            case 3:
                hideOrderHead();
                showFragment(OrderOwnerMoreCompeteFragment.newInstance(entity));
                break;
        }
    }

    /**
     * 获取订单
     */
    private void loadOrder() {
        // Both callbacks stop the spinner, so a pull-to-refresh never stays spinning after a
        // reply. A null entity only shows a toast and keeps whatever page was bound before.
        new DecorateOrderApi(activity, true).getCurrentOrderDetail(orderUuid, new ResponseHandler<OrderEntity>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                hideRefreshing();
            }

            @Override
            public void onSuccess(OrderEntity entity) {
                super.onSuccess(entity);
                hideRefreshing();
                if (entity == null) {
                    ToastUtils.showToast(activity, "获取订单数据失败，请下拉重试。");
                } else {
                    // The header is shown before binding so that the pages which do not hide it
                    // keep it visible.
                    showOrderHead();
                    bindOrder(entity);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_owner_process;
    }

    /**
     * Replaces the content of fl_body, so each bind swaps out the previous page's fragment.
     */
    public void showFragment(BaseOrderFragment fragment) {
        replaceFragment(R.id.fl_body, fragment);
    }

    public void showTips(String tips) {
        txtOrderTips.setText(tips);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("我的订单");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must use the same key that newIntent writes. If the extra is absent, orderUuid stays
        // null and is sent as is.
        orderUuid = getIntent().getStringExtra("uuid");
        swRefresh.setOnRefreshListener(this);
        // The header stays hidden until the first successful load decides whether it belongs on
        // the page.
        hideOrderHead();
    }

    public void showRefreshing() {
        // Posting puts the change on the view's message queue instead of applying it immediately.
        swRefresh.post(new Runnable() {
            @Override
            public void run() {
                swRefresh.setRefreshing(true);
            }
        });
    }

    public void hideRefreshing() {
        // Posted through the same queue, so it always runs after an earlier showRefreshing post.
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

    /**
     * Builds the only Intent form this activity reads. The uuid is stored under the "uuid" key
     * that initViews looks up.
     */
    public static Intent newIntent(Context context, String uuid) {
        Intent intent = new Intent(context, OrderOwnerMoreProcessActivity.class);
        intent.putExtra("uuid", uuid);
        return intent;
    }

    @OnClick(R.id.ly_order_preview)
    public void onClick() {
        // Opens the preview for the same order, with the flag true.
        startActivity(OrderPreviewActivity.newIntent(activity, orderUuid, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushRefreshEvent(OrderMoreOwnerEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the dialog and the view
        // updates are allowed. A null event, or one with isShowDialog false, reloads at once.
        // Otherwise the reload waits for the user to tap "好的".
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
        // Reloads every time the activity comes back to the foreground, for example after
        // returning from the preview screen.
        onRefresh();
    }
}
