/*
 * Shows two amounts before a withdrawal. newIntent packs them as double extras; initViews reads
 * them back, defaulting to 0, and shows them through StringUtils.formatMoney. The submit button
 * opens WithdrawSendActivity, where the withdrawal itself is entered.
 */
package com.galravia.app.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.StringUtils;

public class WithdrawActivity extends BaseToolBarActivity {
    @BindView(R.id.txt_money_xf)
    TextView txtMoneyXf;
    @BindView(R.id.txt_money_tx)
    TextView txtMoneyTx;

    /**
     * Start this screen through newIntent so the extra keys match the ones initViews reads.
     */
    public static Intent newIntent(Context context, double valueXf, double valueTx) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("param1", valueXf);
        intent.putExtra("param2", valueTx);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra falls back to 0, so the screen shows a formatted zero rather than
        // failing.
        double valueXf = getIntent().getDoubleExtra("param1", 0);
        double valueTx = getIntent().getDoubleExtra("param2", 0);
        txtMoneyXf.setText(StringUtils.formatMoney(valueXf));
        txtMoneyTx.setText(StringUtils.formatMoney(valueTx));
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // This screen stays on the back stack; WithdrawSendActivity asks the activity stack to
        // finish it after a successful withdrawal.
        startActivity(new Intent(activity, WithdrawSendActivity.class));
    }
}
