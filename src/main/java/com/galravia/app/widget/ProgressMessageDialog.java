/*
 * Shows a non-cancelable, wrap-content progress dialog in the custom dialog style, with an
 * optional message line. The layout is only set in onCreate, which runs on the first show().
 * showMessage therefore shows the dialog before it touches the title view, and titleView stays
 * null until that first show.
 */
package com.galravia.app.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galravia.app.R;

/**
 * 加载窗口
 */

public class ProgressMessageDialog extends ProgressDialog {

    /**
     * Set in initView; null until the dialog has been created.
     */
    private TextView titleView;

    public ProgressMessageDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void initView(Context context) {
        // Neither the back key nor a touch outside closes it, so callers must dismiss it
        // themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_progress);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        titleView = (TextView) findViewById(R.id.bp_title);
    }

    /**
     * 显示带消息的提示
     */
    public void showMessage(String content) {
        // Shown first: the first show() runs onCreate, which finds titleView.
        show();
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }
}
