/*
 * Binds the order form's inputs and radio group into the activity's fields. Taps on the garden,
 * work type, open time and submit views all go to the activity's one onClick(View), which branches
 * on the view id. References to those four clickable views are kept so unbind() can detach their
 * listeners after nulling every field. unbind() can run only once.
 */
package com.galravia.app.ui.order.owner.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class OrderSignAddInfoActivity_ViewBinding<T extends OrderSignAddInfoActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, since unbind() still needs the views after it has cleared the
   * target's own fields.
   */
  private View viewTxtGarden;

  private View viewTxtWorkType;

  private View viewTxtOpenTime;

  private View viewBtnSubmit;

  @UiThread
  public OrderSignAddInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException naming the quoted field if the id is
    // absent or the view is of the wrong class, so this constructor fails fast when the layout
    // drifts from the activity.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_garden, "field 'txtGarden' and method 'onClick'");
    target.txtGarden = Utils.castView(view, R.id.txt_garden, "field 'txtGarden'", TextView.class);
    viewTxtGarden = view;
    // Debounced so that a double tap, such as on submit, opens the next screen or dialog once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_work_type, "field 'txtWorkType' and method 'onClick'");
    target.txtWorkType = Utils.castView(view, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    viewTxtWorkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", ClearEditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_open_time, "field 'txtOpenTime' and method 'onClick'");
    target.txtOpenTime = Utils.castView(view, R.id.txt_open_time, "field 'txtOpenTime'", TextView.class);
    viewTxtOpenTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity compares the radio group's checked id against these two buttons' ids, so both
    // must sit inside rgpMaterial in the layout.
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgpMaterial = Utils.findRequiredViewAsType(source, R.id.rgp_material, "field 'rgpMaterial'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws, because the first unbind() sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.txtGarden = null;
    target.editAddress = null;
    target.txtWorkType = null;
    target.editArea = null;
    target.editMoney = null;
    target.txtOpenTime = null;
    target.rbOther = null;
    target.rbMy = null;
    target.rgpMaterial = null;
    target.btnSubmit = null;

    // Detaching the listeners drops the anonymous classes that captured target, so the views stop
    // keeping the activity reachable.
    viewTxtGarden.setOnClickListener(null);
    viewTxtGarden = null;
    viewTxtWorkType.setOnClickListener(null);
    viewTxtWorkType = null;
    viewTxtOpenTime.setOnClickListener(null);
    viewTxtOpenTime = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
