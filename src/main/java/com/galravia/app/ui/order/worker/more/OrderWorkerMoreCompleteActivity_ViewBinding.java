/*
 * Binds the amount field and photo grid into the activity and sends submit-button taps to
 * onViewClicked; unbind reverses this and may run only once.
 */
package com.galravia.app.ui.order.worker.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.galravia.app.R;
import com.galravia.app.widget.ClearEditText;

public class OrderWorkerMoreCompleteActivity_ViewBinding<T extends OrderWorkerMoreCompleteActivity> implements Unbinder {
	protected T target;

	private View btnSubmitView;

	@UiThread
	public OrderWorkerMoreCompleteActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.ceditMoney = Utils.findRequiredViewAsType(source, R.id.cedit_money, "field 'ceditMoney'", ClearEditText.class);
		target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ly_add_photo, "field 'ninePhotoLayout'", BGASortableNinePhotoLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
		// The submit button has no field on the activity, so this reference is the only way unbind
		// can reach it to clear its listener.
		btnSubmitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target is null after the first unbind, so a second call throws instead of clearing
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ceditMoney = null;
		target.ninePhotoLayout = null;

		btnSubmitView.setOnClickListener(null);
		btnSubmitView = null;

		this.target = null;
	}
}
