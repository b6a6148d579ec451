/*
 * Binds the text field, photo grid and submit button of AddMaterialInfoActivity, and forwards
 * submit taps to onViewClicked along with the tapped view. unbind() clears the fields, detaches
 * the button's listener and nulls the target. A second call to unbind() throws
 * IllegalStateException.
 */
package com.galravia.app.ui.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class AddMaterialInfoActivity_ViewBinding<T extends AddMaterialInfoActivity> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  @UiThread
  public AddMaterialInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ceditMaterial = Utils.findRequiredViewAsType(source, R.id.cedit_material, "field 'ceditMaterial'", ClearEditText.class);
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'ninePhotoLayout'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The same View is kept so unbind() can remove the listener, which otherwise holds the
    // activity through target.
    viewBtnSubmit = view;
    // The debouncing listener drops taps until the main thread has finished with the last one, so
    // a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ceditMaterial = null;
    target.ninePhotoLayout = null;
    target.btnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
