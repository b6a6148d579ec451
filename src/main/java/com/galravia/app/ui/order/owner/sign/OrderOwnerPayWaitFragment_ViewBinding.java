/*
 * Connects btn_submit to the target's onViewClicked through a debouncing listener and keeps the
 * view so unbind can detach it. unbind clears the target and throws if called a second time.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerPayWaitFragment_ViewBinding<T extends OrderOwnerPayWaitFragment> implements Unbinder {
  protected T target;

  private View submitButton;

  @UiThread
  public OrderOwnerPayWaitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no btn_submit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitButton = view;
    // Debouncing filters rapid repeated taps, so a double tap does not open the payment screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops the view's reference to the target.
    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
