/*
 * Binds the money text to its field and wires the submit button to onViewClicked; unbind reverses
 * both and throws if called twice.
 */
package com.galravia.app.ui.order.owner.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerMoreWaitEvaluateFragment_ViewBinding<T extends OrderOwnerMoreWaitEvaluateFragment> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public OrderOwnerMoreWaitEvaluateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    // The submit button has no field in the fragment, so its view is held only here for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // Debounced, so a rapid double tap opens the comment screen once.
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
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtMoney = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
