/*
 * Binds OrderSignPayActivity's two text fields to views found in its layout. No listeners are
 * registered, so unbind only clears the fields and the target. Calling unbind twice throws
 * IllegalStateException.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderSignPayActivity_ViewBinding<T extends OrderSignPayActivity>
        implements Unbinder {
    protected T target;


    @UiThread
    public OrderSignPayActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a repeat call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtTips = null;
        target.txtMoney = null;

        this.target = null;
    }
}
