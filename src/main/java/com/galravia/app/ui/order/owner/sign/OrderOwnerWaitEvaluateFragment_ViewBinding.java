/*
 * Routes clicks on the wait-evaluate fragment's submit button to onViewClicked(). The button is
 * held only here, not in any fragment field, so that unbind() can remove its listener.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerWaitEvaluateFragment_ViewBinding<T extends OrderOwnerWaitEvaluateFragment> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  @UiThread
  public OrderOwnerWaitEvaluateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException if the layout has no btn_submit view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() again after it has run throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
