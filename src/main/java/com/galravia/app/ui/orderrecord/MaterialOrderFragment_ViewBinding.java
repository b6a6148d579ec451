package com.galravia.app.ui.orderrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ChildViewPager;

/**
 * Looks up the tab bar and child pager under source and writes them into the material order
 * screen's fields, then nulls them in unbind. A missing id makes ButterKnife throw during
 * construction.
 */
public class MaterialOrderFragment_ViewBinding<T extends MaterialOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.cViewpager = Utils.findRequiredViewAsType(source, R.id.c_viewpager, "field 'cViewpager'", ChildViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls throw, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.cViewpager = null;

    this.target = null;
  }
}
