/*
 * Finds the six views OrderOwnerWaitWorkInfoFragment declares and stores them in its fields. No
 * click handling is bound here because the fragment installs its own listeners. unbind nulls those
 * fields and the target, and throws on a second call.
 */
package com.galravia.app.ui.order.owner.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

public class OrderOwnerWaitWorkInfoFragment_ViewBinding<T extends OrderOwnerWaitWorkInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderOwnerWaitWorkInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.circleImgHead = Utils.findRequiredViewAsType(source, R.id.circle_img_head, "field 'circleImgHead'", CircleImageView.class);
    target.txtNameNumber = Utils.findRequiredViewAsType(source, R.id.txt_name_number, "field 'txtNameNumber'", TextView.class);
    target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", SimpleRatingBar.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleImgHead = null;
    target.txtNameNumber = null;
    target.ratingStars = null;
    target.txtWorkType = null;
    target.btnPhone = null;
    target.lyBody = null;

    // Cleared last, so a repeat unbind finds null and throws instead of clearing again.
    this.target = null;
  }
}
