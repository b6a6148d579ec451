/*
 * Connects OrderOwnerMoreQuoteFragment's annotated fields to views found by ID in the inflated
 * layout. It routes both action buttons to the fragment's single onClick, which tells them apart
 * by view ID. unbind clears every field, detaches the two click listeners and drops the target; a
 * second call throws.
 */
package com.galravia.app.ui.order.owner.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

public class OrderOwnerMoreQuoteFragment_ViewBinding<T extends OrderOwnerMoreQuoteFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners after the fragment's own button fields are
   * nulled.
   */
  private View btnDownView;

  private View btnAgreeView;

  /**
   * Each required lookup throws when its ID is absent from source or the view has another type, so
   * a mismatched layout fails at bind time.
   */
  @UiThread
  public OrderOwnerMoreQuoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.circleImgHead = Utils.findRequiredViewAsType(source, R.id.circle_img_head, "field 'circleImgHead'", CircleImageView.class);
    target.txtNameNumber = Utils.findRequiredViewAsType(source, R.id.txt_name_number, "field 'txtNameNumber'", TextView.class);
    target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", SimpleRatingBar.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.txtJiesuan = Utils.findRequiredViewAsType(source, R.id.txt_jiesuan, "field 'txtJiesuan'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtWorkTypeName = Utils.findRequiredViewAsType(source, R.id.txt_work_type_name, "field 'txtWorkTypeName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtJisuan = Utils.findRequiredViewAsType(source, R.id.txt_jisuan, "field 'txtJisuan'", TextView.class);
    // btn_down is both a field and a click source, so it is found once, cast into the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onClick'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    btnDownView = view;
    // The debouncing listener ignores further clicks until the main loop re-enables them, so a
    // quick double tap opens only one dialog or payment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleImgHead = null;
    target.txtNameNumber = null;
    target.ratingStars = null;
    target.txtWorkType = null;
    target.btnPhone = null;
    target.txtJiesuan = null;
    target.txtMoney = null;
    target.txtWorkTypeName = null;
    target.txtTime = null;
    target.txtJisuan = null;
    target.btnDown = null;
    target.btnAgree = null;
    target.lyBody = null;

    // Detaching the listeners stops the buttons from keeping a reference to the fragment after
    // unbinding.
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;

    this.target = null;
  }
}
