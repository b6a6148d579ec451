/*
 * Hosts the payment screen for an extra charge on an order. createIntent packs the order id,
 * message id and amount into the intent, and initData reads them back and places a
 * PayTypeListFragment in fl_body. The fragment then reports the outcome through the three
 * OnPayStatusListener callbacks.
 */
package com.galravia.app.ui.order.owner.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galravia.app.R;
import com.galravia.app.event.PayEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.pay.PayTypeListFragment;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

public class OrderMsgPayActivity extends BaseToolBarActivity implements PayTypeListFragment.OnPayStatusListener {

    public static Intent createIntent(Context context, String orderId, String msgID, double money) {
        Intent intent = new Intent(context, OrderMsgPayActivity.class);
        intent.putExtra("paramOrderId", orderId);
        intent.putExtra("paramMoney", money);
        intent.putExtra("paramMsgId", msgID);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_more_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String orderId = getIntent().getStringExtra("paramOrderId");
        // A missing amount reads as 0.0, and the message id may be null, since only the order id
        // is checked.
        double money = getIntent().getDoubleExtra("paramMoney", 0.0);
        String msgID = getIntent().getStringExtra("paramMsgId");
        // With no order id, no payment fragment is added, so the body stays empty and none of the
        // listener callbacks can fire.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(activity, "项目ID为空");
            return;
        }
        PayTypeListFragment payTypeListFragment = PayTypeListFragment.newInstance(new PayEvent(4, money, orderId, msgID));
        payTypeListFragment.setPayStatusListener(this);
        replaceFragment(R.id.fl_body, payTypeListFragment);
    }


    @Override
    public void onPayCompleted() {
        ToastUtils.showToast(activity, "支付成功");
        finish();
    }

    /**
     * Unlike onPayCompleted, cancel and failure only show a toast and leave the screen open with
     * the payment fragment still shown.
     */
    @Override
    public void onPayCanceled() {
        ToastUtils.showToast(activity, "等待支付确认中");
    }

    @Override
    public void onPayFailed() {
        ToastUtils.showToast(activity, "支付失败");
    }
}
