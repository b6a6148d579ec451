/*
 * Connects the wait-finish fragment's submit button to its no-argument onViewClicked through a
 * debouncing click listener, and detaches that listener in unbind. No fragment fields are
 * assigned, so the only state held is the button view and the target.
 */
package com.galravia.app.ui.order.worker.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkerWaitFinishFragment_ViewBinding<T extends OrderWorkerWaitFinishFragment> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public OrderWorkerWaitFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No fragment field receives this view, so it is kept only here for unbind to clear the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because this handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than touching the already-cleared button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
