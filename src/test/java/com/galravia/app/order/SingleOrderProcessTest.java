/*
 * Walks a single-work-type order through its states, one test per step. orderAt puts a fresh order
 * at the state just before that step, ownerScreen and workerScreen open each side's process
 * screen, and body returns the fragment a screen shows for the current state. Each test acts
 * through that fragment, answers the confirm dialog and checks the toast and tip. It then reads
 * the order back through seenBy to check the stored fields, often reopening the other side's
 * screen to see the state it moved to.
 */
package com.galravia.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galravia.app.R;
import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.WorkInfoEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.OrderApi;
import com.galravia.app.ui.order.owner.OrderOwnerCommentActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerChooseFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerFinishEvaluateFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerFinishingFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerLoadFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerPayFirstFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerQuoteConfirmFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerQuoteWaitFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerWaitEvaluateFragment;
import com.galravia.app.ui.order.owner.sign.OrderSignPayActivity;
import com.galravia.app.ui.order.worker.sign.OrderWaitChangeFragment;
import com.galravia.app.ui.order.worker.sign.OrderWorkerAddPhotoActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerCompletionFragment;
import com.galravia.app.ui.order.worker.sign.OrderWorkerFinishFragment;
import com.galravia.app.ui.order.worker.sign.OrderWorkerLoadFragment;
import com.galravia.app.ui.order.worker.sign.OrderWorkerOverFragment;
import com.galravia.app.ui.order.worker.sign.OrderWorkerOverWaitPhotoFragment;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerQuoteFragment;
import com.galravia.app.ui.order.worker.sign.OrderWorkerWaitFinishFragment;
import com.galravia.app.util.DateUtil;
import com.galravia.app.widget.SimpleRatingBar;
import com.jzxiang.pickerview.TimePickerDialog;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The life of a single-work-type order on both process screens, step by step: each test brings a
 * new order to the step before its own and drives the screens of that step.
 */
public class SingleOrderProcessTest extends SingleOrderTest {

    @Test
    public void ownerCancelsThePublishedOrder() {
        String order = orderAt(PUBLISHED);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        tips(owner, "您的订单已提交，请等待工人抢单...");
        // The toolbar's subtitle is the cancel action. After confirming, the screen closes and the
        // owner sees the order with state 0.
        click(owner.findViewById(R.id.toolbar_subtitle));
        confirm("确定取消该订单吗？");
        toast("订单已取消");
        assertTrue(owner.isFinishing());
        assertEquals(0, seenBy(OWNER, order).getStates());
    }

    @Test
    public void workersGrabAndTheOwnerChoosesOne() {
        String order = orderAt(GRABBED);
        // as(OTHER) switches the session so the grab counts as a second worker's. Together with
        // WORKER's grab, the waiting list then holds two rows.
        as(OTHER);
        Result<String> grab = new Result<>();
        new OrderApi(context, false).snatchUpOrder(order, grab);
        grab.ok();
        // A worker who grabbed waits, seeing who grabbed.
        OrderWorkerProgressActivity waiting = workerScreen(WORKER, order);
        tips(waiting, "等待业主选择...");
        assertEquals(2, list(body(waiting, OrderWaitChangeFragment.class).getView(), 2).getChildCount());

        OrderOwnerProcessActivity owner = ownerScreen(order);
        View rows = body(owner, OrderOwnerChooseFragment.class).getView();
        tips(owner, "当前已有工人抢单，请及时处理。");
        View first = list(rows, 2).getChildAt(0);
        assertTrue(((TextView) first.findViewById(R.id.txt_name_number)).getText().toString().startsWith("李建国（"));
        // Choosing the first grabber moves the owner to the quote-wait fragment and the chosen
        // worker to the quote prompt.
        click(first.findViewById(R.id.btn_submit));
        confirm("确定要选择 李建国 师傅来装修吗？");
        toast("选择装修师傅成功。");
        body(owner, OrderOwnerQuoteWaitFragment.class);
        tips(owner, "等待工人报价...");

        tips(workerScreen(WORKER, order), "业主选择了您，请对订单报价");
        // The grabber who was not chosen sees the order in state 7.
        assertEquals(7, seenBy(OTHER, order).getStates());
        // The chosen worker is told among the decoration messages, which open this order.
        as(WORKER);
        List<MsgListEntity> msgs = new ArrayList<>();
        // getMsgList answers through a callback, so the rows are collected into msgs and the test
        // waits until any arrive. The newest message's payload is the order id.
        new ContentApi(context, false).getMsgList(4, 1, new ListResponseHandler<MsgListEntity>() {
            @Override
            public void onSuccess(List<MsgListEntity> data) {
                msgs.addAll(data);
            }
        });
        waitFor(() -> !msgs.isEmpty());
        assertEquals("业主选择了您", msgs.get(0).getTitle());
        assertEquals(order, msgs.get(0).getPayload());
    }

    @Test
    public void workerQuotesWithEndDateClearingTypeAndAmount() {
        String order = orderAt(CHOSEN);
        OrderWorkerProgressActivity worker = workerScreen(WORKER, order);
        OrderWorkerQuoteFragment quote = body(worker, OrderWorkerQuoteFragment.class);
        tips(worker, "业主选择了您，请对订单报价");
        // rb_count is the clearing type stored as 2. The end date is whatever day the picker opens
        // on, so the expected text is built from today in the same yyyy-MM-dd form.
        click(quote, R.id.rb_count);
        type(quote.getView().findViewById(R.id.edit_money), "1000");
        type(quote.getView().findViewById(R.id.edit_count_msg), "按面积计算");
        click(quote, R.id.txt_time);
        // The picker lives in the quote fragment's child manager, not the activity's, and its
        // confirm button has no id here, so withText finds it by its label.
        TimePickerDialog picker = (TimePickerDialog) quote.getChildFragmentManager().findFragmentByTag("YEAR_MONTH_DAY");
        click(withText(picker.getView(), "确定"));
        String end = DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
        assertEquals(end, ((TextView) quote.getView().findViewById(R.id.txt_time)).getText().toString());
        click(quote, R.id.btn_submit);
        toast("报价提交成功");
        tips(worker, "您的报价已提交，请耐心等待业主处理...");
        // After a quote the form is still the one shown, but its submit is disabled until the
        // owner answers.
        assertFalse(body(worker, OrderWorkerQuoteFragment.class).getView().findViewById(R.id.btn_submit).isEnabled());

        OrderEntity seen = seenBy(OWNER, order);
        // The first quote is stored with affirm 1; after a rejection, the re-quote below is stored
        // with affirm 3.
        assertEquals(1, seen.getAffirm());
        assertEquals(2, seen.getClearingType());
        assertEquals(1000, seen.getPayment(), 0);
        assertEquals(end, DateUtil.formatMillis(seen.getEndWorkTime(), "yyyy-MM-dd"));
    }

    @Test
    public void ownerAgreesToTheQuote() {
        String order = orderAt(QUOTED);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        Fragment quote = body(owner, OrderOwnerQuoteConfirmFragment.class);
        tips(owner, "您收到了师傅发来的开工报价单，请及时处理...");
        assertEquals("先算后做", text(quote, R.id.txt_jiesuan));
        assertEquals("按面积计算", text(quote, R.id.txt_jisuan));
        click(quote, R.id.btn_agree);
        confirm("确定同意师傅的报价吗？");
        // Agreeing starts the build: the owner gets the load fragment and the worker the
        // in-progress tip.
        toast("已同意师傅的报价");
        body(owner, OrderOwnerLoadFragment.class);
        tips(owner, "师傅正在进行装修，请耐心等待完工...");
        tips(workerScreen(WORKER, order), "业主同意了您的报价，订单进行中...");
    }

    @Test
    public void ownerRejectsTheQuoteAndTheWorkerQuotesAgain() {
        String order = orderAt(QUOTED);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        click(body(owner, OrderOwnerQuoteConfirmFragment.class), R.id.btn_down);
        confirm("要拒绝师傅的报价吗？拒绝后师傅将重新报价。");
        toast("已拒绝师傅的报价");
        body(owner, OrderOwnerQuoteWaitFragment.class);

        OrderWorkerProgressActivity worker = workerScreen(WORKER, order);
        tips(worker, "业主拒绝了您的报价，请重新报价");
        OrderWorkerQuoteFragment quote = body(worker, OrderWorkerQuoteFragment.class);
        // The re-quote form is pre-filled with the previous amount as a double's text, 1000.0,
        // which is then overwritten with 1200.
        assertEquals("1000.0", text(quote, R.id.edit_money));
        type(quote.getView().findViewById(R.id.edit_money), "1200");
        click(quote, R.id.btn_submit);
        toast("报价提交成功");
        tips(worker, "您的报价已提交，请耐心等待业主处理...");
        OrderEntity seen = seenBy(OWNER, order);
        assertEquals(3, seen.getAffirm());
        assertEquals(1200, seen.getPayment(), 0);
    }

    @Test
    public void workerAppliesForCompletion() {
        String order = orderAt(BUILDING);
        OrderWorkerProgressActivity worker = workerScreen(WORKER, order);
        // From the load fragment, the worker's submit opens the completion form inside the same
        // screen.
        click(body(worker, OrderWorkerLoadFragment.class), R.id.btn_submit);
        OrderWorkerCompletionFragment completion = body(worker, OrderWorkerCompletionFragment.class);
        // The completion amount entered is 1500. The stored first payment is 80% of it, 1500 × 0.8
        // = 1200, and the dialog echoes the amount with two decimals.
        type(completion.getView().findViewById(R.id.cedit_money), "1500");
        click(completion, R.id.btn_submit);
        confirm("完工金额： 1500.00 元。");
        toast("提交成功。");
        tips(worker, "您已向业主发送了完工申请，请耐心等待业主处理...");
        OrderEntity seen = seenBy(OWNER, order);
        assertEquals(1, seen.getAffirm());
        assertEquals(1200, seen.getFirstPayment(), 0);
    }

    @Test
    public void ownerAgreesToCompletionAndPaysTheFirst80PercentFromTheWallet() {
        String order = orderAt(COMPLETION_ASKED);
        // The balance is read before paying so the charge can be checked as a difference.
        double before = balance(OWNER);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        click(body(owner, OrderOwnerPayFirstFragment.class), R.id.btn_agree);
        confirm("同意师傅的完工申请吗？");
        toast("您已同意师傅的完工请求");
        // Agreeing opens the pay screen only after the server answers, so the test waits for the
        // started activity first.
        waitFor(() -> shadowOf(owner).peekNextStartedActivity() != null);
        OrderSignPayActivity pay = follow(owner, OrderSignPayActivity.class);
        Fragment types = body(pay, com.galravia.app.ui.pay.PayTypeListFragment.class);
        list(types.getView(), 3);
        // The amount at COMPLETION_ASKED is 1000, as the rejection test's dialog shows, and the
        // first stage is 80% of it. So 800 is charged from the wallet, after which pay is 1.
        assertEquals("确认支付(800)", text(types, R.id.btn_submit));
        payFromWallet(types);
        assertTrue(pay.isFinishing());
        assertEquals(before - 800, balance(OWNER), 0.001);
        assertEquals(1, seenBy(OWNER, order).getPay());
        body(workerScreen(WORKER, order), OrderWorkerWaitFinishFragment.class);
    }

    @Test
    public void ownerRejectsCompletionAndTheWorkerAppliesAgain() {
        String order = orderAt(COMPLETION_ASKED);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        click(body(owner, OrderOwnerPayFirstFragment.class), R.id.btn_down);
        confirm("要拒绝工人的完工申请吗？");
        toast("您已拒绝师傅的完工请求");
        body(owner, OrderOwnerLoadFragment.class);
        tips(owner, "您已拒绝师傅的完工请求，请耐心等待完工...");

        OrderWorkerProgressActivity worker = workerScreen(WORKER, order);
        // The worker's screen reports the refusal, and its load fragment offers the request again.
        tips(worker, "业主拒绝了您的完工申请！");
        click(body(worker, OrderWorkerLoadFragment.class), R.id.btn_submit);
        click(body(worker, OrderWorkerCompletionFragment.class), R.id.btn_submit);
        // Submitting without typing an amount confirms 1000.00, the order's own amount. The
        // repeated request is stored with affirm 3, as a re-quote is.
        confirm("完工金额： 1000.00 元。");
        tips(worker, "您已向业主发送了完工申请，请耐心等待业主处理...");
        assertEquals(3, seenBy(OWNER, order).getAffirm());
    }

    @Test
    public void workerSendsTheFinishingRequest() {
        String order = orderAt(FIRST_PAID);
        OrderWorkerProgressActivity worker = workerScreen(WORKER, order);
        // The wait fragment's submit moves the worker to the finish fragment, where the finishing
        // request is sent; a first request is stored with affirm 1.
        click(body(worker, OrderWorkerWaitFinishFragment.class), R.id.btn_submit);
        tips(worker, "业主同意了您的完工申请，请在完成收尾后发起收尾申请，收取20%的尾款。");
        click(body(worker, OrderWorkerFinishFragment.class), R.id.btn_submit);
        confirm("要向业主发起收尾申请吗？");
        tips(worker, "您已向业主发送了收尾申请，请耐心等待业主处理...");
        assertEquals(1, seenBy(OWNER, order).getAffirm());
    }

    @Test
    public void ownerAgreesToFinishingAndPaysTheLast20Percent() {
        String order = orderAt(FINISH_ASKED);
        double before = balance(OWNER);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        click(body(owner, OrderOwnerFinishingFragment.class), R.id.btn_agree);
        confirm("同意师傅的收尾申请吗？");
        toast("您已同意师傅的收尾申请");
        OrderSignPayActivity pay = follow(owner, OrderSignPayActivity.class);
        // The last stage is 20% of the 1000 amount, which is 200. Once it is paid the order has
        // state 6 and pay 2, and the owner is asked to evaluate.
        assertEquals("本次需要支付总费用的 20%", ((TextView) pay.findViewById(R.id.txt_tips)).getText().toString());
        Fragment types = body(pay, com.galravia.app.ui.pay.PayTypeListFragment.class);
        list(types.getView(), 3);
        payFromWallet(types);
        assertEquals(before - 200, balance(OWNER), 0.001);
        OrderEntity seen = seenBy(OWNER, order);
        assertEquals(6, seen.getStates());
        assertEquals(2, seen.getPay());
        body(ownerScreen(order), OrderOwnerWaitEvaluateFragment.class);
    }

    @Test
    public void ownerRejectsFinishingAndTheWorkerAsksAgain() {
        String order = orderAt(FINISH_ASKED);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        click(body(owner, OrderOwnerFinishingFragment.class), R.id.btn_down);
        confirm("要拒绝工人的收尾申请吗？");
        toast("您已拒绝师傅的收尾申请");
        tips(owner, "已拒绝师傅的收尾请求，请耐心等待师傅再次发起收尾请求。");

        OrderWorkerProgressActivity worker = workerScreen(WORKER, order);
        tips(worker, "业主已拒绝您的收尾申请...");
        click(body(worker, OrderWorkerFinishFragment.class), R.id.btn_submit);
        confirm("要向业主发起收尾申请吗？");
        tips(worker, "您已向业主发送了收尾申请，请耐心等待业主处理...");
        // A refused finishing request sent again is stored with affirm 3.
        assertEquals(3, seenBy(OWNER, order).getAffirm());
    }

    @Test
    public void workerUploadsTheCompletionPhotos() throws Exception {
        String order = orderAt(ALL_PAID);
        OrderWorkerProgressActivity worker = workerScreen(WORKER, order);
        click(body(worker, OrderWorkerOverWaitPhotoFragment.class), R.id.btn_submit);
        // The add-photo screen closes once its upload is accepted, and the worker's screen moves
        // on to the over fragment.
        OrderWorkerAddPhotoActivity add = follow(worker, OrderWorkerAddPhotoActivity.class);
        pick(add, photos(2));
        click(add.findViewById(R.id.btn_submit));
        toast("图片上传成功");
        assertTrue(add.isFinishing());
        body(workerScreen(WORKER, order), OrderWorkerOverFragment.class);
    }

    @Test
    public void ownerEvaluatesWithRatingsTextAndPhotosAndShares() throws Exception {
        String order = orderAt(ALL_PAID);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        click(body(owner, OrderOwnerWaitEvaluateFragment.class), R.id.btn_submit);
        OrderOwnerCommentActivity comment = follow(owner, OrderOwnerCommentActivity.class);
        // The toolbar subtitle shares; the expected toast is the failure message, and the comment
        // screen stays open for the rest of the test.
        click(comment.findViewById(R.id.toolbar_subtitle));
        toast("分享失败");
        int[] ratings = {R.id.rating_attire, R.id.rating_time, R.id.rating_craft, R.id.rating_sanitation, R.id.rating_attitude};
        // Index 4, rating_attitude, gets 5 and the other four get 1; this is the mix averaged in
        // the comment further down.
        for (int i = 0; i < ratings.length; i++) {
            ((SimpleRatingBar) comment.findViewById(ratings[i])).setRating(i == 4 ? 5 : 1);
        }
        type(comment.findViewById(R.id.edit_msg), "师傅手艺好，按时完工。");
        ArrayList<String> photos = photos(2);
        pick(comment, photos);
        // The preview of the first photo (as the grid's delegate is told of a tap) takes it out.
        BGASortableNinePhotoLayout grid = comment.findViewById(R.id.ly_add_photo);
        comment.onClickNinePhotoItem(grid, grid.getChildAt(0), 0, photos.get(0), grid.getData());
        // The preview is never run: its intent is taken and answered with only the second photo.
        // So one picture stays in the grid and is later found on the worker's case.
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(photos.subList(1, 2))));
        click(comment.findViewById(R.id.btn_submit));
        toast("提交成功");
        assertTrue(comment.isFinishing());
        // Submitting marks the order as commented, 1 in getComment.
        assertEquals(1, seenBy(OWNER, order).getComment());
        // Worker 李建国 had one rating of 5; this one averages (1+1+1+1+5)/5 = 1.8: (5+1.8)/2 rounds to 3.
        // His newest case is this order, with the photo kept.
        Result<WorkInfoEntity> info = new Result<>();
        new ContentApi(context, false).getWorkInfo("w1", info);
        assertEquals(3, info.ok().getGrade());
        assertEquals("师傅手艺好，按时完工。", info.data.getOrderCaseList().get(0).getCommentDes());
        assertEquals(1, info.data.getOrderCaseList().get(0).getImgList().size());
        // Reopening the owner's screen now shows the finished-evaluation fragment.
        body(ownerScreen(order), OrderOwnerFinishEvaluateFragment.class);
    }

    /**
     * Searches the tree under v depth first for the first TextView whose text equals the given
     * string. contentEquals compares any CharSequence, spanned text included. Returns null when
     * nothing in the tree matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
