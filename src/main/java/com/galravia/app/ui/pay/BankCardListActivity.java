/*
 * Shows the user's bank cards as a paged list. loadData fetches the page named by currentPage
 * through BankCardApi and appends each successful result with addData, and createAdapter supplies
 * the adapter that holds the rows. Tapping a row opens BankDetailActivity for that card, and the
 * toolbar's add icon opens BindBankCardActivity.
 */
package com.galravia.app.ui.pay;

import android.content.Intent;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.adapter.WorkerAdapter;
import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.ui.base.BaseListActivity;

import java.util.List;

/**
 * 显示银行卡列表数据的Activity
 */

public class BankCardListActivity extends BaseListActivity<BankEntity> implements View.OnClickListener {

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position indexes the adapter filled by loadData, and the clicked entity is passed
        // whole to the detail screen inside the intent.
        BankEntity bankEntity = adapter.getItem(position);
        Intent intent = BankDetailActivity.createIntent(activity, bankEntity);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Passing this as the listener sends the add icon's taps to onClick below.
        setRightImage(R.drawable.ic_add_white, this);
    }

    @Override
    protected void loadData() {
        BankCardApi bankCardApi = new BankCardApi(activity, false);
        // Only onSuccess is overridden, so rows are appended only when a page request succeeds.
        bankCardApi.getBank(currentPage, new ListResponseHandler<BankEntity>() {
            @Override
            public void onSuccess(List<BankEntity> data) {
                super.onSuccess(data);
                BankCardListActivity.this.addData(data);
            }
        });
    }

    @Override
    protected RecyclerArrayAdapter<BankEntity> createAdapter() {
        return new WorkerAdapter(this);
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // v is not inspected, so any view registered with this listener opens the bind-card
        // screen; here that is the toolbar add icon.
        startActivity(new Intent(this, BindBankCardActivity.class));
    }
}
