/*
 * Connects a PayTypeListFragment to its inflated layout. The constructor finds the recycler view
 * and the submit button in the source view and stores them in the fragment's fields. It also sends
 * debounced submit clicks to onViewClick. unbind undoes all of this, and it can run only once per
 * binding.
 */
package com.galravia.app.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class PayTypeListFragment_ViewBinding<T extends PayTypeListFragment> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public PayTypeListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    // One lookup serves both the btnSubmit field and the click binding. The description names
    // both, so if the view is missing, ButterKnife's error says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // This reference is kept apart from target.btnSubmit so that unbind can still detach the
    // listener after it has nulled the fragment's field.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null as the last step of unbind, so a second call fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
