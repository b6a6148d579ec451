/*
 * Connects OrderMoreAddShowActivity to its layout. The constructor looks up ten required views
 * inside source and stores them in the activity's fields. It also routes the submit button's
 * clicks to onViewClicked, and unbind reverses all of this. The binder keeps target and the submit
 * view so unbind can detach the listener. unbind may run only once, because a second call finds
 * target null and throws.
 */
package com.galravia.app.ui.order.owner.more;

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

public class OrderMoreAddShowActivity_ViewBinding<T extends OrderMoreAddShowActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public OrderMoreAddShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtGarden = Utils.findRequiredViewAsType(source, R.id.txt_garden, "field 'txtGarden'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_open_time, "field 'txtOpenTime'", TextView.class);
    target.recyclePhoto = Utils.findRequiredViewAsType(source, R.id.recycle_photo, "field 'recyclePhoto'", RecyclerView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    View view;
    // The submit button is looked up once as a plain View and then cast, so one lookup serves the
    // field, the click listener and the btnSubmitView reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lyAddPhoto = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'lyAddPhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtName = null;
    target.txtGarden = null;
    target.txtAddress = null;
    target.txtWorkType = null;
    target.txtArea = null;
    target.txtOpenTime = null;
    target.recyclePhoto = null;
    target.txtMsg = null;
    target.btnSubmit = null;
    target.lyAddPhoto = null;

    // Removing the listener drops the anonymous class's hold on target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
