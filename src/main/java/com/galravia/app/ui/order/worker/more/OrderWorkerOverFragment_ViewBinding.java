/*
 * Connects OrderWorkerOverFragment's submit button to its onClick. No field is bound, so unbind
 * only removes the listener and clears the target, and a second unbind throws
 * IllegalStateException.
 */
package com.galravia.app.ui.order.worker.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkerOverFragment_ViewBinding<T extends OrderWorkerOverFragment> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public OrderWorkerOverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when source has no view with this id, so a layout without the button fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    // Debouncing drops taps on any debounced view until the main thread has handled this one.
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


    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
