/*
 * Shows a centered dialog that asks the current user for an SMS verification code and hands the
 * typed code to a caller-supplied listener. build() inflates the layout, binds the views, reads
 * the stored user and creates the resend timer, so it must run before the other methods.
 * requestVerifyCodeAndShow sends the SMS and opens the dialog on success, and the get-code button
 * resends through requestVerifyCode. Submitting leaves the dialog open, so closing it is up to the
 * caller via dismissDialog.
 */
package com.galravia.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.util.CodeCountDownTimer;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;

/**
 * 应用中支付弹出框
 */

public class AppPayDialog {

    private Context context;
    private Dialog dialog;
    private Display display;
    private OnCodeSubmitListener listener;
    /**
     * Drives the get-code button's countdown; it is started only after an SMS request succeeds.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Snapshot of the stored user taken in build(); while it is null, every SMS request stops at a
     * toast.
     */
    private UserInfoEntity userInfo;

    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.cedit_code)
    ClearEditText ceditCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    public AppPayDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AppPayDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_pay, null);
        // Binding must come before any use of the annotated view fields, which stay null until
        // then.
        ButterKnife.bind(this, view);
        userInfo = UserManager.getInstance(context).getUserInfo();
        // 60000 ms total with 1000 ms ticks gives a 60-step countdown on the get-code button.
        countDownTimer = new CodeCountDownTimer(btnGetCode, 60000, 1000);
        // Without a user the phone label stays empty.
        if (userInfo != null) {
            txtMobile.setText(userInfo.getPhone());
        }
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Body is 90% of the screen width: on a 1080-pixel-wide display, (int)(1080 * 0.90) = 972
        // pixels, with height following content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        (int) (display.getWidth() * 0.90),
                        FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lyBody.setLayoutParams(layoutParams);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Window wraps its content, so the 90%-wide body sets the visible size instead of the
        // window filling the screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * 设置验证码回调.
     *
     * @param listener listener
     */
    public void setListener(OnCodeSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * 发送请求获取验证码并弹出弹出框.
     */
    public void requestVerifyCodeAndShow() {
        // Also true when build() has not run yet.
        if (userInfo == null) {
            ToastUtils.showToast(context, "获取用户信息失败");
            return;
        }
        // Only success is handled here; on failure the dialog stays hidden and any error reporting
        // is left to ResponseHandler's own behaviour.
        new ContentApi(context, true).sendSms(
                        userInfo.getPhone(), "4", new ResponseHandler<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                ToastUtils.showToast(context, "验证码已发送");
                                // The timer starts only when this call opens the dialog, so
                                // repeating the request while it is visible sends another SMS
                                // without restarting the countdown.
                                if (dialog != null && !dialog.isShowing()) {
                                    dialog.show();
                                    countDownTimer.start();
                                }
                            }
                        }
        );
    }

    /**
     * 隐藏对话框.
     */
    public void dismissDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 请求短信验证码.
     */
    public void requestVerifyCode() {
        // Used by the in-dialog get-code button; unlike requestVerifyCodeAndShow it passes false
        // to ContentApi and never changes dialog visibility.
        if (userInfo == null) {
            ToastUtils.showToast(context, "获取用户信息失败");
        } else {
            ToastUtils.showToast(context, "正在请求发送验证码");
            new ContentApi(context, false).sendSms(
                            userInfo.getPhone(), "4", new ResponseHandler<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    ToastUtils.showToast(context, "验证码已发送");
                                    countDownTimer.start();
                                }

                            }
            );
        }
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String code = ceditCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(context, "请输入验证码");
                } else if (listener != null) {
                    listener.onSubmit(code);
                }
                break;
            case R.id.btn_get_code:
                requestVerifyCode();
                break;
        }
    }


    public interface OnCodeSubmitListener {

        /**
         * 验证码提交.
         *
         * @param code 验证码
         */
        void onSubmit(String code);
    }

}
