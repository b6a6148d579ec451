/*
 * Routes taps on the submit button to the fragment's onViewClicked. The constructor sets a
 * debouncing listener, and unbind detaches it and releases the target. A second unbind throws.
 */
package com.galravia.app.ui.order.worker.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkerOverFragment_ViewBinding<T extends OrderWorkerOverFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can clear the listener it set.
   */
  private View submitButton;

  @UiThread
  public OrderWorkerOverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at bind time if the submit button is missing. The text names the handler in that
    // error.
    submitButton = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching the listener keeps the released fragment from receiving later taps.
    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
