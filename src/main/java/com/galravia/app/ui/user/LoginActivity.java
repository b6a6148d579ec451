/*
 * Signs a user in with phone and password and links to registration and password recovery. The
 * phone box is prefilled with the last phone stored in AppPreferences, and clearing it also
 * empties the password. A successful login calls activityStack.finishOthers with MainActivity,
 * starts MainActivity and closes this screen; the back key instead finishes every activity in the
 * stack.
 */
package com.galravia.app.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.InputValidator;
import com.galravia.app.util.StringUtils;
import com.galravia.app.widget.ClearEditText;

public class LoginActivity extends BaseToolBarActivity {
    @BindView(R.id.edit_phone)
    ClearEditText editPhone;
    @BindView(R.id.edit_pwd)
    ClearEditText editPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_forgot_pwd)
    TextView txtForgotPwd;

    private boolean isLoginMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to true when the starting intent has no isLogin extra.
        isLoginMode = getIntent().getBooleanExtra("isLogin", true);
        // Clearing the phone also wipes the password and keeps focus on the phone box.
        editPhone.setOnTextClearListener(new ClearEditText.OnTextClearListener() {
            @Override
            public void onClear() {
                editPwd.setText("");
                editPhone.requestFocus();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String phone = AppPreferences.getInstance(activity).getLastPhone();
        // Nothing is prefilled when no phone has been stored; otherwise the cursor goes after the
        // last character.
        if (!StringUtils.isEmpty(phone)) {
            editPhone.setText(phone);
            editPhone.setSelection(phone.length());
            editPhone.requestFocus();
        }
    }

    @Override
    protected boolean isBackNavigationEnabled() {
        return false;
    }

    // 回退键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed, returning true so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            activityStack.finishAll();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * **********************************************
     * 登录
     * **********************************************
     */
    private void login(String phone, String password) {
        // The phone is checked first; the password check and the request run only if it passes.
        if (InputValidator.isValidPhone(activity, phone)
                && InputValidator.isValidPassword(activity, password)) {
            new UserRequest(activity, true).login(phone, password, new ResponseHandler<UserInfoEntity>() {
                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    // After a failed login focus moves to the password box so it can be retyped.
                    editPwd.requestFocus();
                }

                @Override
                public void onSuccess(UserInfoEntity userInfo) {
                    super.onSuccess(userInfo);
                    // The stack is trimmed before MainActivity is started, and finish then removes
                    // this login screen as well.
                    activityStack.finishOthers(MainActivity.class);
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.btn_submit, R.id.txt_register, R.id.txt_forgot_pwd})
    public void onClick(View view) {
        // The phone is read before the switch so the forgot-password branch can pass the current
        // text, even an empty one, as param_phone.
        String phone = editPhone.getText().toString();
        switch (view.getId()) {
            // 登录
            case R.id.btn_submit:
                login(phone, editPwd.getText().toString());
                break;
            // 注册
            case R.id.txt_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            // 忘记密码
            case R.id.txt_forgot_pwd:
                Intent intent = new Intent(this, ForgotPwdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("param_phone", phone);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
