/*
 * Loads the list of work types from the server and builds one ranking tab per type, with an extra
 * "全部" tab first. initData starts the request. On success with a non-empty list, showTabs creates
 * a RankingFragment for each name and wires the pager and tabs. An error or an empty list hides
 * the body and shows the error text instead.
 */
package com.galravia.app.ui.common;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galravia.app.R;
import com.galravia.app.adapter.FragmentTitleAdapter;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.base.BaseToolBarActivity;

import java.util.ArrayList;
import java.util.List;

public class RankingListActivity extends BaseToolBarActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ly_body)
    LinearLayout lyBody;

    @BindView(R.id.txt_err)
    TextView txtErr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_order_competition_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The work-type request starts after the base setup, and the tabs are only built once it
        // returns.
        loadWorkTypes();
    }

    /**
     * Inserts the "全部" entry into the caller's list before building the tabs, so the list grows by
     * one. For example, three server types give four tabs, and the first is "全部".
     */
    private void showTabs(List<WorkTypeEntity> data) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // This name must equal the string RankingFragment checks, or the first tab would send "全部"
        // as a filter instead of an empty string.
        data.add(0, new WorkTypeEntity("", "全部"));
        for (WorkTypeEntity item : data) {
            titles.add(item.getName());
            tabLayout.addTab(tabLayout.newTab().setText(item.getName()));
            fragments.add(RankingFragment.newInstance(item.getName()));
        }
        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the first tab, "全部", so the unfiltered ranking is shown first.
        tabLayout.getTabAt(0).select();
    }

    private void loadWorkTypes() {
        new ContentApi(activity, true).getWorkTypes(new ResponseHandler<List<WorkTypeEntity>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                lyBody.setVisibility(View.GONE);
                txtErr.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<WorkTypeEntity> data) {
                super.onSuccess(data);
                // A null or empty list is treated like an error, so the "全部" tab only appears when
                // the server returns at least one work type.
                if (data != null && data.size() != 0) {
                    lyBody.setVisibility(View.VISIBLE);
                    txtErr.setVisibility(View.GONE);
                    showTabs(data);
                } else {
                    lyBody.setVisibility(View.GONE);
                    txtErr.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
