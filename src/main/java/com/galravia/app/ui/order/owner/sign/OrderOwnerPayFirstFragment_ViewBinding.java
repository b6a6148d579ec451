/*
 * Binds btn_down and btn_agree to the btnDown and btnAgree fields of OrderOwnerPayFirstFragment
 * and routes both clicks to its onClick, passing the clicked view. Each view is kept so unbind can
 * remove its listener. unbind clears the fields and the target, so a second call throws.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerPayFirstFragment_ViewBinding<T extends OrderOwnerPayFirstFragment> implements Unbinder {
  protected T target;

  private View downButton;

  private View agreeButton;

  @UiThread
  public OrderOwnerPayFirstFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the error message names both.
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onClick'");
    // castView fails if the view is not a Button.
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    downButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onClick switches on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled before the listeners are removed; both are needed to drop all
    // references to the target.
    target.btnDown = null;
    target.btnAgree = null;

    downButton.setOnClickListener(null);
    downButton = null;
    agreeButton.setOnClickListener(null);
    agreeButton = null;

    this.target = null;
  }
}
