/*
 * Binds SignInActivity's calendar, agree button and five text views from a root view, and sends
 * taps on the agree button to the activity's onClick. The constructor fills the target's fields,
 * and unbind() nulls them, detaches the click listener and clears target. unbind() must therefore
 * run once after construction, and a second call throws.
 */
package com.galravia.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.widget.calendar.CalendarView;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  private View viewBtnAgree;

  @UiThread
  public SignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    // The button is looked up once as a plain View and then cast. That same View is kept in
    // viewBtnAgree so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    viewBtnAgree = view;
    // The debouncing listener drops further taps until the main thread has finished with the
    // current one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtSignNumber = Utils.findRequiredViewAsType(source, R.id.txt_sign_number, "field 'txtSignNumber'", TextView.class);
    target.txtTimeMsg = Utils.findRequiredViewAsType(source, R.id.txt_time_msg, "field 'txtTimeMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calendar = null;
    target.btnAgree = null;
    target.txtMonth = null;
    target.txtDay = null;
    target.txtScore = null;
    target.txtSignNumber = null;
    target.txtTimeMsg = null;

    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;

    this.target = null;
  }
}
