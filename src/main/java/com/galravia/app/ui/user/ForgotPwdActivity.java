/*
 * Resets a password using a phone number, an SMS code and a new password. initData can prefill the
 * phone from the param_phone extra, which LoginActivity fills with whatever its phone box holds,
 * and then shows the keyboard. The get-code button validates the phone, requests an SMS and starts
 * a 60-second countdown on that button; submit validates all three inputs and closes the screen
 * once the reset succeeds.
 */
package com.galravia.app.ui.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.AmountValidator;
import com.galravia.app.util.CodeCountDownTimer;
import com.galravia.app.util.InputValidator;
import com.galravia.app.util.KeyboardUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

public class ForgotPwdActivity extends BaseToolBarActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edit_phone)
    ClearEditText editPhone;
    @BindView(R.id.edit_code)
    ClearEditText editCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.edit_pwd)
    ClearEditText editPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    // 验证码倒计时
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (extras != null) {
            String phone = extras.getString("param_phone");
            // The phone is copied into the box only when it is not empty or passes
            // AmountValidator; setSelection puts the cursor after the last digit.
            if (!TextUtils.isEmpty(phone) || AmountValidator.isValidAmount(phone)) {
                editPhone.setText(phone);
                editPhone.setSelection(phone.length());
                editPhone.requestFocus();
            }
        }

        // 显示键盘
        KeyboardUtils.showKeyboard(this, editPhone);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created against btnGetCode with a 60,000 ms total and a 1,000 ms tick; sendCode relies
        // on this object existing.
        countDownTimer = new CodeCountDownTimer(btnGetCode, 60 * 1000, 1000);
    }

    /**
     * **********************************************
     * 网络请求
     * **********************************************
     */
    private void resetPassword() {
        final String phone = editPhone.getText().toString();
        String pwd = editPwd.getText().toString();
        String code = editCode.getText().toString();

        // The checks run in order and stop at the first failing one, so only one field is judged
        // per tap.
        if (InputValidator.isValidPhone(activity, phone)
                && InputValidator.isValidPassword(activity, pwd)
                && InputValidator.isValidSmsCode(activity, code)) {
            new UserRequest(activity, true).resetPassword(phone, pwd, code, new ResponseHandler<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    ToastUtils.showToast(activity, "密码修改成功！");
                    // Closing the screen returns to whichever activity started it.
                    finish();
                }
            });
        }
    }

    private void sendCode() {
        String phone = editPhone.getText().toString();
        if (InputValidator.isValidPhone(activity, phone)) {
            new ContentApi(activity, true).sendSms(phone, "2", new ResponseHandler<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    ToastUtils.showToast(activity, "短信验证码发送成功");
                    // The countdown starts only after the server confirms the SMS was sent.
                    countDownTimer.start();
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    // On failure the timer's onFinish is called directly, without the countdown
                    // ever having started.
                    countDownTimer.onFinish();
                }
            });
        }
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            // 获取验证码
            case R.id.btn_get_code:
                sendCode();
                break;
            // 提交
            case R.id.btn_submit:
                resetPassword();
                break;
        }
    }
}
