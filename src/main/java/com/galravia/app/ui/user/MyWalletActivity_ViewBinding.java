/*
 * Wires a MyWalletActivity to its inflated views. The constructor finds the refresh layout and the
 * money text and stores them in the activity's fields. It also attaches a click listener to three
 * text views, and each listener forwards the click to the activity's onClick. Those three views
 * are kept in private fields so unbind can detach their listeners. unbind works once after
 * construction, and a second call throws.
 */
package com.galravia.app.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View viewTxtChongzhi;

  private View viewTxtTixian;

  private View viewTxtBank;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // so a layout mismatch fails here rather than at first use.
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_chongzhi, "method 'onClick'");
    viewTxtChongzhi = view;
    // The debouncing listener drops a click that comes before an earlier one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tixian, "method 'onClick'");
    viewTxtTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bank, "method 'onClick'");
    viewTxtBank = view;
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

    target.swRefresh = null;
    target.txtMoney = null;

    // Removing the listeners drops the anonymous classes' hold on target before the references are
    // cleared.
    viewTxtChongzhi.setOnClickListener(null);
    viewTxtChongzhi = null;
    viewTxtTixian.setOnClickListener(null);
    viewTxtTixian = null;
    viewTxtBank.setOnClickListener(null);
    viewTxtBank = null;

    this.target = null;
  }
}
