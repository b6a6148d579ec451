/*
 * Wires the fragment's list field to the inflated layout and clears it again on unbind. The
 * constructor fills the field from the source view, and unbind resets it. Each instance can be
 * unbound only once.
 */
package com.galravia.app.ui.order.worker.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWaitChangeFragment_ViewBinding<T extends OrderWaitChangeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderWaitChangeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView. The
    // quoted text names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;

    // Dropping the target marks this binding as cleared and releases the fragment.
    this.target = null;
  }
}
