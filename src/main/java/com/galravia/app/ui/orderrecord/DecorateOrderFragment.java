/*
 * Builds the decoration order list screen as a fixed-mode tab bar over a pager of four owner list
 * pages, each filtering by a different type string. setupView first fills the parallel page and
 * title lists, then adds tabs, attaches a title adapter built on the child fragment manager, and
 * links the tab bar to the pager.
 */
package com.galravia.app.ui.orderrecord;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.adapter.FragmentTitleAdapter;
import com.galravia.app.ui.base.BaseOrderTabFragment;
import com.galravia.app.widget.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修订单列表
 */
public class DecorateOrderFragment extends BaseOrderTabFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.c_viewpager)
    ChildViewPager cViewpager;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Pages and titles are paired by index, so types "1" through "4" line up with all, in
     * progress, finished and awaiting review; both lists must keep the same length and order.
     */
    private void initData() {
        fragments = new ArrayList<>();
        fragments.add(DecorateOrderListOwnerFragment.newInstance("1"));
        fragments.add(DecorateOrderListOwnerFragment.newInstance("2"));
        fragments.add(DecorateOrderListOwnerFragment.newInstance("3"));
        fragments.add(DecorateOrderListOwnerFragment.newInstance("4"));
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("进行中");
        titles.add("已完成");
        titles.add("待评价");
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // Must run before the tab loop, or titles is still null and the loop throws.
        initData();
        //设置tab模式，当前为系统默认模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getChildFragmentManager(), fragments, titles);
        cViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(cViewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_decorate_list;
    }
}
