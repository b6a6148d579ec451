/*
 * Drives a countdown label on one TextView. Each tick keeps it disabled and shows the whole
 * seconds left; finishing enables it and restores its text.
 */
package com.galravia.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button, which stays disabled until the count ends.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private TextView button;

    public CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division drops the remainder, so 59,800 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
