/*
 * Input checks that stop at the first problem, so each call shows at most one toast. Blank input
 * is reported before a wrong format.
 */
package com.galravia.app.util;

import android.content.Context;

/**
 * Each check shows a toast saying what is wrong when it fails.
 */
public class InputValidator {

    public static boolean isValidPhone(Context context, String phone) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "请输入手机号");
            return false;
        }
        // The whole string must match, which means 11 digits starting with 1; spaces or a "+86"
        // prefix fail.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showToast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static boolean isValidPassword(Context context, String password) {
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showToast(context, "请输入密码");
            return false;
        }
        // Only the number of characters is counted, 6 to 20 inclusive; the content is not checked.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showToast(context, "密码为6-20位");
            return false;
        }
        return true;
    }

    public static boolean isValidSmsCode(Context context, String code) {
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast(context, "请输入验证码");
            return false;
        }
        return true;
    }
}
