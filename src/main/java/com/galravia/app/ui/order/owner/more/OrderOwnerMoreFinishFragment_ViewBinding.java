/*
 * Binds OrderOwnerMoreFinishFragment's submit button. The constructor attaches a debounced click
 * listener that calls onViewClicked, and unbind removes it and clears target, throwing if called a
 * second time.
 */
package com.galravia.app.ui.order.owner.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerMoreFinishFragment_ViewBinding<T extends OrderOwnerMoreFinishFragment> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public OrderOwnerMoreFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without btn_submit makes the constructor throw instead of
    // leaving the button unwired.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
