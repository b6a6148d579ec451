/*
 * Connects OrderMoreAddWorkTypeDialog's annotated fields to views in its layout and sends taps on
 * the close, submit and load texts to the dialog's onClick, which separates them by id. Each
 * lookup demands that the view exist with the expected type. The three clickable views are kept so
 * unbind can detach their listeners. unbind clears the fields and listeners and may run only once.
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

public class OrderMoreAddWorkTypeDialog_ViewBinding<T extends OrderMoreAddWorkTypeDialog> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can strip the click listeners from the views.
   */
  private View viewTxtClose;

  private View viewTxtSubmit;

  private View viewTxtLoad;

  @UiThread
  public OrderMoreAddWorkTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type raises an exception naming the field, so renaming an
    // id in the layout breaks binding when the dialog is created.
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'onClick'");
    target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", TextView.class);
    viewTxtClose = view;
    // Debounced listener: rapid repeated taps are filtered before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClick'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    viewTxtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are bound by type only.
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txt_load, "field 'txtLoad' and method 'onClick'");
    target.txtLoad = Utils.castView(view, R.id.txt_load, "field 'txtLoad'", TextView.class);
    viewTxtLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lyErr = Utils.findRequiredViewAsType(source, R.id.ly_err, "field 'lyErr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyBody = null;
    target.txtClose = null;
    target.txtSubmit = null;
    target.txtTips = null;
    target.recycleView = null;
    target.pbLoad = null;
    target.txtLoad = null;
    target.lyErr = null;

    // Listeners are removed from the views themselves so the views no longer point back to the
    // dialog after unbinding.
    viewTxtClose.setOnClickListener(null);
    viewTxtClose = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
    viewTxtLoad.setOnClickListener(null);
    viewTxtLoad = null;

    this.target = null;
  }
}
