/*
 * Connects the progress screen's layout to its activity. The constructor finds nine views in
 * source and stores them in the activity's fields, and sends taps on the order preview row to the
 * activity's onClick. unbind reverses this, and may run only once.
 */
package com.galravia.app.ui.order.worker.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkerMoreProgressActivity_ViewBinding<T extends OrderWorkerMoreProgressActivity> implements Unbinder {
  /**
   * Bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the preview row.
   */
  private View previewView;

  @UiThread
  public OrderWorkerMoreProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when source has no view with the id or the view is of another class, so a
    // changed layout fails here instead of leaving a null field.
    target.flBody = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'flBody'", FrameLayout.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.txtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden, "field 'txtGarden'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtOrderTips = Utils.findRequiredViewAsType(source, R.id.txt_order_tips, "field 'txtOrderTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_order_preview, "field 'lyOrderPreview' and method 'onClick'");
    target.lyOrderPreview = Utils.castView(view, R.id.ly_order_preview, "field 'lyOrderPreview'", LinearLayout.class);
    previewView = view;
    // Debouncing ignores taps on any debounced view until the main thread has run past the current
    // one, so taps arriving before that are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.lyOrderHead = Utils.findRequiredViewAsType(source, R.id.ly_order_head, "field 'lyOrderHead'", LinearLayout.class);
    target.lyTips = Utils.findRequiredViewAsType(source, R.id.ly_tips, "field 'lyTips'", LinearLayout.class);
    target.fabTell = Utils.findRequiredViewAsType(source, R.id.fab_tell, "field 'fabTell'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.flBody = null;
    target.swRefresh = null;
    target.txtGarden = null;
    target.txtName = null;
    target.txtOrderTips = null;
    target.lyOrderPreview = null;
    target.lyOrderHead = null;
    target.lyTips = null;
    target.fabTell = null;

    // Removing the listener drops the path from the view back to the activity through the
    // anonymous class.
    previewView.setOnClickListener(null);
    previewView = null;

    this.target = null;
  }
}
