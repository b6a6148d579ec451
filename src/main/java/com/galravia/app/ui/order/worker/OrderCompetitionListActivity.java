/*
 * Shows a tabbed screen of grabbable orders, with one tab per work type plus a leading tab for all
 * types. initViews starts the work-type request. A non-empty result shows the body and builds one
 * list fragment per type, each filtered by that type's ID. An error or an empty result hides the
 * body and shows the error text.
 */
package com.galravia.app.ui.order.worker;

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

public class OrderCompetitionListActivity extends BaseToolBarActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.txt_err)
    TextView txtErr;

    @Override
    protected void initViews() {
        super.initViews();
        setToolbarTitle("抢单");
        // The request starts in initViews, so the bound views it touches in its callbacks must
        // already be set.
        loadWorkTypes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_order_competition_list;
    }

    private void loadWorkTypes() {
        ContentApi contentApi = new ContentApi(activity, true);
        contentApi.getWorkTypes(new ResponseHandler<List<WorkTypeEntity>>() {
            @Override
            public void onError(int statusCode, String error_msg) {
                super.onError(statusCode, error_msg);
                lyBody.setVisibility(View.GONE);
                txtErr.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<WorkTypeEntity> list) {
                super.onSuccess(list);
                // A null or empty list is handled the same way as an error, because there would be
                // no tabs to build.
                if (list != null && list.size() != 0) {
                    lyBody.setVisibility(View.VISIBLE);
                    txtErr.setVisibility(View.GONE);
                    showWorkTypes(list);
                } else {
                    lyBody.setVisibility(View.GONE);
                    txtErr.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showWorkTypes(List<WorkTypeEntity> types) {
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> titles = new ArrayList<>();
        // Inserts an entry with an empty ID at index 0 of the caller's list. Types [A, B] become
        // [all, A, B], giving three tabs, and the "all" fragment receives "" as its work type ID.
        types.add(0, new WorkTypeEntity("", "全部"));
        for (WorkTypeEntity type : types) {
            titles.add(type.getName());
            // The same index in titles, tabs and fragments refers to the same work type, so the
            // three lists must grow together.
            tabLayout.addTab(tabLayout.newTab().setText(type.getName()));
            fragments.add(OrderCompetitionListFragment.newInstance(type.getId()));
        }
        FragmentTitleAdapter fragmentAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the first tab, which is always the inserted "all" entry.
        tabLayout.getTabAt(0).select();
    }
}
