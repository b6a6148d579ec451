/*
 * Shows the wallet balance and opens the recharge, withdraw and bank card screens. Each onResume,
 * like a swipe, shows the refresh spinner and calls onRefresh. onRefresh fetches the bill totals,
 * keeps them in billTotal and writes the formatted balance, and it stops the spinner on both
 * success and error. Withdraw reads the stored billTotal, so the tap does nothing until a fetch
 * has succeeded.
 */
package com.galravia.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.BillTotalEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.BillApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.pay.BankCardListActivity;
import com.galravia.app.ui.pay.RechargeActivity;
import com.galravia.app.ui.pay.WithdrawActivity;
import com.galravia.app.util.StringUtils;

public class MyWalletActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    /**
     * Holds the last totals that were fetched successfully; it is null until then and is never
     * cleared on error.
     */
    private BillTotalEntity billTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Lets a pull-to-refresh call onRefresh.
        swRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("钱包");
    }

    @OnClick({R.id.txt_chongzhi, R.id.txt_tixian, R.id.txt_bank})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.txt_chongzhi:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.txt_tixian:
                // 提现
                if (billTotal != null){
                    // Passes the balance and the amount that can be withdrawn, both taken from the
                    // last fetch.
                    startActivity(WithdrawActivity.newIntent(activity, billTotal.getBalanceAmount(), billTotal.getWithdrawAmountEnable()));
                }
                break;
            case R.id.txt_bank:
                startActivity(new Intent(this, BankCardListActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        new BillApi(activity, false).getBillTotal(new ResponseHandler<BillTotalEntity>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // Stopping the spinner is posted through the layout, just as in the success
                // branch.
                swRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swRefresh.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onSuccess(BillTotalEntity billTotalEntity) {
                super.onSuccess(billTotalEntity);
                billTotal = billTotalEntity;
                swRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swRefresh.setRefreshing(false);
                    }
                });
                // The label shows only the balance, formatted by formatMoney.
                txtMoney.setText(StringUtils.formatMoney(billTotalEntity.getBalanceAmount()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh
        // is called here explicitly; posting puts both steps on the layout's queue, and they run
        // after the layout is attached.
        swRefresh.post(new Runnable() {
            @Override
            public void run() {
                swRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }
}
