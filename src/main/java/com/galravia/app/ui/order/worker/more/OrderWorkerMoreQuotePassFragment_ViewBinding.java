/*
 * Connects the submit button of OrderWorkerMoreQuotePassFragment's layout to its onClick. No field
 * is bound, so unbind only detaches the listener and clears the target, and it throws if it
 * already ran.
 */
package com.galravia.app.ui.order.worker.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkerMoreQuotePassFragment_ViewBinding<T extends OrderWorkerMoreQuotePassFragment> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public OrderWorkerMoreQuotePassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when source holds no view with this id, so a layout without the button fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    // Debouncing drops further taps until the main thread has handled this one.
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
