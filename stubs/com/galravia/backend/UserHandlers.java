package com.galravia.backend;

import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.app.data.entity.ShareInfoEntity;
import com.galravia.app.data.entity.ShareListEntity;
import com.galravia.app.data.entity.SignListEntity;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.backend.BackendServer.Req;
import com.galravia.backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.galravia.backend.BackendServer.fail;

/** Users and account: SMS codes, register, login, password, profile, certification, sign-in, invitations. */
class UserHandlers {

    private final Store st;

    UserHandlers(BackendServer s) {
        st = s.store;
        s.route("/common/sendSms", this::sendSms);
        s.route("/user/register", this::register);
        s.route("/user/login", this::login);
        s.route("/user/findPwd", this::findPwd);
        s.route("/user/getUserInfo", r -> info(r.user()));
        s.route("/user/logout", this::logout);
        s.route("/user/modifyUserInfo", this::modify);
        s.route("/user/certification", this::certify);
        s.route("/common/uploadHeadPortrait", this::uploadHead);
        s.route("/user/sign", this::sign);
        s.route("/user/listSign", this::listSign);
        s.route("/common/recommendGift", this::recommendGift);
        s.route("/common/recommendGiftSucceed", this::recommendGiftSucceed);
    }

    static UserInfoEntity info(User u) {
        UserInfoEntity e = new UserInfoEntity();
        e.setId(u.id);
        e.setPhone(u.phone);
        e.setToken(u.token);
        e.setRole(u.role);
        e.setAuth(u.auth);
        e.setNickName(u.nickName);
        e.setRealName(u.realName);
        e.setSex(u.sex);
        e.setBirthday(u.birthday);
        e.setAddress(u.address);
        e.setIdCard(u.idCard);
        e.setDescriptions(u.descriptions);
        e.setHeadImg(u.headImg);
        e.setWorkType(String.join(",", u.workTypeIds));
        e.setMyCode(u.myCode);
        e.setInvOpen(1);
        e.setGrade(u.grade);
        return e;
    }

    private Object sendSms(Req r) {
        String phone = r.text("phone");
        int type = r.integer("type");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (type < 1 || type > 4) {
            throw fail("验证码类型错误");
        }
        if (type == 1 && st.byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (type != 1 && st.byPhone(phone) == null) {
            throw fail("该手机号未注册");
        }
        String code = String.format("%06d", st.random.nextInt(1000000));
        st.smsCodes.put(phone + "|" + type, code);
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): " + code);
        return "验证码已发送";
    }

    private Object register(Req r) {
        String phone = r.text("phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (st.byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (r.text("password").isEmpty()) {
            throw fail("请输入密码");
        }
        int role = r.integer("role");
        if (role != 1 && role != 2) {
            throw fail("请选择注册身份");
        }
        User inviter = null;
        if (!r.text("invitationCode").isEmpty()) {
            for (User u : st.users.values()) {
                if (r.text("invitationCode").equalsIgnoreCase(u.myCode)) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw fail("邀请码不存在");
            }
        }
        st.checkCode(phone, 1, r.text("code"));
        User u = new User();
        u.id = st.nextId();
        u.phone = phone;
        u.password = r.text("password");
        u.role = role;
        u.cid = r.text("cid");
        u.nickName = "用户" + phone.substring(7);
        u.createTime = Store.now();
        u.myCode = newCode();
        u.token = st.newToken();
        st.users.put(u.id, u);
        MsgListEntity welcome = Store.message(1, 0, 1, "欢迎加入", "注册成功，欢迎使用。", "");
        welcome.setId(st.nextId());
        u.msgs.add(welcome);
        if (inviter != null) {
            u.invitedBy = inviter.id;
            double award = role == 1 ? st.seed.customerAwardAmount : st.seed.workerAwardAmount;
            inviter.earnings = Store.round2(inviter.earnings + award);
            st.credit(inviter, "推荐奖励", award, "income");
            MsgListEntity m = Store.message(1, 0, 1, "推荐奖励到账", "您邀请的用户 " + mask(phone) + " 已注册，奖励 "
                    + award + " 元已存入钱包。", "");
            m.setId(st.nextId());
            inviter.msgs.add(0, m);
        }
        return info(u);
    }

    private String newCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(chars.charAt(st.random.nextInt(chars.length())));
            }
            boolean taken = false;
            for (User u : st.users.values()) {
                taken |= sb.toString().equals(u.myCode);
            }
            if (!taken) {
                return sb.toString();
            }
        }
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private Object login(Req r) {
        User u = st.byPhone(r.text("phone"));
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (!u.password.equals(r.text("password"))) {
            throw fail("密码错误");
        }
        u.token = st.newToken();
        u.cid = r.text("cid");
        return info(u);
    }

    private Object findPwd(Req r) {
        User u = st.byPhone(r.text("phone"));
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (r.text("newPassword").isEmpty()) {
            throw fail("请输入新密码");
        }
        st.checkCode(u.phone, 2, r.text("code"));
        u.password = r.text("newPassword");
        u.token = null;
        return "密码已重置";
    }

    private Object logout(Req r) {
        r.user().token = null;
        return "已退出登录";
    }

    private Object modify(Req r) {
        User u = r.user();
        if (r.text("realName").isEmpty()) {
            throw fail("请输入真实姓名");
        }
        u.realName = r.text("realName");
        u.sex = r.text("sex");
        u.birthday = r.text("birthday");
        u.address = r.text("address");
        u.idCard = r.text("idCard");
        u.descriptions = r.text("descriptions");
        return "修改成功";
    }

    private Object certify(Req r) {
        User u = r.user();
        if (r.text("realName").isEmpty() || r.text("idCard").isEmpty()) {
            throw fail("请填写真实姓名和身份证号");
        }
        List<String> workIds = new ArrayList<>();
        for (String id : r.text("workIds").split(",")) {
            if (st.workTypeName(id.trim()) != null) {
                workIds.add(id.trim());
            }
        }
        if (u.role == 2 && workIds.isEmpty()) {
            throw fail("请选择工种");
        }
        List<String> imgs = r.save("files");
        if (u.auth == 0 && imgs.size() < 2) {
            throw fail("请上传身份证正反面照片");
        }
        modify(r);
        u.workTypeIds = workIds;
        u.idCardImgs = imgs;
        u.auth = 1;
        return "认证成功";
    }

    private Object uploadHead(Req r) {
        User u = r.user();
        List<String> urls = r.save("file");
        if (urls.isEmpty()) {
            throw fail("请选择头像图片");
        }
        u.headImg = urls.get(0);
        return u.headImg;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private Object sign(Req r) {
        User u = r.user();
        String today = day(Store.now());
        if (u.signDays.contains(today)) {
            throw fail("今日已签到");
        }
        u.signDays.add(today);
        u.score += st.seed.signScore;
        return "签到成功，积分+" + st.seed.signScore;
    }

    private Object listSign(Req r) {
        User u = r.user();
        String prefix = String.format("%04d-%02d-", r.integer("year"), r.integer("month"));
        List<String> month = new ArrayList<>();
        for (String d : u.signDays) {
            if (d.startsWith(prefix)) {
                month.add(d);
            }
        }
        long now = Store.now();
        boolean today = u.signDays.contains(day(now));
        int run = 0;
        for (long t = today ? now : now - Store.DAY; u.signDays.contains(day(t)); t -= Store.DAY) {
            run++;
        }
        SignListEntity e = new SignListEntity();
        e.setSigInList(month);
        e.setTotal(month.size());
        e.setDay(run);
        e.setScore(u.score);
        e.setCurrentSigIn(today);
        e.setActivityTime(st.seed.signActivityTime);
        return e;
    }

    private Object recommendGift(Req r) {
        User u = r.user();
        int count = 0;
        for (User other : st.users.values()) {
            if (u.id.equals(other.invitedBy)) {
                count++;
            }
        }
        ShareInfoEntity e = new ShareInfoEntity();
        e.setMyCode(u.myCode);
        e.setInviteNum(count);
        e.setEarningsAmount(u.earnings);
        e.setCustomerAwardAmount(st.seed.customerAwardAmount);
        e.setWorkerAwardAmount(st.seed.workerAwardAmount);
        return e;
    }

    private Object recommendGiftSucceed(Req r) {
        User u = r.user();
        List<ShareListEntity> list = new ArrayList<>();
        for (User other : st.users.values()) {
            if (u.id.equals(other.invitedBy)) {
                ShareListEntity e = new ShareListEntity();
                e.setRegUserPhone(mask(other.phone));
                e.setRegUserHeadImg(other.headImg);
                e.setRegUserRole(other.role == 1 ? "业主" : "师傅");
                e.setAmount(other.role == 1 ? st.seed.customerAwardAmount : st.seed.workerAwardAmount);
                list.add(0, e);
            }
        }
        return list;
    }
}
