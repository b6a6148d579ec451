/*
 * Runs payment for one order. newIntent packs the order ID and amount into extras, and initData
 * reads them and places a PayTypeListFragment in fl_body. The fragment reports the result back
 * through OnPayStatusListener, and only a completed payment closes this screen.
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

public class OrderPayActivity extends BaseToolBarActivity implements PayTypeListFragment.OnPayStatusListener {


    /**
     * These extra keys must match the ones initData reads.
     */
    public static Intent newIntent(Context context, String orderID, double money) {
        Intent i = new Intent(context, OrderPayActivity.class);
        i.putExtra("paramOrderId", orderID);
        i.putExtra("paramMoney", money);
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_more_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String orderID = getIntent().getStringExtra("paramOrderId");
        // A missing amount extra falls back to 0.
        double money = getIntent().getDoubleExtra("paramMoney", 0.00);
        // An empty ID shows a toast and leaves fl_body without a payment fragment.
        if (StringUtils.isEmpty(orderID)) {
            ToastUtils.showToast(activity, "项目ID为空");
        } else {
            PayTypeListFragment fragment = PayTypeListFragment.newInstance(new PayEvent(1, money, orderID, ""));
            // The listener is set before the fragment is added, so any result it reports reaches
            // this activity.
            fragment.setPayStatusListener(this);
            replaceFragment(R.id.fl_body, fragment);
        }

    }

    @Override
    public void onPayCompleted() {
        ToastUtils.showToast(activity, "支付成功");
        finish();
    }

    @Override
    public void onPayCanceled() {
        // Cancel and failure only show a toast and keep the activity open with the payment options
        // in place.
        ToastUtils.showToast(activity, "等待支付确认中");
    }

    @Override
    public void onPayFailed() {
        ToastUtils.showToast(activity, "支付失败");
    }
}
