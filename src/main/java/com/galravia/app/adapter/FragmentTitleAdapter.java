/*
 * Pages through a fixed list of fragments, with tab titles from a second list. The page count
 * follows the titles list, so the fragment list needs an entry at every index below that count.
 */
package com.galravia.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTitleAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTitleAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The index wraps modulo the list size; for example, with 3 titles, position 4 gives
        // titles.get(1).
        return titles.get(position % titles.size());
    }
}
