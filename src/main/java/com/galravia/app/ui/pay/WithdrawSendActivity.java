/*
 * Collects a withdrawal request. The user picks a card, asks for an SMS code, enters an amount and
 * submits. Tapping the card area opens WithdrawCheckBankActivity, and the chosen card comes back
 * as a BankEvent. The subscriber shows the card's name, type, masked number and logo, and tints
 * the card with the logo's vibrant color. The code button starts a 60-second countdown only after
 * the SMS request succeeds. A successful withdrawal opens the success screen and finishes this
 * screen and WithdrawActivity.
 */
package com.galravia.app.ui.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galravia.app.R;
import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.event.BankEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;
import com.galravia.app.util.AmountValidator;
import com.galravia.app.util.CodeCountDownTimer;
import com.galravia.app.util.DecimalInputFilter;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawSendActivity extends BaseToolBarActivity {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_bank_type)
    TextView txtBankType;
    @BindView(R.id.txt_bank_num)
    TextView txtBankNum;
    @BindView(R.id.card_bg)
    CardView cardBg;
    @BindView(R.id.cedit_money)
    ClearEditText ceditMoney;
    @BindView(R.id.cedit_code)
    ClearEditText ceditCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    // 当前选中的银行卡
    private BankEntity selectedBank;
    /**
     * Controls the get-code button during the wait; it is created in initViews and cancelled in
     * onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_send;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Must be registered before the card picker posts its event, otherwise the card is never
        // received; onDestroy undoes this.
        EventBus.getDefault().register(this);
        ceditMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // A total of 60 * 1000 ms with 1000 ms ticks gives a 60-second countdown that updates once
        // per second.
        countDownTimer = new CodeCountDownTimer(btnGetCode, 60 * 1000, 1000);
    }


    /**
     * MAIN thread mode is needed because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankCheck(BankEvent event) {
        if (event != null) {
            selectedBank = event.getBankEntity();
            if (selectedBank != null) {
                txtBankName.setText(selectedBank.getBankName());
                txtBankType.setText(selectedBank.getBankCardType());
                // A fixed mask is followed by whatever getBankCardNo returns; for example, 1234 is
                // shown as **** **** **** 1234.
                String num = "**** **** **** " + selectedBank.getBankCardNo();
                txtBankNum.setText(num);
                // The logo is loaded as a bitmap, not straight into the ImageView, so the same
                // bitmap can also be passed to Palette.
                Glide.with(this).load(selectedBank.getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        imgLogo.setImageBitmap(bitmap);
                        // Palette works asynchronously and calls back with the swatches. When
                        // there is no vibrant swatch, the card keeps its current background.
                        Palette.from(bitmap).generate(new android.support.v7.graphics.Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                Palette.Swatch swatch = palette.getVibrantSwatch();
                                // 图片可能没有鲜艳色
                                if (swatch != null) {
                                    cardBg.setCardBackgroundColor(swatch.getRgb());
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews. Cancelling the timer stops ticks from
        // reaching the button of a closed screen.
        EventBus.getDefault().unregister(this);
        countDownTimer.cancel();
    }

    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_submit, R.id.btn_get_code,R.id.card_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_bg:
                startActivity(new Intent(activity, WithdrawCheckBankActivity.class));
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_get_code:
                requestVerifyCode();
                break;
        }
    }

    private void requestVerifyCode() {
        // With no stored user info nothing is sent and the countdown does not start.
        UserInfoEntity userInfo = UserManager.getInstance(activity).getUserInfo();
        if (userInfo != null) {
            // The code is sent to the phone number stored for the current user.
            new ContentApi(activity, true).sendSms(userInfo.getPhone(), "4", new ResponseHandler<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    ToastUtils.showToast(activity, "验证码发送成功");
                    // The countdown starts only after the request succeeds, so a failed request
                    // does not start the wait.
                    countDownTimer.start();
                }
            });
        }
    }

    /**
     * Checks the card, then the code, then the amount. The first failure shows its toast and
     * returns, so only one message appears. The code check rejects only empty input; whether the
     * code is correct is left to the server.
     */
    private void submit() {
        if (selectedBank == null) {
            ToastUtils.showToast(activity, "请选择银行卡");
            return;
        }
        String code = ceditCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast(activity, "请输入正确的短信验证码");
            return;
        }
        // Declared final because the success callback hands this same text to the success screen.
        final String amount = ceditMoney.getText().toString();
        if (!AmountValidator.isValid(amount)) {
            ToastUtils.showToast(activity, "请输入正确的金额");
            return;
        }
        new BankCardApi(activity, true).withdraw(selectedBank.getId(), amount, code, new ResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ToastUtils.showToast(activity, "提现成功");
                // The success screen receives the amount text as it was typed, not a parsed
                // number.
                startActivity(new Intent(WithdrawSuccessActivity.newIntent(activity, amount)));
                // After the success screen is started, the activity stack is asked to finish
                // WithdrawActivity, and then this screen finishes itself.
                activityStack.finishActivity(WithdrawActivity.class);
                finish();
            }
        });
    }
}
