/*
 * Wires the three option views of OrdersOptionsActivity to its onClick and removes those listeners
 * again. Each view is looked up by id, failing with the method name if it is missing, then stored
 * in a field and given a debouncing listener that forwards the clicked view. unbind detaches the
 * listeners, nulls the fields and the target, and throws if run twice.
 */
package com.galravia.app.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrdersOptionsActivity_ViewBinding<T extends OrdersOptionsActivity> implements Unbinder {
  protected T target;

  /**
   * The views are kept only so unbind can detach their listeners.
   */
  private View singleWorkView;

  private View moreWorkView;

  private View closeView;

  @UiThread
  public OrdersOptionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_work_single, "method 'onClick'");
    singleWorkView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_work_more, "method 'onClick'");
    moreWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    singleWorkView.setOnClickListener(null);
    singleWorkView = null;
    moreWorkView.setOnClickListener(null);
    moreWorkView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
