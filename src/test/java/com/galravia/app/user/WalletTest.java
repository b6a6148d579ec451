/*
 * Exercises the wallet screens against the test server: recharge through Alipay, binding, listing
 * and unbinding bank cards, withdrawal, the bill's totals and paging, coupons by state, and
 * invitations. Tests move between screens by clicking and then following the started intent, and
 * wait on toasts and list sizes because answers arrive asynchronously. Some setup skips the
 * screens and calls the app's request classes directly, with server.lastSmsCode supplying each
 * verification code. An SMS sent with type "3" is read back with type 3 to bind, and "4" with 4 to
 * withdraw.
 */
package com.galravia.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.adapter.holder.WorkerViewHolder;
import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.ui.card.CardActivity;
import com.galravia.app.ui.card.CardListFragment;
import com.galravia.app.ui.pay.BankCardListActivity;
import com.galravia.app.ui.pay.BankDetailActivity;
import com.galravia.app.ui.pay.BindBankCardActivity;
import com.galravia.app.ui.pay.RechargeActivity;
import com.galravia.app.ui.pay.WithdrawActivity;
import com.galravia.app.ui.pay.WithdrawCheckBankActivity;
import com.galravia.app.ui.pay.WithdrawSendActivity;
import com.galravia.app.ui.pay.WithdrawSuccessActivity;
import com.galravia.app.ui.share.ShareActivity;
import com.galravia.app.ui.share.ShareListActivity;
import com.galravia.app.ui.user.BillActivity;
import com.galravia.app.ui.user.MyWalletActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Wallet, recharge, withdraw, bank cards, bill, coupons and invitations. */
public class WalletTest extends AppTest {

    /**
     * Clicks the view and waits until the latest toast has exactly this text.
     */
    private static void clickShows(Activity a, int id, String toast) {
        click(a.findViewById(id));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Follows the screen's last start into the next screen. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    /** Awaits n rows in the screen's list; answers the list. */
    private static RecyclerView rows(View root, int n) {
        // Counts the adapter's data, not the RecyclerView's children, so rows that are loaded but
        // not laid out still count.
        RecyclerView list = list(root);
        waitFor(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData().size() == n);
        return list;
    }

    /**
     * Asks the server to send a code of this type to the phone, so lastSmsCode can read it back;
     * ok waits for the result of the send.
     */
    private void sms(String phone, String type) {
        Result<String> sent = new Result<>();
        new ContentApi(context, false).sendSms(phone, type, sent);
        sent.ok();
    }

    /** Binds a card through the app's own request, as the bind screen sends it. */
    private void bindCard(UserInfoEntity user, String number) {
        // Type "3" is the bind code; lastSmsCode is read with the same number so the bind gets the
        // code just sent.
        sms(user.getPhone(), "3");
        Result<String> bound = new Result<>();
        new BankCardApi(context, false).bindCard(user.getRealName(), user.getIdCard(), number,
                server.lastSmsCode(user.getPhone(), 3), bound);
        bound.ok();
    }

    @Test
    public void rechargeThroughAlipayFailsUnpaidAndTheBalanceStays() {
        login("13800000001", "123456");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The balance loads after the screen opens, so it is read only once it is not empty.
        waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.txt_money).length() > 0);
        String balance = text(wallet.getWindow().getDecorView(), R.id.txt_money);
        click(wallet.findViewById(R.id.txt_chongzhi));
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);
        // An amount of 0 is refused before any payment starts; 100 passes the check and reaches
        // Alipay.
        type(recharge, R.id.cedit_money, "0");
        clickShows(recharge, R.id.btn_submit, "请输入正确的金额");
        type(recharge, R.id.cedit_money, "100");
        clickShows(recharge, R.id.btn_submit, "支付失败");
        assertFalse(recharge.isFinishing());
        // Pulled to refresh, the wallet shows the server's balance: unchanged.
        TextView money = wallet.findViewById(R.id.txt_money);
        // Clearing the text first makes the wait below see the refreshed value rather than the
        // balance still on screen.
        money.setText("");
        wallet.onRefresh();
        waitFor(() -> money.length() > 0);
        assertEquals(balance, money.getText().toString());
        // Paid (only a test makes the stand-in answer so), the recharge screen closes.
        PayTask.setPaidForTest(true);
        try {
            clickShows(recharge, R.id.btn_submit, "支付成功");
            assertTrue(recharge.isFinishing());
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    /** Binds a card on the bind screen that the list's add button opens. */
    private void bindOnScreen(Activity cards, String phone, String number) {
        // The toolbar's right icon on the card list opens the bind screen.
        click(cards.findViewById(R.id.toolbar_right_img));
        BindBankCardActivity bind = follow(cards, BindBankCardActivity.class);
        type(bind, R.id.cedit_bank_card, number);
        clickShows(bind, R.id.btn_get_code, "验证码已发送");
        // Type 3 matches the bind code the get-code button just requested.
        type(bind, R.id.cedit_code, server.lastSmsCode(phone, 3));
        clickShows(bind, R.id.btn_submit, "绑卡成功");
        // A successful bind closes its screen, returning to the list.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void certifiedWorkerBindsListsOpensAndUnbindsCards() {
        login("13900000001", "123456");
        ActivityController<BankCardListActivity> controller = Robolectric.buildActivity(BankCardListActivity.class).setup();
        BankCardListActivity cards = controller.get();
        // A fresh worker starts with no cards, so the list settles at zero rows.
        rows(cards.getWindow().getDecorView(), 0);

        // The certified user's name and ID are filled in and locked.
        click(cards.findViewById(R.id.toolbar_right_img));
        BindBankCardActivity bind = follow(cards, BindBankCardActivity.class);
        assertEquals("李建国", text(bind.getWindow().getDecorView(), R.id.cedit_name));
        assertEquals("110101198005010011", text(bind.getWindow().getDecorView(), R.id.cedit_idcard));
        assertFalse(bind.findViewById(R.id.cedit_name).isEnabled());
        assertFalse(bind.findViewById(R.id.cedit_idcard).isEnabled());
        // The name and ID are already filled, so the first check the code button meets is the
        // missing card number.
        clickShows(bind, R.id.btn_get_code, "请输入银行卡号");

        bindOnScreen(cards, "13900000001", "6222021234567890123");
        bindOnScreen(cards, "13900000001", "6228481234567890");
        // Pausing and resuming reloads the list, which now has the two bound cards in bind order.
        controller.pause().resume();
        RecyclerView list = rows(cards.getWindow().getDecorView(), 2);
        assertEquals("中国工商银行", text(row(list, 0), R.id.txt_bank_name));
        // Only the last four digits show: 6222021234567890123 ends in 0123, giving "**** **** ****
        // 0123".
        assertEquals("**** **** **** 0123", text(row(list, 0), R.id.txt_bank_num));
        assertEquals("中国农业银行", text(row(list, 1), R.id.txt_bank_name));

        click(row(list, 1));
        BankDetailActivity detail = follow(cards, BankDetailActivity.class);
        assertEquals("中国农业银行", text(detail.getWindow().getDecorView(), R.id.txt_bank_name));
        // The second card, 6228481234567890, shows its last four, 7890.
        assertEquals("**** **** **** 7890", text(detail.getWindow().getDecorView(), R.id.txt_bank_num));
        click(detail.findViewById(R.id.btn_submit));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Unbinding waits for the confirmation; only its positive button sends the request.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "解绑成功。".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());

        // The list reloads on resume, and the unbound second card is gone.
        controller.pause().resume();
        list = rows(cards.getWindow().getDecorView(), 1);
        assertEquals("中国工商银行", text(row(list, 0), R.id.txt_bank_name));
    }

    /** A card row that the list binds again, to a card of no known bank, keeps no logo of the card before. */
    @Test
    public void aCardRowBoundAgainShowsNoEarlierLogo() {
        // The second number matches no known bank, so its row gets the generic name and no logo.
        UserInfoEntity user = login("13900000003", "123456");
        bindCard(user, "6222021234560003");
        bindCard(user, "6200001234560003");
        ListResult<BankEntity> cards = new ListResult<>();
        new BankCardApi(context, false).getBank(1, cards);
        List<BankEntity> both = cards.ok();
        // One holder bound twice, as a list reuses rows when scrolling.
        WorkerViewHolder row = new WorkerViewHolder(new FrameLayout(context));
        ImageView logo = row.itemView.findViewById(R.id.img_logo);
        row.setData(both.get(0));
        // Waiting for the first logo to load ensures the rebind happens after it, so a stale logo
        // could not be mistaken for a late load.
        waitFor(() -> logo.getDrawable() != null);
        row.setData(both.get(1));
        assertEquals("银行卡", text(row.itemView, R.id.txt_bank_name));
        assertNull(logo.getDrawable());
    }

    @Test
    public void bindingChecksNameIdCardNumberAndCode() {
        login("13800000001", "123456");
        // Without certification the name field is editable, so the code button first asks for the
        // name.
        BindBankCardActivity bind = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
        assertTrue(bind.findViewById(R.id.cedit_name).isEnabled());
        // The checks go in order: name, ID card, card number, code, each with its own toast.
        clickShows(bind, R.id.btn_get_code, "请输入持卡人姓名");
        type(bind, R.id.cedit_name, "王先生");
        clickShows(bind, R.id.btn_submit, "请输入身份证号");
        type(bind, R.id.cedit_idcard, "110101197001010011");
        clickShows(bind, R.id.btn_submit, "请输入银行卡号");
        type(bind, R.id.cedit_bank_card, "6217001234567890");
        clickShows(bind, R.id.btn_submit, "请输入验证码");
        type(bind, R.id.cedit_code, "000000");
        // "000000" is not the code the server sent, so the bind is refused and the screen stays
        // open.
        clickShows(bind, R.id.btn_submit, "验证码错误");
        assertFalse(bind.isFinishing());
    }

    @Test
    public void withdrawToAChosenCardWithSmsCode() {
        UserInfoEntity user = login("13900000002", "123456");
        bindCard(user, "6217001234561111");
        bindCard(user, "6216611234562222");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        View walletView = wallet.getWindow().getDecorView();
        // This user starts with 300 to withdraw.
        waitFor(() -> "300".equals(text(walletView, R.id.txt_money)));
        click(wallet.findViewById(R.id.txt_tixian));
        WithdrawActivity withdraw = follow(wallet, WithdrawActivity.class);
        assertEquals("300", text(withdraw.getWindow().getDecorView(), R.id.txt_money_tx));
        click(withdraw.findViewById(R.id.btn_submit));
        WithdrawSendActivity send = follow(withdraw, WithdrawSendActivity.class);
        // Submitting before a card is chosen is refused.
        clickShows(send, R.id.btn_submit, "请选择银行卡");

        click(send.findViewById(R.id.card_bg));
        WithdrawCheckBankActivity choose = follow(send, WithdrawCheckBankActivity.class);
        RecyclerView cards = rows(choose.getWindow().getDecorView(), 2);
        // The chooser also refuses to submit until a row is chosen.
        clickShows(choose, R.id.btn_submit, "请选择需要提现的银行卡");
        // Row 1 is the second card bound, so the send screen then shows its last four, 2222.
        click(row(cards, 1));
        click(choose.findViewById(R.id.btn_submit));
        assertTrue(choose.isFinishing());
        View sendView = send.getWindow().getDecorView();
        assertEquals("中国银行", text(sendView, R.id.txt_bank_name));
        assertEquals("**** **** **** 2222", text(sendView, R.id.txt_bank_num));

        // Type 4 is the withdraw code read back below.
        clickShows(send, R.id.btn_get_code, "验证码发送成功");
        type(send, R.id.cedit_code, server.lastSmsCode("13900000002", 4));
        type(send, R.id.cedit_money, "0");
        // 0 is refused, 500 exceeds the 300 balance, and 120 goes through.
        clickShows(send, R.id.btn_submit, "请输入正确的金额");
        type(send, R.id.cedit_money, "500");
        clickShows(send, R.id.btn_submit, "可提现余额不足");
        type(send, R.id.cedit_money, "120");
        clickShows(send, R.id.btn_submit, "提现成功");
        assertTrue(send.isFinishing());
        // Success closes both the send screen and the withdraw screen before it opens the success
        // screen.
        assertTrue(withdraw.isFinishing());
        WithdrawSuccessActivity success = follow(send, WithdrawSuccessActivity.class);
        assertEquals("提现金额：120元", text(success.getWindow().getDecorView(), R.id.txt_money));

        // Pulled to refresh, the wallet shows the new balance; the bill lists the withdrawal.
        wallet.onRefresh();
        // 300 minus 120 leaves 180.
        waitFor(() -> "180".equals(text(walletView, R.id.txt_money)));
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView bills = rows(bill.getWindow().getDecorView(), 2);
        // The bill's withdrawn total equals the one withdrawal, 120.00, and the newest row is that
        // withdrawal.
        waitFor(() -> "120.00".equals(text(bill.getWindow().getDecorView(), R.id.txt_money_tx)));
        assertEquals("提现到中国银行(2222)", text(row(bills, 0), R.id.txt_title));
        assertEquals("-120.00", text(row(bills, 0), R.id.txt_money));
    }

    @Test
    public void billShowsTotalsAndPagesThroughTheList() {
        UserInfoEntity owner = login("13800000001", "123456");
        // Set locally, because bindCard reads the holder's name and ID from this entity.
        owner.setRealName("王先生");
        owner.setIdCard("110101197001010011");
        bindCard(owner, "6222020000001234");
        ListResult<BankEntity> cards = new ListResult<>();
        new BankCardApi(context, false).getBank(1, cards);
        // Page 1 of the bank list holds the one card just bound.
        String card = cards.ok().get(0).getId();
        // Eleven withdrawals of 1 to 11 yuan, each with a fresh type-4 code, total 1+2+…+11 = 66,
        // which the bill shows as "66.00".
        for (int i = 1; i <= 11; i++) {
            sms(owner.getPhone(), "4");
            Result<String> done = new Result<>();
            new BankCardApi(context, false).withdraw(card, i + "", server.lastSmsCode(owner.getPhone(), 4), done);
            done.ok();
        }

        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        View view = bill.getWindow().getDecorView();
        RecyclerView bills = list(view);
        // The first page holds at least 10 rows, so not all 12 entries come in the first load.
        waitFor(() -> ((RecyclerArrayAdapter<?>) bills.getAdapter()).getAllData().size() >= 10);
        waitFor(() -> "66.00".equals(text(view, R.id.txt_money_tx)));
        assertEquals("0.00", text(view, R.id.txt_money_xf));
        // The newest row comes first: the last withdrawal, 11.
        assertEquals("-11.00", text(row(bills, 0), R.id.txt_money));
        // Scrolled to its end, the list loads the second page: the rest.
        row(bills, 10);
        // 11 withdrawals plus the oldest entry, the 50000.00 recharge, make 12 rows.
        rows(view, 12);
        assertEquals("账户充值", text(row(bills, 11), R.id.txt_title));
        assertEquals("+50000.00", text(row(bills, 11), R.id.txt_money));
    }

    @Test
    public void couponsShowInFourTabsByState() {
        login("13800000001", "123456");
        CardActivity coupons = Robolectric.buildActivity(CardActivity.class).setup().get();
        TabLayout tabs = coupons.findViewById(R.id.tab_layout);
        // The counts per tab are all, unused, used and expired; 3+1+1 = 5, so the first tab holds
        // every coupon.
        int[] counts = {5, 3, 1, 1};
        String[] titles = {"全部", "未使用", "已使用", "已过期"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // The condition holds at once, so the wait only lets the tab switch go through once
            // before the page is looked up.
            waitFor(() -> true);
            View page = shownPage(coupons).getView();
            RecyclerView list = rows(page, counts[i]);
            // Only the expired tab's single row is checked for its state text and amount.
            if (i == 3) {
                assertEquals("已过期", text(row(list, 0), R.id.txt_card_time));
                assertEquals("10.00", text(row(list, 0), R.id.txt_card_money));
            }
        }
    }

    private static Fragment shownPage(CardActivity coupons) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // Of the pager's fragments, only the page on screen has its user-visible hint set; if
            // none has it, this fails with an AssertionError.
            if (f instanceof CardListFragment && f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void inviteShowsCodeEarningsShareFailureAndTheInvitedList() {
        // Registers two users with the invite code WORKR3, which belongs to the user logged in
        // next, with roles "1" and "2".
        for (String[] invited : new String[][]{{"13600000001", "1"}, {"13600000002", "2"}}) {
            sms(invited[0], "1");
            Result<UserInfoEntity> user = new Result<>();
            new UserRequest(context, false).register(invited[0], "123456", invited[1],
                    server.lastSmsCode(invited[0], 1), "WORKR3", user);
            user.ok();
        }
        login("13900000003", "123456");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        View view = share.getWindow().getDecorView();
        waitFor(() -> "WORKR3".equals(text(view, R.id.txt_code)));
        // Two invited users; earnings total 70.00.
        assertEquals("70.00", text(view, R.id.txt_money));
        assertEquals("2", text(view, R.id.txt_number));
        // Sharing fails in this environment, and the screen reports it with a toast.
        clickShows(share, R.id.btn_submit, "分享失败");

        click(share.findViewById(R.id.ly_number));
        ShareListActivity invitedList = follow(share, ShareListActivity.class);
        RecyclerView list = rows(invitedList.getWindow().getDecorView(), 2);
        // The latest invited user is listed first; the middle four digits of the phone are masked.
        assertEquals("136****0002", text(row(list, 0), R.id.txt_tell));
        assertEquals("50", text(row(list, 0), R.id.txt_money));
        // The role "1" user shows as an owner.
        assertEquals("业主", text(row(list, 1), R.id.txt_name));
    }

    /** Keeps what a list call answered. */
    public static class ListResult<T> extends ListResponseHandler<T> {
        /**
         * ListResponseHandler callbacks are passed on to a Result, so list calls get the same ok
         * as single calls.
         */
        final Result<List<T>> result = new Result<>();

        @Override
        public void onSuccess(List<T> data) {
            result.onSuccess(data);
        }

        @Override
        public void onError(int code, String message) {
            result.onError(code, message);
        }

        /**
         * Hands back what the result gives, the list that onSuccess stored.
         */
        List<T> ok() {
            return result.ok();
        }
    }
}
