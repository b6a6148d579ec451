/*
 * Binds UserHeadActivity's single image view on construction and clears it in unbind. unbind
 * throws if called again, because target is then null.
 */
package com.galravia.app.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class UserHeadActivity_ViewBinding<T extends UserHeadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserHeadActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if img_head is missing from source or is not an ImageView.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;

    this.target = null;
  }
}
