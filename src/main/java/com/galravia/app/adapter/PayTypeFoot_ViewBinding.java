/*
 * Connects PayTypeFoot's tip text and arrow fields to views under source, failing if an id is
 * absent or has another type. unbind nulls both fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.galravia.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class PayTypeFoot_ViewBinding<T extends PayTypeFoot> implements Unbinder {
    protected T target;

    @UiThread
    public PayTypeFoot_ViewBinding(T target, View source) {
        this.target = target;

        target.txtCardTips = Utils.findRequiredViewAsType(source, R.id.txt_card_tips, "field 'txtCardTips'", TextView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.txtCardTips = null;
        target.imgArrow = null;

        this.target = null;
    }
}
