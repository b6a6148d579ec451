/*
 * Adds the submit-button click binding for WithdrawCheckBankActivity on top of the list bindings
 * that BaseListActivity_ViewBinding makes. The base constructor runs first, and this class keeps
 * its own reference to the submit button so it can detach the listener.
 */
package com.galravia.app.ui.pay;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.ui.base.BaseListActivity_ViewBinding;

public class WithdrawCheckBankActivity_ViewBinding<T extends WithdrawCheckBankActivity> extends BaseListActivity_ViewBinding<T> {
  private View btnSubmitView;

  @UiThread
  public WithdrawCheckBankActivity_ViewBinding(final T target, View source) {
    // The base bindings are made first, then the submit button is bound here.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The base class clears its bindings first; this class then removes the one listener it owns.
    super.unbind();

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
