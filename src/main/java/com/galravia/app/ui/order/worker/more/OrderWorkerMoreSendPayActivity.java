/*
 * Sends a payment request for one order. newIntent stores the order id as an extra, initData reads
 * it back, initViews limits the amount field to decimal input, and a submit tap validates the
 * input and sends the amount with the note. On success a toast is shown and the screen closes.
 */
package com.galravia.app.ui.order.worker.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.AmountValidator;
import com.galravia.app.util.DecimalInputFilter;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

/**
 * Sends an amount and a note for one order through OrderApi.gatherMultiOrderPayment. The order id comes from
 * the "order_id" extra.
 */
public class OrderWorkerMoreSendPayActivity extends BaseToolBarActivity {
    @BindView(R.id.cedit_money)
    ClearEditText ceditMoney;
    @BindView(R.id.edit_msg)
    EditText editMsg;

    /**
     * Null when the intent carries no order_id extra, in which case submitting stops with a toast.
     */
    private String orderId;

    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderWorkerMoreSendPayActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_worker_more_send_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The filter only shapes typing. AmountValidator still judges the text on submit.
        ceditMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The order id is checked first, then the amount. The note is never checked and is sent as
        // typed, even when empty.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(activity, "获取订单信息失败，请返回重试。");
        } else {
            String money = ceditMoney.getText().toString();
            if (!AmountValidator.isValid(money)) {
                ToastUtils.showToast(activity, "请输入正确的金额");
            } else {
                String msg = editMsg.getText().toString();
                new OrderApi(activity, true).gatherMultiOrderPayment(orderId, money, msg, new ResponseHandler<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ToastUtils.showToast(activity, "申请成功");
                        // The screen closes only from onSuccess, so it stays open with the typed
                        // values in any other outcome.
                        finish();
                    }
                });
            }
        }
    }
}
