/*
 * Runs decoration orders held in the Store as a state machine: each route loads the order, checks
 * the caller's side with owned or worked, checks the expected state with expect, then changes
 * states, affirm or pay and notifies the other side. A worker's proposal sets affirm to 1, or to 3
 * after a refusal; the owner's answer sets it back to 0 (agreed) or 2 (refused). No route here
 * takes money: due gives what the owner owes in the current state, while paid and stagePaid, which
 * are static and take the Store, credit the worker and advance the order. Views pass the viewer to
 * viewStates and viewAffirm, so the owner and each worker can see different states for the same
 * order.
 */
package com.galravia.backend;

import com.galravia.app.data.entity.DecorateOrderEntity;
import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.entity.OrderListEntity;
import com.galravia.app.data.entity.OrderMoreCompeteEntity;
import com.galravia.app.data.entity.OrderWorkTypeEntity;
import com.galravia.app.data.entity.WorkersEntity;
import com.galravia.backend.BackendServer.Req;
import com.galravia.backend.Store.Order;
import com.galravia.backend.Store.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.galravia.backend.BackendServer.fail;

/**
 * Decoration orders. states 0 cancelled, 1 published, 2 grabbed, 3 quote, 4 construction,
 * 5 finishing, 6 done (7: another worker was chosen, as that worker sees it); affirm 0 none,
 * 1 requested, 2 rejected, 3 requested again; pay 0 nothing, 1 first payment, 2 all paid;
 * orderType 1 single work type (workers grab, the owner chooses one), 2 multi (the first grab
 * makes that worker the lead). Each step checks the state it expects and tells the other side.
 */
class OrderHandlers {

    private final Store st;

    OrderHandlers(BackendServer s) {
        st = s.store;
        s.route("/orders/publishOrders", this::publish);
        s.route("/common/uploadOrderImgFile", this::uploadPhotos);
        s.route("/home/homeRecentOrderList", this::recent);
        s.route("/orders/myOrderList", this::mine);
        s.route("/orders/listWorksOrdersArea", this::grabList);
        s.route("/orders/currentOrdersDetail", r -> detail(order(r.text("id")), r.user()));
        s.route("/orders/cancelOrder", this::cancel);
        s.route("/orders/snatchUpOrdersBySingleton", this::grab);
        s.route("/orders/chooseWorkerBySingleton", this::choose);
        s.route("/orders/quoteOrderBySingleton", this::quoteSingle);
        s.route("/orders/agreeOrdersBySingleton", this::agreeQuote);
        s.route("/orders/finishOrderBySingleton", this::finishSingle);
        s.route("/orders/agreeFinishOrderBySingleton", this::agreeFinishSingle);
        s.route("/orders/endOrderBySingleton", this::endSingle);
        s.route("/orders/agreeEndOrderBySingleton", this::agreeEndSingle);
        s.route("/orders/ordersComment", this::comment);
        s.route("/orders/quoteOrderByMulti", this::quoteMulti);
        s.route("/orders/rejectOrdersByMulti", this::rejectMulti);
        s.route("/orders/addWorkTypeIngByMulti", r -> workTypes(r, 0, 1));
        s.route("/orders/workTypeOverByMulti", r -> workTypes(r, 1, 2));
        s.route("/orders/gatheringOrderByMulti", this::gather);
        s.route("/orders/finishOrderByMulti", this::finishMulti);
        s.route("/orders/viewFinishOrderByMulti", this::viewFinishMulti);
        s.route("/orders/agreeFinishOrderByMulti", this::agreeFinishMulti);
    }

    private Order order(String id) {
        Order o = st.orders.get(id);
        if (o == null) {
            throw fail("订单不存在");
        }
        return o;
    }

    /** The order of the request's "id", which the caller must have published. */
    private Order owned(Req r, int orderType) {
        Order o = order(r.text("id"));
        if (!r.user().id.equals(o.ownerId) || (orderType != 0 && o.orderType != orderType)) {
            throw fail("无权操作该订单");
        }
        return o;
    }

    /** The order of the request's key, on which the caller must be the chosen worker or lead. */
    private Order worked(Req r, String key, int orderType) {
        Order o = order(r.text(key));
        if (!r.user().id.equals(o.workerId) || (orderType != 0 && o.orderType != orderType)) {
            throw fail("无权操作该订单");
        }
        return o;
    }

    private static void expect(boolean ok) {
        if (!ok) {
            throw fail("订单状态已变化，请刷新后重试");
        }
    }

    private static Long date(String text) {
        try {
            return text.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            throw fail("日期格式错误");
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private void tellOwner(Order o, String title, String text) {
        st.notify(o.ownerId, o.orderType, title, o.community + "：" + text, o.id);
    }

    private void tellWorker(Order o, String title, String text) {
        st.notify(o.workerId, o.orderType, title, o.community + "：" + text, o.id);
    }

    // ---- publish, photos, lists, detail ----

    private Object publish(Req r) {
        User u = r.user();
        if (u.role != 1) {
            throw fail("只有业主可以发布订单");
        }
        Order o = new Order();
        o.orderType = r.integer("orderType") == 2 ? 2 : 1;
        for (String id : r.text("workType").split(",")) {
            if (st.workTypeName(id.trim()) != null && !o.workTypeIds.contains(id.trim())) {
                o.workTypeIds.add(id.trim());
            }
        }
        if (r.text("userNickName").isEmpty() || r.text("community").isEmpty() || r.text("address").isEmpty()) {
            throw fail("请填写姓名、小区和详细地址");
        }
        if (o.workTypeIds.isEmpty() || (o.orderType == 1 && o.workTypeIds.size() != 1)) {
            throw fail(o.orderType == 1 ? "请选择一个工种" : "请选择工种");
        }
        o.id = st.nextId();
        o.ownerId = u.id;
        o.userNickName = r.text("userNickName");
        o.community = r.text("community");
        o.address = r.text("address");
        o.acreage = (int) Math.round(r.decimal("acreage"));
        o.budget = Store.round2(r.decimal("budget"));
        o.startWorkTime = date(r.text("startWorkTime"));
        o.materialType = r.integer("materialType");
        o.descriptions = r.text("descriptions");
        o.createTime = Store.now();
        for (String id : o.workTypeIds) {
            OrderWorkTypeEntity t = new OrderWorkTypeEntity();
            t.setId(st.nextId());
            t.setOrderId(o.id);
            t.setWorkTypeId(id);
            t.setWorkTypeName(st.workTypeName(id));
            o.workTypes.add(t);
        }
        st.orders.put(o.id, o);
        for (User w : st.users.values()) {
            if (w.role != 1 && !Collections.disjoint(w.workTypeIds, o.workTypeIds)) {
                MsgListEntity m = Store.message(2, 0, 2, "新订单", o.community + " 发布了"
                        + st.workTypeNames(o.workTypeIds) + "订单，快去抢单吧。", o.id);
                m.setId(st.nextId());
                w.msgs.add(0, m);
            }
        }
        return o.id;
    }

    /** type 1 order photos (owner), 2 comment photos (owner, after the comment), 3 completion photos (worker). */
    private Object uploadPhotos(Req r) {
        User u = r.user();
        Order o = order(r.text("orderId"));
        String type = r.text("type");
        boolean owner = u.id.equals(o.ownerId);
        if (!(owner && "1".equals(type)) && !(owner && "2".equals(type) && o.comment == 1)
                && !(u.id.equals(o.workerId) && "3".equals(type) && (o.orderType == 1 ? o.pay == 2 : o.states == 4))) {
            throw fail("无权上传该订单的图片");
        }
        List<String> urls = r.save("files");
        if (urls.isEmpty()) {
            throw fail("请至少上传一张图片。");
        }
        o.pics(type).addAll(urls);
        if ("3".equals(type) && o.orderType == 1) {
            tellOwner(o, "完工照片", "师傅上传了完工照片。");
        }
        return urls;
    }

    private List<Order> newestFirst() {
        List<Order> list = new ArrayList<>(st.orders.values());
        Collections.reverse(list);
        return list;
    }

    private Object recent(Req r) {
        User viewer = r.viewer();
        List<DecorateOrderEntity> list = new ArrayList<>();
        for (Order o : newestFirst()) {
            if (o.states != 0) {
                list.add(brief(o, viewer));
            }
        }
        return Store.page(list, r.integer("current"));
    }

    /** states "1" all, "2" in progress, "3" finished, "4" waiting for the comment. */
    private Object mine(Req r) {
        User u = r.user();
        String tab = r.text("states");
        List<DecorateOrderEntity> list = new ArrayList<>();
        for (Order o : newestFirst()) {
            boolean mine = u.role == 1 ? u.id.equals(o.ownerId) : u.id.equals(o.workerId) || o.grabbers.contains(u.id);
            int states = viewStates(o, u);
            if (mine && ("2".equals(tab) ? states >= 1 && states <= 5
                    : "3".equals(tab) ? states == 6 && o.comment == 1
                    : "4".equals(tab) ? states == 6 && o.comment == 0 : true)) {
                list.add(brief(o, u));
            }
        }
        return Store.page(list, r.integer("current"));
    }

    /** Orders open to grabbing, of a work type (empty: all), without those the caller grabbed. */
    private Object grabList(Req r) {
        User u = r.user();
        String type = r.text("workType");
        List<OrderListEntity> list = new ArrayList<>();
        for (Order o : newestFirst()) {
            boolean open = o.states == 1 || (o.orderType == 1 && o.states == 2);
            if (open && !o.grabbers.contains(u.id) && (type.isEmpty() || o.workTypeIds.contains(type))) {
                OrderListEntity e = new OrderListEntity();
                e.setId(o.id);
                e.setAddress(o.address);
                e.setBudget(o.budget);
                e.setCommunity(o.community);
                e.setCurrentWorkerNum(o.grabbers.size());
                e.setHeadPic(o.pics("1").isEmpty() ? null : o.pics("1").get(0));
                e.setStartWorkTime(o.startWorkTime == null ? 0 : o.startWorkTime);
                e.setUserNickName(o.userNickName);
                e.setWorkTypeName(st.workTypeNames(o.workTypeIds));
                list.add(e);
            }
        }
        return Store.page(list, r.integer("current"));
    }

    /** A worker who grabbed but was not chosen sees the order as 7 (counts as cancelled). */
    private static int viewStates(Order o, User viewer) {
        if (viewer != null && o.workerId != null && o.grabbers.contains(viewer.id) && !viewer.id.equals(o.workerId)) {
            return 7;
        }
        return o.states;
    }

    /**
     * Once all is paid the two sides finish apart: the owner by the comment, the worker (single
     * order) by the completion photos; affirm 1 tells each side its own part is done.
     */
    private static int viewAffirm(Order o, User viewer) {
        if (o.states == 6 && o.orderType == 1 && viewer != null && viewer.id.equals(o.workerId)) {
            return o.pics("3").isEmpty() ? 0 : 1;
        }
        return o.affirm;
    }

    private DecorateOrderEntity brief(Order o, User viewer) {
        DecorateOrderEntity e = new DecorateOrderEntity();
        User worker = st.user(o.workerId);
        e.setId(o.id);
        e.setOrderType(o.orderType);
        e.setStates(viewStates(o, viewer));
        e.setAffirm(viewAffirm(o, viewer));
        e.setPay(o.pay);
        e.setComment(o.comment);
        e.setCommunity(o.community);
        e.setUserNickName(o.userNickName);
        e.setHeadPic(o.pics("1").isEmpty() ? null : o.pics("1").get(0));
        e.setWorkTypeName(st.workTypeNames(o.workTypeIds));
        e.setWorkUserName(worker == null ? null : Store.displayName(worker));
        e.setStartWorkTime(o.startWorkTime);
        e.setEndWorkTime(o.endWorkTime);
        return e;
    }

    private WorkersEntity worker(User w) {
        WorkersEntity e = new WorkersEntity();
        e.setId(w.id);
        e.setNickName(Store.displayName(w));
        e.setHeadImg(w.headImg);
        e.setPhone(w.phone);
        e.setGrade(w.grade);
        e.setWorkload(w.workload);
        e.setWorkerTypeName(st.workTypeNames(w.workTypeIds));
        return e;
    }

    /** OrderEntity has no setter for claDes, so it is added to the JSON. */
    private JsonObject detail(Order o, User viewer) {
        OrderEntity e = new OrderEntity();
        e.setId(o.id);
        e.setOrderType(o.orderType);
        e.setStates(viewStates(o, viewer));
        e.setAffirm(viewAffirm(o, viewer));
        e.setPay(o.pay);
        e.setComment(o.comment);
        e.setCommunity(o.community);
        e.setAddress(o.address);
        e.setUserNickName(o.userNickName);
        e.setPhone(st.user(o.ownerId).phone);
        e.setWorkTypeName(st.workTypeNames(o.workTypeIds));
        e.setAcreage(o.acreage);
        e.setBudget(o.budget);
        e.setStartWorkTime(o.startWorkTime);
        e.setEndWorkTime(o.endWorkTime);
        e.setMaterialType(o.materialType);
        e.setDescriptions(o.descriptions);
        e.setClearingType(o.clearingType);
        e.setPayment(o.payment);
        e.setFirstPayment(o.firstPayment);
        e.setResidualPayment(o.residualPayment);
        e.setCurrentWorkerNum(o.grabbers.size());
        List<WorkersEntity> workers = new ArrayList<>();
        for (String id : o.workerId != null ? Arrays.asList(o.workerId) : o.grabbers) {
            workers.add(worker(st.user(id)));
        }
        e.setUserWorkerList(workers);
        e.setPicList(new ArrayList<>(o.pics("1")));
        List<OrderWorkTypeEntity> started = new ArrayList<>();
        List<OrderWorkTypeEntity> waiting = new ArrayList<>();
        for (OrderWorkTypeEntity t : o.workTypes) {
            (t.getStates() == 0 ? waiting : started).add(t);
        }
        e.setWorkTypeList(o.orderType == 2 ? started : new ArrayList<OrderWorkTypeEntity>());
        e.setWorkTypeStayList(o.orderType == 2 ? waiting : new ArrayList<OrderWorkTypeEntity>());
        JsonObject json = new Gson().toJsonTree(e).getAsJsonObject();
        json.addProperty("claDes", o.claDes);
        return json;
    }

    // ---- both kinds ----

    private Object cancel(Req r) {
        Order o = owned(r, 0);
        if (o.states != 1) {
            throw fail("已有师傅抢单，订单不能取消");
        }
        o.states = 0;
        return "订单已取消";
    }

    private Object grab(Req r) {
        User u = r.user();
        Order o = order(r.text("id"));
        if (u.role == 1) {
            throw fail("只有师傅可以抢单");
        }
        if (o.grabbers.contains(u.id)) {
            throw fail("您已抢过该订单");
        }
        if (!(o.states == 1 || (o.orderType == 1 && o.states == 2))) {
            throw fail(o.states == 0 ? "该订单已取消" : "该订单已被抢走");
        }
        o.grabbers.add(u.id);
        if (o.orderType == 2) {
            o.workerId = u.id;
            o.states = 3;
            o.affirm = 0;
            for (OrderWorkTypeEntity t : o.workTypes) {
                t.setPmUserId(u.id);
                t.setPmUesrName(Store.displayName(u));
            }
            tellOwner(o, "项目负责人已接单", Store.displayName(u) + " 成为您的项目负责人，请等待报价。");
        } else {
            o.states = 2;
            tellOwner(o, "有师傅抢单", Store.displayName(u) + " 抢了您的订单，请及时选择师傅。");
        }
        return "抢单成功";
    }

    private Object comment(Req r) {
        User u = r.user();
        Order o = order(r.text("orderId"));
        if (!u.id.equals(o.ownerId)) {
            throw fail("无权操作该订单");
        }
        if (o.comment == 1) {
            throw fail("您已评价过该订单");
        }
        expect(o.states == 6 && o.pay == 2);
        if (r.text("descriptions").isEmpty()) {
            throw fail("请输入评论内容");
        }
        o.comment = 1;
        o.affirm = 1;
        o.commentDes = r.text("descriptions");
        o.scores = new int[]{r.integer("scoreA"), r.integer("scoreB"), r.integer("scoreC"), r.integer("scoreD"), r.integer("scoreE")};
        User w = st.user(o.workerId);
        w.gradeSum += (r.integer("scoreA") + r.integer("scoreB") + r.integer("scoreC") + r.integer("scoreD") + r.integer("scoreE")) / 5.0;
        w.gradeCount++;
        w.grade = (int) Math.round(w.gradeSum / w.gradeCount);
        tellWorker(o, "业主已评价", "业主评价了您的服务：" + o.commentDes);
        return "评价成功";
    }

    /** What the owner pays now: single 80% then 20%; multi the first payment then the residual. */
    static double due(Order o) {
        if (o.orderType == 1) {
            return o.states == 5 && o.pay == 0 ? o.firstPayment : o.states == 6 && o.pay == 1 ? o.residualPayment : 0;
        }
        return o.states == 3 && (o.affirm == 1 || o.affirm == 3) ? o.firstPayment
                : o.states == 5 && o.pay != 2 ? o.residualPayment : 0;
    }

    static void paid(Store st, Order o, double amount) {
        User worker = st.user(o.workerId);
        st.credit(worker, "订单收入", amount, "income");
        if (o.orderType == 2 && o.states == 3) {
            o.states = 4;
            o.affirm = 0;
            o.pay = 1;
        } else if (o.orderType == 2 || o.pay == 1) {
            o.states = 6;
            o.affirm = 0;
            o.pay = 2;
            worker.workload++;
        } else {
            o.pay = 1;
        }
        st.notify(o.workerId, o.orderType, "业主已付款", o.community + "：业主已支付 " + money(amount) + " 元。", o.id);
    }

    static void stagePaid(Store st, Order o, MsgListEntity msg) {
        msg.setStates(2);
        for (OrderWorkTypeEntity t : o.workTypes) {
            if (t.getStates() == 2) {
                t.setStates(3);
            }
        }
        st.credit(st.user(o.workerId), "阶段收款", msg.getPayAmount(), "income");
        st.notify(o.workerId, 2, "业主已付款", o.community + "：业主已支付阶段款 " + money(msg.getPayAmount()) + " 元。", o.id);
    }

    // ---- single work type ----

    private Object choose(Req r) {
        Order o = owned(r, 1);
        expect(o.states == 2);
        if (!o.grabbers.contains(r.text("userId"))) {
            throw fail("该师傅未抢此订单");
        }
        o.workerId = r.text("userId");
        o.states = 3;
        o.affirm = 0;
        tellWorker(o, "业主选择了您", "业主选择了您，请对订单报价。");
        return "选择成功";
    }

    private Object quoteSingle(Req r) {
        Order o = worked(r, "id", 1);
        expect(o.states == 3 && (o.affirm == 0 || o.affirm == 2));
        int clearingType = r.integer("clearingType");
        if (clearingType != 1 && clearingType != 2) {
            throw fail("请选择结算方式");
        }
        if (clearingType == 2 && r.decimal("payment") <= 0) {
            throw fail("请输入工钱");
        }
        o.clearingType = clearingType;
        o.endWorkTime = date(r.text("endWorkTime"));
        setPayment(o, r.decimal("payment"));
        o.claDes = r.text("claDes");
        o.affirm = o.affirm == 2 ? 3 : 1;
        tellOwner(o, "师傅已报价", "师傅发来了开工报价单，请及时处理。");
        return "报价成功";
    }

    private static void setPayment(Order o, double payment) {
        o.payment = Store.round2(payment);
        o.firstPayment = Store.round2(o.payment * 0.8);
        o.residualPayment = Store.round2(o.payment - o.firstPayment);
    }

    private Object agreeQuote(Req r) {
        Order o = owned(r, 1);
        expect(o.states == 3 && (o.affirm == 1 || o.affirm == 3));
        boolean agree = r.flag("agree");
        o.states = agree ? 4 : 3;
        o.affirm = agree ? 0 : 2;
        tellWorker(o, agree ? "业主同意了报价" : "业主拒绝了报价", agree ? "业主同意了您的报价，可以开工了。" : "业主拒绝了您的报价，请重新报价。");
        return agree ? "已同意报价" : "已拒绝报价";
    }

    private Object finishSingle(Req r) {
        Order o = worked(r, "id", 1);
        expect(o.states == 4 && (o.affirm == 0 || o.affirm == 2));
        if (r.decimal("payment") <= 0) {
            throw fail("请输入总金额");
        }
        setPayment(o, r.decimal("payment"));
        o.affirm = o.affirm == 2 ? 3 : 1;
        tellOwner(o, "师傅申请完工", "师傅申请完工，完工金额 " + money(o.payment) + " 元。");
        return "完工申请已提交";
    }

    private Object agreeFinishSingle(Req r) {
        Order o = owned(r, 1);
        expect(o.states == 4 && (o.affirm == 1 || o.affirm == 3));
        boolean agree = r.flag("agree");
        if (agree) {
            o.states = 5;
            o.pay = 0;
        }
        o.affirm = agree ? 0 : 2;
        tellWorker(o, agree ? "业主同意完工" : "业主拒绝完工", agree ? "业主同意了您的完工申请。" : "业主拒绝了您的完工申请。");
        return agree ? "已同意完工" : "已拒绝完工";
    }

    private Object endSingle(Req r) {
        Order o = worked(r, "id", 1);
        expect(o.states == 5 && o.pay == 1 && (o.affirm == 0 || o.affirm == 2));
        o.affirm = o.affirm == 2 ? 3 : 1;
        tellOwner(o, "师傅申请收尾", "师傅已完成收尾，请确认并支付尾款。");
        return "收尾申请已提交";
    }

    private Object agreeEndSingle(Req r) {
        Order o = owned(r, 1);
        expect(o.states == 5 && (o.affirm == 1 || o.affirm == 3));
        boolean agree = r.flag("agree");
        if (agree) {
            o.states = 6;
        }
        o.affirm = agree ? 0 : 2;
        tellWorker(o, agree ? "业主同意收尾" : "业主拒绝收尾", agree ? "业主同意了您的收尾申请。" : "业主拒绝了您的收尾申请。");
        return agree ? "已同意收尾" : "已拒绝收尾";
    }

    // ---- multi work type ----

    private Object quoteMulti(Req r) {
        Order o = worked(r, "id", 2);
        expect(o.states == 3 && (o.affirm == 0 || o.affirm == 2));
        int clearingType = r.integer("clearingType");
        if (clearingType != 1 && clearingType != 2) {
            throw fail("请选择结算方式");
        }
        if (r.decimal("firstPayment") <= 0) {
            throw fail("请输入预付款金额");
        }
        if (clearingType == 2 && r.decimal("payment") <= 0) {
            throw fail("请输入总金额");
        }
        o.clearingType = clearingType;
        o.endWorkTime = date(r.text("endWorkTime"));
        o.firstPayment = Store.round2(r.decimal("firstPayment"));
        o.payment = Store.round2(r.decimal("payment"));
        o.claDes = r.text("claDes");
        o.affirm = o.affirm == 2 ? 3 : 1;
        tellOwner(o, "项目负责人已报价", "项目负责人发来了开工报价单，预付款 " + money(o.firstPayment) + " 元。");
        return "报价成功";
    }

    private Object rejectMulti(Req r) {
        Order o = owned(r, 2);
        expect(o.states == 3 && (o.affirm == 1 || o.affirm == 3));
        o.affirm = 2;
        tellWorker(o, "业主拒绝了报价", "业主拒绝了您的报价，请重新报价。");
        return "已拒绝报价";
    }

    /** Moves the order work types in "ids" from state {@code from} to {@code to} (0 waiting, 1 working, 2 done). */
    private Object workTypes(Req r, int from, int to) {
        User u = r.user();
        List<OrderWorkTypeEntity> chosen = new ArrayList<>();
        Order order = null;
        for (String id : r.text("ids").split(",")) {
            for (Order o : st.orders.values()) {
                for (OrderWorkTypeEntity t : o.workTypes) {
                    if (t.getId().equals(id.trim())) {
                        chosen.add(t);
                        order = o;
                    }
                }
            }
        }
        if (order == null) {
            throw fail("请选择工种");
        }
        if (!u.id.equals(order.workerId)) {
            throw fail("无权操作该订单");
        }
        expect(order.states == 4);
        for (OrderWorkTypeEntity t : chosen) {
            if (!t.getOrderId().equals(order.id) || t.getStates() != from) {
                throw fail(from == 0 ? t.getWorkTypeName() + "已开工" : t.getWorkTypeName() + "未在施工中");
            }
        }
        StringBuilder names = new StringBuilder();
        for (OrderWorkTypeEntity t : chosen) {
            t.setStates(to);
            if (to == 1) {
                t.setCreateTime(Store.now());
            } else {
                t.setUpdateTime(Store.now());
            }
            names.append(names.length() == 0 ? "" : ",").append(t.getWorkTypeName());
        }
        tellOwner(order, to == 1 ? "工种开工" : "工种完工", names + (to == 1 ? " 已开工。" : " 已完工。"));
        return to == 1 ? "开工成功" : "完工成功";
    }

    private Object gather(Req r) {
        Order o = worked(r, "id", 2);
        expect(o.states == 4);
        double amount = Store.round2(r.decimal("money"));
        if (amount <= 0) {
            throw fail("请输入正确的金额");
        }
        MsgListEntity m = st.notify(o.ownerId, 3, "阶段付款申请", o.community + "：项目负责人申请阶段付款 " + money(amount) + " 元。"
                + r.text("des"), o.id);
        m.setPayAmount(amount);
        m.setStates(1);
        return "申请成功";
    }

    private Object finishMulti(Req r) {
        Order o = worked(r, "id", 2);
        expect(o.states == 4 && (o.affirm == 0 || o.affirm == 2));
        if (r.decimal("residualPayment") <= 0) {
            throw fail("请输入正确的金额");
        }
        o.residualPayment = Store.round2(r.decimal("residualPayment"));
        o.pics("3").clear();
        o.affirm = o.affirm == 2 ? 3 : 1;
        tellOwner(o, "项目负责人申请完工", "项目负责人申请完工，尾款 " + money(o.residualPayment) + " 元。");
        return "完工申请已提交";
    }

    private Object viewFinishMulti(Req r) {
        User u = r.user();
        Order o = order(r.text("id"));
        if (!u.id.equals(o.ownerId) && !u.id.equals(o.workerId)) {
            throw fail("无权查看该订单");
        }
        OrderMoreCompeteEntity e = new OrderMoreCompeteEntity();
        e.setId(o.id);
        e.setResidualPayment(o.residualPayment);
        e.setPicList(new ArrayList<>(o.pics("3")));
        return e;
    }

    private Object agreeFinishMulti(Req r) {
        Order o = owned(r, 2);
        expect(o.states == 4 && (o.affirm == 1 || o.affirm == 3));
        boolean agree = r.flag("agree");
        if (agree) {
            o.states = 5;
        }
        o.affirm = agree ? 0 : 2;
        tellWorker(o, agree ? "业主同意完工" : "业主拒绝完工", agree ? "业主同意了您的完工申请，等待支付尾款。" : "业主拒绝了您的完工申请。");
        return agree ? "已同意完工" : "已拒绝完工";
    }
}
