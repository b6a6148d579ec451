/*
 * Tests of push routing. Each test builds a MiPushMessage whose "data" extra is a JSON text
 * holding a key, a businessId and a message, then broadcasts it to the app's own receiver, as a
 * tap, an arrival or a passed-through message. The key chooses the kind of screen, and the
 * logged-in role chooses the owner's or the worker's version of it. Whether the target screen is
 * already in front decides between opening it, asking first, or reloading it. Screens the push
 * starts are read from the application's shadow, since the receiver has no activity of its own.
 */
package com.galravia.app.mipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.http.request.ApplyApi;
import com.galravia.app.data.http.request.MaterialOrderApi;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.SplashActivity;
import com.galravia.app.ui.material.MaterialOfferFragment;
import com.galravia.app.ui.material.MaterialProgressActivity;
import com.galravia.app.ui.order.owner.more.OrderMsgPayActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerChooseFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreProgressActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A push as the MiPush stand-in delivers it (a broadcast to the manifest's receiver) routed by its
 * key and the user's role, with the app in front on another screen, on the target screen or not
 * running.
 */
public class PushTest extends AppTest {

    /**
     * The owner and worker accounts; both use the password "123456".
     */
    private static final String OWNER = "13800000001", WORKER = "13900000001";

    /**
     * Every screen opened through open, torn down after each test. A test may also tear them down
     * itself midway.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        drain();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Logs in first, so the main screen opens for that account's role.
     */
    private MainActivity main(String phone) {
        login(phone, "123456");
        return open(MainActivity.class, new Intent(context, MainActivity.class));
    }

    /** The push service hands the message to the device, which broadcasts it to the app. */
    private void deliver(String action, boolean notified, String data) {
        MiPushMessage message = new MiPushMessage();
        message.setNotified(notified);
        message.setExtra(Collections.singletonMap("data", data));
        // setPackage keeps the broadcast inside this app, so the manifest's receiver handles it.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        // The condition is true at once; this only lets the receiver's work run before the test
        // goes on.
        waitFor(() -> true);
    }

    /**
     * A notified message sent as a receive action, the way a tap on the notification comes in.
     */
    private void tapped(String data) {
        deliver(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, true, data);
    }

    private void arrived(String data) {
        deliver(PushMessageReceiver.ACTION_MESSAGE_ARRIVED, true, data);
    }

    /**
     * A message that is not notified, sent as a receive action.
     */
    private void passedThrough(String data) {
        deliver(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, false, data);
    }

    private static String data(int key, String businessId, String message) {
        // Built by joining strings without escaping, so the id and message must not contain
        // quotes. data(1, "42", "x") gives {"key":1,"businessId":"42","message":"x"}.
        return "{\"key\":" + key + ",\"businessId\":\"" + businessId + "\",\"message\":\"" + message + "\"}";
    }

    /** The screen the push (or a screen) started, and the order it names. */
    private Intent started(Class<?> screen, String uuid) {
        // Taken from the application, so starts made from the receiver are seen as well.
        // getNextStartedActivity takes the intent off the queue, so each start can be checked
        // once. A null uuid skips the order check.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (uuid != null) {
            assertEquals(uuid, intent.getStringExtra("uuid"));
        }
        return intent;
    }

    /** The dialog on the current screen that asks, answered by its positive button. */
    private static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts the routed screen, or reloads the current one.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private String publish(boolean single) {
        Result<String> id = new Result<>();
        // With single set it publishes a single order; otherwise a multi order with work types
        // "1,3".
        if (single) {
            new ApplyApi(context, false).publishSingleOrder("王先生", "阳光花园", "1", "1栋101室", "90", "20000",
                    "2030-01-01", "0", "水电全部改造", id);
        } else {
            new ApplyApi(context, false).publishMultiOrder("王先生", "阳光花园", "1,3", "3栋402", "90", "2030-01-01",
                    "全屋翻新", id);
        }
        return id.ok();
    }

    @Test
    public void messagePushOpensTheMessagesTabOrStartsTheApp() {
        MainActivity main = main(OWNER);
        ViewPager tabs = main.findViewById(R.id.main_view);
        assertEquals(0, tabs.getCurrentItem());
        tapped(data(0, "", "系统通知"));
        // A message push opens the main screen's third tab, index 2.
        assertEquals(2, tabs.getCurrentItem());

        // Not running: the tap starts the app by its launcher.
        closeScreens();
        opened.clear();
        tapped(data(0, "", "系统通知"));
        Intent start = started(SplashActivity.class, null);
        // A start made outside an activity needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void singleOrderPushAsksTheOwnerOrRefreshesTheProcessScreen() {
        main(OWNER);
        String order = publish(true);
        // With the main screen in front, an arrival asks first with the push's own message, and
        // confirming opens the owner's order screen.
        arrived(data(1, order, "有师傅抢单了"));
        confirm("有师傅抢单了");
        OrderOwnerProcessActivity process = open(OrderOwnerProcessActivity.class, started(OrderOwnerProcessActivity.class, order));
        TextView tips = process.findViewById(R.id.txt_order_tips);
        // The order has not been grabbed yet, so the screen shows the waiting tip.
        waitFor(() -> "您的订单已提交，请等待工人抢单...".contentEquals(tips.getText()));

        // On the target screen a push refreshes it after asking.
        login(WORKER, "123456");
        Result<String> grab = new Result<>();
        new OrderApi(context, false).snatchUpOrder(order, grab);
        grab.ok();
        login(OWNER, "123456");
        arrived(data(1, order, "有师傅抢单了"));
        // On the order's own screen the question changes to the update prompt. Confirming reloads
        // the screen, which now shows the choose fragment because the order was grabbed.
        confirm("订单有更新啦，刷新看看吧！");
        waitFor(() -> process.getSupportFragmentManager().findFragmentById(R.id.fl_body) instanceof OrderOwnerChooseFragment);
    }

    @Test
    public void singleOrderPushTappedOpensTheWorkersProgress() {
        login(OWNER, "123456");
        String order = publish(true);
        main(WORKER);
        // For a worker, key 1 opens the worker's side of the order. It does not matter that this
        // worker has not grabbed it.
        tapped(data(1, order, "业主选择了您"));
        started(OrderWorkerProgressActivity.class, order);
    }

    @Test
    public void multiOrderPushPassedThroughAsksTheOwner() {
        main(OWNER);
        String order = publish(false);
        // Even a message that is not notified asks first, then opens the owner's multi order
        // screen.
        passedThrough(data(2, order, "项目负责人已报价"));
        confirm("项目负责人已报价");
        started(OrderOwnerMoreProcessActivity.class, order);
    }

    @Test
    public void multiOrderPushTappedOpensTheLeadsProgress() {
        login(OWNER, "123456");
        String order = publish(false);
        main(WORKER);
        tapped(data(2, order, "业主已付款"));
        started(OrderWorkerMoreProgressActivity.class, order);
    }

    @Test
    public void stagePaymentPushOpensThePayScreenWithTheAmount() {
        main(OWNER);
        // Key 3 carries a msgId and an attach amount. These become the pay screen's message id and
        // amount, with no real order behind them.
        tapped("{\"key\":3,\"businessId\":\"2001\",\"msgId\":\"3001\",\"message\":\"阶段付款申请\",\"attach\":1500.0}");
        Intent pay = started(OrderMsgPayActivity.class, null);
        assertEquals("2001", pay.getStringExtra("paramOrderId"));
        assertEquals("3001", pay.getStringExtra("paramMsgId"));
        assertEquals(1500.0, pay.getDoubleExtra("paramMoney", 0), 0);
    }

    @Test
    public void materialPushOpensTheProgressOrRefreshesIt() {
        main(OWNER);
        Result<String> id = new Result<>();
        new MaterialOrderApi(context, false).submitMaterialOrder("水泥", null, id);
        String order = id.ok();
        tapped(data(4, order, "代采报价"));
        MaterialProgressActivity progress = open(MaterialProgressActivity.class, started(MaterialProgressActivity.class, order));

        // On the target screen the push reloads it: the platform's quote shows.
        server.quoteMaterialOrder(order, 300, "按件计价");
        // On the target screen, an arrival with key 4 reloads the screen without asking, so the
        // new quote brings up the offer fragment.
        arrived(data(4, order, "代采报价"));
        waitFor(() -> progress.getSupportFragmentManager().findFragmentById(R.id.fl_body) instanceof MaterialOfferFragment);
    }
}
