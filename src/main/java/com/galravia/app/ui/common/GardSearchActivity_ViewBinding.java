/*
 * Connects GardSearchActivity's search field and result list to views in the given root, and sets
 * them to null on unbind so the activity keeps no view references afterwards.
 */
package com.galravia.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class GardSearchActivity_ViewBinding<T extends GardSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GardSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSearch = null;
    target.recyclerView = null;

    this.target = null;
  }
}
