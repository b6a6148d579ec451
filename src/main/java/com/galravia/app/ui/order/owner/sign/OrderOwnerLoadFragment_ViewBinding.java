/*
 * Looks up the seven views of OrderOwnerLoadFragment in the given root and assigns each one to its
 * field after a type check. No click listeners are set here, because the fragment attaches its
 * own. unbind nulls every field and the target, so a second unbind throws.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

public class OrderOwnerLoadFragment_ViewBinding<T extends OrderOwnerLoadFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderOwnerLoadFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class fails construction with
    // a message naming the field.
    target.circleImgHead = Utils.findRequiredViewAsType(source, R.id.circle_img_head, "field 'circleImgHead'", CircleImageView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
    target.txtNameNumber = Utils.findRequiredViewAsType(source, R.id.txt_name_number, "field 'txtNameNumber'", TextView.class);
    target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", SimpleRatingBar.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the fragment object lives on.
    target.circleImgHead = null;
    target.imgRenzheng = null;
    target.txtNameNumber = null;
    target.ratingStars = null;
    target.txtWorkType = null;
    target.btnPhone = null;
    target.lyBody = null;

    this.target = null;
  }
}
