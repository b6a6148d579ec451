/*
 * Binds the process activity's views by id into its fields, failing if a required view is missing
 * or has the wrong type. It also attaches a debouncing click listener to the preview row that
 * calls onClick. unbind nulls every bound field, detaches that listener and clears the target, so
 * calling it a second time throws.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerProcessActivity_ViewBinding<T extends OrderOwnerProcessActivity> implements Unbinder {
  protected T target;

  private View orderPreviewView;

  @UiThread
  public OrderOwnerProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flBody = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'flBody'", FrameLayout.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.txtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden, "field 'txtGarden'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtOrderTips = Utils.findRequiredViewAsType(source, R.id.txt_order_tips, "field 'txtOrderTips'", TextView.class);
    // The preview row is looked up once and serves both as the field and as the click source. Its
    // view is also kept separately so unbind can remove the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.ly_order_preview, "field 'lyOrderPreview' and method 'onClick'");
    target.lyOrderPreview = Utils.castView(view, R.id.ly_order_preview, "field 'lyOrderPreview'", LinearLayout.class);
    orderPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lyOrderHead = Utils.findRequiredViewAsType(source, R.id.ly_order_head, "field 'lyOrderHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no views after unbinding. Any later use of
    // them raises a NullPointerException.
    target.flBody = null;
    target.swRefresh = null;
    target.txtGarden = null;
    target.txtName = null;
    target.txtOrderTips = null;
    target.lyOrderPreview = null;
    target.lyOrderHead = null;

    orderPreviewView.setOnClickListener(null);
    orderPreviewView = null;

    this.target = null;
  }
}
