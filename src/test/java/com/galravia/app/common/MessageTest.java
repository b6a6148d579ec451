/*
 * Tests of the messages tab and the message list. They play both sides of an order through the
 * app's own request classes, switching accounts with login, then open MainActivity or
 * MsgListActivity as the owner or a worker and check each row's title and where a tap leads. The
 * helpers wrap one request in a Result and call ok(), so each action has its answer before the
 * next login changes the account. The list shows rows newest first, so the expected titles run in
 * reverse order of the actions that made them. One message type shows row by row in its own
 * MsgListActivity, opened by type number.
 */
package com.galravia.app.common;

import static com.galravia.app.common.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.http.request.ApplyApi;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.MaterialOrderApi;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.MsgFragment;
import com.galravia.app.ui.common.MsgListActivity;
import com.galravia.app.ui.common.WebViewActivity;
import com.galravia.app.ui.material.MaterialProgressActivity;
import com.galravia.app.ui.order.owner.more.OrderMsgPayActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.worker.OrderCompetitionListActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The messages tab: the types with their latest message, a type's list, and where a tap leads
 * (by style, type, businessType and role). The messages come from the other side's actions.
 */
public class MessageTest extends AppTest {

    /**
     * Publishes an order as the account now logged in and returns the id that ok() yields. With
     * multi set it sends a comma-separated work type list such as "1,2" to publishMultiOrder;
     * otherwise it calls publishSingleOrder with fixed size and budget values.
     */
    private String publish(boolean multi, String community, String workType) {
        Result<String> id = new Result<>();
        if (multi) {
            new ApplyApi(context, false).publishMultiOrder("王先生", community, workType, "2号楼", "120", "", "", id);
        } else {
            new ApplyApi(context, false).publishSingleOrder("王先生", community, workType, "1号楼", "90", "20000", "", "1", "", id);
        }
        return id.ok();
    }

    private void grab(String orderId) {
        Result<String> done = new Result<>();
        new OrderApi(context, false).snatchUpOrder(orderId, done);
        // The value is dropped; the call to ok() is kept so the grab's answer is in before the
        // caller switches accounts.
        done.ok();
    }

    /**
     * Pays from the wallet for the owner account. It sends an SMS of type "4" to the fixed owner
     * phone, then passes the code the server object recorded for that phone and type, so the code
     * always matches the one just sent. Both callers log in as that phone first. The owner test
     * uses payClassify 1 with a dealNo to pay a quote, and payClassify 4 with a msgId to pay a
     * stage payment request.
     */
    private void payFromWallet(int payClassify, String money, String dealNo, String msgId) {
        Result<String> sms = new Result<>();
        new ContentApi(context, false).sendSms("13800000001", "4", sms);
        sms.ok();
        Result<String> paid = new Result<>();
        new BankCardApi(context, false).pay(payClassify, 4, money, dealNo,
                server.lastSmsCode("13800000001", 4), "", msgId, paid);
        paid.ok();
    }

    /** The first titles of a list (newest first) once it holds that many rows. */
    private List<String> titles(RecyclerView list, int count) {
        // Waits on the adapter's data, not on the laid-out views, until it holds at least count
        // items. Only the first count rows are read, so a list with more rows still passes.
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        waitFor(() -> adapter.getAllData().size() >= count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            titles.add(text(row(list, i), R.id.txt_title));
        }
        return titles;
    }

    /**
     * Returns the first MsgFragment among those the main activity's manager holds. If the tab was
     * never added, the test fails with an AssertionError.
     */
    private static Fragment messagesTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment) {
                return f;
            }
        }
        throw new AssertionError("no messages tab");
    }

    /**
     * Opens a type's list directly through createIntent and skips the tab. Type numbers follow the
     * tab's row order plus one, so the fourth row, index 3, is type 4.
     */
    private MsgListActivity messages(int type) {
        return Robolectric.buildActivity(MsgListActivity.class, MsgListActivity.createIntent(context, type)).setup().get();
    }

    @Test
    public void ownerSeesTheOtherSidesActionsAndEachOpensItsScreen() {
        // The owner publishes a single and a multi order and asks for materials. The worker grabs
        // both and quotes the multi order at 3000. The owner pays that quote. The worker then asks
        // for a 1500 stage payment, and the server object quotes the materials. Each of the
        // worker's or platform's steps leaves one decoration message for the owner.
        login("13800000001", "123456");
        String single = publish(false, "阳光花园", "1");
        String multi = publish(true, "东湖小区", "1,2");
        Result<String> material = new Result<>();
        new MaterialOrderApi(context, false).submitMaterialOrder("水泥 10袋", null, material);
        String materialId = material.ok();
        login("13900000001", "123456");
        grab(single);
        grab(multi);
        Result<String> quoted = new Result<>();
        new OrderApi(context, false).quoteMultiOrder(multi, 1, "", "3000", "0", "", quoted);
        quoted.ok();
        login("13800000001", "123456");
        payFromWallet(1, "3000", multi, "");
        login("13900000001", "123456");
        Result<String> asked = new Result<>();
        new OrderApi(context, false).gatherMultiOrderPayment(multi, "1500", "水电完工", asked);
        asked.ok();
        server.quoteMaterialOrder(materialId, 500, "按袋");
        login("13800000001", "123456");

        // The messages tab: the four types, each with its latest title.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        main.findViewById(R.id.rab_tab_msg).performClick();
        // The condition is true at once, so this only gives the tab switch's pending work a turn
        // before the list is read.
        waitFor(() -> true);
        RecyclerView types = list(messagesTab(main).getView().findViewById(R.id.easy_recycle_view));
        assertEquals(Arrays.asList("系统消息", "工程通知", "精彩活动", "装修通知"), titles(types, 4));
        assertEquals("系统升级通知", text(row(types, 0), R.id.txt_msg));
        // The second type has no messages, so its row shows the placeholder text. The fourth row
        // shows the material quote, because that was the last action.
        assertEquals("暂无最新消息", text(row(types, 1), R.id.txt_msg));
        assertEquals("代采报价", text(row(types, 3), R.id.txt_msg));
        tap(types, 3);
        Intent listIntent = next(main, MsgListActivity.class);
        assertEquals(4, listIntent.getIntExtra("paramMsgType", 0));

        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, listIntent).setup().get();
        assertEquals("装修通知", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView rows = list(list.findViewById(R.id.easy_recycle_view));
        // The owner's own payment leaves no row here. The five rows are the two grabs, the quote,
        // the payment request and the material quote, newest first.
        assertEquals(Arrays.asList("代采报价", "阶段付款申请", "项目负责人已报价", "项目负责人已接单", "有师傅抢单"),
                titles(rows, 5));
        tap(rows, 0);
        assertEquals(materialId, next(list, MaterialProgressActivity.class).getStringExtra("uuid"));
        tap(rows, 1);
        Intent pay = next(list, OrderMsgPayActivity.class);
        assertEquals(multi, pay.getStringExtra("paramOrderId"));
        assertEquals(1500, pay.getDoubleExtra("paramMoney", 0), 0.001);
        // The message id is kept so the stage payment below can be paid against this request.
        String msgId = pay.getStringExtra("paramMsgId");
        tap(rows, 2);
        assertEquals(multi, next(list, OrderOwnerMoreProcessActivity.class).getStringExtra("uuid"));
        tap(rows, 4);
        assertEquals(single, next(list, OrderOwnerProcessActivity.class).getStringExtra("uuid"));

        // Once paid, the payment request refuses a second payment.
        payFromWallet(4, "1500", "", msgId);
        // A new list screen loads the rows again, so they reflect the paid state.
        MsgListActivity again = messages(4);
        RecyclerView paidRows = list(again.findViewById(R.id.easy_recycle_view));
        // The titles are ignored; the call only waits until the five rows are loaded.
        titles(paidRows, 5);
        tap(paidRows, 1);
        // A paid request starts no screen and only shows the toast.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("该款项您已支付，请勿重复支付。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workerTapsRouteByTypeAndStyle() {
        // The owner publishes a single order with work type "4". The second worker account grabs
        // it, and the owner picks worker "w2". This leaves that worker one project message and one
        // decoration message.
        login("13800000001", "123456");
        String order = publish(false, "翠竹苑", "4");
        login("13900000002", "123456");
        grab(order);
        login("13800000001", "123456");
        Result<String> chosen = new Result<>();
        new CompeteOrderApi(context, false).chooseWorker(order, "w2", chosen);
        chosen.ok();
        login("13900000002", "123456");

        // A new order of the worker's type opens the grab list.
        MsgListActivity project = messages(2);
        RecyclerView rows = list(project.findViewById(R.id.easy_recycle_view));
        assertEquals(Arrays.asList("新订单"), titles(rows, 1));
        tap(rows, 0);
        // The new-order row only opens the grab list; no extra is checked.
        next(project, OrderCompetitionListActivity.class);

        // The owner's choice opens the worker's side of the order.
        MsgListActivity decoration = messages(4);
        rows = list(decoration.findViewById(R.id.easy_recycle_view));
        assertEquals(Arrays.asList("业主选择了您"), titles(rows, 1));
        tap(rows, 0);
        assertEquals(order, next(decoration, OrderWorkerProgressActivity.class).getStringExtra("uuid"));

        // An activity (style 3) opens its page; a plain notice (style 1) opens nothing.
        MsgListActivity activities = messages(3);
        rows = list(activities.findViewById(R.id.easy_recycle_view));
        assertEquals(Arrays.asList("推荐好友得奖励"), titles(rows, 1));
        tap(rows, 0);
        // The activity row passes its own title to the web page as param_title.
        assertEquals("推荐好友得奖励", next(activities, WebViewActivity.class).getStringExtra("param_title"));
        MsgListActivity system = messages(1);
        rows = list(system.findViewById(R.id.easy_recycle_view));
        assertEquals(Arrays.asList("系统升级通知"), titles(rows, 1));
        tap(rows, 0);
        // A style-1 system notice starts nothing on a tap.
        assertNull(shadowOf(system).getNextStartedActivity());
    }
}
