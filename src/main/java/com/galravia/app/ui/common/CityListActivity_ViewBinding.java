/*
 * Adds to the base list bindings a click listener on the search text view that calls
 * CityListActivity.onClick, and removes it on unbind.
 */
package com.galravia.app.ui.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.ui.base.BaseListActivity_ViewBinding;

public class CityListActivity_ViewBinding<T extends CityListActivity> extends BaseListActivity_ViewBinding<T> {
  private View searchView;

  @UiThread
  public CityListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onClick'");
    searchView = view;
    // Quick repeated taps are debounced, so they do not start several search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
