/*
 * Main shell: a four-page pager paired with a radio tab bar, whose pages depend on the stored
 * user's role. initData reads the user and, only if one exists, builds the pages, relabels the
 * center button for roles other than 1 and syncs tabs and pages in both directions. The center
 * button opens a role-specific screen, a MainEvent on the event bus jumps to the messages page and
 * reloads it, and a second back press within two seconds exits. initViews registers for events and
 * onDestroy unregisters.
 */
package com.galravia.app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravia.app.R;
import com.galravia.app.adapter.MainFragmentPagerAdapter;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.event.MainEvent;
import com.galravia.app.ui.base.BaseAbsActivity;
import com.galravia.app.ui.order.OrdersOptionsActivity;
import com.galravia.app.ui.order.worker.OrderCompetitionListActivity;
import com.galravia.app.util.JsonUtils;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseAbsActivity {

    @BindView(R.id.main_view)
    ViewPager mViewPager;
    @BindView(R.id.rgp_tab)
    RadioGroup rgpTab;
    @BindView(R.id.txt_add_order)
    TextView txtAddOrder;

    /**
     * Null when no user was stored; otherwise four pages at fixed indexes 0 to 3 that match the
     * tab cases.
     */
    private List<Fragment> fragments;

    private UserInfoEntity user;

    /**
     * Starts at 0, so the first back press is always more than two seconds after it and only shows
     * the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        user = UserManager.getInstance(activity).getUserInfo();
        if (user == null) {
            ToastUtils.showToast(activity, "获取用户信息失败");
        } else {
            LogUtils.log(JsonUtils.toJson(user));

            // With four pages, a limit of 3 keeps every page alive once created, whichever page is
            // shown.
            mViewPager.setOffscreenPageLimit(3);

            fragments = new ArrayList<>();
            fragments.add(HomeFragment.newInstance());

            // Role 1 gets the owner order and profile pages; any other role gets the worker ones.
            if (user.getRole() == 1) {
                fragments.add(OrderFragment.newInstance());
            } else {
                fragments.add(WorkerOrderFragment.newInstance());
            }

            fragments.add(MsgFragment.newInstance());

            if (user.getRole() == 1) {
                //用户
                fragments.add(OwnerMyFragment.newInstance());
            } else {
                //工人
                fragments.add(WorkerMyFragment.newInstance());
                txtAddOrder.setText("抢单");
                Drawable drawable = getResources().getDrawable(R.drawable.ic_tab_work_add);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its natural size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtAddOrder.setCompoundDrawables(null, drawable, null, null);
            }

            MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), activity, fragments);
            mViewPager.setAdapter(pagerAdapter);

            // Checked before the listener is attached, so this initial check does not move the
            // pager.
            rgpTab.check(R.id.rab_tab_home);
            rgpTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    // Radio ids map to page indexes and the page listener below maps back; the
                    // loop ends because checking the already checked radio or selecting the
                    // current page fires nothing further.
                    switch (id) {
                        case R.id.rab_tab_home:
                            //主页
                            mViewPager.setCurrentItem(0, true);
                            break;
                        case R.id.rab_tab_order:
                            //订单
                            mViewPager.setCurrentItem(1, true);
                            break;
                        case R.id.rab_tab_msg:
                            //消息
                            mViewPager.setCurrentItem(2, true);
                            break;
                        case R.id.rab_tab_my:
                            //我的
                            mViewPager.setCurrentItem(3, true);
                            break;
                    }
                }
            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            rgpTab.check(R.id.rab_tab_home);
                            break;
                        case 1:
                            rgpTab.check(R.id.rab_tab_order);
                            break;
                        case 2:
                            rgpTab.check(R.id.rab_tab_msg);
                            break;
                        case 3:
                            rgpTab.check(R.id.rab_tab_my);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @OnClick(R.id.txt_add_order)
    public void onClick() {
        // Without a stored user the button does nothing; role 1 opens order options with a custom
        // enter animation, other roles open the competition list.
        if (user != null) {
            if (user.getRole() == 1) {
                startActivity(new Intent(this, OrdersOptionsActivity.class));
                overridePendingTransition(R.anim.activity_top_open, 0);
            } else {
                startActivity(new Intent(this, OrderCompetitionListActivity.class));
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy, so events only reach a live activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, since the handler touches the pager and fragment views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkedMsg(MainEvent event) {
        if (mViewPager != null) {
            // Jumps to the messages tab and reloads it; index 2 must be MsgFragment. Without a user
            // there are no tabs. After a recreation the pager shows the restored tab, not the one in
            // fragments, and that tab loads as it turns visible.
            mViewPager.setCurrentItem(2);
            if (fragments != null && fragments.get(2).isAdded()) {
                ((MsgFragment) fragments.get(2)).lazyLoad();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // Only the down action of the back key is handled here; other keys go to the base class.
        // Example: a press at 10000 ms after one at 8500 ms is 1500 ms apart, under 2000, so the
        // app exits; at 11000 ms it would only show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //退出应用
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showToast(activity, "再按一次退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //彻底退出程序
                activityStack.exitApp(activity);
            }
            // Returning true stops the default back handling, so the activity is not simply
            // finished.
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
}
