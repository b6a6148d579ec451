/*
 * Binds a RegisterActivity to its views. Ten fields are filled by type-checked lookup. Three more,
 * the code button, the submit button and the agreement text, are fetched as plain views, cast into
 * the activity's fields and given a click listener that calls the activity's onClick. Those plain
 * views are kept in private fields so unbind can remove the listeners. unbind then nulls every
 * activity field set here and its own target. unbind must follow construction and can run only
 * once.
 */
package com.galravia.app.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  protected T target;

  private View viewBtnGetCode;

  private View viewBtnSubmit;

  private View viewTxtDeal;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the named
    // class.
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", ClearEditText.class);
    target.rbWorker = Utils.findRequiredViewAsType(source, R.id.rb_worker, "field 'rbWorker'", RadioButton.class);
    target.rbOwner = Utils.findRequiredViewAsType(source, R.id.rb_owner, "field 'rbOwner'", RadioButton.class);
    target.rgpRole = Utils.findRequiredViewAsType(source, R.id.rgp_role, "field 'rgpRole'", RadioGroup.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", ClearEditText.class);
    target.editInvCode = Utils.findRequiredViewAsType(source, R.id.edit_inv_code, "field 'editInvCode'", ClearEditText.class);
    // For a view with both a field and a click binding, the view is found once untyped. castView
    // then checks its class for the field, while the listener goes on the same reference.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled, so a fast double tap sends one SMS request or one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_deal, "field 'txtDeal' and method 'onClick'");
    target.txtDeal = Utils.castView(view, R.id.txt_deal, "field 'txtDeal'", TextView.class);
    viewTxtDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any access to these fields in the activity sees null.
    target.toolbarSubtitle = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.editPhone = null;
    target.editPwd = null;
    target.rbWorker = null;
    target.rbOwner = null;
    target.rgpRole = null;
    target.editCode = null;
    target.editInvCode = null;
    target.btnGetCode = null;
    target.btnSubmit = null;
    target.txtDeal = null;

    // Each listener's anonymous class holds target, so the listeners are removed before the view
    // references are dropped.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTxtDeal.setOnClickListener(null);
    viewTxtDeal = null;

    this.target = null;
  }
}
