/*
 * Shows a payment prompt for an order and hosts the pay-type list that carries out payment.
 * createIntent packs the order id, tip text, displayed money and amount to pay into extras.
 * initData reads them back, shows the tip and the formatted money, and places a
 * PayTypeListFragment built from a PayEvent into fl_body. A completed payment shows a toast and
 * closes the screen; cancel and failure only show a toast and leave it open.
 */
package com.galravia.app.ui.order.owner.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.event.PayEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.pay.PayTypeListFragment;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;

public class OrderSignPayActivity extends BaseToolBarActivity {

    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.txt_money)
    TextView txtMoney;

    /**
     * The keys written here must match those read in initData.
     */
    public static Intent createIntent(Context context, String orderId, String tips, double money, double payMoney) {
        Intent intent = new Intent(context, OrderSignPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("tips", tips);
        bundle.putDouble("money", money);
        bundle.putDouble("payMoney", payMoney);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_sign_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras no fragment is added, so the screen shows no payment options.
        if (bundle == null) {
            ToastUtils.showToast(activity, "获取订单信息失败");
        } else {
            String orderId = bundle.getString("orderId");
            String tips = bundle.getString("tips");
            // Bundle.getDouble returns 0.0 for an absent key, so a missing amount shows as zero
            // rather than failing.
            double money = bundle.getDouble("money");
            double payMoney = bundle.getDouble("payMoney");

            txtTips.setText(tips);
            txtMoney.setText(StringUtils.formatMoney(money));

            // money is only displayed, while payMoney is the amount given to the payment fragment
            // along with the order id.
            PayTypeListFragment payFragment = PayTypeListFragment.newInstance(new PayEvent(1, payMoney, orderId, ""));
            payFragment.setPayStatusListener(new PayTypeListFragment.OnPayStatusListener() {
                @Override
                public void onPayCompleted() {
                    ToastUtils.showToast(activity, "支付成功");
                    finish();
                }

                @Override
                public void onPayCanceled() {
                    // A cancel is not taken as a final result, so the screen stays open and the
                    // user is told to check later.
                    ToastUtils.showToast(activity, "等待返回支付结果，请稍后查询");
                }

                @Override
                public void onPayFailed() {
                    ToastUtils.showToast(activity, "支付失败");
                }
            });
            // The fragment is added only after its listener is set, so no pay status can arrive
            // without a handler.
            replaceFragment(R.id.fl_body, payFragment);
        }

    }
}
