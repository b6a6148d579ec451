/*
 * Shows the withdrawn amount, which newIntent passes as a string extra, and closes the screen when
 * the button is tapped.
 */
package com.galravia.app.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.ui.base.BaseToolBarActivity;

/**
 * 提现成功
 */
public class WithdrawSuccessActivity extends BaseToolBarActivity {
    @BindView(R.id.txt_money)
    TextView txtMoney;

    /**
     * Takes the amount as text, so the screen shows exactly what was entered on the withdrawal
     * form.
     */
    public static Intent newIntent(Context context, String validateMoney) {
        Intent intent = new Intent(context, WithdrawSuccessActivity.class);
        intent.putExtra("paramMoney", validateMoney);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the key that newIntent writes; the text is shown with a label before it and the 元
        // unit after it.
        String money = getIntent().getStringExtra("paramMoney");
        txtMoney.setText("提现金额：" + money + "元");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        finish();
    }
}
