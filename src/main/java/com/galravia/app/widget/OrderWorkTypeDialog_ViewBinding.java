/*
 * Binds the dialog's views from an inflated layout into the target's fields and sends clicks on
 * three of them to the target's single onClick, then undoes all of it in unbind. Each required
 * lookup throws if the id is missing or the view has the wrong type, so the layout must already
 * contain every id. The three clickable views are also kept here so unbind can detach their
 * listeners. Unbind clears the target fields and listeners, and it works only once per binding.
 */
package com.galravia.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkTypeDialog_ViewBinding<T extends OrderWorkTypeDialog> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View closeView;

  private View submitView;

  private View loadView;

  @UiThread
  public OrderWorkTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    // The view is looked up once and then both cast into txtClose and given a listener, so field
    // and listener share one instance.
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'onClick'");
    target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", TextView.class);
    closeView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the target has to tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClick'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txt_load, "field 'txtLoad' and method 'onClick'");
    target.txtLoad = Utils.castView(view, R.id.txt_load, "field 'txtLoad'", TextView.class);
    loadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyErr = Utils.findRequiredViewAsType(source, R.id.ly_err, "field 'lyErr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails loudly on a repeated unbind instead of returning, because the fields and listeners
    // below are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyBody = null;
    target.txtClose = null;
    target.txtSubmit = null;
    target.txtTips = null;
    target.recycleView = null;
    target.pbLoad = null;
    target.txtLoad = null;
    target.lyErr = null;

    // Removing the listeners drops the anonymous classes, which keep a reference to the target.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    loadView.setOnClickListener(null);
    loadView = null;

    this.target = null;
  }
}
