/*
 * Wires the submit button of the final-payment fragment to onViewClicked through a debouncing
 * click listener. It keeps the button so unbind can later detach the listener and drop every
 * reference.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerPayWaitOverFragment_ViewBinding<T extends OrderOwnerPayWaitOverFragment> implements Unbinder {
  protected T target;

  private View submitButton;

  @UiThread
  public OrderOwnerPayWaitOverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already cleared and fails here, before it can touch the
    // released button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
