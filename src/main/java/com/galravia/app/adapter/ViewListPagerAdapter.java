/*
 * Pages over a fixed array of prebuilt views. Each page is added to the ViewPager when it is
 * instantiated and removed when it is destroyed. The view itself serves as the page key, so
 * matching a view to its key is an identity check. A null array gives no pages.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewListPagerAdapter extends PagerAdapter {

    private Context context;
    private View[] views;

    public ViewListPagerAdapter(Context context, View[] views) {
        super();
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(views[position % views.length]);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(views[position % views.length], 0);
        // Positions wrap modulo the array length; for example, with 3 views, position 5 uses
        // views[2].
        return views[position % views.length];
    }
}
