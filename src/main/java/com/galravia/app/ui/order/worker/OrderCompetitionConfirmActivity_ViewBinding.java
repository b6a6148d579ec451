/*
 * Connects the confirm activity's annotated fields to views in the inflated layout and routes
 * submit-button clicks to the activity's onClick. The constructor runs once per binding and
 * assigns every field. unbind undoes this by clearing the fields and the button listener, and it
 * may be called only once.
 */
package com.galravia.app.ui.order.worker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderCompetitionConfirmActivity_ViewBinding<T extends OrderCompetitionConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the listener even after target.btnSubmit has been set to
   * null.
   */
  private View viewBtnSubmit;

  @UiThread
  public OrderCompetitionConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden, "field 'txtGarden'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.recyclePhoto = Utils.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    // The button is looked up once as a plain View, so the same instance is cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so rapid taps send one grab request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.lyPhoto = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'lyPhoto'", LinearLayout.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtName = null;
    target.txtGarden = null;
    target.txtAddress = null;
    target.txtWorkType = null;
    target.txtArea = null;
    target.txtTime = null;
    target.recyclePhoto = null;
    target.txtMsg = null;
    target.btnSubmit = null;
    target.lyPhoto = null;
    target.txtMoney = null;

    // Removing the listener drops the button's reference to the activity through the click
    // callback.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
