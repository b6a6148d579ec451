/*
 * Checks the home tab of MainActivity against the loopback backend, as an owner and as a worker.
 * The owner test first publishes orders through ApplyApi, so the recent-orders list has known
 * content. It then checks the notice, the banners, the six grid cells and the screens they start,
 * and pages through the orders with the list's load-more footer and a refresh. tap is static and
 * visible within the package, so ContentTest reuses it.
 */
package com.galravia.app.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.entity.DecorateOrderEntity;
import com.galravia.app.data.http.request.ApplyApi;
import com.galravia.app.ui.HomeFragment;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.common.ActivityListActivity;
import com.galravia.app.ui.common.NewsListActivity;
import com.galravia.app.ui.common.RankingListActivity;
import com.galravia.app.ui.common.SignInActivity;
import com.galravia.app.ui.common.WebViewActivity;
import com.galravia.app.ui.material.AddMaterialInfoActivity;
import com.galravia.app.ui.order.OrderPreviewActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab: banners, notice, the six cells by role, and the recent orders with paging. */
public class HomeTest extends AppTest {

    static void tap(RecyclerView list, int position) {
        // row scrolls the position into view and waits for it to bind; click then flushes the
        // looper.
        click(row(list, position));
    }

    private void publish(int first, int last) {
        // The range is inclusive: publish(1, 12) creates 12 orders, with community names ending in
        // 1 to 12.
        for (int i = first; i <= last; i++) {
            Result<String> id = new Result<>();
            // ApplyApi's fields in publishOrder's order: nickname, community, address, work type, ...
            new ApplyApi(context, false).publishSingleOrder("王先生", "小区" + i, "1", "1号楼" + i, "90", "20000", "", "1",
                    "", id);
            // Each order is awaited before the next is sent, so they are created in order.
            id.ok();
        }
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
    }

    @Test
    public void ownerHomeShowsBannersNoticeCellsAndPagesTheRecentOrders() {
        login("13800000001", "123456");
        // Published before the screen opens, so the first load already sees all 12 orders.
        publish(1, 12);
        MainActivity main = home();
        TextView notice = main.findViewById(R.id.txt_head_notice);
        waitFor(() -> notice.getText().length() > 0);
        assertEquals("平台公告：本周末系统维护，期间订单照常处理。", notice.getText().toString());
        // The banner pager is the first child of page_view_head.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.page_view_head)).getChildAt(0);
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(3, banners.getAdapter().getCount());

        RecyclerView grid = main.findViewById(R.id.recycle_view_grid);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            cells.add(text(row(grid, i), R.id.txt_head_grid_title));
        }
        assertEquals(Arrays.asList("黄历", "新闻", "材料", "活动", "装修知识", "名匠榜"), cells);
        Class<?>[] screens = {WebViewActivity.class, NewsListActivity.class, AddMaterialInfoActivity.class,
                ActivityListActivity.class, NewsListActivity.class, RankingListActivity.class};
        // Each tap's intent is taken off the queue by next, so the queue stays in step with
        // screens[i].
        for (int i = 0; i < 6; i++) {
            tap(grid, i);
            Intent intent = next(main, screens[i]);
            // Cells 1 and 4 both start NewsListActivity, and only the paramType extra of 2 tells
            // the knowledge cell apart.
            if (i == 4) {
                assertEquals(2, intent.getIntExtra("paramType", 0));
            }
        }
        main.findViewById(R.id.txt_head_sign).performClick();
        waitFor(() -> true);
        next(main, SignInActivity.class);

        // 12 orders: the first page holds 10, the load-more footer asks for the second, then the
        // empty third page shows the no-more footer.
        RecyclerView orders = list(main.findViewById(R.id.easy_recycle_view));
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) orders.getAdapter();
        waitFor(() -> adapter.getAllData().size() == 10);
        // The last adapter position is the footer, after the 10 data rows; scrolling it into view
        // makes the list ask for the next page.
        orders.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getAllData().size() == 12);
        orders.scrollToPosition(adapter.getItemCount() - 1);
        // The third page is empty, so the footer turns into the no-more text view.
        waitFor(() -> {
            RecyclerView.ViewHolder last = orders.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            return last != null && last.itemView instanceof TextView
                    && "没有更多数据了".equals(((TextView) last.itemView).getText().toString());
        });
        assertEquals(12, adapter.getAllData().size());

        // Pulled to refresh, the list starts over from the first page, newest first; a tap
        // previews the order.
        publish(13, 13);
        ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // A refresh starts over from the first page: 10 of the now 13 orders.
        waitFor(() -> adapter.getAllData().size() == 10);
        // Row 1 holds data item 0, because the list has a header at position 0; the newest order,
        // 13, comes first.
        assertEquals("小区：小区13", text(row(orders, 1), R.id.txt_garden));
        tap(orders, 1);
        Intent preview = next(main, OrderPreviewActivity.class);
        // Compared with data item 0, the same order that row 1 shows.
        assertEquals(((DecorateOrderEntity) adapter.getAllData().get(0)).getId(), preview.getStringExtra("uuid"));
    }

    @Test
    public void workerThirdCellOpensTheWelfarePage() {
        login("13900000001", "123456");
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.recycle_view_grid);
        // The worker also gets six cells, but the third one differs from the owner's.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals("福利", text(row(grid, 2), R.id.txt_head_grid_title));
        tap(grid, 2);
        Intent web = next(main, WebViewActivity.class);
        assertEquals("福利", web.getStringExtra("param_title"));
    }
}
