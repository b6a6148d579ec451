/*
 * Attaches the fragment's recycler and two buttons, and routes both button clicks to
 * onViewClicked; unbind undoes all of it. Each lookup fails at once with the given description if
 * a required view is missing or has the wrong type.
 */
package com.galravia.app.ui.order.worker.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.app.R;

public class OrderWorkerMoreAddWorkTypeFragment_ViewBinding<T extends OrderWorkerMoreAddWorkTypeFragment> implements Unbinder {
	protected T target;

	private View btnPayView;

	private View btnAddWorkTypeView;

	@UiThread
	public OrderWorkerMoreAddWorkTypeFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
		target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
		// Kept so unbind can still remove the listener after the target's field has been cleared.
		btnPayView = view;
		// The debouncing listener drops rapid repeat taps, so one press does not start the pay
		// screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_add_work_type, "field 'btnAddWorkType' and method 'onViewClicked'");
		target.btnAddWorkType = Utils.castView(view, R.id.btn_add_work_type, "field 'btnAddWorkType'", Button.class);
		btnAddWorkTypeView = view;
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
		// target is set to null at the end of the first unbind, so a second call throws instead of
		// clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.recycleView = null;
		target.btnPay = null;
		target.btnAddWorkType = null;

		btnPayView.setOnClickListener(null);
		btnPayView = null;
		btnAddWorkTypeView.setOnClickListener(null);
		btnAddWorkTypeView = null;

		this.target = null;
	}
}
