/*
 * Binds btn_down and btn_agree to the target's onViewClicked and passes in the clicked view, so
 * the fragment can switch on its id. Each view is kept in a field so unbind can remove its
 * listener; a second unbind throws.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderOwnerFinishingFragment_ViewBinding<T extends OrderOwnerFinishingFragment> implements Unbinder {
  protected T target;

  private View downButton;

  private View agreeButton;

  @UiThread
  public OrderOwnerFinishingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id fails at bind time with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_down, "method 'onViewClicked'");
    downButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is what the switch in onViewClicked reads.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    agreeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing both listeners stops the buttons from holding the target after unbind.
    downButton.setOnClickListener(null);
    downButton = null;
    agreeButton.setOnClickListener(null);
    agreeButton = null;

    this.target = null;
  }
}
