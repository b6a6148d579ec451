/*
 * Ties the fields of OrderMoreAddInfoActivity to the views of its layout and sends clicks on the
 * garden, work-type, open-time and submit views to its onViewClicked. The constructor finds each
 * view by id in the source view and casts it to the field's type. It keeps the clickable views so
 * unbind can detach their listeners. unbind reverses all of this and may run only once.
 */
package com.galravia.app.ui.order.owner.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class OrderMoreAddInfoActivity_ViewBinding<T extends OrderMoreAddInfoActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View viewOpenTime;

  private View viewGarden;

  private View viewWorkType;

  private View viewSubmit;

  @UiThread
  public OrderMoreAddInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at binding time; the string names the field in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_garden, "field 'txtGarden' and method 'onViewClicked'");
    target.txtGarden = Utils.castView(view, R.id.txt_garden, "field 'txtGarden'", TextView.class);
    viewGarden = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once. The clicked view is passed on so the switch can tell which one
    // it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_work_type, "field 'txtWorkType' and method 'onViewClicked'");
    target.txtWorkType = Utils.castView(view, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    viewWorkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_open_time, "field 'txtOpenTime' and method 'onViewClicked'");
    target.txtOpenTime = Utils.castView(view, R.id.txt_open_time, "field 'txtOpenTime'", TextView.class);
    viewOpenTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.txtGarden = null;
    target.editAddress = null;
    target.txtWorkType = null;
    target.editArea = null;
    target.txtOpenTime = null;
    target.btnSubmit = null;

    // The listeners are removed so the views stop holding the anonymous listeners that refer to
    // the activity.
    viewGarden.setOnClickListener(null);
    viewGarden = null;
    viewWorkType.setOnClickListener(null);
    viewWorkType = null;
    viewOpenTime.setOnClickListener(null);
    viewOpenTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
