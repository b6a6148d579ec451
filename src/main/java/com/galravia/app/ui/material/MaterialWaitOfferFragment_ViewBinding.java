/*
 * Binds and releases MaterialWaitOfferFragment's tip view: the constructor looks up txt_order_tips
 * as a TextView, failing with the field name if it is absent, and unbind clears it and the target.
 */
package com.galravia.app.ui.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class MaterialWaitOfferFragment_ViewBinding<T extends MaterialWaitOfferFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialWaitOfferFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_order_tips, "field 'txtTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTips = null;

    this.target = null;
  }
}
