/*
 * Connects the order list activity's four annotated fields to views in its layout. There are no
 * click listeners, so unbind only nulls the fields. The constructor binds once, and unbind must
 * run at most once.
 */
package com.galravia.app.ui.order.worker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderCompetitionListActivity_ViewBinding<T extends OrderCompetitionListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCompetitionListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the ID or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    target.txtErr = Utils.findRequiredViewAsType(source, R.id.txt_err, "field 'txtErr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.lyBody = null;
    target.txtErr = null;

    this.target = null;
  }
}
