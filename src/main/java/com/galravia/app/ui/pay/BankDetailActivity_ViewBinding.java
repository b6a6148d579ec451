/*
 * Connects BankDetailActivity's annotated fields and click handler to a view tree. The constructor
 * looks up each id in source and casts it into the matching target field, then gives the submit
 * button a debounced listener that calls onViewClicked. unbind reverses this once, setting every
 * field and the listener to null so the activity no longer holds its views.
 */
package com.galravia.app.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class BankDetailActivity_ViewBinding<T extends BankDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View viewSubmit;

  @UiThread
  public BankDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
    target.txtBankType = Utils.findRequiredViewAsType(source, R.id.txt_bank_type, "field 'txtBankType'", TextView.class);
    target.txtBankNum = Utils.findRequiredViewAsType(source, R.id.txt_bank_num, "field 'txtBankNum'", TextView.class);
    target.txtBankLimit = Utils.findRequiredViewAsType(source, R.id.txt_bank_limit, "field 'txtBankLimit'", TextView.class);
    target.txtBankDayLimit = Utils.findRequiredViewAsType(source, R.id.txt_bank_day_limit, "field 'txtBankDayLimit'", TextView.class);
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not open two confirm dialogs.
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
    // target is set to null just below, so a second unbind call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtBankName = null;
    target.txtBankType = null;
    target.txtBankNum = null;
    target.txtBankLimit = null;
    target.txtBankDayLimit = null;
    target.lyBody = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
