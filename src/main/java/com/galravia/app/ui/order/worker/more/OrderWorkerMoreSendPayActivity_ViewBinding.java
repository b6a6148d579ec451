/*
 * Binds the amount and note fields of OrderWorkerMoreSendPayActivity and sends submit taps to its
 * onViewClicked. unbind nulls both fields, detaches the listener, and throws when called a second
 * time.
 */
package com.galravia.app.ui.order.worker.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class OrderWorkerMoreSendPayActivity_ViewBinding<T extends OrderWorkerMoreSendPayActivity> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public OrderWorkerMoreSendPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when source has no view with the id or the view is of another class.
    target.ceditMoney = Utils.findRequiredViewAsType(source, R.id.cedit_money, "field 'ceditMoney'", ClearEditText.class);
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    // Debouncing ignores taps on any debounced view until the main thread has run past the current
    // one, so taps arriving before that never reach onViewClicked.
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

    target.ceditMoney = null;
    target.editMsg = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
