/*
 * Binds the quote fragment's views from an inflated layout, wires two click sources to its
 * onViewClicked(View) handler, and undoes both in unbind. The constructor looks up each required
 * id under source and writes the typed view straight into the fragment's fields. ButterKnife's
 * Utils fails with an exception naming the field if an id is absent or of the wrong type. txt_time
 * and btn_submit are also kept here as raw views so their listeners can be detached later. unbind
 * can run only once, because it clears target and a second call throws.
 */
package com.galravia.app.ui.order.worker.sign;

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

public class OrderWorkerQuoteFragment_ViewBinding<T extends OrderWorkerQuoteFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.txtTime so unbind can still reach the view to drop its listener after
   * the fragment field is nulled.
   */
  private View txtTimeView;

  private View btnSubmitView;

  @UiThread
  public OrderWorkerQuoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rbMake = Utils.findRequiredViewAsType(source, R.id.rb_make, "field 'rbMake'", RadioButton.class);
    target.rbCount = Utils.findRequiredViewAsType(source, R.id.rb_count, "field 'rbCount'", RadioButton.class);
    target.rgpType = Utils.findRequiredViewAsType(source, R.id.rgp_type, "field 'rgpType'", RadioGroup.class);
    target.txtWorkType = Utils.findRequiredViewAsType(source, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", ClearEditText.class);
    // Fetched untyped first because the same view feeds both the field cast and the listener; the
    // quoted text only appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onViewClicked'");
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
    txtTimeView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been let through, so a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v is what lets the fragment's single handler tell the time field from the submit
        // button, since both routes call the same method.
        target.onViewClicked(v);
      }
    });
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.editCountMsg = Utils.findRequiredViewAsType(source, R.id.edit_count_msg, "field 'editCountMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    // Guards against a second unbind, which would otherwise dereference the listener views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbMake = null;
    target.rbCount = null;
    target.rgpType = null;
    target.txtWorkType = null;
    target.txtArea = null;
    target.editMoney = null;
    target.txtTime = null;
    target.txtStartTime = null;
    target.editCountMsg = null;
    target.btnSubmit = null;

    // Listeners are removed through the stored views, because the fragment's own references were
    // cleared just above.
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
