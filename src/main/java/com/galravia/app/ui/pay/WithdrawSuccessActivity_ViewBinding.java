/*
 * Connects a WithdrawSuccessActivity to its layout. The constructor stores the amount text view in
 * the activity's field and sends debounced button clicks to onViewClicked. unbind clears the field
 * and the listener, and can run only once.
 */
package com.galravia.app.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class WithdrawSuccessActivity_ViewBinding<T extends WithdrawSuccessActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    View view;
    // The button has no field in the activity; it is found only to attach the handler and is kept
    // here so unbind can detach it.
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
    // target is set to null at the end of unbind, so a second call throws instead of clearing
    // bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtMoney = null;

    // Removing the listener keeps a late click from reaching an activity that has already been
    // unbound.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
