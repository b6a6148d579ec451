/*
 * Connects BindBankCardActivity's four text fields and its code button to views by id. Clicks on
 * the code and submit buttons both go through debounced listeners to the same onViewClicked(View),
 * which tells them apart by the clicked view's id. unbind runs once: it clears the fields and
 * removes both listeners.
 */
package com.galravia.app.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
  protected T target;

  private View viewGetCode;

  private View viewSubmit;

  @UiThread
  public BindBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ceditName = Utils.findRequiredViewAsType(source, R.id.cedit_name, "field 'ceditName'", ClearEditText.class);
    target.ceditIdcard = Utils.findRequiredViewAsType(source, R.id.cedit_idcard, "field 'ceditIdcard'", ClearEditText.class);
    target.ceditBankCard = Utils.findRequiredViewAsType(source, R.id.cedit_bank_card, "field 'ceditBankCard'", ClearEditText.class);
    target.ceditCode = Utils.findRequiredViewAsType(source, R.id.cedit_code, "field 'ceditCode'", ClearEditText.class);
    // The code button is both a field and a click source, so it is looked up once with
    // findRequiredView and then cast with castView into btnGetCode.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    // Each clickable view is kept so unbind can remove its listener.
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v on lets onViewClicked switch on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceditName = null;
    target.ceditIdcard = null;
    target.ceditBankCard = null;
    target.ceditCode = null;
    target.btnGetCode = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
