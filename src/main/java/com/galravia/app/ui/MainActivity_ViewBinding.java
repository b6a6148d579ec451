/*
 * Connects MainActivity's pager, tab group and center button fields, plus the button's click
 * handler, to views under a source view, and reverses that in unbind. Lookups are required, so a
 * layout missing any of the three ids fails when binding.
 */
package com.galravia.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View addOrderView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mViewPager'", ViewPager.class);
    target.rgpTab = Utils.findRequiredViewAsType(source, R.id.rgp_tab, "field 'rgpTab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.txt_add_order, "field 'txtAddOrder' and method 'onClick'");
    target.txtAddOrder = Utils.castView(view, R.id.txt_add_order, "field 'txtAddOrder'", TextView.class);
    // Kept so unbind can remove the click listener even though the activity's field is nulled.
    addOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind the activity's bound fields are null, so its code must not use them; a second
    // unbind throws.
    target.mViewPager = null;
    target.rgpTab = null;
    target.txtAddOrder = null;

    addOrderView.setOnClickListener(null);
    addOrderView = null;

    this.target = null;
  }
}
