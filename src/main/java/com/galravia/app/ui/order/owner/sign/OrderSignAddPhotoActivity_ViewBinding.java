/*
 * Binds OrderSignAddPhotoActivity's annotated view fields to views found in its layout, and routes
 * submit-button clicks to its onClick through a debouncing listener. The constructor runs on the
 * UI thread once the layout exists. unbind clears every bound field and the listener, and a second
 * unbind throws IllegalStateException.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;

public class OrderSignAddPhotoActivity_ViewBinding<T extends OrderSignAddPhotoActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are cleared.
     */
    private View submitView;

    @UiThread
    public OrderSignAddPhotoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.editMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
        // The submit button is looked up once and serves both the field and the click handler.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'ninePhotoLayout'", BGASortableNinePhotoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editMsg = null;
        target.btnSubmit = null;
        target.ninePhotoLayout = null;

        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
