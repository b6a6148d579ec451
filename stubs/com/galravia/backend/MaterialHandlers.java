/*
 * Keeps material orders in the Store and moves them through their states. add stores a new order
 * for the caller, and only the owner may view it or reject a quote, which moves it from 2 to 4.
 * quote, invalid and finish are static and take the Store, so the server's admin methods and the
 * /admin routes run the same checks. Every platform step sends the owner a type 4 message.
 */
package com.galravia.backend;

import com.galravia.app.data.entity.MaterialOrderEntity;
import com.galravia.app.data.entity.MaterialOrderListEntity;
import com.galravia.backend.BackendServer.Req;
import com.galravia.backend.Store.Material;
import com.galravia.backend.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.galravia.backend.BackendServer.fail;

/**
 * Material orders. states 0 invalid, 1 waiting for the quote, 2 waiting for payment, 3 paid,
 * 4 quote rejected, 5 finished. The quote and the delivery are the platform's work, outside the
 * app: quote(), finish() and invalid() (also /admin/quoteMaterial, /admin/finishMaterial and
 * /admin/invalidMaterial).
 */
class MaterialHandlers {

    private final Store st;

    MaterialHandlers(BackendServer s) {
        st = s.store;
        s.route("/materialOrder/addMaterialOrder", this::add);
        s.route("/materialOrder/listMaterialOrder", this::list);
        s.route("/materialOrder/materialOrderDetail", r -> detail(owned(r)));
        s.route("/materialOrder/rejectMaterialOrder", this::reject);
        s.route("/admin/quoteMaterial", r -> {
            quote(st, r.text("mid"), r.decimal("amount"), r.text("valuationWay"));
            return "已报价";
        });
        s.route("/admin/finishMaterial", r -> {
            finish(st, r.text("mid"));
            return "已完成";
        });
        s.route("/admin/invalidMaterial", r -> {
            invalid(st, r.text("mid"));
            return "已作废";
        });
    }

    private static Material find(Store st, String id) {
        Material m = st.materials.get(id);
        if (m == null) {
            throw fail("代采订单不存在");
        }
        return m;
    }

    private Material owned(Req r) {
        Material m = find(st, r.text("mid"));
        if (!r.user().id.equals(m.ownerId)) {
            throw fail("代采订单不存在");
        }
        return m;
    }

    static void quote(Store st, String id, double amount, String valuationWay) {
        Material m = find(st, id);
        if (m.states != 1 && m.states != 4) {
            throw fail("该代采订单不在待报价状态");
        }
        if (amount <= 0) {
            throw fail("报价金额必须大于0元");
        }
        m.amount = Store.round2(amount);
        m.valuationWay = valuationWay;
        m.states = 2;
        st.notify(m.ownerId, 4, "代采报价", "您的代采订单已报价 " + String.format("%.2f", m.amount) + " 元，请及时处理。", m.id);
    }

    /** The platform voids an order it can't supply (outside the app). */
    static void invalid(Store st, String id) {
        Material m = find(st, id);
        if (m.states != 1 && m.states != 4) {
            throw fail("该代采订单不在待报价状态");
        }
        m.states = 0;
        st.notify(m.ownerId, 4, "代采订单无效", "您的代采订单无法代采，订单已作废。", m.id);
    }

    static void finish(Store st, String id) {
        Material m = find(st, id);
        if (m.states != 3) {
            throw fail("该代采订单尚未付款");
        }
        m.states = 5;
        st.notify(m.ownerId, 4, "代采完成", "您的代采材料已送达，订单完成。", m.id);
    }

    private Object add(Req r) {
        User u = r.user();
        Material m = new Material();
        for (String line : r.text("mList").split("\n")) {
            if (!line.trim().isEmpty()) {
                m.lines.add(line.trim());
            }
        }
        if (m.lines.isEmpty()) {
            throw fail("请输入材料信息");
        }
        m.id = st.nextId();
        m.ownerId = u.id;
        m.createTime = Store.now();
        m.pics.addAll(r.save("files"));
        st.materials.put(m.id, m);
        return m.id;
    }

    /** states "-1" all, else that state. */
    private Object list(Req r) {
        User u = r.user();
        List<MaterialOrderListEntity> list = new ArrayList<>();
        for (Material m : st.materials.values()) {
            if (u.id.equals(m.ownerId) && (r.integer("states") == -1 || m.states == r.integer("states"))) {
                MaterialOrderListEntity e = new MaterialOrderListEntity();
                e.setId(m.id);
                e.setDes(String.join(" ", m.lines));
                e.setPic(m.pics.isEmpty() ? null : m.pics.get(0));
                e.setStates(m.states);
                list.add(e);
            }
        }
        Collections.reverse(list);
        return Store.page(list, r.integer("current"));
    }

    private static MaterialOrderEntity detail(Material m) {
        MaterialOrderEntity e = new MaterialOrderEntity();
        e.setId(m.id);
        e.setStates(m.states);
        e.setAmount(m.amount);
        e.setValuationWay(m.valuationWay);
        List<MaterialOrderEntity.PicListBean> txt = new ArrayList<>();
        for (String line : m.lines) {
            MaterialOrderEntity.PicListBean b = new MaterialOrderEntity.PicListBean();
            b.setDes(line);
            txt.add(b);
        }
        List<MaterialOrderEntity.PicListBean> pics = new ArrayList<>();
        for (String pic : m.pics) {
            MaterialOrderEntity.PicListBean b = new MaterialOrderEntity.PicListBean();
            b.setPic(pic);
            pics.add(b);
        }
        e.setTxtList(txt);
        e.setPicList(pics);
        return e;
    }

    private Object reject(Req r) {
        Material m = owned(r);
        if (m.states != 2) {
            throw fail("该代采订单不在待付款状态");
        }
        m.states = 4;
        return "已拒绝报价";
    }
}
