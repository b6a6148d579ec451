/*
 * Assigns OrderOwnerChooseFragment's recycleView from the given root on construction and clears it
 * on unbind. unbind works once; a second call throws because target is already null.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerChooseFragment_ViewBinding<T extends OrderOwnerChooseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderOwnerChooseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks recycle_view or that view is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Lets the RecyclerView be collected while the fragment object lives on.
    target.recycleView = null;

    this.target = null;
  }
}
