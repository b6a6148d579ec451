/*
 * Looks up the login screen's views in the source view, stores them in the activity's fields, and
 * sends clicks on the submit button, the forgot-password text and the register text to the
 * activity's single onClick. The constructor also keeps each clickable view in its own field so
 * that unbind can detach its listener. unbind then clears the activity's fields, its own
 * references and the target, and it may succeed only once per binding.
 */
package com.galravia.app.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still reach them
   * to remove listeners after those fields are nulled.
   */
  private View viewSubmit;

  private View viewForgotPwd;

  private View viewRegister;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // All three listeners forward to the same target.onClick, which must tell the views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgot_pwd, "field 'txtForgotPwd' and method 'onClick'");
    target.txtForgotPwd = Utils.castView(view, R.id.txt_forgot_pwd, "field 'txtForgotPwd'", TextView.class);
    viewForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onClick'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editPhone = null;
    target.editPwd = null;
    target.btnSubmit = null;
    target.txtForgotPwd = null;
    target.txtRegister = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewForgotPwd.setOnClickListener(null);
    viewForgotPwd = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    // Cleared last, because this null is what the guard above checks on any later call.
    this.target = null;
  }
}
