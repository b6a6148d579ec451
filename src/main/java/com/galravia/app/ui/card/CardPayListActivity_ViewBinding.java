/*
 * Extends the base list bindings by routing clicks on the submit button to
 * CardPayListActivity.onClick, and detaches that listener on unbind.
 */
package com.galravia.app.ui.card;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;
import com.galravia.app.ui.base.BaseListActivity_ViewBinding;

public class CardPayListActivity_ViewBinding<T extends CardPayListActivity> extends BaseListActivity_ViewBinding<T> {
  private View submitButton;

  @UiThread
  public CardPayListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitButton = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The inherited bindings are released first; this class then clears only the view it holds
    // itself.
    super.unbind();

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
