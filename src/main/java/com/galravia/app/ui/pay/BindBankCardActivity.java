/*
 * Collects holder name, ID number, card number and an SMS code to bind a bank card. initViews
 * reads the stored user, creates a 60-second countdown on the code button, and prefills and locks
 * the name and ID fields when the user's auth value is 1. Both buttons go through onViewClicked,
 * which checks the three card fields first. It then either sends an SMS code to the user's phone
 * and starts the countdown on success, or submits the bind request with the code and closes the
 * screen on success.
 */
package com.galravia.app.ui.pay;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.CodeCountDownTimer;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

/**
 * 绑定银行卡界面；
 */

public class BindBankCardActivity extends BaseToolBarActivity {

    /**
     * Read once in initViews. If no user info is stored it stays null, and code requests are then
     * skipped.
     */
    private UserInfoEntity userInfo;
    @BindView(R.id.cedit_name)
    ClearEditText ceditName;
    @BindView(R.id.cedit_idcard)
    ClearEditText ceditIdcard;
    @BindView(R.id.cedit_bank_card)
    ClearEditText ceditBankCard;
    @BindView(R.id.cedit_code)
    ClearEditText ceditCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    private CodeCountDownTimer countDownTimer;

    /**
     * 提交绑卡接口；
     *
     * @param username  姓名
     * @param idCard    身份证号
     * @param bankCard  银行卡号
     */
    private void submitBindCard(String username, String idCard, String bankCard) {
        // The code is checked here rather than in onViewClicked, so requesting a code needs only
        // the three card fields.
        String code = ceditCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast(activity, "请输入验证码");
        } else {
            BankCardApi bankCardApi = new BankCardApi(activity, true);
            // 发送绑卡请求；
            bankCardApi.bindCard(username, idCard, bankCard, code, new ResponseHandler<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    ToastUtils.showToast(activity, "绑卡成功");
                    finish();
                }
            });
        }
    }

    /**
     * 请求获取验证码接口；
     */
    private void requestVerifyCode() {
        // 如果用户信息不为空，则发送验证码请求；
        if (userInfo != null) {
            ContentApi api = new ContentApi(activity, true);
            // The phone number comes from stored user info, not from the form; "3" is passed to
            // sendSms unchanged.
            api.sendSms(userInfo.getPhone(), "3", new ResponseHandler<String>() {
                @Override
                public void onSuccess(String data) {
                    // The countdown starts only after the server accepts the send, so a failed
                    // request does not start it.
                    super.onSuccess(data);
                    ToastUtils.showToast(activity, "验证码已发送");
                    // 启动倒计时任务；
                    countDownTimer.start();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds the code button: it stops with the screen.
        countDownTimer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("绑定银行卡");
        // Counts down 60 000 ms in 1 000 ms steps, 60 ticks in all, on btnGetCode. It is created
        // here because requestVerifyCode and onDestroy both use it.
        countDownTimer = new CodeCountDownTimer(btnGetCode, 60 * 1000, 1000);

        // 初始化用户信息
        userInfo = UserManager.getInstance(activity).getUserInfo();
        if (userInfo == null) {
            ToastUtils.showToast(activity, "获取用户信息失败");
        } else {
            // An auth value of 1 fills in the stored real name and ID number and disables editing,
            // so the bind request carries the stored identity. Any other value leaves both fields
            // for the user to type.
            if (userInfo.getAuth() == 1) {
                String idCard = userInfo.getIdCard();
                String username = userInfo.getRealName();

                ceditName.setText(username);
                ceditIdcard.setText(idCard);

                ceditName.setEnabled(false);
                ceditIdcard.setEnabled(false);
                // Focus moves to the card number, the first field still editable.
                ceditBankCard.requestFocus();

                ceditName.setTextColor(getResources().getColor(R.color.text_tips));
                ceditIdcard.setTextColor(getResources().getColor(R.color.text_tips));
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_get_code})
    public void onViewClicked(View view) {
        // Both buttons read and check all three fields, so even requesting a code needs name, ID
        // and card number filled in.
        String username = ceditName.getText().toString();
        String idCard = ceditIdcard.getText().toString();
        String bankCard = ceditBankCard.getText().toString();

        // The checks run in field order and stop at the first empty field, showing a single toast.
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showToast(activity, "请输入持卡人姓名");
        } else if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showToast(activity, "请输入身份证号");
        } else if (StringUtils.isEmpty(bankCard)) {
            ToastUtils.showToast(activity, "请输入银行卡号");
        } else {
            // Any other view id passes through with no action.
            switch (view.getId()) {
                case R.id.btn_submit:
                    submitBindCard(username, idCard, bankCard);
                    break;

                case R.id.btn_get_code:
                    requestVerifyCode();
                    break;
            }
        }
    }
}
