/*
 * Builds and shows an AlertDialog in one call; showConfirmDialog fills showDualButtonDialog with a
 * fixed title and fixed button texts.
 */
package com.galravia.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtils {

    /**
     * One button, which runs listener.
     */
    public static void showDialog(Context context, String title, String msg, String button,
                                  DialogInterface.OnClickListener listener) {
        // Not cancelable, so back or a tap outside cannot close it; only the button does.
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(button, listener).setCancelable(false).show();
    }

    /**
     * "取消" closes it, "确定" runs listener.
     */
    public static void showConfirmDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        // With a null listener, "取消" still closes the dialog, because AlertDialog buttons dismiss
        // it.
        showDualButtonDialog(context, "提示", msg, "取消", "确定", null, listener);
    }

    public static void showDualButtonDialog(Context context, String title, String msg, String negative,
                                            String positive, DialogInterface.OnClickListener negativeListener,
                                            DialogInterface.OnClickListener positiveListener) {
        // Left cancelable, so back can close it without running either listener.
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive, positiveListener).show();
    }
}
