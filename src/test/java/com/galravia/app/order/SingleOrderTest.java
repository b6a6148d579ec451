/*
 * Builds single-work-type orders and drives the owner and worker process screens for the order
 * tests that extend it. orderAt publishes an order as the owner, then replays each step up to the
 * one asked for through the app's request classes, switching the login to whoever acts. seenBy and
 * balance read the server's view back under a given login, so they also change the current login.
 * Screens opened with open are kept in a list that closeScreens tears down after each test. The
 * static helpers wait for fragments, tips, dialogs, toasts and lists before they act, and click
 * fails on a view that is hidden or disabled.
 */
package com.galravia.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.entity.BillTotalEntity;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.request.ApplyApi;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.data.http.request.BillApi;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the single-work-type order tests: an order brought to a step through the app's own
 * request classes, the two process screens, clicks, dialogs and what the server holds.
 */
public abstract class SingleOrderTest extends AppTest {

    /**
     * The owner and worker phones act in orderAt; OTHER is a second worker phone that workerScreen
     * can log in with.
     */
    static final String OWNER = "13800000001", WORKER = "13900000001", OTHER = "13900000003";

    /** The steps an order is brought to, in the order they happen. */
    static final int PUBLISHED = 0, GRABBED = 1, CHOSEN = 2, QUOTED = 3, BUILDING = 4, COMPLETION_ASKED = 5,
            FIRST_DUE = 6, FIRST_PAID = 7, FINISH_ASKED = 8, LAST_DUE = 9, ALL_PAID = 10;

    /**
     * Every controller made by open is added here, so closeScreens can take each activity through
     * its teardown after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // drain() is called before any screen is paused, so the controllers are torn down only
        // after it returns; each one then goes pause, stop, destroy in lifecycle order.
        drain();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Every test user here logs in with the same password, so a phone is enough to switch users.
     */
    protected void as(String phone) {
        login(phone, "123456");
    }

    protected String orderAt(int step) {
        // Without an amount, the quote, the completion request and the wallet payments are all
        // based on 1000.
        return orderAt(step, 1000);
    }

    /**
     * A new 水电 order (published as the screens do it), brought to the step; the worker quotes
     * and asks the amount for it.
     */
    protected String orderAt(int step, int amount) {
        as(OWNER);
        Result<String> id = new Result<>();
        new ApplyApi(context, false).publishSingleOrder("王先生", "阳光花园", "1", "1栋101室", "90", "20000",
                "2030-01-01", "0", "水电全部改造", id);
        String order = id.ok();
        // s starts at GRABBED and includes step, so orderAt(PUBLISHED) only publishes and
        // orderAt(QUOTED) runs GRABBED, CHOSEN and QUOTED in that order; no step can be reached
        // without the ones before it.
        for (int s = GRABBED; s <= step; s++) {
            Result<String> r = new Result<>();
            // The worker grabs, quotes and asks for completion and for the finish; every other
            // step (choosing, agreeing, paying) is done by the owner.
            as(s == GRABBED || s == QUOTED || s == COMPLETION_ASKED || s == FINISH_ASKED ? WORKER : OWNER);
            switch (s) {
                case GRABBED:
                    new OrderApi(context, false).snatchUpOrder(order, r);
                    break;
                case CHOSEN:
                    new CompeteOrderApi(context, false).chooseWorker(order, "w1", r);
                    break;
                case QUOTED:
                    // The amount goes to the request as a string, e.g. 1000 becomes "1000".
                    new OrderApi(context, false).quoteSingleOrder(order, 2, "2030-06-01", "" + amount, "按面积计算", r);
                    break;
                case BUILDING:
                    new CompeteOrderApi(context, false).agreeOrder(order, true, r);
                    break;
                case COMPLETION_ASKED:
                    new OrderApi(context, false).finishOrder(order, "" + amount, r);
                    break;
                case FIRST_DUE:
                    new CompeteOrderApi(context, false).agreeFinishOrder(order, true, r);
                    break;
                case FINISH_ASKED:
                    new OrderApi(context, false).endOrder(order, r);
                    break;
                case LAST_DUE:
                    new CompeteOrderApi(context, false).agreeEndOrder(order, true, r);
                    break;
                // Every other step value has its own case, so only FIRST_PAID and ALL_PAID reach
                // this branch.
                default: // FIRST_PAID, ALL_PAID: from the wallet
                    Result<String> sms = new Result<>();
                    // A new SMS code of type 4 is requested and its answer read before paying, so
                    // lastSmsCode has a code to hand to pay.
                    new ContentApi(context, false).sendSms(OWNER, "4", sms);
                    sms.ok();
                    // The first payment is 80% of the amount and the last 20%: with 1000 that is
                    // "800.0" and "200.0", the strings of the double products.
                    new BankCardApi(context, false).pay(1, 4, "" + amount * (s == FIRST_PAID ? 0.8 : 0.2), order,
                            server.lastSmsCode(OWNER, 4), "", "", r);
            }
            // Each step's answer is read before the loop moves on, so the next request is sent
            // only after this one has been answered.
            r.ok();
        }
        return order;
    }

    /** The order as the user of the phone sees it. */
    protected OrderEntity seenBy(String phone, String order) {
        // Logs in as the phone first, so the detail is the one that user's session gets; the login
        // stays switched for what follows.
        as(phone);
        Result<OrderEntity> r = new Result<>();
        new DecorateOrderApi(context, false).getCurrentOrderDetail(order, r);
        return r.ok();
    }

    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the controller is
        // recorded for teardown.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Follows the intent the activity started last. */
    protected <A extends Activity> A follow(Activity from, Class<A> type) {
        return open(type, next(from, type));
    }

    protected OrderOwnerProcessActivity ownerScreen(String order) {
        // The login is switched before the screen is built, so the screen opens under the owner's
        // session.
        as(OWNER);
        return open(OrderOwnerProcessActivity.class, OrderOwnerProcessActivity.newIntent(context, order));
    }

    protected OrderWorkerProgressActivity workerScreen(String phone, String order) {
        // Takes any phone, so a worker other than WORKER (e.g. OTHER) can open the same order.
        as(phone);
        return open(OrderWorkerProgressActivity.class, OrderWorkerProgressActivity.createIntent(context, order));
    }

    /** Pays on the pay screen from the wallet with the SMS code the server sent. */
    protected void payFromWallet(Fragment payTypes) {
        // Submits the pay choice, waits for the dialog holding the code field, types the owner's
        // last type-4 code, submits it and waits for the success toast; only the owner's payment
        // can pass with this code.
        click(payTypes, R.id.btn_submit);
        Dialog dialog = dialogWith(R.id.cedit_code);
        type(dialog.findViewById(R.id.cedit_code), server.lastSmsCode(OWNER, 4));
        click(dialog.findViewById(R.id.btn_submit));
        toast("支付成功");
    }

    protected double balance(String phone) {
        // Logs in as the phone, so a later call runs under this user unless it logs in again.
        as(phone);
        Result<BillTotalEntity> total = new Result<>();
        new BillApi(context, false).getBillTotal(total);
        return total.ok().getBalanceAmount();
    }

    /** Waits until the process screen's body holds a fragment of the type; answers it. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F body(FragmentActivity a, Class<F> type) {
        // The fragment is looked up again after the wait because the condition only answers true
        // or false; the unchecked cast holds because the wait passed isInstance.
        waitFor(() -> type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.fl_body)));
        return (F) a.getSupportFragmentManager().findFragmentById(R.id.fl_body);
    }

    /** Waits until the screen's tip says the text. */
    protected static void tips(Activity a, String text) {
        TextView tips = a.findViewById(R.id.txt_order_tips);
        // contentEquals compares the shown CharSequence with the String, and isShown also needs
        // every parent visible, so a right text on a hidden tip keeps waiting.
        waitFor(() -> text.contentEquals(tips.getText()) && tips.isShown());
    }

    protected static void click(View v) {
        // Unlike the inherited click, a tap on a hidden or disabled view fails the test here
        // instead of doing nothing.
        assertTrue("not shown: " + v, v.isShown() && v.isEnabled());
        AppTest.click(v);
    }

    protected static void click(Fragment f, int id) {
        // The fragment's view has to exist; the id is looked up inside it, not in the whole
        // activity.
        click(f.getView().findViewById(id));
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * The view has to be an EditText; any other view fails with a ClassCastException.
     */
    protected static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /** Answers the last dialog that asks, by its positive button. */
    protected static void confirm(String message) {
        // The latest dialog must be an AlertDialog that is still showing and whose message equals
        // the text before its positive button is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for the toast. */
    protected static void toast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text does not count
        // once another has followed it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog showing that holds the view. */
    protected static Dialog dialogWith(int id) {
        // A one-slot array lets the lambda store its find; a dialog found in one poll stays found,
        // and within a poll the last showing match wins.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first list inside the view; waits until it shows at least the rows. */
    protected static RecyclerView list(View root, int rows) {
        RecyclerView list = list(root);
        // getChildCount counts the rows laid out in the RecyclerView, not the items of its
        // adapter.
        waitFor(() -> list.getChildCount() >= rows);
        return list;
    }

    /** Taps the add cell of the screen's photo grid and answers the picker with the files. */
    protected static void pick(Activity a, ArrayList<String> paths) {
        // Waits for the grid to lay out at least one cell and taps the first, which is taken as
        // the add cell.
        click(list(a.findViewById(R.id.ly_add_photo), 1).getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The started activity must be the photo picker before a result is faked for it.
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The result goes back with RESULT_OK and the paths under "EXTRA_SELECTED_IMAGES", as if
        // picked in the picker.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", paths));
    }
}
