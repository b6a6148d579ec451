/*
 * Base fragment that inflates getLayoutId, binds views with ButterKnife, then runs initView,
 * initData and a lazy-load check, in that order, inside onCreateView. lazyLoad fires once both the
 * view exists and setUserVisibleHint has marked the fragment visible, whichever happens last.
 * isDataLoaded then blocks repeats unless tryLazyLoad(true) is called.
 */
package com.galravia.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity activity;

    protected boolean isViewCreated;

    protected boolean isVisibleToUser;

    protected boolean isDataLoaded;

    // 使用ButterKnife
    Unbinder unbinder;

    private View rootView;

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    protected void initData(Bundle savedInstanceState) {

    }

    protected abstract int getLayoutId();

    protected boolean tryLazyLoad(boolean force) {
        // Example: a pager fragment built off-screen has isVisibleToUser false, so the check in
        // onCreateView returns false. When it is swiped in, setUserVisibleHint(true) finds the
        // view created and loads. force only skips the isDataLoaded test.
        boolean isReady = isVisibleToUser && isViewCreated && (!isDataLoaded || force);
        if (isReady) {
            lazyLoad();
            isDataLoaded = true;
        }
        return isReady;
    }

    protected void lazyLoad() {

    }

    /**
     * 获取BaseActivity
     *
     * @return
     */
    protected BaseActivity getBaseActivity() {
        return activity;
    }

    protected void checkLazyLoad() {
        tryLazyLoad(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not extend BaseActivity.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Set before checkLazyLoad below so a fragment that is already visible loads right away.
        isViewCreated = true;

        initView(rootView, savedInstanceState);
        initData(savedInstanceState);
        checkLazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        checkLazyLoad();
    }

}
