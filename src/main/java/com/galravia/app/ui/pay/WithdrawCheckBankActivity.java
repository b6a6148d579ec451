/*
 * Lets the user pick a bank card for a withdrawal. Cards are loaded page by page through
 * BankCardApi.getBank into the base list, and a tap selects a single card. A toolbar button opens
 * BindBankCardActivity to add a card. Submit posts the chosen card as a BankEvent on the default
 * EventBus and closes the screen, and WithdrawSendActivity subscribes to that event to show the
 * card.
 */
package com.galravia.app.ui.pay;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.adapter.BankAdapter;
import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.event.BankEvent;
import com.galravia.app.ui.base.BaseListActivity;
import com.galravia.app.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawCheckBankActivity extends BaseListActivity<BankEntity> {
    /**
     * Null until a row is tapped, and submit refuses to go on while it is null.
     */
    private BankEntity selectedBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_banklist;
    }

    /**
     * Runs the base class's click handling first. It then flags only the card equal to the tapped
     * item, clears the flag on every other card and redraws the list.
     */
    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        BankEntity item = adapter.getItem(position);
        selectedBank = item;
        for (BankEntity bankBean : adapter.getAllData()) {
            if (bankBean.equals(item)) {
                bankBean.setSelect(true);
            } else {
                bankBean.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setRightImage(R.drawable.ic_add_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BindBankCardActivity.class);
                startActivity(intent);
            }
        });
        // Uses the base class's decoration for the divider between card rows.
        addItemDecoration(createItemDecoration());
    }

    @Override
    protected void loadData() {
        BankCardApi cardApi = new BankCardApi(activity, false);
        cardApi.getBank(currentPage, new ListResponseHandler<BankEntity>() {
            @Override
            public void onSuccess(List<BankEntity> list) {
                super.onSuccess(list);
                addData(list);
            }
        });
    }

    @Override
    protected RecyclerArrayAdapter createAdapter() {
        return new BankAdapter(activity);
    }


    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Without a selected card, only a toast is shown and the screen stays open.
        if (selectedBank == null) {
            ToastUtils.showToast(activity, "请选择需要提现的银行卡");
        } else {
            BankEvent event = new BankEvent();
            event.setBankEntity(selectedBank);
            // A plain post is not sticky, so only a subscriber registered at this moment, such as
            // the open WithdrawSendActivity, receives the card.
            EventBus.getDefault().post(event);
            finish();
        }
    }
}
