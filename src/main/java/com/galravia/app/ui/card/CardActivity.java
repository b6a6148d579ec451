/*
 * Shows four coupon lists in a swipeable pager under a tab bar with fixed-width tabs. initViews
 * first builds the four CardListFragment pages and their labels, then passes both lists to a
 * FragmentTitleAdapter on the ViewPager and links the TabLayout to that pager, so swiping and
 * tapping tabs stay in step.
 */
package com.galravia.app.ui.card;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.adapter.FragmentTitleAdapter;
import com.galravia.app.ui.base.BaseToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class CardActivity extends BaseToolBarActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private final String[] tabTitles = {"全部", "未使用", "已使用", "已过期"};

    /**
     * Pages and their labels are kept as parallel lists: the fragment at index i is shown under
     * the title at index i, so both must be added in the same order.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("卡券");
        initFragments();

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }

        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Each page gets its own type code, -1 for the first tab and then 0, 1 and 2, which
        // CardListFragment passes on to getCoupons.
        fragments.add(CardListFragment.newInstance(-1));
        fragments.add(CardListFragment.newInstance(0));
        fragments.add(CardListFragment.newInstance(1));
        fragments.add(CardListFragment.newInstance(2));
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
    }
}
