/*
 * Shows the owner's My tab for a worker by reusing OwnerMyFragment whole and hiding one view once
 * it is built.
 */
package com.galravia.app.ui;

import android.os.Bundle;
import android.view.View;

import com.galravia.app.R;

/**
 * The worker's My tab: the owner's, without the coupons, which only an owner pays with.
 */
public class WorkerMyFragment extends OwnerMyFragment {

    public static WorkerMyFragment newInstance() {
        return new WorkerMyFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // This has to follow super.initView, which sets up the shared layout first.
        rootView.findViewById(R.id.txt_card).setVisibility(View.GONE);
    }
}
