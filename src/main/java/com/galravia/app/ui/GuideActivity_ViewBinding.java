/*
 * Connects GuideActivity's bound fields and click handler to views found under a source view, and
 * reverses that in unbind. Lookups are required, so a layout missing either id fails at
 * construction; the description strings only label that failure.
 */
package com.galravia.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the button.
   */
  private View submitView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has handled
    // the previous one, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
