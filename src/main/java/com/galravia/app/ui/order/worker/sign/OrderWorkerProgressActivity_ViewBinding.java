/*
 * Wires the views of OrderWorkerProgressActivity to its fields and the order preview row to its
 * onClick, and undoes that wiring in unbind. The constructor looks up each view by id inside
 * source and throws if one is missing or has the wrong type. unbind clears every field and the
 * click listener so the views can be released, and it may be called only once.
 */
package com.galravia.app.ui.order.worker.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkerProgressActivity_ViewBinding<T extends OrderWorkerProgressActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View lyOrderPreviewView;

    @UiThread
    public OrderWorkerProgressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.flBody = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'flBody'", FrameLayout.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        target.txtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden, "field 'txtGarden'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtOrderTips = Utils.findRequiredViewAsType(source, R.id.txt_order_tips, "field 'txtOrderTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_order_preview, "field 'lyOrderPreview' and method 'onClick'");
        target.lyOrderPreview = Utils.castView(view, R.id.ly_order_preview, "field 'lyOrderPreview'", LinearLayout.class);
        lyOrderPreviewView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap opens the preview once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.lyOrderHead = Utils.findRequiredViewAsType(source, R.id.ly_order_head, "field 'lyOrderHead'", LinearLayout.class);
        target.fabTell = Utils.findRequiredViewAsType(source, R.id.fab_tell, "field 'fabTell'", FloatingActionButton.class);
        target.lyTips = Utils.findRequiredViewAsType(source, R.id.ly_tips, "field 'lyTips'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A null target marks bindings that were already cleared, so a second unbind fails instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flBody = null;
        target.swRefresh = null;
        target.txtGarden = null;
        target.txtName = null;
        target.txtOrderTips = null;
        target.lyOrderPreview = null;
        target.lyOrderHead = null;
        target.fabTell = null;
        target.lyTips = null;

        // Detached before the reference is dropped, otherwise the view's listener would still hold
        // the target.
        lyOrderPreviewView.setOnClickListener(null);
        lyOrderPreviewView = null;

        this.target = null;
    }
}
