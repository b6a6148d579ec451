/*
 * Connects HomeHead's two annotated fields to views found under source, and clears them later. The
 * constructor fails if either id is absent or its view has another type. unbind nulls both fields
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.galravia.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.galravia.app.R;

public class HomeHead_ViewBinding<T extends HomeHead> implements Unbinder {
    protected T target;

    @UiThread
    public HomeHead_ViewBinding(T target, View source) {
        this.target = target;

        target.pageViewHead = Utils.findRequiredViewAsType(source, R.id.page_view_head, "field 'pageViewHead'", RollPagerView.class);
        target.recycleGrid = Utils.findRequiredViewAsType(source, R.id.recycle_view_grid, "field 'recycleGrid'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.pageViewHead = null;
        target.recycleGrid = null;

        this.target = null;
    }
}
