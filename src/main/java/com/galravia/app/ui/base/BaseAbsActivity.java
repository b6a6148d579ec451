package com.galravia.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 在 onCreate 中依次调用 initViews 和 initData 的 Activity 基类.
 */
public abstract class BaseAbsActivity extends BaseActivity {

	protected void initViews() {
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the layout and bound views already exist when both hooks
		// are called.
		initViews();
		initData(savedInstanceState);
	}

	protected abstract void initData(Bundle savedInstanceState);

}
