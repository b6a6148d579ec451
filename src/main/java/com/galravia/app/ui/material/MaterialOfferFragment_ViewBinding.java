/*
 * Binds the amount and valuation text views of MaterialOfferFragment. Taps on both the reject and
 * agree buttons go to the one onViewClicked, which tells them apart by view id. unbind() clears
 * the fields, detaches both listeners and nulls the target, and a second call throws
 * IllegalStateException.
 */
package com.galravia.app.ui.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class MaterialOfferFragment_ViewBinding<T extends MaterialOfferFragment> implements Unbinder {
  protected T target;

  private View viewBtnDown;

  private View viewBtnAgree;

  @UiThread
  public MaterialOfferFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtJisuan = Utils.findRequiredViewAsType(source, R.id.txt_jisuan, "field 'txtJisuan'", TextView.class);
    // The local view is reused for each button, so each one is first saved in its own field where
    // unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.btn_down, "method 'onViewClicked'");
    viewBtnDown = view;
    // Each button gets its own debouncing listener, which passes the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    viewBtnAgree = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtMoney = null;
    target.txtJisuan = null;

    viewBtnDown.setOnClickListener(null);
    viewBtnDown = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;

    this.target = null;
  }
}
