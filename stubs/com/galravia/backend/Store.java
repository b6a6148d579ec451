package com.galravia.backend;

import com.galravia.app.data.entity.AdvisoryEntity;
import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.entity.BillEntity;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.data.entity.CityEntity;
import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.app.data.entity.OrderWorkTypeEntity;
import com.galravia.app.data.entity.WorkInfoProjectListEntity;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.util.crypto.SafeCrypto;
import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The backend replacement's state, all in memory: seed data from seed.json (read from the class
 * path) and everything the app's calls add. The app's own entity classes carry what goes over
 * the wire; the small classes here hold what only the server knows.
 */
class Store {

    static final long DAY = 24L * 3600 * 1000;

    /** seed.json as written. */
    static class Seed {
        List<CityEntity> areas;
        List<Community> communities;
        List<WorkTypeEntity> workTypes;
        List<Article> news;
        List<Article> activities;
        List<String> banners;
        String homeNotice;
        double customerAwardAmount;
        double workerAwardAmount;
        int signScore;
        String signActivityTime;
        Map<String, String> images;
        List<Bank> banks;
        List<AdvisoryEntity> advisories;
        List<User> users;
        List<Broadcast> messages;
    }

    static class Community {
        String id, areaId, name;
    }

    /** A news (type 1) or knowledge (type 2) article, or an activity. */
    static class Article {
        String id, title, content, pic;
        int type, daysAgo;
    }

    static class Bank {
        String prefix, name, logo;
    }

    /** A message every user gets (system notices, activities). */
    static class Broadcast {
        int type, style, daysAgo;
        String title, description, pic, payload;
    }

    static class SeedCoupon {
        double amount, restriction;
        int type, days, states;
    }

    static class User {
        String id, phone, password, token, cid, nickName, realName, sex = "0", birthday, address, idCard,
                descriptions, headImg, myCode, invitedBy;
        int role, auth, score, workload, gradeCount, grade;
        double balance, earnings, gradeSum;
        long createTime;
        List<String> workTypeIds = new ArrayList<>();
        List<String> idCardImgs = new ArrayList<>();
        List<SeedCoupon> seedCoupons = new ArrayList<>();
        List<CardEntity> coupons = new ArrayList<>();
        List<BillEntity> bills = new ArrayList<>();
        List<BankEntity> cards = new ArrayList<>();
        List<MsgListEntity> msgs = new ArrayList<>();
        List<String> signDays = new ArrayList<>();
        List<String> collects = new ArrayList<>();
        List<String> history = new ArrayList<>();
        List<String> questions = new ArrayList<>();
        List<WorkInfoProjectListEntity> cases = new ArrayList<>();
        int[] signDaysAgo = {};
    }

    static class Order {
        String id, ownerId, workerId, userNickName, community, address, descriptions, claDes, commentDes;
        int orderType, acreage, materialType, states = 1, affirm, pay, comment, clearingType;
        double budget, payment, firstPayment, residualPayment;
        Long startWorkTime, endWorkTime;
        long createTime;
        int[] scores;
        List<String> workTypeIds = new ArrayList<>();
        List<String> grabbers = new ArrayList<>();
        List<OrderWorkTypeEntity> workTypes = new ArrayList<>();
        Map<String, List<String>> pics = new HashMap<>();

        /** Photos by upload type: 1 order, 2 comment, 3 completion. */
        List<String> pics(String type) {
            List<String> list = pics.get(type);
            if (list == null) {
                pics.put(type, list = new ArrayList<>());
            }
            return list;
        }
    }

    static class Material {
        String id, ownerId, valuationWay;
        int states = 1;
        double amount;
        long createTime;
        List<String> lines = new ArrayList<>();
        List<String> pics = new ArrayList<>();
    }

    /** A list answer as ListRespond reads it. */
    static class Page<T> {
        List<T> records;
        int current;
        int total;
    }

    final String base;
    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Material> materials = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Runnable> alipayDeals = new HashMap<>();
    final List<MsgListEntity> broadcasts = new ArrayList<>();
    final Random random = new Random();
    private int seq = 1000;

    Store(String base) {
        this.base = base;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, String> image : seed.images.entrySet()) {
            files.put(image.getKey(), placeholder(Color.decode(image.getValue())));
        }
        long now = now();
        for (Broadcast b : seed.messages) {
            MsgListEntity m = message(b.type, 0, b.style, b.title, b.description, b.payload == null ? null : base + b.payload);
            m.setId(nextId());
            m.setCreateTime(now - b.daysAgo * DAY);
            m.setPic(url(b.pic));
            broadcasts.add(m);
        }
        for (User u : seed.users) {
            u.password = SafeCrypto.encryptSafely(u.password);
            u.headImg = url(u.headImg);
            u.createTime = now;
            for (int d : u.signDaysAgo) {
                u.signDays.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(now - d * DAY)));
            }
            for (SeedCoupon c : u.seedCoupons) {
                CardEntity card = new CardEntity();
                card.setId(nextId());
                card.setCouponsAmount(c.amount);
                card.setCouponsRestrictionAmount(c.restriction);
                card.setCouponsType(c.type);
                card.setStates(c.states);
                card.setCreateTime(now - 30 * DAY);
                card.setFailureTime(now + c.days * DAY);
                u.coupons.add(card);
            }
            for (WorkInfoProjectListEntity c : u.cases) {
                List<String> imgs = new ArrayList<>();
                for (String img : c.getImgList()) {
                    imgs.add(url(img));
                }
                c.setImgList(imgs);
            }
            double balance = u.balance;
            u.balance = 0;
            if (balance > 0) {
                credit(u, "账户充值", balance, "deposit");
            }
            users.put(u.id, u);
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** A seed file name becomes a URL on this server; URLs and empty names stay as they are. */
    String url(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : base + "/files/" + name;
    }

    String saveFile(String originalName, byte[] data) {
        String ext = originalName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String name = "u" + nextId() + ext;
        files.put(name, data);
        return url(name);
    }

    private static byte[] placeholder(Color color) {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Checks and uses up the last SMS code made for (phone, type). */
    void checkCode(String phone, int type, String code) {
        String key = phone + "|" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) {
            throw BackendServer.fail("验证码错误");
        }
        smsCodes.remove(key);
    }

    String workTypeName(String id) {
        for (WorkTypeEntity t : seed.workTypes) {
            if (t.getId().equals(id)) {
                return t.getName();
            }
        }
        return null;
    }

    String workTypeNames(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            String name = workTypeName(id);
            if (name != null) {
                sb.append(sb.length() == 0 ? "" : ",").append(name);
            }
        }
        return sb.toString();
    }

    static String displayName(User u) {
        return u.realName != null && !u.realName.isEmpty() ? u.realName : u.nickName;
    }

    static MsgListEntity message(int type, int businessType, int style, String title, String description, String payload) {
        MsgListEntity m = new MsgListEntity();
        m.setType(type);
        m.setBusinessType(businessType);
        m.setStyle(style);
        m.setTitle(title);
        m.setDescription(description);
        m.setPayload(payload);
        m.setCreateTime(now());
        return m;
    }

    /** A decoration notice (type 4) to one user, opening the screen its businessType names. */
    MsgListEntity notify(String userId, int businessType, String title, String description, String payload) {
        User u = user(userId);
        MsgListEntity m = message(4, businessType, 2, title, description, payload);
        m.setId(nextId());
        if (u != null) {
            u.msgs.add(0, m);
        }
        return m;
    }

    /** The user's messages of a type, newest first: their own and those sent to everyone. */
    List<MsgListEntity> messages(User u, int type) {
        List<MsgListEntity> list = new ArrayList<>();
        for (MsgListEntity m : u.msgs) {
            if (m.getType() == type) {
                list.add(m);
            }
        }
        for (MsgListEntity m : broadcasts) {
            if (m.getType() == type) {
                list.add(m);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getCreateTime(), a.getCreateTime()));
        return list;
    }

    private BillEntity bill(User u, String name, double amount, int type, String kind) {
        BillEntity b = new BillEntity();
        b.setId(nextId());
        b.setBillName(name);
        b.setAmount(round2(amount));
        b.setType(type);
        b.setStates(2);
        b.setCreateTime(now());
        if ("deposit".equals(kind)) {
            b.setDepositAmount(b.getAmount());
        } else if ("income".equals(kind)) {
            b.setIncomeAmount(b.getAmount());
        } else if ("withdraw".equals(kind)) {
            b.setWithdrawAmount(b.getAmount());
        }
        b.setBalanceAmount(round2(u.balance));
        u.bills.add(0, b);
        return b;
    }

    /** Money in (type 0): kind "deposit" or "income". */
    void credit(User u, String name, double amount, String kind) {
        u.balance = round2(u.balance + amount);
        bill(u, name, amount, 0, kind);
    }

    /** Money out: from the wallet (fromWallet) or through Alipay (the bill only records it). */
    void spend(User u, String name, double amount, boolean fromWallet) {
        if (fromWallet) {
            u.balance = round2(u.balance - amount);
        }
        bill(u, name, amount, 1, "consumption");
    }

    void withdraw(User u, String name, double amount) {
        u.balance = round2(u.balance - amount);
        bill(u, name, amount, 2, "withdraw");
    }

    /** Coupon state as shown: 0 unused, 1 used, 2 expired. */
    static int couponState(CardEntity c) {
        return c.getStates() == 0 && c.getFailureTime() < now() ? 2 : c.getStates();
    }

    static <T> Page<T> page(List<T> all, int current) {
        Page<T> p = new Page<>();
        p.current = Math.max(current, 1);
        p.total = all.size();
        int from = Math.min((p.current - 1) * 10, all.size());
        p.records = new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
        return p;
    }
}
