/*
 * Runs the recharge screen. initViews limits the amount field to decimal input, fills the list
 * with payment types (only the Alipay entry is added, and it is preselected) and builds the Alipay
 * payment helper. Tapping a row makes it the single selected type. On submit, the amount is
 * validated and BankCardApi.pay asks the server for a result string for the selected type. That
 * string is handed to the payment helper, whose callbacks show a toast and close the screen only
 * on success.
 */
package com.galravia.app.ui.pay;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.rollviewpager.Util;
import com.galravia.app.R;
import com.galravia.app.adapter.PayTypeListAdapter;
import com.galravia.app.data.entity.PayTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.pay.AliPay;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.AmountValidator;
import com.galravia.app.util.DecimalInputFilter;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值
 */
public class RechargeActivity extends BaseToolBarActivity implements RecyclerArrayAdapter.OnItemClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.cedit_money)
    ClearEditText ceditMoney;
    /**
     * Holds the payment-type entries; each entry's selected flag decides which row is drawn as
     * checked.
     */
    private PayTypeListAdapter payTypeAdapter;
    private AliPay payManager;
    // 当前选中的支付方式
    private PayTypeEntity selectedPayType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Keeps exactly one entry selected. It walks every entry, flags the one equal to the tapped
     * item and clears the rest, then records the tapped item as selectedPayType for submit.
     */
    @Override
    public void onItemClick(int position) {
        PayTypeEntity selectItem = payTypeAdapter.getItem(position);
        selectedPayType = selectItem;
        for (PayTypeEntity payType : payTypeAdapter.getAllData()) {
            if (payType.equals(selectItem)) {
                selectItem.setSelected(true);
            } else {
                payType.setSelected(false);
            }
        }
        // A full refresh is used because both the newly selected row and the previously selected
        // row change.
        payTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("充值");
        // Rejects keystrokes that DecimalInputFilter disallows; AmountValidator still checks the
        // final text on submit.
        ceditMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        // Thin divider in the border gray color, 0.5dp converted to pixels for the screen density.
        DividerDecoration itemDecoration = new
                DividerDecoration(getResources().getColor(R.color.border_gray), Util.dip2px(activity, 0.5f), 0, 0);
        recycleView.addItemDecoration(itemDecoration);
        // The adapter must exist before loadPayTypes adds entries to it, so this line has to stay
        // ahead of that call.
        payTypeAdapter = new PayTypeListAdapter(activity);
        recycleView.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(this);
        // 初始化支付类型
        loadPayTypes();
        // payManager is only assigned here, so the pay request's success callback relies on
        // initViews having run first.
        initPayManager();
    }

    private void initPayManager() {
        payManager = new AliPay(activity, new AliPay.PayCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(activity, "支付成功");
                // Only a successful payment closes the recharge screen; cancel and failure leave
                // it open so the user can try again.
                finish();
            }

            @Override
            public void onCancel() {
                // A cancel is reported as waiting for confirmation, not as a failure.
                ToastUtils.showToast(activity, "等待确认支付结果");
            }

            @Override
            public void onFailure() {
                ToastUtils.showToast(activity, "支付失败");
            }
        });
    }

    /**
     * Builds the payment types locally, without a server call. The Alipay entry is created already
     * selected and is also stored in selectedPayType, so submit has a type even if no row is
     * tapped.
     */
    private void loadPayTypes() {
        List<PayTypeEntity> list = new ArrayList<>();
        PayTypeEntity alipay = new PayTypeEntity(R.drawable.ic_pay_zhifubao, true, true, "支付宝", "支持有支付宝、网银的用户选择。", 2);
        list.add(alipay);
        selectedPayType = alipay;

        PayTypeEntity wechat = new PayTypeEntity(R.drawable.ic_pay_weixin, false, true, "微信支付", "使用微信支付，安全便捷。", 1);
        payTypeAdapter.addAll(list);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        String money = ceditMoney.getText().toString();
        // Any text AmountValidator rejects stops here, before a network request is made.
        if (!AmountValidator.isValid(money)) {
            ToastUtils.showToast(activity, "请输入正确的金额");
            return;
        }
        // Sends the amount text together with the selected entry's getType value. The remaining
        // string parameters are passed as empty strings.
        new BankCardApi(activity, true).pay(2, selectedPayType.getType(), money, "", "", "", "", new ResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The server's result string goes straight to the Alipay helper, whose callbacks
                // decide the toast and whether the screen closes.
                payManager.pay(result);
            }
        });
    }
}
