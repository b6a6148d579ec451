/*
 * Routes BaseFragment's initView to the abstract setupView, so each order tab only supplies its
 * layout id and its own view setup.
 */
package com.galravia.app.ui.base;

import android.os.Bundle;
import android.view.View;

/**
 * Base of the order tabs: a BaseFragment whose initView hands the bound view to setupView.
 */
public abstract class BaseOrderTabFragment extends BaseFragment {

    protected abstract void setupView(View view, Bundle savedInstanceState);

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setupView(rootView, savedInstanceState);
    }
}
