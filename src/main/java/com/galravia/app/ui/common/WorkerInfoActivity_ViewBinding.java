/*
 * Binds the RecyclerView with id recycle_view into WorkerInfoActivity.recycleView. unbind() nulls
 * that field and the target, and throws IllegalStateException if called a second time.
 */
package com.galravia.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class WorkerInfoActivity_ViewBinding<T extends WorkerInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorkerInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this view or it has another
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;

    this.target = null;
  }
}
