/*
 * Binds WorkTypeDialog's views. The constructor, run by ButterKnife.bind, looks up each required
 * view by id in the inflated layout, stores it in the dialog's package-visible fields, and
 * attaches click listeners that forward to the dialog's onClick. The three clickable views are
 * also kept here so unbind() can detach their listeners and clear every field, after which the
 * binding cannot be used again.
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

public class WorkTypeDialog_ViewBinding<T extends WorkTypeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener set on each view.
   */
  private View viewTxtClose;

  private View viewTxtSubmit;

  private View viewTxtLoad;

  @UiThread
  public WorkTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing from the layout or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'onClick'");
    target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", TextView.class);
    viewTxtClose = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClick'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    viewTxtSubmit = view;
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
    viewTxtLoad = view;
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
    // A second unbind() fails here, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyBody = null;
    target.txtClose = null;
    target.txtSubmit = null;
    target.txtTips = null;
    target.recycleView = null;
    target.pbLoad = null;
    target.txtLoad = null;
    target.lyErr = null;

    // Listeners are removed so the views no longer hold references back to the dialog.
    viewTxtClose.setOnClickListener(null);
    viewTxtClose = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
    viewTxtLoad.setOnClickListener(null);
    viewTxtLoad = null;

    this.target = null;
  }
}
