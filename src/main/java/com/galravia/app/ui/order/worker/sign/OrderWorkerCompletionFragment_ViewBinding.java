/*
 * Binds the amount field and the submit tap for the completion fragment. The constructor finds the
 * field and sets a debouncing listener that calls onViewClicked. unbind clears both and then the
 * target, and it throws on a second call.
 */
package com.galravia.app.ui.order.worker.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class OrderWorkerCompletionFragment_ViewBinding<T extends OrderWorkerCompletionFragment> implements Unbinder {
  protected T target;

  /**
   * Only the click target is kept, since the button is not stored on the fragment.
   */
  private View submitButton;

  @UiThread
  public OrderWorkerCompletionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ceditMoney = Utils.findRequiredViewAsType(source, R.id.cedit_money, "field 'ceditMoney'", ClearEditText.class);
    // Throws if the layout lacks this id. The text names the handler method in that error.
    submitButton = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // Drops a tap that arrives too soon after the last one, so a quick double tap opens one dialog
    // instead of two.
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

    target.ceditMoney = null;

    // The listener is removed before the view reference is dropped, so a later tap cannot reach
    // the fragment.
    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
