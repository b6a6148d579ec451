/*
 * Connects WithdrawSendActivity to its layout. The constructor stores eight views in the
 * activity's fields. It also connects three clickable views, the card area, the get-code button
 * and the submit button, to the single onViewClicked handler through debounced listeners, keeping
 * its own reference to each. unbind clears all eight fields and detaches the three listeners, and
 * can run only once.
 */
package com.galravia.app.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class WithdrawSendActivity_ViewBinding<T extends WithdrawSendActivity> implements Unbinder {
  protected T target;

  /**
   * Separate references to the three clickable views let unbind remove their listeners after the
   * activity's fields are nulled. The submit button can be reached only through btnSubmitView,
   * since the activity has no field for it.
   */
  private View cardBgView;
  private View btnGetCodeView;
  private View btnSubmitView;

  @UiThread
  public WithdrawSendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
    target.txtBankType = Utils.findRequiredViewAsType(source, R.id.txt_bank_type, "field 'txtBankType'", TextView.class);
    target.txtBankNum = Utils.findRequiredViewAsType(source, R.id.txt_bank_num, "field 'txtBankNum'", TextView.class);
    View view;
    // One lookup serves both the cardBg field and its click binding; castView then checks that the
    // view is a CardView.
    view = Utils.findRequiredView(source, R.id.card_bg, "field 'cardBg' and method 'onViewClicked'");
    target.cardBg = Utils.castView(view, R.id.card_bg, "field 'cardBg'", CardView.class);
    cardBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.ceditMoney = Utils.findRequiredViewAsType(source, R.id.cedit_money, "field 'ceditMoney'", ClearEditText.class);
    target.ceditCode = Utils.findRequiredViewAsType(source, R.id.cedit_code, "field 'ceditCode'", ClearEditText.class);
    // The get-code button is both a field, which the activity's countdown timer uses, and a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is looked up only to attach the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    // target is nulled as the last step, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLogo = null;
    target.txtBankName = null;
    target.txtBankType = null;
    target.txtBankNum = null;
    target.cardBg = null;
    target.ceditMoney = null;
    target.ceditCode = null;
    target.btnGetCode = null;

    // Each clickable view loses its listener, so a late click cannot call onViewClicked on an
    // activity whose fields are null.
    cardBgView.setOnClickListener(null);
    cardBgView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
