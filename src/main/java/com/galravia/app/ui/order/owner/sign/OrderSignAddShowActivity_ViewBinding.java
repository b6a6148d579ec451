/*
 * Binds OrderSignAddShowActivity's twelve annotated view fields to views found in its layout, and
 * routes submit-button clicks to its onClick through a debouncing listener. Each lookup is
 * required, so a missing id or a view of another type fails during binding, with the field named
 * in the message. unbind nulls every bound field, removes the click listener and drops the target,
 * and a second unbind throws IllegalStateException.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderSignAddShowActivity_ViewBinding<T extends OrderSignAddShowActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listener it set.
     */
    private View submitView;

    @UiThread
    public OrderSignAddShowActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclePhoto = Utils.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
        // One lookup serves both the btnSubmit field and the onClick handler, so they always refer
        // to the same view.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // The debouncing listener drops rapid repeat taps, which keeps one tap from publishing the
        // order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden, "field 'txtGarden'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
        target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        target.txtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_open_time, "field 'txtOpenTime'", TextView.class);
        target.txtMaterialSource = Utils.findRequiredViewAsType(source, R.id.txt_material_source, "field 'txtMaterialSource'", TextView.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        target.lyAddPhoto = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'lyAddPhoto'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a repeat call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclePhoto = null;
        target.btnSubmit = null;
        target.txtName = null;
        target.txtGarden = null;
        target.txtAddress = null;
        target.txtWorkType = null;
        target.txtArea = null;
        target.txtMoney = null;
        target.txtOpenTime = null;
        target.txtMaterialSource = null;
        target.txtMsg = null;
        target.lyAddPhoto = null;

        // Removing the listener stops a late click from calling onClick on an activity whose
        // fields are already null.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
