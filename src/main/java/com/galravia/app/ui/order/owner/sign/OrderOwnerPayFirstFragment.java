/*
 * Lets the owner agree to or reject the worker's completion request. Each button opens a confirm
 * dialog, and confirming calls replyFirstPay with the matching flag. On success a toast shows the
 * choice. A rejection refreshes the host, while an agreement fetches the current order and opens
 * the payment screen from that fetched data. Only the reject path casts the host to
 * OrderOwnerProcessActivity.
 */
package com.galravia.app.ui.order.owner.sign;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.ToastUtils;

/**
 * 业主审核工人的完工情况
 */

public class OrderOwnerPayFirstFragment extends BaseOrderFragment {

    /**
     * The buttons are bound as fields, but clicks reach the fragment through onClick.
     */
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.btn_agree)
    Button btnAgree;

    /**
     * Stores the order in the fragment's arguments through the base helper.
     */
    public static OrderOwnerPayFirstFragment newInstance(OrderEntity arguments) {
        OrderOwnerPayFirstFragment fragment = new OrderOwnerPayFirstFragment();
        setOrderArguments(arguments, fragment);
        return fragment;
    }

    private void showRejectDialog() {
        // The reject request is sent only after the owner confirms.
        DialogUtils.showConfirmDialog(getBaseActivity(), "要拒绝工人的完工申请吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                replyFirstPay(false);
            }
        });
    }

    /**
     * Sends the owner's answer to the worker's completion request. On reject the host reloads.
     * On agree the order is loaded again before payment for the 80% stage opens.
     */
    private void replyFirstPay(final boolean agree) {
        // Failures of this request go to ResponseHandler's default handling, so neither branch
        // below runs.
        new CompeteOrderApi(getBaseActivity(), true).agreeFinishOrder(order.getId(), agree, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                ToastUtils.showToast(getBaseActivity(), "您已"
                        + (agree ? "同意" : "拒绝") + "师傅的完工请求");
                // The agree path does not refresh the host; it moves on to payment instead.
                if (agree) {
                    // Fetches the order again, so payment uses the server's figures after the
                    // agreement rather than the fragment's own order object.
                    new DecorateOrderApi(getBaseActivity(), true).getCurrentOrderDetail(order.getId(), new ResponseHandler<OrderEntity>() {
                        @Override
                        public void onSuccess(OrderEntity orderEntity) {
                            super.onSuccess(orderEntity);
                            // A null order shows a pull-to-retry toast and opens nothing.
                            if (orderEntity == null) {
                                ToastUtils.showToast(getBaseActivity(), "获取订单数据失败，请下拉重试。");
                                return;
                            }
                            // The label names the 80% stage and the amount passed is firstPayment,
                            // both taken from the fetched entity.
                            startActivity(OrderSignPayActivity.createIntent(getBaseActivity(), orderEntity.getId(), "本次需要支付总费用的 80%", orderEntity.getPayment(), orderEntity.getFirstPayment()));
                        }
                    });
                } else {
                    ((OrderOwnerProcessActivity) getBaseActivity()).onRefresh();
                }
            }
        });
    }

    private void showAgreeDialog() {
        // The agree request is sent only after the owner confirms.
        DialogUtils.showConfirmDialog(getBaseActivity(), "同意师傅的完工申请吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                replyFirstPay(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_order_pay_first;
    }

    @OnClick({R.id.btn_agree, R.id.btn_down})
    public void onClick(View view) {
        // Any id other than the two buttons is ignored.
        switch (view.getId()) {
            case R.id.btn_agree:
                // 同意工人完工申请
                showAgreeDialog();
                break;
            case R.id.btn_down:
                // 拒绝工人完工申请
                showRejectDialog();
                break;
        }
    }
}
