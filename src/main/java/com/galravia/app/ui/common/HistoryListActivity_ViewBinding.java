/*
 * Assigns HistoryListActivity's tab bar and pager from views in the given root, and clears them on
 * unbind.
 */
package com.galravia.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class HistoryListActivity_ViewBinding<T extends HistoryListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a missing id or a different view class raises an error that names
    // the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
