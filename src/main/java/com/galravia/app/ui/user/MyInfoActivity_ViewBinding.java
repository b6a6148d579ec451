/*
 * Binds the profile screen's views into MyInfoActivity's fields and sends clicks on the date text,
 * the submit button, both ID card images and the work type row to the activity's single onClick.
 * The views that take clicks are also held here so that unbind can remove their listeners. unbind
 * nulls the activity's fields, detaches those listeners and drops the target, and after that a
 * second call throws. Every lookup is a required one, so a layout that lacks any of these ids
 * makes construction fail instead of leaving a field null.
 */
package com.galravia.app.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Five views take clicks; each is held in its own field because unbind must detach its listener
   * after the target's fields are cleared.
   */
  private View viewTime;

  private View viewSubmit;

  private View viewIdCardFront;

  private View viewIdCardSide;

  private View viewWorkType;

  @UiThread
  public MyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Used as scratch for each clickable lookup before the view is cast into the target field and
    // saved in its own field.
    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgpSex = Utils.findRequiredViewAsType(source, R.id.rgp_sex, "field 'rgpSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onClick'");
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
    viewTime = view;
    // Every listener here forwards to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", ClearEditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", ClearEditText.class);
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onClick'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    viewIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_side, "field 'imgIdCardSide' and method 'onClick'");
    target.imgIdCardSide = Utils.castView(view, R.id.img_id_card_side, "field 'imgIdCardSide'", ImageView.class);
    viewIdCardSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a click listener; the activity only changes its visibility.
    target.lyIdCard = Utils.findRequiredViewAsType(source, R.id.ly_id_card, "field 'lyIdCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_work_type, "field 'lyWorkType' and method 'onClick'");
    target.lyWorkType = Utils.castView(view, R.id.ly_work_type, "field 'lyWorkType'", LinearLayout.class);
    viewWorkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display only; its text is set by the activity's onSubmit.
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws instead of running the clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgpSex = null;
    target.txtTime = null;
    target.editAddress = null;
    target.editIdCard = null;
    target.editMsg = null;
    target.btnSubmit = null;
    target.imgIdCardFront = null;
    target.imgIdCardSide = null;
    target.lyIdCard = null;
    target.lyWorkType = null;
    target.txtWorkType = null;

    // Each anonymous listener holds target, so it is removed before the view reference is dropped.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewIdCardFront.setOnClickListener(null);
    viewIdCardFront = null;
    viewIdCardSide.setOnClickListener(null);
    viewIdCardSide = null;
    viewWorkType.setOnClickListener(null);
    viewWorkType = null;

    // Cleared last, because this null is what the guard checks on any later call.
    this.target = null;
  }
}
