/*
 * Ties the message field, submit button and photo grid of OrderMoreAddPhotoActivity to the layout
 * by id, and passes debounced submit clicks to onClick. unbind nulls the three fields, detaches
 * the submit listener and clears the target. It throws if it has already run.
 */
package com.galravia.app.ui.order.owner.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;

public class OrderMoreAddPhotoActivity_ViewBinding<T extends OrderMoreAddPhotoActivity> implements Unbinder {
  protected T target;

  private View viewSubmit;

  @UiThread
  public OrderMoreAddPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view argument, so none is passed, unlike the info screen's
        // onViewClicked.
        target.onClick();
      }
    });
    // Bound without a listener; its taps reach the activity through the delegate set in initViews.
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'ninePhotoLayout'", BGASortableNinePhotoLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the submit view kept a listener, so it is the only one detached below.
    target.editMsg = null;
    target.btnSubmit = null;
    target.ninePhotoLayout = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
