/*
 * Connects the activity's photo grid and submit button to the inflated layout. The constructor
 * looks up both views and routes taps on the button to onViewClicked. unbind clears the fields,
 * detaches the listener and drops the target, and a second unbind throws.
 */
package com.galravia.app.ui.order.worker.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;

public class OrderWorkerAddPhotoActivity_ViewBinding<T extends OrderWorkerAddPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View submitButton;

  @UiThread
  public OrderWorkerAddPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'ninePhotoLayout'", BGASortableNinePhotoLayout.class);
    // The same view serves as both a field and a click target, so the error text names both.
    submitButton = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // Casts the view already found instead of looking it up again. It throws if the view is not a
    // Button.
    target.btnSubmit = Utils.castView(submitButton, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Butterknife's debouncing listener ignores a tap that comes too close after the previous one.
    // This helps keep one tap from starting two uploads.
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ninePhotoLayout = null;
    target.btnSubmit = null;

    // Detaching the listener stops a late tap from calling back into an activity that has been
    // released.
    submitButton.setOnClickListener(null);
    submitButton = null;

    this.target = null;
  }
}
