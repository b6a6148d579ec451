/*
 * Binds BillActivity's two total text views and its recycler view by id in the constructor and
 * sets them back to null in unbind; a second unbind throws IllegalStateException. No click
 * listeners are attached here.
 */
package com.galravia.app.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.galravia.app.R;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent from the layout or is not of the named class.
    target.txtMoneyXf = Utils.findRequiredViewAsType(source, R.id.txt_money_xf, "field 'txtMoneyXf'", TextView.class);
    target.txtMoneyTx = Utils.findRequiredViewAsType(source, R.id.txt_money_tx, "field 'txtMoneyTx'", TextView.class);
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easy_recycle_view, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtMoneyXf = null;
    target.txtMoneyTx = null;
    target.easyRecycleView = null;

    this.target = null;
  }
}
