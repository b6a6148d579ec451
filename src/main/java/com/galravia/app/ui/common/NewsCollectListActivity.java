/*
 * Shows the user's collected records in two swipeable tabs, each holding a NewsListFragment that
 * loads one record type. The titles list drives the tabs, the fragments and the pager adapter
 * titles together, and tabLayout.setupWithViewPager keeps tab selection and pager position in
 * step.
 */
package com.galravia.app.ui.common;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.adapter.FragmentTitleAdapter;
import com.galravia.app.ui.base.BaseToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsCollectListActivity extends BaseToolBarActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_collect;
    }

    @Override
    protected void initViews() {
        super.initViews();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("新闻");
        titles.add("装修知识");

        // Tab index i creates a fragment for type i + 1, so the first tab loads type 1 and the
        // second loads type 2. A new title added to the list therefore gets the next type number.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            fragments.add(NewsListFragment.newInstance(i+1));
        }
        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the first tab explicitly so that the first page is the one shown when the screen
        // opens.
        tabLayout.getTabAt(0).select();
    }
}
