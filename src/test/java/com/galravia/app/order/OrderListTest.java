/*
 * Checks the order lists: the owner's decoration tabs, the worker's grab list and order tabs, and
 * the order preview. Orders are set up through the app's request classes under the right login.
 * Then MainActivity or the list screens are built, and the tests find the list of the page on
 * screen by walking the pagers' fragment managers. Rows are tapped and checked by their state
 * text, the toast they raise, and the intent and extras of the screen they start.
 */
package com.galravia.app.order;

import static com.galravia.app.order.PublishTest.open;
import static com.galravia.app.order.PublishTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.data.http.request.ApplyApi;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.base.BaseFragment;
import com.galravia.app.ui.order.OrderPreviewActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.worker.OrderCompetitionConfirmActivity;
import com.galravia.app.ui.order.worker.OrderCompetitionListActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreProgressActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The order lists: the owner's decoration tabs, the worker's grab list and order tabs, and the
 * order preview from home and from the process screens.
 */
@Config(qualifiers = "h1000dp")
public class OrderListTest extends AppTest {

    /**
     * Owner account that the worker tests publish under and switch back to before cancelling.
     */
    private static final String OWNER = "13800000001";

    /** Publishes through the app's own call, as the review screens do; answers the order id. */
    private String publish(String workTypes, String garden, int material) {
        Result<String> id = new Result<>();
        // A comma in the work types marks a multi order. A single order also carries the price
        // 15000 and the material source, which is sent as text.
        if (workTypes.contains(",")) {
            new ApplyApi(context, false).publishMultiOrder("王先生", garden, workTypes, "1栋101", "90", "2030-03-01", "翻新", id);
        } else {
            new ApplyApi(context, false).publishSingleOrder("王先生", garden, workTypes, "1栋101", "90", "15000", "2030-03-01",
                    "" + material, "翻新", id);
        }
        // Reads the id that the publish call answered into the Result.
        return id.ok();
    }

    private MainActivity main() {
        // Marks the first start as done before MainActivity is built.
        AppPreferences.getInstance(context).markFirstStartDone();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The page of a pager that shows. */
    private static Fragment shown(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Pager pages that are not BaseFragment are skipped. Among the rest, the one whose
            // user-visible hint is set is taken as the page on screen.
            if (f instanceof BaseFragment && f.getUserVisibleHint()) {
                return f;
            }
        }
        // Fails with the fragments it looked at, so a missing page can be seen in the failure.
        throw new AssertionError("no page shown among " + fragments);
    }

    /** The list of the order tab's page that shows, once it has loaded the given rows. */
    private static RecyclerView orderList(MainActivity main, int rows) {
        Fragment tab = shown(main.getSupportFragmentManager().getFragments());
        Fragment decorate = shown(tab.getChildFragmentManager().getFragments());
        // The owner's tab nests one more pager inside DecorateOrderFragment. Other tabs have no
        // such level, and their shown page is used as it is.
        Fragment page = decorate instanceof com.galravia.app.ui.orderrecord.DecorateOrderFragment
                ? shown(decorate.getChildFragmentManager().getFragments()) : decorate;
        return loaded(list(page.getView()), rows);
    }

    /** The list once its adapter holds the given rows (headers and footers aside). */
    private static RecyclerView loaded(RecyclerView list, int rows) {
        // getAllData counts only data rows, so the list's header and footers do not affect the
        // count.
        waitFor(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData().size() == rows);
        return list;
    }

    private static String state(RecyclerView list, int position) {
        // A holder exists only once its row has been laid out, so the wait comes before the text
        // is read.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_state)).getText().toString();
    }

    @Test
    public void ownerTabsListOrdersByStateAndOpenEachByItsType() {
        // A fresh owner, so the list holds just the three orders published next.
        register("13700000001", "123456", 1);
        String single = publish("3", "阳光花园", 0);
        String multi = publish("1,2,4", "东湖小区", 0);
        String cancelled = publish("4", "翠竹苑", 1);
        // The answer is not read. The wait that follows gives the cancel its turn before the lists
        // load.
        new CompeteOrderApi(context, false).cancelCompete(cancelled, new Result<>());
        waitFor(() -> true);

        MainActivity main = main();
        click(main.findViewById(R.id.rab_tab_order));
        RecyclerView all = orderList(main, 3);
        // The order cancelled last is listed first, and the multi order comes next, still 进行中.
        assertEquals("已取消", state(all, 0));
        assertEquals("进行中", state(all, 1));
        tapRow(all, 0);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // A cancelled row only shows a toast and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        tapRow(all, 1);
        // Multi and single orders open different process screens, each passing the order id as
        // "uuid".
        assertEquals(multi, next(main, OrderOwnerMoreProcessActivity.class).getStringExtra("uuid"));
        tapRow(all, 2);
        assertEquals(single, next(main, OrderOwnerProcessActivity.class).getStringExtra("uuid"));

        Fragment decorate = shown(shown(main.getSupportFragmentManager().getFragments()).getChildFragmentManager().getFragments());
        ((TabLayout) decorate.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> true);
        // The second tab lists only the two orders that are still in progress.
        RecyclerView going = orderList(main, 2);
        assertEquals("进行中", state(going, 0));
    }

    @Test
    public void workerGrabsByWorkTypeThenFindsTheOrdersInItsTabs() {
        login(OWNER, "123456");
        String single = publish("6", "阳光花园", 0);
        String multi = publish("1,2,4", "东湖小区", 0);
        String later = publish("4", "翠竹苑", 0);

        login("13900000003", "123456");
        MainActivity main = main();
        click(main.findViewById(R.id.txt_add_order));
        OrderCompetitionListActivity grab = open(OrderCompetitionListActivity.class, next(main, OrderCompetitionListActivity.class));
        TabLayout types = grab.findViewById(R.id.tab_layout);
        // The grab list makes one tab per work type, and tab 6 is 安装, the type of the single
        // order.
        waitFor(() -> types.getTabCount() == 7);
        assertEquals("安装", types.getTabAt(6).getText().toString());
        types.getTabAt(6).select();
        waitFor(() -> true);
        RecyclerView fitting = loaded(list(shown(grab.getSupportFragmentManager().getFragments()).getView()), 1);
        View row = tapRow(fitting, 0);
        assertEquals("阳光花园", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        // No worker has grabbed this order yet, so the row says so.
        assertEquals("暂无师傅接单", ((TextView) row.findViewById(R.id.txt_tips)).getText().toString());

        Intent confirmIntent = next(grab, OrderCompetitionConfirmActivity.class);
        // The grab screen gets the order id under "object", not "uuid".
        assertEquals(single, confirmIntent.getStringExtra("object"));
        OrderCompetitionConfirmActivity confirm = open(OrderCompetitionConfirmActivity.class, confirmIntent);
        waitFor(() -> text(confirm, R.id.txt_garden).length() > 0);
        assertEquals("安装", text(confirm, R.id.txt_work_type));
        // The single order's 15000 is shown with two decimals and 元.
        assertEquals("15000.00元", text(confirm, R.id.txt_money));
        click(confirm.findViewById(R.id.btn_submit));
        waitFor(confirm::isFinishing);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());

        // The multi order is grabbed by opening its confirm screen directly with an intent.
        OrderCompetitionConfirmActivity lead = open(OrderCompetitionConfirmActivity.class,
                new Intent(context, OrderCompetitionConfirmActivity.class).putExtra("object", multi));
        click(lead.findViewById(R.id.btn_submit));
        waitFor(lead::isFinishing);

        // The owner cancels while the worker looks at the order: the grab is refused.
        OrderCompetitionConfirmActivity gone = open(OrderCompetitionConfirmActivity.class,
                new Intent(context, OrderCompetitionConfirmActivity.class).putExtra("object", later));
        waitFor(() -> text(gone, R.id.txt_garden).length() > 0);
        // The owner cancels under the owner login, and the worker logs back in before submitting
        // on the screen that is still open.
        login(OWNER, "123456");
        new CompeteOrderApi(context, false).cancelCompete(later, new Result<>());
        waitFor(() -> true);
        login("13900000003", "123456");
        click(gone.findViewById(R.id.btn_submit));
        waitFor(() -> "该订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refused grab leaves the confirm screen open.
        assertFalse(gone.isFinishing());

        // The worker opens the orders tab afresh.
        MainActivity again = main();
        click(again.findViewById(R.id.rab_tab_order));
        // The cancelled order is left out. The grabbed multi order is listed first, then the
        // single one, and each opens its own progress screen.
        RecyclerView mine = orderList(again, 2);
        tapRow(mine, 0);
        assertEquals(multi, next(again, OrderWorkerMoreProgressActivity.class).getStringExtra("uuid"));
        tapRow(mine, 1);
        assertEquals(single, next(again, OrderWorkerProgressActivity.class).getStringExtra("uuid"));
    }

    @Test
    public void previewFromHomeAndWithTheQuoteFromTheProcessScreens() {
        login(OWNER, "123456");
        String quoted = publish("3", "阳光花园", 1);
        String other = publish("4", "东湖小区", 0);
        // The worker's id from login is what chooseWorker needs to pick this worker.
        String workerId = login("13900000002", "123456").getId();
        new OrderApi(context, false).snatchUpOrder(quoted, new Result<>());
        waitFor(() -> true);
        login(OWNER, "123456");
        Result<String> chosen = new Result<>();
        new CompeteOrderApi(context, false).chooseWorker(quoted, workerId, chosen);
        chosen.ok();
        login("13900000002", "123456");
        Result<String> quote = new Result<>();
        // The single quote sets 8000, which the preview later shows as 8000元 with 先算后做.
        new OrderApi(context, false).quoteSingleOrder(quoted, 2, "2030-04-01", "8000", "按面积计价", quote);
        quote.ok();

        // Home: the recent orders, newest first, under the list's header.
        login(OWNER, "123456");
        MainActivity main = main();
        RecyclerView home = list(main.findViewById(R.id.easy_recycle_view));
        waitFor(() -> ((RecyclerArrayAdapter<?>) home.getAdapter()).getAllData().size() >= 2);
        // Row 0 is the header, so row 1 is the newest order, the one published last.
        tapRow(home, 1);
        Intent intent = next(main, OrderPreviewActivity.class);
        assertEquals(other, intent.getStringExtra("uuid"));
        OrderPreviewActivity preview = open(OrderPreviewActivity.class, intent);
        waitFor(() -> text(preview, R.id.txt_garden).length() > 0);
        // Material 0 shows as 平台代购, and an order with no quote hides the quote block.
        assertEquals("平台代购", text(preview, R.id.txt_material_source));
        assertEquals(View.GONE, preview.findViewById(R.id.ly_baojia).getVisibility());

        OrderOwnerProcessActivity process = open(OrderOwnerProcessActivity.class, OrderOwnerProcessActivity.newIntent(context, quoted));
        click(process.findViewById(R.id.ly_order_preview));
        OrderPreviewActivity withQuote = open(OrderPreviewActivity.class, next(process, OrderPreviewActivity.class));
        waitFor(() -> text(withQuote, R.id.txt_garden).length() > 0);
        assertTrue(withQuote.findViewById(R.id.ly_baojia).isShown());
        // Material 1 shows as 自己购买.
        assertEquals("自己购买", text(withQuote, R.id.txt_material_source));
        assertEquals("8000元", text(withQuote, R.id.txt_baojia));
        assertEquals("先算后做", text(withQuote, R.id.txt_jiesuan));
        assertEquals("按面积计价", text(withQuote, R.id.txt_jisuan));

        login("13900000002", "123456");
        OrderWorkerProgressActivity work = open(OrderWorkerProgressActivity.class, OrderWorkerProgressActivity.createIntent(context, quoted));
        click(work.findViewById(R.id.ly_order_preview));
        Intent fromWorker = next(work, OrderPreviewActivity.class);
        assertEquals(quoted, fromWorker.getStringExtra("uuid"));
        // The worker's preview intent carries true under "object", together with the id under
        // "uuid".
        assertTrue(fromWorker.getBooleanExtra("object", false));
    }
}
