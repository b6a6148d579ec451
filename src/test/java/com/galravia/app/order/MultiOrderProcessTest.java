/*
 * Walks one multi-work-type order through every stage, on the owner's and the lead's screens. The
 * stage helpers chain, each calling the one before it: publish, grabbed, quoted, building,
 * started, and then apply. So a test starts from the stage just before the one it checks. The
 * helpers share one login session with the tests. Each helper logs in as the account the next
 * request must run under and leaves that session in place, so a caller must log in again before
 * acting as the other side. Screens are opened under the current login, and the tests judge each
 * stage by the fragment class in fl_body and by the order fields that order(id) fetches afresh.
 */
package com.galravia.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.adapter.holder.AddWorkTypeViewHolder;
import com.galravia.app.data.entity.OrderWorkTypeEntity;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.request.ApplyApi;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.data.http.request.CompeteOrderApi;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.ui.common.MsgListActivity;
import com.galravia.app.ui.order.owner.OrderOwnerCommentActivity;
import com.galravia.app.ui.order.owner.more.OrderMsgPayActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreCompeteFragment;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreFinishFragment;
import com.galravia.app.ui.order.owner.more.OrderOwnerMorePayWaitFragment;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProcessActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProgressListFragment;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreQuoteFragment;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreWaitEvaluateFragment;
import com.galravia.app.ui.order.owner.more.OrderOwnerWaitWorkInfoFragment;
import com.galravia.app.ui.order.owner.more.OrderPayActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreAddWorkTypeFragment;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreCompleteActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreCompleteWaitFragment;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreProgressActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreQuoteFragment;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreQuotePassFragment;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreSendPayActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerOverFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The life of a multi-work-type order on both sides: the owner on OrderOwnerMoreProcessActivity,
 * the lead worker on OrderWorkerMoreProgressActivity. Steps before the one under test are taken
 * through the app's own request classes.
 */
@Config(qualifiers = "h1000dp")
public class MultiOrderProcessTest extends AppTest {

    /**
     * Owner account. Its number is also the key that server.lastSmsCode reads the payment code
     * under, so payments only work while this account is the one logged in.
     */
    private static final String OWNER = "13800000001";
    /**
     * Lead account. grabbed() snatches the order under this login, which makes this account the
     * lead that the later stages act as.
     */
    private static final String LEAD = "13900000001";

    private void asOwner() {
        login(OWNER, "123456");
    }

    private void asLead() {
        login(LEAD, "123456");
    }

    /** Publishes a 水电 + 木工 order as OrderMoreAddShowActivity sends it. */
    private String publish() {
        asOwner();
        // The two work types in the comma-separated list become the order's stay list. started()
        // and the add-work-type dialog later take 水电 from index 0 and show 木工 at index 1.
        return ok(r -> new ApplyApi(context, false).publishMultiOrder("王先生", "阳光花园", "1,3", "3栋402", "90",
                "2030-01-01", "全屋翻新", r));
    }

    private String grabbed() {
        // The owner session from publish() is replaced by the lead before the snatch, and the lead
        // stays logged in when this returns.
        String id = publish();
        asLead();
        // The explicit type witness is needed because the answer is thrown away, so nothing else
        // fixes T.
        MultiOrderProcessTest.<String>ok(r -> new OrderApi(context, false).snatchUpOrder(id, r));
        return id;
    }

    /** The lead's quote: first payment 3000, 先算后做 with a total of 20000. */
    private String quoted() {
        String id = grabbed();
        // The first payment given here, 3000, is the sum that building() pays and that the owner's
        // pay button is expected to show.
        MultiOrderProcessTest.<String>ok(r -> new OrderApi(context, false).quoteMultiOrder(id, 2, "2030-06-30", "3000",
                "20000", "按面积计价", r));
        return id;
    }

    /** Pays an order stage from the owner's wallet as PayTypeListFragment does, with the SMS code the server made. */
    private void payFromWallet(double money, String orderId) {
        asOwner();
        // The SMS must be sent before pay, because the code handed to pay is the latest one the
        // server recorded for the owner.
        MultiOrderProcessTest.<String>ok(r -> new ContentApi(context, false).sendSms(OWNER, "4", r));
        // money + "" turns the double into text, so 3000 is sent as "3000.0".
        MultiOrderProcessTest.<String>ok(r -> new BankCardApi(context, false).pay(1, 4, money + "", orderId,
                server.lastSmsCode(OWNER, 4), "", "", r));
    }

    /** The first payment paid: construction, no work type started yet. */
    private String building() {
        String id = quoted();
        // Leaves the owner logged in.
        payFromWallet(3000, id);
        return id;
    }

    /** 水电 started. */
    private String started() {
        String id = building();
        asLead();
        // The order is fetched under the lead login. Its first stay entry (水电) is started, which
        // leaves one entry (木工) in the stay list.
        String typeId = order(id).getWorkTypeStayList().get(0).getId();
        MultiOrderProcessTest.<String>ok(r -> new OrderApi(context, false).addWorkType(typeId, r));
        return id;
    }

    /** The lead applies for completion: residual 8000 and one photo. */
    private String apply(String id) throws Exception {
        asLead();
        // The residual is sent first and the photos are uploaded by a separate call. The owner's
        // completion page later shows this 8000 and a list of one photo.
        MultiOrderProcessTest.<String>ok(r -> new OrderApi(context, false).finishMultiOrder(id, "8000", r));
        ArrayList<String> photos = photos(1);
        MultiOrderProcessTest.<List<String>>ok(r -> new DecorateOrderApi(context, false).uploadOrderFiles(id, "3", photos, r));
        return id;
    }

    private OrderEntity order(String id) {
        // Runs under whichever account is logged in when it is called.
        return ok(r -> new DecorateOrderApi(context, false).getCurrentOrderDetail(id, r));
    }

    /** Makes a call through a request class and awaits its successful answer. */
    private static <T> T ok(Consumer<Result<T>> call) {
        // The lambda is handed the Result as the request's callback, so one helper serves every
        // request signature. Only the answer placed in the Result is returned.
        Result<T> result = new Result<>();
        call.accept(result);
        return result.ok();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The condition is true at once, so this wait is here only for what waitFor does before it
        // tests the condition.
        waitFor(() -> true);
        return activity;
    }

    private OrderOwnerMoreProcessActivity ownerScreen(String id) {
        // The screen loads the order under the current session, so the owner must be logged in
        // before it opens.
        asOwner();
        OrderOwnerMoreProcessActivity a = open(OrderOwnerMoreProcessActivity.class,
                OrderOwnerMoreProcessActivity.newIntent(context, id));
        // The garden text is filled only once the order detail has arrived. Waiting for it means
        // callers can read the header and the body fragment straight away.
        waitFor(() -> !text(a, R.id.txt_garden).isEmpty());
        return a;
    }

    private OrderWorkerMoreProgressActivity leadScreen(String id) {
        asLead();
        OrderWorkerMoreProgressActivity a = open(OrderWorkerMoreProgressActivity.class,
                OrderWorkerMoreProgressActivity.newIntent(context, id));
        waitFor(() -> !text(a, R.id.txt_garden).isEmpty());
        return a;
    }

    private static Fragment body(FragmentActivity a) {
        // The stage page sits in fl_body, so its class tells which stage the screen has reached.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_body);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Follows the screen that the activity (or its fragment) started last. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // next() picks the intent the screen last started for that type, and open() then builds
        // that activity from it.
        return open(type, next(from, type));
    }

    /** Pays on a screen holding PayTypeListFragment: the wallet, then the SMS code in AppPayDialog. */
    private void payOn(Activity screen) {
        // Waits until the pay-type list in fl_body has more than one child, so the payment choices
        // have loaded before submit is tapped.
        waitFor(() -> list(screen.findViewById(R.id.fl_body)).getChildCount() > 1);
        click(screen.findViewById(R.id.btn_submit));
        // The dialog appears asynchronously. Requiring the code field keeps an earlier dialog,
        // such as a loading dialog, from being taken for the payment dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cedit_code) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cedit_code)).setText(server.lastSmsCode(OWNER, 4));
        click(dialog.findViewById(R.id.btn_submit));
        // The toast is checked only after the screen finishes, because success is what finishes
        // it.
        waitFor(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    private static String firstText(Fragment fragment) {
        // Reads the first child of the fragment's root view as a TextView. The finished pages for
        // both owner and lead show their status there.
        return ((TextView) ((ViewGroup) fragment.getView()).getChildAt(0)).getText().toString();
    }

    @Test
    public void ownerCancelsPublishedOrder() {
        String id = publish();
        OrderOwnerMoreProcessActivity a = ownerScreen(id);
        assertEquals("您的订单已提交，请等待项目负责人抢单...", text(a, R.id.txt_order_tips));
        click(a.findViewById(R.id.toolbar_subtitle));
        confirm();
        waitFor(a::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // A cancelled order is expected to come back with states 0.
        assertEquals(0, order(id).getStates());
    }

    @Test
    public void grabMakesTheWorkerLeadAndTheOrderWaitsForTheQuote() {
        String id = grabbed();
        OrderWorkerMoreProgressActivity lead = leadScreen(id);
        assertTrue(body(lead) instanceof OrderWorkerMoreQuoteFragment);
        assertEquals("业主选择了您，请对订单报价", text(lead, R.id.txt_order_tips));
        OrderOwnerMoreProcessActivity owner = ownerScreen(id);
        // The body fragment is swapped in after the load that ownerScreen waits for, so its class
        // needs a separate wait.
        waitFor(() -> body(owner) instanceof OrderOwnerWaitWorkInfoFragment);
        assertEquals("系统优先为您指派了项目负责人，等待报价...", text(owner, R.id.txt_order_tips));
        // The header shows the lead's name followed by more text, so only the prefix is checked.
        assertTrue(text(owner, R.id.txt_name_number).startsWith("李建国"));
    }

    /** A lead who has no photo yet shows the default avatar to the owner. */
    @Test
    public void aLeadWithoutAPhotoShowsTheDefaultAvatar() {
        String id = publish();
        // No login follows register, so the snatch runs under whatever session register leaves,
        // which is the new worker with no photo.
        register("13700002001", "123456", 2);
        MultiOrderProcessTest.<String>ok(r -> new OrderApi(context, false).snatchUpOrder(id, r));
        OrderOwnerMoreProcessActivity owner = ownerScreen(id);
        waitFor(() -> body(owner) instanceof OrderOwnerWaitWorkInfoFragment);
        ImageView head = owner.findViewById(R.id.circle_img_head);
        // The avatar must still get a drawable even though this lead has no photo.
        waitFor(() -> head.getDrawable() != null);
    }

    /**
     * Fills the lead's quote form: the first payment, the total (none: 先做后算, as the form starts;
     * else 先算后做), today as the end date and the note.
     */
    private void quote(OrderWorkerMoreProgressActivity lead, String first, String total) {
        // Taken before the date is tapped, because the picker is added to this form's child
        // fragment manager.
        Fragment form = body(lead);
        if (total != null) {
            // rb_count switches the form to 先算后做 and brings in the total field, which the default
            // 先做后算 does not use.
            click(lead.findViewById(R.id.rb_count));
            ((EditText) lead.findViewById(R.id.edit_money)).setText(total);
        }
        ((EditText) lead.findViewById(R.id.edit_y_money)).setText(first);
        click(lead.findViewById(R.id.txt_time));
        ViewGroup picker = (ViewGroup) form.getChildFragmentManager().findFragmentByTag("YEAR_MONTH_DAY").getView();
        // The picker is navigated by child position, so a change to its layout breaks this step.
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        ((EditText) lead.findViewById(R.id.edit_count_msg)).setText("按面积计价");
        click(lead.findViewById(R.id.btn_submit));
        // The toast arrives before the tips are refreshed, so the two waits come in this order.
        waitFor(() -> "报价提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "您的报价已提交，请耐心等待业主处理...".equals(text(lead, R.id.txt_order_tips)));
    }

    @Test
    public void leadQuotesTheOwnerRejectsAndTheLeadQuotesAgain() {
        String id = grabbed();
        OrderWorkerMoreProgressActivity lead = leadScreen(id);
        quote(lead, "3000", null);
        OrderOwnerMoreProcessActivity owner = ownerScreen(id);
        waitFor(() -> body(owner) instanceof OrderOwnerMoreQuoteFragment);
        // With no total sent, the owner sees 先做后算 and 暂定 where the sum would be.
        assertEquals("先做后算", text(owner, R.id.txt_jiesuan));
        assertEquals("暂定", text(owner, R.id.txt_money));
        assertEquals("按面积计价", text(owner, R.id.txt_jisuan));
        click(owner.findViewById(R.id.btn_down));
        confirm();
        waitFor(() -> "您拒绝了项目负责人的报价，等待再次报价...".equals(text(owner, R.id.txt_order_tips)));
        assertTrue(body(owner) instanceof OrderOwnerWaitWorkInfoFragment);

        // The lead screen stays open while the owner acts. The session goes back to the lead and
        // the screen is refreshed by hand, because it does not reload by itself.
        asLead();
        lead.onRefresh();
        waitFor(() -> "业主拒绝了您的报价，请重新报价".equals(text(lead, R.id.txt_order_tips)));
        // The form is refilled with the rejected first payment, and the double shows as "3000.0".
        assertEquals("3000.0", text(lead, R.id.edit_y_money));
        quote(lead, "5000", "25000");
        OrderEntity order = order(id);
        // After a rejection and a second quote, affirm is expected to be 3, and the second quote's
        // sums replace the first.
        assertEquals(3, order.getAffirm());
        assertEquals(5000, order.getFirstPayment(), 0);
        assertEquals(25000, order.getPayment(), 0);
    }

    @Test
    public void ownerAcceptsTheQuoteByPayingTheFirstPayment() {
        String id = quoted();
        OrderOwnerMoreProcessActivity owner = ownerScreen(id);
        waitFor(() -> body(owner) instanceof OrderOwnerMoreQuoteFragment);
        // Agreeing to the quote leads to the pay screen for the first payment, whose button
        // carries the sum in brackets.
        click(owner.findViewById(R.id.btn_agree));
        OrderPayActivity pay = follow(owner, OrderPayActivity.class);
        assertEquals("确认支付(3000)", text(pay, R.id.btn_submit));
        payOn(pay);
        // The owner screen does not notice the payment on its own, so it is refreshed after the
        // pay screen finishes.
        owner.onRefresh();
        waitFor(() -> body(owner) instanceof OrderOwnerMoreProgressListFragment);
        assertEquals("温馨的小家正在建设中，请留意工程进度...", text(owner, R.id.txt_order_tips));
        OrderEntity order = order(id);
        // Paying the first payment is expected to move states to 4 and pay to 1.
        assertEquals(4, order.getStates());
        assertEquals(1, order.getPay());
    }

    @Test
    public void leadStartsAndEndsWorkTypesAndTheOwnerSeesThem() {
        String id = building();
        OrderWorkerMoreProgressActivity lead = leadScreen(id);
        // After the first payment, the lead first sees the quote-pass page. Its submit leads to
        // the page where work types are started.
        waitFor(() -> body(lead) instanceof OrderWorkerMoreQuotePassFragment);
        click(lead.findViewById(R.id.btn_submit));
        waitFor(() -> body(lead) instanceof OrderWorkerMoreAddWorkTypeFragment);
        click(lead.findViewById(R.id.btn_add_work_type));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.recycle_view);
        // The dialog lists the stay types in publish order, so row 1 is 木工 and row 0, the one
        // tapped, is 水电.
        assertEquals("木工", rowText(choices, 1, R.id.txt_work_name));
        click(row(choices, 0));
        click(dialog.findViewById(R.id.txt_submit));
        waitFor(() -> "添加开工工种成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits until the started list holds exactly the one work type just added.
        waitFor(() -> list(lead.findViewById(R.id.fl_body)).getAdapter().getItemCount() == 1);
        RecyclerView rows = list(lead.findViewById(R.id.fl_body));
        assertEquals("水电", rowText(rows, 0, R.id.txt_work_type));
        // Started and not ended: the start date alone.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), rowText(rows, 0, R.id.txt_time));
        click(row(rows, 0).findViewById(R.id.txt_submit));
        confirm();
        // Once the work type is ended and confirmed, its button reads 已完工 instead of 完工.
        waitFor(() -> "已完工".equals(rowText(list(lead.findViewById(R.id.fl_body)), 0, R.id.txt_submit)));

        OrderOwnerMoreProcessActivity owner = ownerScreen(id);
        waitFor(() -> body(owner) instanceof OrderOwnerMoreProgressListFragment);
        RecyclerView progress = list(owner.findViewById(R.id.fl_body));
        // The owner's progress list leads with the 预付款 row and then lists only started work types.
        // With 木工 not started, the count is 2.
        assertEquals("预付款", rowText(progress, 0, R.id.txt_work_type));
        assertEquals("水电", rowText(progress, 1, R.id.txt_work_type));
        // The state image on the 水电 row shows once that work type has ended.
        assertEquals(View.VISIBLE, row(progress, 1).findViewById(R.id.img_states).getVisibility());
        assertEquals(2, progress.getAdapter().getItemCount());
    }

    /** A row that offered 完工 and is bound again, as the list recycles it, to an ended work type takes no tap. */
    @Test
    public void aWorkTypeRowBoundAgainToAnEndedTypeTakesNoTap() {
        AddWorkTypeViewHolder row = new AddWorkTypeViewHolder(new FrameLayout(context));
        OrderWorkTypeEntity started = new OrderWorkTypeEntity();
        started.setStates(1);
        // The first bind sets the started state, which gives the button its tap handler.
        row.setData(started);
        OrderWorkTypeEntity ended = new OrderWorkTypeEntity();
        ended.setStates(2);
        row.setData(ended);
        TextView button = row.itemView.findViewById(R.id.txt_submit);
        assertEquals("已完工", button.getText().toString());
        // The second bind must drop the handler left from the first bind, not just change the
        // text.
        assertFalse(button.hasOnClickListeners());
    }

    @Test
    public void leadAsksForAStagePaymentAndTheOwnerPaysItFromTheMessage() {
        String id = started();
        OrderWorkerMoreProgressActivity lead = leadScreen(id);
        waitFor(() -> body(lead) instanceof OrderWorkerMoreAddWorkTypeFragment);
        click(lead.findViewById(R.id.btn_pay));
        // btn_pay starts the screen where the lead asks for a stage payment.
        OrderWorkerMoreSendPayActivity ask = follow(lead, OrderWorkerMoreSendPayActivity.class);
        ((EditText) ask.findViewById(R.id.cedit_money)).setText("2000");
        ((EditText) ask.findViewById(R.id.edit_msg)).setText("水电材料款");
        click(ask.findViewById(R.id.btn_submit));
        waitFor(ask::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        asOwner();
        // Opened under the owner login with the same argument both times. The newest message, at
        // row 0, is the lead's request.
        MsgListActivity messages = open(MsgListActivity.class, MsgListActivity.createIntent(context, 4));
        RecyclerView rows = list(messages.findViewById(R.id.easy_recycle_view));
        click(row(rows, 0));
        OrderMsgPayActivity pay = follow(messages, OrderMsgPayActivity.class);
        // The pay screen reached from the message carries the requested 2000.
        assertEquals("确认支付(2000)", text(pay, R.id.btn_submit));
        payOn(pay);

        MsgListActivity again = open(MsgListActivity.class, MsgListActivity.createIntent(context, 4));
        click(row(list(again.findViewById(R.id.easy_recycle_view)), 0));
        // Once the payment has been made, tapping the same message only shows a toast, and no pay
        // screen is started.
        assertEquals("该款项您已支付，请勿重复支付。", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void leadAppliesForCompletionWithPhotosAndTheOwnerRejects() throws Exception {
        String id = started();
        OrderWorkerMoreProgressActivity lead = leadScreen(id);
        waitFor(() -> body(lead) instanceof OrderWorkerMoreAddWorkTypeFragment);
        click(lead.findViewById(R.id.toolbar_subtitle));
        OrderWorkerMoreCompleteActivity apply = follow(lead, OrderWorkerMoreCompleteActivity.class);
        ((EditText) apply.findViewById(R.id.cedit_money)).setText("8000");
        // Tapping the first photo slot starts the image picker for a result. The test answers it
        // with two paths under the extra the picker returns.
        click(row(apply.findViewById(R.id.ly_add_photo), 0));
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        ArrayList<String> photos = photos(2);
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(photos)));
        // The preview takes one out: the other alone is uploaded.
        photos.remove(1);
        PublishTest.previewKeeping(apply, photos);
        click(apply.findViewById(R.id.btn_submit));
        waitFor(apply::isFinishing);
        assertEquals("提交完工申请成功", ShadowToast.getTextOfLatestToast());
        lead.onRefresh();
        waitFor(() -> body(lead) instanceof OrderWorkerMoreCompleteWaitFragment);

        OrderOwnerMoreProcessActivity owner = ownerScreen(id);
        waitFor(() -> body(owner) instanceof OrderOwnerMoreCompeteFragment);
        waitFor(() -> "8000元".equals(text(owner, R.id.txt_money)));
        // Only the one photo kept in the preview reaches the owner's completion page.
        assertEquals(1, list(owner.findViewById(R.id.fl_body)).getAdapter().getItemCount());
        click(owner.findViewById(R.id.btn_down));
        confirm();
        waitFor(() -> "已拒绝负责人的完工申请".equals(ShadowToast.getTextOfLatestToast()));
        // Rejecting the completion is expected to leave affirm at 2.
        assertEquals(2, order(id).getAffirm());

        asLead();
        lead.onRefresh();
        waitFor(() -> body(lead) instanceof OrderWorkerMoreAddWorkTypeFragment);
        // After the rejection the lead is back on the work-type page and can send a completion
        // request again.
        assertEquals("发起完工", text(lead, R.id.toolbar_subtitle));
    }

    @Test
    public void ownerAgreesToCompletionAndPaysTheResidual() throws Exception {
        String id = started();
        OrderWorkerMoreProgressActivity lead = leadScreen(id);
        waitFor(() -> body(lead) instanceof OrderWorkerMoreAddWorkTypeFragment);
        // The completion request goes through the request classes. The lead screen opened above
        // stays open to be refreshed later.
        apply(id);
        OrderOwnerMoreProcessActivity owner = ownerScreen(id);
        waitFor(() -> body(owner) instanceof OrderOwnerMoreCompeteFragment);
        waitFor(() -> "8000元".equals(text(owner, R.id.txt_money)));
        click(owner.findViewById(R.id.btn_agree));
        confirm();
        waitFor(() -> "已同意负责人的完工申请".equals(ShadowToast.getTextOfLatestToast()));
        // Agreeing opens the pay screen for the residual, which is finished here without paying.
        follow(owner, OrderPayActivity.class).finish();
        // Left unpaid, the order waits for the residual on both sides.
        asLead();
        lead.onRefresh();
        waitFor(() -> "业主同意了您的收尾完工申请，等待业主支付尾款。".equals(text(lead, R.id.txt_order_tips)));
        // The tips must be visible as well as filled.
        assertTrue(lead.findViewById(R.id.txt_order_tips).isShown());
        asOwner();
        owner.onRefresh();
        waitFor(() -> body(owner) instanceof OrderOwnerMorePayWaitFragment);
        // The page loads the completion before it can pay: the user waits for the loading dialog.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Submit on the pay-wait page starts the payment of the residual.
        click(owner.findViewById(R.id.btn_submit));
        OrderPayActivity pay = follow(owner, OrderPayActivity.class);
        assertEquals("确认支付(8000)", text(pay, R.id.btn_submit));
        payOn(pay);
        owner.onRefresh();
        waitFor(() -> body(owner) instanceof OrderOwnerMoreWaitEvaluateFragment);
        OrderEntity order = order(id);
        // Paying the residual is expected to move states to 6 and pay to 2.
        assertEquals(6, order.getStates());
        assertEquals(2, order.getPay());
    }

    @Test
    public void ownerEvaluatesAndTheOrderShowsFinishedOnBothSides() throws Exception {
        String id = apply(started());
        asOwner();
        // Agreement and payment go through the request classes, which brings the order to the
        // evaluation stage.
        MultiOrderProcessTest.<String>ok(r -> new CompeteOrderApi(context, false).agreeMultiFinishOrder(id, true, r));
        payFromWallet(8000, id);
        OrderOwnerMoreProcessActivity owner = ownerScreen(id);
        waitFor(() -> body(owner) instanceof OrderOwnerMoreWaitEvaluateFragment);
        click(owner.findViewById(R.id.btn_submit));
        OrderOwnerCommentActivity comment = follow(owner, OrderOwnerCommentActivity.class);
        ((EditText) comment.findViewById(R.id.edit_msg)).setText("师傅手艺好，工期准时");
        click(comment.findViewById(R.id.btn_submit));
        waitFor(comment::isFinishing);
        owner.onRefresh();
        waitFor(() -> body(owner) instanceof OrderOwnerMoreFinishFragment);
        assertEquals("订单已完成", firstText(body(owner)));

        OrderWorkerMoreProgressActivity lead = leadScreen(id);
        waitFor(() -> body(lead) instanceof OrderWorkerOverFragment);
        assertEquals("订单已完成", firstText(body(lead)));
        // The evaluation sent from the comment screen is expected to set comment to 1.
        assertEquals(1, order(id).getComment());
    }

    @Test
    public void theLeadsFormsSayWhatIsMissingAndSendNothing() {
        String quoting = grabbed();
        OrderWorkerMoreProgressActivity lead = leadScreen(quoting);
        ((EditText) lead.findViewById(R.id.edit_y_money)).setText("3000");
        ((EditText) lead.findViewById(R.id.edit_count_msg)).setText("按面积计价");
        // No date has been picked yet, so this is the toast that shows, even though the other
        // fields are filled.
        click(lead.findViewById(R.id.btn_submit));
        assertEquals("请选择完工时间", ShadowToast.getTextOfLatestToast());
        click(lead.findViewById(R.id.rb_count));
        // The date is still missing, yet the toast asks for the total. So under 先算后做 the total is
        // checked before the date.
        click(lead.findViewById(R.id.btn_submit));
        assertEquals("请输入总金额", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit reached the server, so affirm is still 0.
        assertEquals(0, order(quoting).getAffirm());

        String id = started();
        OrderWorkerMoreProgressActivity building = leadScreen(id);
        waitFor(() -> body(building) instanceof OrderWorkerMoreAddWorkTypeFragment);
        click(building.findViewById(R.id.btn_add_work_type));
        // Submitting the dialog with no work type chosen is refused.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_submit));
        assertEquals("请选择需要开工的工种", ShadowToast.getTextOfLatestToast());
        click(building.findViewById(R.id.btn_pay));
        OrderWorkerMoreSendPayActivity ask = follow(building, OrderWorkerMoreSendPayActivity.class);
        // An empty sum is refused with a toast on the request screen.
        click(ask.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        click(building.findViewById(R.id.toolbar_subtitle));
        OrderWorkerMoreCompleteActivity apply = follow(building, OrderWorkerMoreCompleteActivity.class);
        ((EditText) apply.findViewById(R.id.cedit_money)).setText("8000");
        // A residual with no photo is refused.
        click(apply.findViewById(R.id.btn_submit));
        assertEquals("至少上传一张完工照片", ShadowToast.getTextOfLatestToast());
        OrderEntity order = order(id);
        assertEquals(0, order.getAffirm());
        // The refused forms changed nothing: affirm is still 0, and only 木工 is left in the stay
        // list.
        assertEquals(1, order.getWorkTypeStayList().size());
    }
}
