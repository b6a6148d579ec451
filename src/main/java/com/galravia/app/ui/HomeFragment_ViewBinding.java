/*
 * Connects HomeFragment's three bound fields and its sign-in click handler to views under a source
 * view, then undoes that in unbind. All lookups are required, so a layout lacking any of the four
 * ids fails when binding.
 */
package com.galravia.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.galravia.app.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The sign-in view has no field in the fragment, so it is kept here only to detach its listener
   * in unbind.
   */
  private View signView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txt_head_notice, "field 'txtNotification'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_home_left, "field 'imgLeft'", ImageView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easy_recycle_view, "field 'easyRecycleView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_head_sign, "method 'onClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the fragment's switch on its id can pick the action.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtNotification = null;
    target.imgLeft = null;
    target.easyRecycleView = null;

    signView.setOnClickListener(null);
    signView = null;

    this.target = null;
  }
}
