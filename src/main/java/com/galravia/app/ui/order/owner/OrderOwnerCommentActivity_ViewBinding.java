/*
 * Connects OrderOwnerCommentActivity's view fields to the views under a given root and wires the
 * submit button to onViewClicked, then undoes this in unbind. Each id is found through a required
 * lookup, so a missing view or a view of the wrong type fails at bind time with a message naming
 * the field. unbind clears every field and the submit listener, then nulls target, so a second
 * call throws.
 */
package com.galravia.app.ui.order.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

public class OrderOwnerCommentActivity_ViewBinding<T extends OrderOwnerCommentActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; null once unbind has run.
   */
  protected T target;

  /**
   * Held only so that unbind can detach the click listener it set.
   */
  private View viewSubmit;

  @UiThread
  public OrderOwnerCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is missing or the view
    // has the wrong type.
    target.circleImgHead = Utils.findRequiredViewAsType(source, R.id.circle_img_head, "field 'circleImgHead'", CircleImageView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
    target.txtNameNumber = Utils.findRequiredViewAsType(source, R.id.txt_name_number, "field 'txtNameNumber'", TextView.class);
    target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", SimpleRatingBar.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
    target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'ninePhotoLayout'", BGASortableNinePhotoLayout.class);
    target.ratingAttire = Utils.findRequiredViewAsType(source, R.id.rating_attire, "field 'ratingAttire'", SimpleRatingBar.class);
    target.ratingTime = Utils.findRequiredViewAsType(source, R.id.rating_time, "field 'ratingTime'", SimpleRatingBar.class);
    target.ratingCraft = Utils.findRequiredViewAsType(source, R.id.rating_craft, "field 'ratingCraft'", SimpleRatingBar.class);
    target.ratingSanitation = Utils.findRequiredViewAsType(source, R.id.rating_sanitation, "field 'ratingSanitation'", SimpleRatingBar.class);
    target.ratingAttitude = Utils.findRequiredViewAsType(source, R.id.rating_attitude, "field 'ratingAttitude'", SimpleRatingBar.class);
    // Submit is first found as a plain View so that the same view can be cast into the field and
    // also given the click listener; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores taps that follow too quickly, so a double tap calls
    // onViewClicked once instead of sending the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleImgHead = null;
    target.imgRenzheng = null;
    target.txtNameNumber = null;
    target.ratingStars = null;
    target.txtWorkType = null;
    target.btnPhone = null;
    target.editMsg = null;
    target.ninePhotoLayout = null;
    target.ratingAttire = null;
    target.ratingTime = null;
    target.ratingCraft = null;
    target.ratingSanitation = null;
    target.ratingAttitude = null;
    target.btnSubmit = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
