/*
 * Connects the quote form's layout to OrderWorkerMoreQuoteFragment. The constructor finds eleven
 * views and stores them in the fragment's fields. Taps on the finish-time label and the submit
 * button go to onViewClicked with the tapped view, and that method chooses the action by id.
 * unbind clears the fields, detaches both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.galravia.app.ui.order.worker.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class OrderWorkerMoreQuoteFragment_ViewBinding<T extends OrderWorkerMoreQuoteFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View timeView;

  private View submitView;

  @UiThread
  public OrderWorkerMoreQuoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup throws when source has no view with the id or the view is of another class, so
    // a layout mismatch fails at bind time.
    target.rbMake = Utils.findRequiredViewAsType(source, R.id.rb_make, "field 'rbMake'", RadioButton.class);
    target.rbCount = Utils.findRequiredViewAsType(source, R.id.rb_count, "field 'rbCount'", RadioButton.class);
    target.rgpType = Utils.findRequiredViewAsType(source, R.id.rgp_type, "field 'rgpType'", RadioGroup.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.editYMoney = Utils.findRequiredViewAsType(source, R.id.edit_y_money, "field 'editYMoney'", ClearEditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
    timeView = view;
    // Passing v lets one handler serve both views. Debouncing drops taps on any debounced view
    // until the main thread has moved past the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.editCountMsg = Utils.findRequiredViewAsType(source, R.id.edit_count_msg, "field 'editCountMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, being null once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding views after unbinding.
    target.rbMake = null;
    target.rbCount = null;
    target.rgpType = null;
    target.txtWorkType = null;
    target.txtArea = null;
    target.editYMoney = null;
    target.editMoney = null;
    target.txtTime = null;
    target.txtStartTime = null;
    target.editCountMsg = null;
    target.btnSubmit = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the fragment.
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
