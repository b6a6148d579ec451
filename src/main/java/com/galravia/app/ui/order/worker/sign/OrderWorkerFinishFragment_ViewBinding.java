/*
 * Routes taps on the submit button to the fragment's onClick. The constructor sets a debouncing
 * listener, and unbind detaches it and drops the target. A second unbind throws because the target
 * is already null.
 */
package com.galravia.app.ui.order.worker.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkerFinishFragment_ViewBinding<T extends OrderWorkerFinishFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can clear the listener it set.
   */
  private View submitButton;

  @UiThread
  public OrderWorkerFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no submit button. The text names onClick in that error.
    submitButton = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, a tap on the old view no longer reaches the fragment.
    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
