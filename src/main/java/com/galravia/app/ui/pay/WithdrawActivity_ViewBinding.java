/*
 * Connects a WithdrawActivity to its layout. The constructor stores the two amount text views in
 * the activity's fields and sends debounced submit clicks to onClick. unbind clears the fields and
 * the listener, and can run only once.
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

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtMoneyXf = Utils.findRequiredViewAsType(source, R.id.txt_money_xf, "field 'txtMoneyXf'", TextView.class);
    target.txtMoneyTx = Utils.findRequiredViewAsType(source, R.id.txt_money_tx, "field 'txtMoneyTx'", TextView.class);
    View view;
    // The submit button has no field in the activity; it is found only so the click handler can be
    // attached and later removed.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtMoneyXf = null;
    target.txtMoneyTx = null;

    // Removing the listener keeps a late click from calling into an activity whose view fields are
    // already null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
