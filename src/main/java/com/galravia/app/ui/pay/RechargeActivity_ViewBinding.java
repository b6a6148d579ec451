/*
 * Connects a RechargeActivity to its layout. The constructor fills the amount-field and
 * recycler-view fields from the source view and sends debounced submit clicks to onClick. unbind
 * clears both fields and the listener, and can run only once.
 */
package com.galravia.app.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ceditMoney = Utils.findRequiredViewAsType(source, R.id.cedit_money, "field 'ceditMoney'", ClearEditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    // The submit button is looked up only to attach the click handler. The activity has no field
    // for it, so btnSubmitView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap does not
    // send two pay requests.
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
    // target is nulled as the last step, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ceditMoney = null;
    target.recycleView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
