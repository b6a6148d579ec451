/*
 * Binds OrderOwnerMoreCompeteFragment to its view. The constructor fills txtMoney and recyclePhoto
 * and sends clicks on both the reject and accept buttons to onViewClicked with the clicked view,
 * which switches on its id. unbind clears the fields and listeners and may run only once.
 */
package com.galravia.app.ui.order.owner.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerMoreCompeteFragment_ViewBinding<T extends OrderOwnerMoreCompeteFragment> implements Unbinder {
  protected T target;

  private View btnDownView;

  private View btnAgreeView;

  @UiThread
  public OrderOwnerMoreCompeteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.recyclePhoto = Utils.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
    View view;
    // These buttons have no field in the fragment, so the references held here are the only way
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_down, "method 'onViewClicked'");
    btnDownView = view;
    // DebouncingOnClickListener drops a second click posted before the first is processed, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    btnAgreeView = view;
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
    target.recyclePhoto = null;

    btnDownView.setOnClickListener(null);
    btnDownView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;

    this.target = null;
  }
}
