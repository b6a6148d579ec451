/*
 * Builds the orders tab from two child fragments in a pager. The titles come from a list given in
 * the same order, and the tab strip is bound to the pager. No swiping, so the tabs alone switch
 * pages.
 */
package com.galravia.app.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galravia.app.R;
import com.galravia.app.adapter.FragmentTitleAdapter;
import com.galravia.app.ui.base.BaseOrderTabFragment;
import com.galravia.app.ui.orderrecord.DecorateOrderFragment;
import com.galravia.app.ui.orderrecord.MaterialOrderFragment;
import com.galravia.app.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The owner's orders tab: decoration orders and material orders, each with its own list tabs.
 */
public class OrderFragment extends BaseOrderTabFragment {

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        NoScrollViewPager viewPager = (NoScrollViewPager) view.findViewById(R.id.view_pager);
        // A swipe belongs to the list tabs inside each page; this pager moves by its own tabs.
        viewPager.setScrollble(false);
        // The order here must match the title list: index 0 is the decoration page and index 1 the
        // material page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DecorateOrderFragment());
        fragments.add(new MaterialOrderFragment());
        // The child fragment manager ties both pages to this fragment's lifecycle, so they are
        // kept and restored together with it.
        viewPager.setAdapter(new FragmentTitleAdapter(getChildFragmentManager(), fragments,
                Arrays.asList("装修订单", "材料订单")));
        // Tabs take the adapter's page titles and follow the pager's current position.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
}
