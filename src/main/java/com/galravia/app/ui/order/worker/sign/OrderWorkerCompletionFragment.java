/*
 * Collects the final amount for an order and submits it as completed. Data setup prefills the
 * amount field from the order's payment, and view setup limits what can be typed. A tap validates
 * the text, asks for confirmation showing the formatted amount, and then sends the raw text to the
 * server. On success it asks the host activity to refresh.
 */
package com.galravia.app.ui.order.worker.sign;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.util.AmountValidator;
import com.galravia.app.util.DecimalInputFilter;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

/**
 * 工人提交完工信息
 */
public class OrderWorkerCompletionFragment extends BaseOrderFragment {
    /**
     * Holds the completion amount as text. Its value is sent to the server unchanged.
     */
    @BindView(R.id.cedit_money)
    ClearEditText ceditMoney;

    public static OrderWorkerCompletionFragment newInstance(OrderEntity order) {
        OrderWorkerCompletionFragment fragment = new OrderWorkerCompletionFragment();
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_order_completion;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A payment of zero or less leaves the field empty. For example, 1500.0 is prefilled as
        // the text "1500.0".
        double orderPayment = order.getPayment();
        if (orderPayment > 0) {
            ceditMoney.setText(orderPayment + "");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Restricts typing with DecimalInputFilter, which replaces any filters the view had
        // before.
        ceditMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String money = ceditMoney.getText().toString();

        // Stops here with a toast unless AmountValidator accepts the typed text, so nothing is
        // parsed before it is checked.
        if (!AmountValidator.isValid(money)) {
            ToastUtils.showToast(getBaseActivity(), "请输入总金额");
            return;
        }

        // The dialog shows the amount after StringUtils.formatAmount. Nothing is sent unless the
        // user presses the confirm button.
        DialogUtils.showDualButtonDialog(getBaseActivity(), "确认完工？",
                "完工金额： " + StringUtils.formatAmount(Double.parseDouble(money)) + " 元。", "取消", "确定", null,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Submits the text exactly as typed, not the formatted value shown in the
                        // dialog.
                        submitCompletion(money);
                    }
                });

    }

    /**
     * 提交完工信息
     *
     * @param money 完工金额
     */
    private void submitCompletion(String money) {
        // Reports the order as finished with the typed amount. On success the host must be an
        // OrderWorkerProgressActivity, because the cast to call onRefresh would fail otherwise.
        new OrderApi(getBaseActivity(), true).finishOrder(order.getId(), money, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ToastUtils.showToast(getBaseActivity(), "提交成功。");
                ((OrderWorkerProgressActivity) getBaseActivity()).onRefresh();
            }
        });
    }
}
