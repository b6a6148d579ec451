/*
 * Checks where the app's start leads: the splash that the manifest launches routes a first start
 * to the guide, a later start without a saved user to login, and a saved user to the main tabs.
 * launch builds the splash from the package's launch intent, asserts it finishes itself and
 * answers the intent it started. openEachTab marks the first start done, follows that intent into
 * MainActivity and walks the tabs, checking through shown that the pager page and the visible
 * fragment agree with the logged-in role.
 */
package com.galravia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.LiBaApplication;
import com.galravia.app.R;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.ui.base.BaseFragment;
import com.galravia.app.ui.orderrecord.DecorateOrderFragment;
import com.galravia.app.ui.orderrecord.DecorateOrderListWorkerFragment;
import com.galravia.app.ui.user.LoginActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the manifest's launcher routes to the guide, login or the main tabs; the main tabs
 * follow the saved user's role.
 */
public class StartTest extends AppTest {

    /** Starts the manifest's launcher and answers the screen it opened (it finishes itself). */
    private Intent launch() {
        // The package manager answers the intent of the manifest's launcher activity, which has to
        // be SplashActivity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash finishes during setup, so the screen it routed to is read from the activity
        // it started.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageLeadsToLogin() {
        // The application started: push registered.
        assertTrue(context instanceof LiBaApplication);
        // A non-null push registration id shows that the application's start-up ran before the
        // test.
        assertNotNull(MiPushClient.getRegId(context));

        Intent guideIntent = launch();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        View submit = guide.findViewById(R.id.btn_submit);
        // The submit button stays hidden until the pager is on its last page, getCount() - 1.
        assertEquals(View.GONE, submit.getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        // The guide's submit starts LoginActivity; the next launch then routes to login as well,
        // since no user is saved.
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The guide shows once: the next start, without a saved user, opens login.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedOwnerGetsTheOwnerTabs() {
        // Logging in saves the user, so the launcher routes past login to the main tabs.
        login("13800000001", "123456");
        View my = openEachTab(OrderFragment.class, OwnerMyFragment.class);
        // The card entry on the My page shows for the owner and is gone for the worker.
        assertEquals(View.VISIBLE, my.findViewById(R.id.txt_card).getVisibility());
    }

    @Test
    public void savedWorkerGetsTheWorkerTabs() {
        login("13900000001", "123456");
        View my = openEachTab(WorkerOrderFragment.class, WorkerMyFragment.class);
        assertEquals(View.GONE, my.findViewById(R.id.txt_card).getVisibility());
    }

    /**
     * From the launcher to MainActivity; taps the four tabs and checks that each page shows.
     * Answers the My page.
     */
    private View openEachTab(Class<?> orders, Class<?> myPage) {
        // Marks the guide as seen; without this the launcher would open the guide instead of
        // MainActivity.
        AppPreferences.getInstance(context).markFirstStartDone();
        Intent mainIntent = launch();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.main_view);
        int[] tabs = {R.id.rab_tab_home, R.id.rab_tab_order, R.id.rab_tab_msg, R.id.rab_tab_my};
        Class<?>[] pages = {HomeFragment.class, orders, MsgFragment.class, myPage};
        Fragment page = null;
        // Walks the tabs from the last to the first (3, 2, 1, 0), so each tap after the first
        // moves the pager to another page and the loop ends on home.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            // The condition is true at once; the call is made only so that waitFor can let the
            // click's page change settle before the checks.
            waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
            page = shown(main.getSupportFragmentManager().getFragments());
            assertEquals(pages[i], page.getClass());
            assertTrue(page.getView().isShown());
        }
        main.findViewById(R.id.rab_tab_order).performClick();
        waitFor(() -> true);
        // The orders tab holds its own pager, so the shown page is looked up again among the shown
        // tab's child fragments.
        Fragment list = shown(shown(main.getSupportFragmentManager().getFragments()).getChildFragmentManager().getFragments());
        // The owner's orders open on the decoration orders, the worker's on the list of all.
        assertEquals(orders == OrderFragment.class ? DecorateOrderFragment.class : DecorateOrderListWorkerFragment.class,
                list.getClass());
        main.findViewById(R.id.rab_tab_my).performClick();
        View my = shown(main.getSupportFragmentManager().getFragments()).getView();
        TextView name = my.findViewById(R.id.txt_name);
        // The name is filled after the page shows, so the test waits until it is not empty before
        // handing the My page back.
        waitFor(() -> name.getText().length() > 0);
        // The activity is torn down before the view is returned; the caller only reads a
        // visibility from it.
        controller.pause().stop().destroy();
        return my;
    }

    /** The fragment of a pager that the user sees. */
    private static Fragment shown(java.util.List<Fragment> fragments) {
        // Answers the first BaseFragment whose user-visible hint is set; fragments of other types
        // are skipped, and none matching fails the test.
        for (Fragment f : fragments) {
            if (f instanceof BaseFragment && f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("no page shown among " + fragments);
    }
}
