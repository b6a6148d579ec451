/*
 * Registration screen. The user enters a phone number, password, SMS code and an optional invite
 * code, and picks a role. The code button asks the server for an SMS and, only when that succeeds,
 * starts a 60-second countdown on the button. Submit validates and then sends the registration.
 * initViews must run before any click or onDestroy, because it creates the countdown that
 * requestSmsCode and onDestroy use. A successful registration that returns user data opens
 * MainActivity and closes this screen and LoginActivity. If no data comes back, a dialog offers
 * only to close this screen.
 */
package com.galravia.app.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.ui.common.WebViewActivity;
import com.galravia.app.util.CodeCountDownTimer;
import com.galravia.app.util.DialogUtils;
import com.galravia.app.util.InputValidator;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

public class RegisterActivity extends BaseToolBarActivity {

  @BindView(R.id.toolbar_subtitle) TextView toolbarSubtitle;

  @BindView(R.id.toolbar_title) TextView toolbarTitle;

  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.edit_phone) ClearEditText editPhone;

  @BindView(R.id.edit_pwd) ClearEditText editPwd;

  @BindView(R.id.rb_worker) RadioButton rbWorker;

  @BindView(R.id.rb_owner) RadioButton rbOwner;

  @BindView(R.id.rgp_role) RadioGroup rgpRole;

  @BindView(R.id.edit_code) ClearEditText editCode;

  @BindView(R.id.edit_inv_code) ClearEditText editInvCode;

  @BindView(R.id.btn_get_code) Button btnGetCode;

  @BindView(R.id.btn_submit) Button btnSubmit;

  @BindView(R.id.txt_deal) TextView txtDeal;

  /**
   * Null until initViews builds it around btnGetCode.
   */
  private CodeCountDownTimer countDownHelper;

  // 1 = owner, 2 = worker
  private int role = 1;

  /**
   * Checks run in the order phone, password, code, and the first that returns false ends the
   * submit with no request sent. The invite code is not checked, so an empty one is sent as is.
   */
  private void register() {
    String phoneNum = editPhone.getText().toString();
    String password = editPwd.getText().toString();
    String code = editCode.getText().toString();
    String inviteCode = editInvCode.getText().toString();

    if (!InputValidator.isValidPhone(activity, phoneNum)) return;

    if (!InputValidator.isValidPassword(activity, password)) return;

    if (!InputValidator.isValidSmsCode(activity, code)) return;

    // role goes out as the string "1" or "2", built by concatenation with an empty string.
    new UserRequest(activity, true).register(phoneNum, password, role + "", code, inviteCode,
            new ResponseHandler<UserInfoEntity>() {
              @Override public void onSuccess(UserInfoEntity data) {
                super.onSuccess(data);
                // A null result is still a success callback, so it gets its own dialog, whose
                // button only finishes this screen.
                if (data == null) {
                  DialogUtils.showDialog(activity, "提示", "用户注册成功！自动登录失败，请返回登录界面重新登录。", "去登陆",
                          new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                              finish();
                            }
                          });
                } else {
                  ToastUtils.showToast(activity, "注册成功");
                  // MainActivity is started before LoginActivity is finished through activityStack
                  // and this screen finishes itself.
                  startActivity(new Intent(activity, MainActivity.class));
                  activityStack.finishActivity(LoginActivity.class);
                  finish();
                }
              }
            });
  }

  /**
   * Only the phone is validated here. The countdown is started only in onSuccess, and onError
   * calls the timer's onFinish directly.
   */
  private void requestSmsCode() {
    String phoneNum = editPhone.getText().toString();
    if (!InputValidator.isValidPhone(activity, phoneNum)) return;

    new ContentApi(activity, true).sendSms(phoneNum, "1", new ResponseHandler<String>() {
      @Override public void onError(int errorCode, String message) {
        super.onError(errorCode, message);
        countDownHelper.onFinish();
      }

      @Override public void onSuccess(String data) {
        super.onSuccess(data);
        ToastUtils.showToast(activity, "短信验证码发送成功");
        countDownHelper.start();
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The countdown holds the code button: it stops with the screen.
    countDownHelper.cancel();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override protected void initViews() {
    super.initViews();
    // 60 * 1000 = 60 000 ms in all, ticking every 1 000 ms, which gives 60 ticks.
    countDownHelper = new CodeCountDownTimer(btnGetCode, 60 * 1000, 1 * 1000);
    // Matches role's starting value 1. The listener is attached afterwards, so this call does not
    // pass through it.
    rbOwner.setChecked(true);
    rgpRole.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checkedId leaves role as it was.
        switch (checkedId) {
          case R.id.rb_worker:
            role = 2;
            break;
          case R.id.rb_owner:
            role = 1;
            break;
        }
      }
    });
  }

  /**
   * The binding class sends clicks from all three views to this one handler, which tells them
   * apart by id.
   */
  @OnClick({ R.id.btn_submit, R.id.btn_get_code, R.id.txt_deal }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.txt_deal:
        startActivity(WebViewActivity.newIntent(activity, "用户使用协议", "https://app.example/common/agreement"));
        break;
      case R.id.btn_get_code:
        requestSmsCode();
        break;
      case R.id.btn_submit:
        register();
        break;
    }
  }
}
