package com.galravia.backend;

import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.entity.BillEntity;
import com.galravia.app.data.entity.BillTotalEntity;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.backend.BackendServer.Req;
import com.galravia.backend.Store.Material;
import com.galravia.backend.Store.Order;
import com.galravia.backend.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.galravia.backend.BackendServer.fail;

/** Wallet: paying (wallet or Alipay), withdrawing, account totals, bills, bank cards, coupons. */
class WalletHandlers {

    private final Store st;
    /** Full card numbers by card id: the app is shown the last four digits only. */
    private final Map<String, String> cardNumbers = new HashMap<>();

    WalletHandlers(BackendServer s) {
        st = s.store;
        s.route("/account/pay", this::pay);
        s.route("/account/withdraw", this::withdraw);
        s.route("/account/getAccountInfo", this::accountInfo);
        s.route("/account/listBill", r -> Store.page(r.user().bills, r.integer("current")));
        s.route("/userBankCard/bindCard", this::bindCard);
        s.route("/userBankCard/unbindCard", this::unbindCard);
        s.route("/userBankCard/listUserBankCard", r -> Store.page(r.user().cards, r.integer("current")));
        s.route("/user/myCouponsList", this::myCoupons);
        s.route("/user/selectCouponsList", this::selectCoupons);
    }

    /**
     * payClassify 1 an order stage (dealNo = order id), 2 recharge, 3 a material order (dealNo =
     * its id), 4 a stage payment asked by message (msgId); payChannel 4 wallet (SMS code type 4),
     * 2 Alipay (answers the order string; the payment lands when Alipay reports it).
     */
    private Object pay(Req r) {
        final User u = r.user();
        final int classify = r.integer("payClassify");
        final int channel = r.integer("payChannel");
        if (channel != 4 && channel != 2) {
            throw fail("暂不支持该支付方式");
        }
        final double due;
        final Runnable effect;
        final String name;
        switch (classify) {
            case 1: {
                final Order o = st.orders.get(r.text("dealNo"));
                if (o == null || !u.id.equals(o.ownerId)) {
                    throw fail("订单不存在");
                }
                due = OrderHandlers.due(o);
                effect = () -> OrderHandlers.paid(st, o, due);
                name = "订单付款";
                break;
            }
            case 2: {
                if (channel != 2) {
                    throw fail("请使用支付宝充值");
                }
                due = r.decimal("money");
                if (due <= 0) {
                    throw fail("充值金额必须大于0元");
                }
                effect = () -> st.credit(u, "账户充值", due, "deposit");
                name = null;
                break;
            }
            case 3: {
                final Material m = st.materials.get(r.text("dealNo"));
                if (m == null || !u.id.equals(m.ownerId)) {
                    throw fail("代采订单不存在");
                }
                if (m.states != 2) {
                    throw fail("该代采订单当前无需支付");
                }
                due = m.amount;
                effect = () -> m.states = 3;
                name = "代采材料付款";
                break;
            }
            case 4: {
                final MsgListEntity msg = findMessage(u, r.text("msgId"));
                if (msg.getStates() == 2) {
                    throw fail("该款项您已支付，请勿重复支付。");
                }
                final Order o = st.orders.get(msg.getPayload());
                if (o == null || o.states != 4) {
                    throw fail("该项目当前无需支付");
                }
                due = msg.getPayAmount();
                effect = () -> OrderHandlers.stagePaid(st, o, msg);
                name = "阶段付款";
                break;
            }
            default:
                throw fail("支付类型错误");
        }
        if (due <= 0) {
            throw fail("该订单当前无需支付");
        }
        if (Math.abs(due - r.decimal("money")) > 0.005) {
            throw fail("支付金额与应付金额不符");
        }
        final CardEntity coupon = classify == 2 ? null : coupon(u, r.text("couponsId"), classify == 3 ? 2 : 1, due);
        final double amount = Store.round2(Math.max(0, due - (coupon == null ? 0 : coupon.getCouponsAmount())));
        if (channel == 4) {
            st.checkCode(u.phone, 4, r.text("payCode"));
            if (u.balance < amount) {
                throw fail("余额不足");
            }
        }
        Runnable settle = () -> {
            if (coupon != null) {
                coupon.setStates(1);
            }
            if (name != null) {
                st.spend(u, name, amount, channel == 4);
            }
            effect.run();
        };
        if (channel == 4) {
            settle.run();
            return "支付成功";
        }
        String tradeNo = "T" + st.nextId();
        st.alipayDeals.put(tradeNo, settle);
        return "out_trade_no=" + tradeNo + "&total_amount=" + String.format("%.2f", amount)
                + "&subject=" + (name == null ? "账户充值" : name);
    }

    static MsgListEntity findMessage(User u, String id) {
        for (MsgListEntity m : u.msgs) {
            if (m.getId().equals(id) && m.getBusinessType() == 3) {
                return m;
            }
        }
        throw fail("付款消息不存在");
    }

    private static CardEntity coupon(User u, String id, int type, double due) {
        if (id.isEmpty()) {
            return null;
        }
        for (CardEntity c : u.coupons) {
            if (c.getId().equals(id)) {
                if (Store.couponState(c) != 0 || c.getCouponsType() != type || c.getCouponsRestrictionAmount() > due) {
                    throw fail("该优惠券不可用");
                }
                return c;
            }
        }
        throw fail("优惠券不存在");
    }

    private Object withdraw(Req r) {
        User u = r.user();
        BankEntity card = null;
        for (BankEntity c : u.cards) {
            if (c.getId().equals(r.text("userBankCardId"))) {
                card = c;
            }
        }
        if (card == null) {
            throw fail("请选择银行卡");
        }
        double money = Store.round2(r.decimal("money"));
        if (money <= 0) {
            throw fail("提现金额必须大于0元");
        }
        if (money > u.balance) {
            throw fail("可提现余额不足");
        }
        st.checkCode(u.phone, 4, r.text("code"));
        String no = card.getBankCardNo();
        st.withdraw(u, "提现到" + card.getBankName() + "(" + no.substring(Math.max(0, no.length() - 4)) + ")", money);
        return "提现申请已提交";
    }

    private Object accountInfo(Req r) {
        User u = r.user();
        BillTotalEntity t = new BillTotalEntity();
        double consumption = 0, deposit = 0, income = 0, withdraw = 0;
        for (BillEntity b : u.bills) {
            consumption += b.getType() == 1 ? b.getAmount() : 0;
            deposit += b.getDepositAmount();
            income += b.getIncomeAmount();
            withdraw += b.getWithdrawAmount();
        }
        t.setId(u.id);
        t.setBalanceAmount(u.balance);
        t.setWithdrawAmountEnable(u.balance);
        t.setConsumptionAmount(Store.round2(consumption));
        t.setDepositAmount(Store.round2(deposit));
        t.setIncomeAmount(Store.round2(income));
        t.setWithdrawAmount(Store.round2(withdraw));
        t.setScore(u.score);
        t.setGrade(u.grade);
        t.setWorkload(u.workload);
        return t;
    }

    private Object bindCard(Req r) {
        User u = r.user();
        String no = r.text("bankCardNo").replace(" ", "");
        if (r.text("realName").isEmpty() || r.text("idCard").isEmpty() || !no.matches("\\d{12,19}")) {
            throw fail("请填写持卡人姓名、身份证号和正确的银行卡号");
        }
        for (BankEntity c : u.cards) {
            if (no.equals(cardNumbers.get(c.getId()))) {
                throw fail("该银行卡已绑定");
            }
        }
        st.checkCode(u.phone, 3, r.text("code"));
        BankEntity card = new BankEntity();
        card.setId(st.nextId());
        card.setBankCardNo(no.substring(no.length() - 4));
        cardNumbers.put(card.getId(), no);
        card.setBankCardType("储蓄卡");
        card.setBankName("银行卡");
        for (Store.Bank b : st.seed.banks) {
            if (no.startsWith(b.prefix)) {
                card.setBankName(b.name);
                card.setLogo(st.url(b.logo));
            }
        }
        u.cards.add(card);
        return "绑定成功";
    }

    private Object unbindCard(Req r) {
        User u = r.user();
        for (BankEntity c : u.cards) {
            if (c.getId().equals(r.text("userBankCardId"))) {
                u.cards.remove(c);
                return "解绑成功";
            }
        }
        throw fail("银行卡不存在");
    }

    private List<CardEntity> shown(User u) {
        List<CardEntity> list = new ArrayList<>();
        for (CardEntity c : u.coupons) {
            c.setStates(Store.couponState(c));
            list.add(c);
        }
        return list;
    }

    /** states -1 all, 0 unused, 1 used, 2 expired. */
    private Object myCoupons(Req r) {
        List<CardEntity> list = new ArrayList<>();
        for (CardEntity c : shown(r.user())) {
            if (r.integer("states") == -1 || c.getStates() == r.integer("states")) {
                list.add(c);
            }
        }
        return Store.page(list, r.integer("current"));
    }

    /** The unused coupons of a type (1 decoration, 2 material) that the amount reaches. */
    private Object selectCoupons(Req r) {
        List<CardEntity> list = new ArrayList<>();
        for (CardEntity c : shown(r.user())) {
            if (c.getStates() == 0 && c.getCouponsType() == r.integer("type")
                    && c.getCouponsRestrictionAmount() <= r.decimal("payment")) {
                list.add(c);
            }
        }
        return list;
    }
}
