/*
 * Lets the worker enter or review a quote for the order held by the base fragment: settlement
 * type, amount, completion date and a note on how the amount is calculated. initData fills in the
 * order summary and, when a quote already exists, pre-fills the inputs and may lock them. initView
 * builds the date picker and ties the amount field to the settlement radio. submitQuote checks the
 * inputs in order, stops at the first failure with a toast, sends them through OrderApi and then
 * asks the host activity to reload.
 */
package com.galravia.app.ui.order.worker.sign;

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

public class OrderWorkerQuoteFragment extends BaseOrderFragment {

    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.rb_make)
    RadioButton rbMake;
    @BindView(R.id.rb_count)
    RadioButton rbCount;
    @BindView(R.id.rgp_type)
    RadioGroup rgpType;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.edit_count_msg)
    EditText editCountMsg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_money)
    ClearEditText editMoney;

    private TimePickerDialog datePicker;
    /**
     * Completion date in epoch milliseconds; 0 means none chosen, and submit refuses it.
     */
    private long endWorkTime = 0;

    public static OrderWorkerQuoteFragment newInstance(OrderEntity order) {
        OrderWorkerQuoteFragment fragment = new OrderWorkerQuoteFragment();
        // Attaches the order through the base class helper; initData then reads it as the
        // inherited order field.
        setOrderArguments(order, fragment);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_order_quote;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing end time becomes 0, the same value submitQuote treats as not chosen.
        endWorkTime = order.getEndWorkTime() == null ? 0 : order.getEndWorkTime();
        txtStartTime.setText(order.getStartWorkTime() == null ? "--" : DateUtil.formatMillis(order.getStartWorkTime(), "yyyy-MM-dd"));
        txtWorkType.setText(StringUtils.isEmpty(order.getWorkTypeName()) ? "--" : order.getWorkTypeName());
        txtArea.setText(order.getAcreage() + "㎡");
        // Affirm 0 leaves the inputs empty; any other value means a quote was sent before, so its
        // values are restored.
        if (order.getAffirm() != 0) {
            int clearingType = order.getClearingType();
            // Clearing type 1 checks the first radio and 2 the second; other values leave the
            // current choice.
            if (clearingType == 1) {
                rbMake.setChecked(true);
            } else if (clearingType == 2) {
                rbCount.setChecked(true);
            }
            // Set after the radio because a checked change empties the amount; a payment of 0
            // shows as an empty field.
            editMoney.setText(order.getPayment() == 0 ? "" : (order.getPayment() + ""));
            txtTime.setText(order.getEndWorkTime() == null ? "" : DateUtil.formatMillis(order.getEndWorkTime(), "yyyy-MM-dd"));
            editCountMsg.setText(StringUtils.isEmpty(order.getClaDes()) ? "" : order.getClaDes());
            // Locked last, since the checked-change listener enables the amount.
            //报价已提交时不可修改
            if (order.getAffirm() == 1 || order.getAffirm() == 3) {
                disableInputs();
            }
        }
    }

    public void disableInputs() {
        rbMake.setEnabled(false);
        rbCount.setEnabled(false);
        editMoney.setEnabled(false);
        txtTime.setEnabled(false);
        editCountMsg.setEnabled(false);
        btnSubmit.setEnabled(false);
        // The gray background marks submit as unavailable, replacing the green one initView sets.
        btnSubmit.setBackgroundResource(R.drawable.bg_guilde_button_gray);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // The minimum date is the moment the view is built, so earlier days cannot be picked.
        datePicker = new TimePickerDialog.Builder()
                .setTitleStringId("选择日期").setType(Type.YEAR_MONTH_DAY).setMinMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorPrimaryDark))
                .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millis) {
                        endWorkTime = millis;
                        txtTime.setText(DateUtil.formatMillis(millis, "yyyy-MM-dd"));
                    }
                }).build();

        //结算方式选择
        rgpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The first radio has no fixed amount, so the field is disabled and emptied; the
                // second enables it. Either change wipes any amount already typed.
                if (i == rbMake.getId()) {
                    editMoney.setEnabled(false);
                    editMoney.setText("");
                    editMoney.setHint("暂定");
                } else {
                    editMoney.setEnabled(true);
                    editMoney.setText("");
                    editMoney.setHint("请输入金额");
                }
            }
        });
        // Checking the first radio here fires the listener above, so the amount starts disabled.
        rbMake.setChecked(true);
        editMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});

        btnSubmit.setBackgroundResource(R.drawable.button_green_select);
    }

    @OnClick({R.id.btn_submit, R.id.txt_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                //提交
                submitQuote();
                break;
            case R.id.txt_time:
                //完工时间
                datePicker.show(getChildFragmentManager(), "YEAR_MONTH_DAY");
                break;
        }
    }

    /**
     * 提交报价
     */
    private void submitQuote() {
        //验证数据
        int type = 0;
        int idChecked = rgpType.getCheckedRadioButtonId();
        // Maps the radios to the type codes sent to the server: first radio 1, second 2, none
        // checked 0.
        if (idChecked == rbMake.getId()) {
            type = 1;
        } else if (idChecked == rbCount.getId()) {
            type = 2;
        }
        if (type == 0) {
            ToastUtils.showToast(getBaseActivity(), "请选择结算方式");
            return;
        }
        String money = editMoney.getText().toString();
        // The amount is validated only for type 2; for type 1 the field, emptied by the listener,
        // is sent as is.
        if (type == 2 && !AmountValidator.isValid(money)) {
            ToastUtils.showToast(getBaseActivity(), "请输入工钱");
            return;
        }
        if (endWorkTime == 0) {
            ToastUtils.showToast(getBaseActivity(), "请选择完工时间");
            return;
        }
        // Only the day is sent, so any time of day held in endWorkTime is dropped by the format.
        String time = DateUtil.formatMillis(endWorkTime, "yyyy-MM-dd");
        String edit = editCountMsg.getText().toString();
        if (StringUtils.isEmpty(edit)) {
            ToastUtils.showToast(getBaseActivity(), "请输入工钱计算方式");
            return;
        }
        // No onError is overridden here, so failures are left to the base ResponseHandler.
        new OrderApi(getBaseActivity(), true).quoteSingleOrder(order.getId(), type, time, money, edit, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                // The next line's cast expects the host to be OrderWorkerProgressActivity and
                // throws ClassCastException otherwise. Its refresh reloads the order, and if the
                // server then reports affirm 1 or 3 the new quote fragment comes up locked.
                ToastUtils.showToast(getBaseActivity(), "报价提交成功");
                ((OrderWorkerProgressActivity)getBaseActivity()).onRefresh();
            }
        });
    }
}
