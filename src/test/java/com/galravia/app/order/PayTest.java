/*
 * Drives the owner's payment of an order's first stage through the pay-type list and the coupon
 * list, then checks the button's total, the coupon line and the owner's balance. payScreen must
 * run first in every test: it builds the order, walks from the owner's process screen to the pay
 * screen and stores that activity in pay. coupons then opens the coupon list from that screen.
 */
package com.galravia.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galravia.app.R;
import com.galravia.app.ui.card.CardPayListActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerPayWaitFragment;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderSignPayActivity;
import com.galravia.app.ui.pay.PayTypeListFragment;

import org.junit.Test;

/**
 * Paying a stage of a single-work-type order on OrderSignPayActivity (PayTypeListFragment),
 * opened from the owner's process screen: Alipay, and a coupon chosen or not.
 */
public class PayTest extends SingleOrderTest {

    /**
     * Set by payScreen and read by coupons and the finishing checks, so it is null until payScreen
     * has run.
     */
    private OrderSignPayActivity pay;

    /** The owner's pay screen for the first 80% of an order of the amount; answers its pay types. */
    private Fragment payScreen(int amount) {
        String order = orderAt(FIRST_DUE, amount);
        OrderOwnerProcessActivity owner = ownerScreen(order);
        click(body(owner, OrderOwnerPayWaitFragment.class), R.id.btn_submit);
        pay = follow(owner, OrderSignPayActivity.class);
        Fragment types = body(pay, PayTypeListFragment.class);
        list(types.getView(), 3);
        return types;
    }

    /** Opens the coupon list from the pay screen's footer. */
    private CardPayListActivity coupons(Fragment types) {
        click(types, R.id.img_arrow);
        return follow(pay, CardPayListActivity.class);
    }

    @Test
    public void alipayGoesToTheStandInWhichAnswersUnpaid() {
        double before = balance(OWNER);
        Fragment types = payScreen(1000);
        RecyclerView rows = list(types.getView(), 3);
        assertEquals("支付宝", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
        // Row 1 is asserted to be Alipay just above. Choosing it and submitting brings the failure
        // toast, leaves the pay screen open and leaves the balance as it was.
        click(rows.getChildAt(1));
        click(types, R.id.btn_submit);
        toast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals(before, balance(OWNER), 0.001);
    }

    @Test
    public void aChosenCouponLowersWhatTheWalletPays() {
        double before = balance(OWNER);
        Fragment types = payScreen(1000);
        CardPayListActivity coupons = coupons(types);
        click(list(coupons.findViewById(R.id.easy_recycle_view), 1).getChildAt(0));
        assertTrue(coupons.isFinishing());
        // With an amount of 1000 the first 80% is 800. The chosen coupon takes 50 off, so the
        // button shows 750 and the wallet is charged 750.
        assertEquals("确认支付(750)", text(types, R.id.btn_submit));
        assertEquals("优惠券：满500减50（装修专享）", text(types, R.id.txt_card_tips));
        payFromWallet(types);
        assertEquals(before - 750, balance(OWNER), 0.001);
    }

    @Test
    public void noCouponClearsTheChosenOne() {
        double before = balance(OWNER);
        Fragment types = payScreen(3000);
        CardPayListActivity coupons = coupons(types);
        RecyclerView rows = list(coupons.findViewById(R.id.easy_recycle_view), 1);
        // The last row of the coupon list is chosen: 80% of 3000 is 2400, and this coupon lowers
        // the total to 2300.
        click(rows.getChildAt(rows.getChildCount() - 1));
        assertEquals("确认支付(2300)", text(types, R.id.btn_submit));
        coupons = coupons(types);
        // The coupon list's own submit button means no coupon. It closes the list, the total goes
        // back to the full 2400 and the tip reads unused.
        click(coupons.findViewById(R.id.btn_submit));
        assertTrue(coupons.isFinishing());
        assertEquals("确认支付(2400)", text(types, R.id.btn_submit));
        assertEquals("优惠券：未使用", text(types, R.id.txt_card_tips));
        payFromWallet(types);
        assertEquals(before - 2400, balance(OWNER), 0.001);
    }
}
