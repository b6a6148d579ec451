/*
 * Shows and submits a worker's price quote for one order. initView builds the date picker, ties
 * the clearing-type radio group to the total field and adds decimal filters. initData fills the
 * read-only labels and, depending on the order's affirm value, restores or locks the form. The
 * chosen finish time lives in endWorkTime, which the picker callback, initData and submitQuote all
 * share. A successful submit asks the hosting OrderWorkerMoreProgressActivity to refresh.
 */
package com.galravia.app.ui.order.worker.more;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.base.BaseOrderFragment;
import com.galravia.app.util.AmountValidator;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.DecimalInputFilter;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

/**
 * Quote form for a worker order: clearing type, advance, total, finish date and a calculation
 * note, sent through OrderApi.quoteMultiOrder.
 */
public class OrderWorkerMoreQuoteFragment extends BaseOrderFragment {
    @BindView(R.id.rb_make)
    RadioButton rbMake;
    @BindView(R.id.rb_count)
    RadioButton rbCount;
    @BindView(R.id.rgp_type)
    RadioGroup rgpType;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.edit_y_money)
    ClearEditText editYMoney;
    @BindView(R.id.edit_money)
    ClearEditText editMoney;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.edit_count_msg)
    EditText editCountMsg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Built once in initView. Its minimum is fixed at build time, so days before the screen opened
     * cannot be picked.
     */
    private TimePickerDialog datePicker;
    /**
     * Finish time in epoch milliseconds. A value of 0 means none is chosen, and submitQuote then
     * stops with a toast. initData seeds it from the order and each pick replaces it.
     */
    private long endWorkTime = 0;

    public static OrderWorkerMoreQuoteFragment newInstance(OrderEntity orderEntity) {
        OrderWorkerMoreQuoteFragment fragment = new OrderWorkerMoreQuoteFragment();
        setOrderArguments(orderEntity, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_more_order_quote;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        datePicker = new TimePickerDialog.Builder()
                .setTitleStringId("选择日期")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorPrimaryDark))
                .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        // The label shows only year, month and day, while the full milliseconds
                        // stay in endWorkTime for submitQuote to format again.
                        endWorkTime = millseconds;
                        txtTime.setText(DateUtil.formatMillis(millseconds, "yyyy-MM-dd"));
                    }
                })
                .build();


        rgpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                // With rbMake the total is emptied and disabled, so only rbCount quotes carry a
                // typed total. Both branches clear the field, so switching type discards any
                // amount already entered.
                if (id == rbMake.getId()) {
                    editMoney.setEnabled(false);
                    editMoney.setText("");
                    editMoney.setHint("暂定");
                } else {
                    editMoney.setEnabled(true);
                    editMoney.setText("");
                    editMoney.setHint("请输入总金额");
                }
            }
        });

        // Changing the check fires the listener above, so the form starts with the total disabled
        // and empty.
        rbMake.setChecked(true);

        // The filters only shape typing. AmountValidator still judges the text in submitQuote.
        editMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});

        editYMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});

        // Green while usable. disableInput replaces it with a gray background.
        btnSubmit.setBackgroundResource(R.drawable.button_green_select);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A missing end time becomes 0, the same value submitQuote treats as not chosen.
        endWorkTime = order.getEndWorkTime() == null ? 0 : order.getEndWorkTime();

        txtStartTime.setText(order.getStartWorkTime() == null ? "--" : DateUtil.formatMillis(order.getStartWorkTime(), "yyyy-MM-dd"));
        txtWorkType.setText(StringUtils.isEmpty(order.getWorkTypeName()) ? "--" : order.getWorkTypeName());
        // The square-metre sign is appended to the value, so 85.5 shows as 85.5㎡.
        txtArea.setText(order.getAcreage() + "㎡");

        // With affirm 0 the defaults stay. Any other value refills the form from the order, and 1
        // or 3 also lock it. The amounts must be filled after the radio choice, because the check
        // listener empties editMoney, and the lock comes last, because the listener enables it.
        if (order.getAffirm() != 0) {
            // Clearing types other than 1 and 2 leave the current radio choice in place.
            switch (order.getClearingType()) {
                case 1:
                    rbMake.setChecked(true);
                    break;
                case 2:
                    rbCount.setChecked(true);
                    break;
            }
            // A zero amount shows as an empty field, and any other value is printed by string
            // concatenation, so a double 1500 appears as 1500.0.
            editYMoney.setText(order.getFirstPayment() == 0d ? "" : "" + order.getFirstPayment());
            editMoney.setText(order.getPayment() == 0d ? "" : "" + order.getPayment());
            txtTime.setText(order.getEndWorkTime() == null ? "" : DateUtil.formatMillis(order.getEndWorkTime(), "yyyy-MM-dd"));
            editCountMsg.setText(StringUtils.isEmpty(order.getClaDes()) ? "" : order.getClaDes());
            if (order.getAffirm() == 1 || order.getAffirm() == 3) {
                disableInput();
            }
        }
    }

    /**
     * Taps on the submit button and on the finish-time label both land here, told apart by view
     * id.
     */
    @OnClick({R.id.btn_submit, R.id.txt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitQuote();
                break;
            case R.id.txt_time:
                datePicker.show(getChildFragmentManager(), "YEAR_MONTH_DAY");
                break;
            default:
                break;
        }
    }

    /**
     * Checks the form in this order: clearing type, advance, total (only for type 2), finish time,
     * then note. The first failure shows a toast and returns before any request is made. With type
     * 2, a valid advance and an empty total, it stops at the total check. With type 1 the total
     * text is sent unchecked.
     */
    private void submitQuote() {
        // clearing type: 1 for rbMake, 2 for rbCount, 0 when nothing is checked
        int type = 0;
        int checkId = rgpType.getCheckedRadioButtonId();
        if (checkId == rbMake.getId()) {
            type = 1;
        } else if (checkId == rbCount.getId()) {
            type = 2;
        }
        if (type == 0) {
            ToastUtils.showToast(getBaseActivity(), "请选择结算方式");
            return;
        }
        String yMoney = editYMoney.getText().toString();
        if (!AmountValidator.isValid(yMoney)) {
            ToastUtils.showToast(getBaseActivity(), "请输入预付款金额");
            return;
        }
        String money = editMoney.getText().toString();

        if (type == 2 && !AmountValidator.isValid(money)) {
            ToastUtils.showToast(getBaseActivity(), "请输入总金额");
            return;
        }

        if (endWorkTime == 0) {
            ToastUtils.showToast(getBaseActivity(), "请选择完工时间");
            return;
        }
        // The request gets only the day, in the same format as the label.
        String time = DateUtil.formatMillis(endWorkTime, "yyyy-MM-dd");

        String msg = editCountMsg.getText().toString();
        if (StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(getBaseActivity(), "请输入工钱计算方式");
            return;
        }
        new OrderApi(getBaseActivity(), true).quoteMultiOrder(order.getId(), type, time, yMoney, money, msg, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The host is cast to OrderWorkerMoreProgressActivity, so this fragment must live
                // in that activity or the cast throws ClassCastException.
                ToastUtils.showToast(getBaseActivity(), "报价提交成功");
                ((OrderWorkerMoreProgressActivity) getBaseActivity()).onRefresh();
            }
        });
    }

    /**
     * Locks every input and the submit button and grays the button. A disabled txtTime ignores
     * taps, so the picker can no longer open.
     */
    public void disableInput() {
        rbMake.setEnabled(false);
        rbCount.setEnabled(false);
        editYMoney.setEnabled(false);
        editMoney.setEnabled(false);
        txtTime.setEnabled(false);
        editCountMsg.setEnabled(false);
        btnSubmit.setEnabled(false);
        btnSubmit.setBackgroundResource(R.drawable.bg_guilde_button_gray);
    }
}
