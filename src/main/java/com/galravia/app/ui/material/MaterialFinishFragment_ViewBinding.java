/*
 * Wires MaterialFinishFragment's submit button to its onClick without storing the button in a
 * field. unbind() removes the listener and clears the target, and calling it twice throws
 * IllegalStateException.
 */
package com.galravia.app.ui.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class MaterialFinishFragment_ViewBinding<T extends MaterialFinishFragment> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  @UiThread
  public MaterialFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btn_submit. The message names only the method because no field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
