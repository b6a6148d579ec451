/*
 * Drives the content screens end to end against the loopback backend. Each screen is opened by
 * building the activity the previous one tried to start, since Robolectric records started intents
 * without launching them. Lists are read through their RecyclerArrayAdapter once enough data has
 * arrived, and tab screens through the fragment whose user-visible hint is set. Web views are
 * checked by replaying their last URL and headers over HttpURLConnection. Expected texts come from
 * the backend's seeded data and from earlier steps of the same test, so the order of steps
 * matters: articles are read and collected before the collections and history are checked.
 */
package com.galravia.app.common;

import static com.galravia.app.common.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.ui.CooperationActivity;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.common.ActivityListActivity;
import com.galravia.app.ui.common.HistoryListActivity;
import com.galravia.app.ui.common.NewsCollectListActivity;
import com.galravia.app.ui.common.NewsListActivity;
import com.galravia.app.ui.common.NewsWevViewActivity;
import com.galravia.app.ui.common.RankingListActivity;
import com.galravia.app.ui.common.SignInActivity;
import com.galravia.app.ui.common.WebViewActivity;
import com.galravia.app.ui.common.WorkerInfoActivity;
import com.galravia.app.ui.user.RegisterActivity;
import com.galravia.app.widget.calendar.CalendarView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The content screens: news and knowledge → article → collect, collections and history, activities,
 * the masters' ranking → worker profile, sign-in, web pages and the cooperation page.
 */
public class ContentTest extends AppTest {

    /**
     * setup() takes the activity to resumed and visible, so its views can be clicked and laid out.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private <T extends Activity> T open(Intent intent) {
        // Unchecked: the caller's T must match the intent's component, or a ClassCastException
        // appears where the result is assigned.
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) ReflectionHelpers.loadClass(getClass().getClassLoader(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The rows of a list once it holds at least min, each as the text of a view id. */
    private List<String> rows(View easyRecyclerView, int min, int id) {
        RecyclerView list = list(easyRecyclerView);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // Waits on the adapter's data, not on views; min is only a lower bound, but every row
        // present is then collected, so comparing the result with a list also checks the exact
        // count.
        waitFor(() -> adapter.getAllData().size() >= min);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getAllData().size(); i++) {
            // row scrolls to each position first, so rows beyond the screen are bound before their
            // text is read.
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The easy list of the page a tab screen shows. */
    private View shownPage(FragmentActivity screen) {
        // Flushes the looper first, so a tab that was just selected has its fragment attached and
        // marked visible.
        waitFor(() -> true);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first fragment with the visible hint and a created view wins; its
            // easy_recycle_view is returned.
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.easy_recycle_view);
            }
        }
        throw new AssertionError("no page shown");
    }

    private String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** What the web view would fetch: the page it was told to load, with the headers given. */
    private static String loadAsWebView(WebView view) throws Exception {
        // A real HTTP request to the URL the web view was last given, because Robolectric's
        // WebView loads nothing itself.
        HttpURLConnection http = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        for (Map.Entry<String, String> h : shadowOf(view).getLastAdditionalHttpHeaders().entrySet()) {
            http.setRequestProperty(h.getKey(), h.getValue());
        }
        // Any status other than 200 fails the test; the body is not read, only the stream is
        // closed.
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
        // Returned so callers can check where the page pointed.
        return shadowOf(view).getLastLoadedUrl();
    }

    /** Opens a row's article, reads it (as the web view does) and collects it. */
    private void readAndCollect(NewsListActivity list, int row, String title) throws Exception {
        // tap scrolls to the row, clicks it and idles, so the article screen's intent is queued
        // for next.
        tap(list(list.findViewById(R.id.easy_recycle_view)), row);
        NewsWevViewActivity article = open(next(list, NewsWevViewActivity.class));
        assertEquals(title, title(article));
        loadAsWebView(article.findViewById(R.id.web_view));
        TextView collect = article.findViewById(R.id.toolbar_subtitle);
        // The toolbar subtitle serves as the collect button and must still show the uncollected
        // label before the click.
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        // The wait ends only on this exact toast text; any other toast runs into the 10 s timeout.
        waitFor(() -> "文章收藏成功。".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsAndKnowledgeArticlesAreCollectedAndReadOnesListedInHistory() throws Exception {
        login("13800000001", "123456");
        NewsListActivity news = open(NewsListActivity.class, NewsListActivity.createIntent(context, "新闻", 1));
        assertEquals("新闻", title(news));
        assertEquals(Arrays.asList("春季装修旺季到来", "新版住宅装修验收标准发布", "环保材料越来越受欢迎"),
                rows(news.findViewById(R.id.easy_recycle_view), 3, R.id.txt_title));
        // Rows 0 and 2 of the news and row 1 of the knowledge list are collected, so the news
        // collection later lists row 2's article above row 0's, newest first.
        readAndCollect(news, 0, "春季装修旺季到来");
        readAndCollect(news, 2, "环保材料越来越受欢迎");
        // The last argument of createIntent picks the list: 1 for news and 2 for knowledge, the
        // same paramType that HomeTest expects from the knowledge cell.
        NewsListActivity knowledge = open(NewsListActivity.class, NewsListActivity.createIntent(context, "装修知识", 2));
        assertEquals(Arrays.asList("水电改造要注意什么", "瓷砖铺贴的常见问题", "油漆施工的最佳季节"),
                rows(knowledge.findViewById(R.id.easy_recycle_view), 3, R.id.txt_title));
        readAndCollect(knowledge, 1, "瓷砖铺贴的常见问题");

        // The My tab's entries: collections and history, each with a news and a knowledge tab.
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        main.findViewById(R.id.rab_tab_my).performClick();
        // Flushes the looper so the tab switch finishes before the My tab's entries are clicked.
        waitFor(() -> true);
        main.findViewById(R.id.txt_collect).performClick();
        NewsCollectListActivity collected = open(next(main, NewsCollectListActivity.class));
        assertEquals(Arrays.asList("环保材料越来越受欢迎", "春季装修旺季到来"),
                rows(shownPage(collected), 2, R.id.txt_title));
        TabLayout tabs = collected.findViewById(R.id.tab_layout);
        // Tab 1 shows the knowledge collections; shownPage then picks that page's fragment.
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList("瓷砖铺贴的常见问题"), rows(shownPage(collected), 1, R.id.txt_title));

        main.findViewById(R.id.txt_history).performClick();
        HistoryListActivity history = open(next(main, HistoryListActivity.class));
        View page = shownPage(history);
        // History uses the same newest-first order as the collections.
        assertEquals(Arrays.asList("环保材料越来越受欢迎", "春季装修旺季到来"), rows(page, 2, R.id.txt_title));
        // A read article opens again in the web page screen.
        tap(list(page), 1);
        Intent again = next(history, WebViewActivity.class);
        assertEquals("春季装修旺季到来", again.getStringExtra("param_title"));
        WebViewActivity web = open(again);
        assertTrue(loadAsWebView(web.findViewById(R.id.web_view)).endsWith("/page/n1"));
    }

    @Test
    public void activitiesOpenTheirPages() throws Exception {
        login("13900000002", "123456");
        ActivityListActivity activities = open(ActivityListActivity.class, new Intent(context, ActivityListActivity.class));
        RecyclerView list = list(activities.findViewById(R.id.easy_recycle_view));
        // Exactly two activities are expected, and position 1 is the second one, whose page ends
        // in /page/a2.
        waitFor(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData().size() == 2);
        tap(list, 1);
        WebViewActivity page = open(next(activities, WebViewActivity.class));
        assertEquals("活动详情", title(page));
        assertTrue(loadAsWebView(page.findViewById(R.id.web_view)).endsWith("/page/a2"));
    }

    @Test
    public void rankingByWorkTypeOpensTheWorkerWithCases() {
        login("13800000001", "123456");
        RankingListActivity ranking = open(RankingListActivity.class, new Intent(context, RankingListActivity.class));
        TabLayout tabs = ranking.findViewById(R.id.tab_layout);
        // Seven tabs: an all tab at position 0, followed by six work types.
        waitFor(() -> tabs.getTabCount() == 7);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals(Arrays.asList("李建国（12单）", "张海（8单）", "赵强（5单）"),
                rows(shownPage(ranking), 3, R.id.txt_name_number));
        tabs.getTabAt(1).select();
        View waterAndPower = shownPage(ranking);
        // The first work-type tab keeps two of the three workers, in the same order.
        assertEquals(Arrays.asList("李建国（12单）", "赵强（5单）"), rows(waterAndPower, 2, R.id.txt_name_number));
        tap(list(waterAndPower), 0);
        WorkerInfoActivity worker = open(next(ranking, WorkerInfoActivity.class));
        RecyclerView cases = worker.findViewById(R.id.recycle_view);
        // Three items: a header at position 0 followed by two cases, which is why row() positions
        // count the header.
        waitFor(() -> cases.getAdapter().getItemCount() == 3);
        View head = row(cases, 0);
        assertEquals("李建国（12单）", text(head, R.id.txt_name_number));
        assertEquals("水电,泥瓦", text(head, R.id.txt_work_type));
        assertEquals("小区：枫林湾", text(row(cases, 2), R.id.txt_name));
        View firstCase = row(cases, 1);
        assertEquals("小区：翠竹苑", text(firstCase, R.id.txt_name));
        // A case photo opens the photo preview.
        RecyclerView photos = firstCase.findViewById(R.id.recycle_view);
        // The second photo of the first case; the preview intent carries all of the case's photos
        // (2), not only the one clicked.
        row(photos, 1).findViewById(R.id.img_photo).performClick();
        waitFor(() -> true);
        Intent preview = next(worker, BGAPhotoPickerPreviewActivity.class);
        assertEquals(2, BGAPhotoPickerPreviewActivity.getSelectedImages(preview).size());
    }

    @Test
    public void signingInOnceADayMarksTheCalendar() {
        login("13900000001", "123456");
        SignInActivity sign = open(SignInActivity.class, new Intent(context, SignInActivity.class));
        View button = sign.findViewById(R.id.btn_agree);
        waitFor(button::isEnabled);
        TextView score = sign.findViewById(R.id.txt_score);
        // Read only once the button is enabled, which means the screen's data has loaded.
        int before = Integer.parseInt(score.getText().toString());
        button.performClick();
        waitFor(() -> "今日签到成功。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(button.isEnabled());
        // A sign-in adds 5 to the score.
        waitFor(() -> Integer.parseInt(score.getText().toString()) == before + 5);

        // Signed days of this month: today and the seeded days before it that fall in this month.
        Calendar day = Calendar.getInstance();
        List<Integer> signed = new ArrayList<>();
        int month = day.get(Calendar.MONTH);
        // Counts back from today at most three days, today and the two seeded days before it, and
        // stops at the start of the month; for example, on the 2nd only days 2 and 1 are listed.
        for (int i = 0; i < 3 && day.get(Calendar.MONTH) == month; i++, day.add(Calendar.DAY_OF_MONTH, -1)) {
            signed.add(day.get(Calendar.DAY_OF_MONTH));
        }
        CalendarView calendar = sign.findViewById(R.id.calendar);
        // Compared as sets, so order does not matter; daysHasThing is read from the CalendarView
        // by reflection.
        assertEquals(new HashSet<>(signed), new HashSet<>(ReflectionHelpers.<List<Integer>>getField(calendar, "daysHasThing")));
        assertEquals(String.valueOf(signed.size()), ((TextView) sign.findViewById(R.id.txt_sign_number)).getText().toString());
        // txt_day is expected to show 3 even when the month count above is smaller, so it does not
        // stop at the start of the month.
        assertEquals("3", ((TextView) sign.findViewById(R.id.txt_day)).getText().toString());

        // Opened again the same day, the screen offers no second sign-in.
        SignInActivity again = open(SignInActivity.class, new Intent(context, SignInActivity.class));
        TextView scoreAgain = again.findViewById(R.id.txt_score);
        // Waits for the score to fill, meaning the screen's data has arrived before the button's
        // state is checked.
        waitFor(() -> scoreAgain.getText().length() > 0);
        assertFalse(again.findViewById(R.id.btn_agree).isEnabled());
    }

    @Test
    public void webPagesOpenWithTheUsersToken() {
        // The agreement, from the register screen (no user yet).
        RegisterActivity register = open(RegisterActivity.class, new Intent(context, RegisterActivity.class));
        // No login has happened yet in this test, and the singletons were cleared, so no user is
        // saved.
        register.findViewById(R.id.txt_deal).performClick();
        WebViewActivity agreement = open(next(register, WebViewActivity.class));
        assertEquals("用户使用协议", title(agreement));
        // Only the URL is checked, since there is no token yet.
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/common/agreement"));

        // The calendar, from the home tab, carries the user's token.
        String token = login("13800000001", "123456").getToken();
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        RecyclerView grid = main.findViewById(R.id.recycle_view_grid);
        // Waits until the grid has bound its first cell before tapping it.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        tap(grid, 0);
        WebViewActivity calendar = open(next(main, WebViewActivity.class));
        assertEquals("黄历", title(calendar));
        WebView view = calendar.findViewById(R.id.web_view);
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/common/calendar"));
        // The token travels as an additional header named token, given along with the URL.
        assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("token"));
    }

    @Test
    public void cooperationPageOpensFromTheMyTab() {
        login("13900000001", "123456");
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        main.findViewById(R.id.rab_tab_my).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.txt_cooperation).performClick();
        CooperationActivity page = open(next(main, CooperationActivity.class));
        assertEquals("合作加盟", title(page));
        ArrayList<View> shown = new ArrayList<>();
        // Collects the views whose text matches the cooperation string; get(0) throws when none is
        // found, and isShown requires the view and all its ancestors to be visible.
        page.getWindow().getDecorView().findViewsWithText(shown, page.getString(R.string.cooperation),
                View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown.get(0).isShown());
    }
}
