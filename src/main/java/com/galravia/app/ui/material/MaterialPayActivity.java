/*
 * Hosts the payment for a material order. It reads the order id and amount from the Intent built
 * by newIntent and places a PayTypeListFragment for them into fl_body. The fragment's status
 * listener shows a toast for each outcome and closes the screen only after a completed payment.
 */
package com.galravia.app.ui.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galravia.app.R;
import com.galravia.app.event.PayEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.pay.PayTypeListFragment;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

public class MaterialPayActivity extends BaseToolBarActivity {
    public static Intent newIntent(Context context, String orderId, double money) {
        Intent intent = new Intent(context, MaterialPayActivity.class);
        intent.putExtra("param_order_id", orderId);
        intent.putExtra("param_money", money);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_pay;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        String orderId = getIntent().getStringExtra("param_order_id");
        // A missing amount reads as 0.
        double money = getIntent().getDoubleExtra("param_money", 0);
        // With no order id, only a toast is shown and no payment fragment is added.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(activity, "获取订单id失败");
        } else {
            PayTypeListFragment fragment = PayTypeListFragment.newInstance(new PayEvent(3, money, orderId, ""));
            // The outcome comes back here, as on the other payment screens.
            fragment.setPayStatusListener(new PayTypeListFragment.OnPayStatusListener() {
                @Override
                public void onPayCompleted() {
                    ToastUtils.showToast(activity, "支付成功");
                    finish();
                }

                // A canceled payment is reported as awaiting confirmation, and, as with a failure,
                // the screen stays open.
                @Override
                public void onPayCanceled() {
                    ToastUtils.showToast(activity, "等待支付确认中");
                }

                @Override
                public void onPayFailed() {
                    ToastUtils.showToast(activity, "支付失败");
                }
            });
            replaceFragment(R.id.fl_body, fragment);
        }
    }
}
