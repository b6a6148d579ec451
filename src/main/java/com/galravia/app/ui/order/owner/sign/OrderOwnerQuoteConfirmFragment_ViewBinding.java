/*
 * Looks up the quote-confirm fragment's views in an inflated layout, stores them in the fragment's
 * fields, and wires the down and agree buttons to the fragment's single onClick(View). The
 * constructor must run before any of those fields are read. unbind() reverses it by nulling every
 * field and detaching both listeners, and after that the binding cannot be used again.
 */
package com.galravia.app.ui.order.owner.sign;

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

public class OrderOwnerQuoteConfirmFragment_ViewBinding<T extends OrderOwnerQuoteConfirmFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnDown so unbind() can still reach the view and remove its listener
   * after the target's fields are cleared.
   */
  private View viewBtnDown;

  private View viewBtnAgree;

  @UiThread
  public OrderOwnerQuoteConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view is not of the given class, so a layout change fails here
    // at bind time rather than later as a null.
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
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onClick'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    viewBtnDown = view;
    // ButterKnife's debouncing listener ignores further clicks until the main looper re-enables
    // them, so a quick double tap reaches onClick once. Both buttons share that handler, which
    // must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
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
    // A second unbind() fails here, because the first call sets target to null at its end.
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

    // Removing the listeners releases the anonymous classes that captured target, so the views no
    // longer keep the fragment reachable.
    viewBtnDown.setOnClickListener(null);
    viewBtnDown = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;

    this.target = null;
  }
}
