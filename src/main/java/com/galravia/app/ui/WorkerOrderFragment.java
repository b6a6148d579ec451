/*
 * Builds the worker's order screen from a tab strip and a pager. Four list pages, one per title,
 * are made up front and handed with the titles to one adapter, and the tabs then follow the pager.
 */
package com.galravia.app.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galravia.app.R;
import com.galravia.app.adapter.FragmentTitleAdapter;
import com.galravia.app.ui.base.BaseOrderTabFragment;
import com.galravia.app.ui.orderrecord.DecorateOrderListWorkerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The worker's orders tab: the worker's decoration orders in the tabs of DecorateOrderFragment.
 */
public class WorkerOrderFragment extends BaseOrderTabFragment {

    public static WorkerOrderFragment newInstance() {
        return new WorkerOrderFragment();
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.c_viewpager);
        // The order of the titles sets each page's type, so "全部" gets "1" and "待评价" gets "4".
        // Reordering the titles changes which list each tab shows.
        List<String> titles = Arrays.asList("全部", "进行中", "已完成", "待评价");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Types "1" to "4", as DecorateOrderFragment gives them.
            fragments.add(DecorateOrderListWorkerFragment.newInstance((i + 1) + ""));
        }
        // The child fragment manager keeps the pages nested in this fragment's lifecycle.
        viewPager.setAdapter(new FragmentTitleAdapter(getChildFragmentManager(), fragments, titles));
        // Called after setAdapter so that the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_decorate_list;
    }
}
