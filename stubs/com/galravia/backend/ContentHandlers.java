/*
 * Answers the content routes from the seed data and from each user's own lists, registering every
 * path with the server in its constructor; each route runs under the Store's lock held by
 * serveRequest. One search finds articles and activities alike by id. Collections and reading
 * history move a reused id to the front instead of adding it twice, so they stay newest first.
 */
package com.galravia.backend;

import com.galravia.app.data.entity.ActivityEntity;
import com.galravia.app.data.entity.CityEntity;
import com.galravia.app.data.entity.GardenEntity;
import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.app.data.entity.MsgTypeEntity;
import com.galravia.app.data.entity.NewsEntity;
import com.galravia.app.data.entity.RankingEntity;
import com.galravia.app.data.entity.WorkInfoEntity;
import com.galravia.app.data.entity.WorkInfoProjectListEntity;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.backend.BackendServer.Req;
import com.galravia.backend.Store.Article;
import com.galravia.backend.Store.Community;
import com.galravia.backend.Store.Order;
import com.galravia.backend.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.galravia.backend.BackendServer.fail;

/**
 * Content and common data: areas and communities, home banners and notice, news and knowledge
 * (collections, browsing history), activities, work types, the masters' ranking and their cases,
 * messages, and the service questions. Opening an article's page (/page/id, which the app's web
 * view loads with the token header) records it in the reader's history.
 */
class ContentHandlers {

    private final Store st;

    ContentHandlers(BackendServer s) {
        st = s.store;
        s.route("/common/listArea", r -> st.seed.areas);
        s.route("/common/listCommunity", r -> gardens(r.text("areaId"), null));
        s.route("/common/searchCommunity", r -> gardens(null, r.text("keyword")));
        s.route("/home/homeAdBannerList", this::banners);
        s.route("/common/getHomeNotice", r -> st.seed.homeNotice);
        s.route("/content/listNewsContent", r -> Store.page(articles(1, null), r.integer("current")));
        s.route("/content/listKnowledgeContent", r -> Store.page(articles(2, null), r.integer("current")));
        s.route("/content/collectRecord", this::collect);
        s.route("/content/listContentCollectRecord", r -> Store.page(articles(r.integer("type"), r.user().collects), r.integer("current")));
        s.route("/content/listContentHistory", r -> Store.page(articles(r.integer("type"), r.user().history), r.integer("current")));
        s.route("/common/listActivity", this::activities);
        s.route("/user/listWorkType", r -> st.seed.workTypes);
        s.route("/common/listMasterUser", this::masters);
        s.route("/user/getUserWorkerCase", this::workerCase);
        s.route("/user/myNewMessageList", this::messageTypes);
        s.route("/user/myMessageList", r -> Store.page(st.messages(r.user(), r.integer("type")), r.integer("current")));
        s.route("/common/listTelephoneQuestion", r -> st.seed.advisories);
        s.route("/common/sendOrderQuestion", this::question);
    }

    private List<GardenEntity> gardens(String areaId, String keyword) {
        if (keyword != null && keyword.isEmpty()) {
            throw fail("请输入搜索小区名称");
        }
        List<GardenEntity> list = new ArrayList<>();
        for (Community c : st.seed.communities) {
            if (areaId != null ? c.areaId.equals(areaId) : c.name.contains(keyword)) {
                GardenEntity g = new GardenEntity();
                g.setId(c.id);
                g.setName(c.name);
                list.add(g);
            }
        }
        return list;
    }

    private Object banners(Req r) {
        List<String> urls = new ArrayList<>();
        for (String b : st.seed.banners) {
            urls.add(st.url(b));
        }
        return urls;
    }

    private NewsEntity news(Article a) {
        NewsEntity e = new NewsEntity();
        e.setId(a.id);
        e.setTitle(a.title);
        e.setContent(a.content);
        e.setHeadPic(st.url(a.pic));
        e.setUrl(st.base + "/page/" + a.id);
        e.setCreateTime(Store.now() - a.daysAgo * Store.DAY);
        return e;
    }

    /** Articles of a type, all (ids null, newest first) or those named in ids (in that order). */
    private List<NewsEntity> articles(int type, List<String> ids) {
        List<NewsEntity> list = new ArrayList<>();
        if (ids == null) {
            for (Article a : st.seed.news) {
                if (a.type == type) {
                    list.add(news(a));
                }
            }
            Collections.sort(list, (x, y) -> Long.compare(y.getCreateTime(), x.getCreateTime()));
            return list;
        }
        for (String id : ids) {
            Article a = article(st, id);
            if (a != null && a.type == type) {
                list.add(news(a));
            }
        }
        return list;
    }

    private static Article article(Store st, String id) {
        for (Article a : st.seed.news) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        for (Article a : st.seed.activities) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The HTML of an article or activity; a signed-in reader's history records the article. */
    static String page(Store st, String id, User reader) {
        Article a = article(st, id);
        if (a == null) {
            return null;
        }
        if (reader != null && st.seed.news.contains(a)) {
            reader.history.remove(id);
            reader.history.add(0, id);
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h3>" + a.title
                + "</h3><img src=\"" + st.url(a.pic) + "\" width=\"100%\"/><p>" + a.content + "</p></body></html>";
    }

    private Object collect(Req r) {
        User u = r.user();
        Article a = article(st, r.text("id"));
        if (a == null || !st.seed.news.contains(a)) {
            throw fail("文章不存在");
        }
        u.collects.remove(a.id);
        u.collects.add(0, a.id);
        return "收藏成功";
    }

    private Object activities(Req r) {
        List<ActivityEntity> list = new ArrayList<>();
        for (Article a : st.seed.activities) {
            ActivityEntity e = new ActivityEntity();
            e.setImg(st.url(a.pic));
            e.setUrl(st.base + "/page/" + a.id);
            list.add(e);
        }
        return Store.page(list, r.integer("current"));
    }

    /** Masters of a work type (by name; empty: all), best graded and busiest first. */
    private Object masters(Req r) {
        String typeId = null;
        for (WorkTypeEntity t : st.seed.workTypes) {
            if (t.getName().equals(r.text("workName"))) {
                typeId = t.getId();
            }
        }
        List<User> workers = new ArrayList<>();
        for (User u : st.users.values()) {
            if (u.role != 1 && u.auth == 1 && (r.text("workName").isEmpty() || u.workTypeIds.contains(typeId))) {
                workers.add(u);
            }
        }
        Collections.sort(workers, (a, b) -> a.grade != b.grade ? b.grade - a.grade : b.workload - a.workload);
        List<RankingEntity> list = new ArrayList<>();
        for (User u : workers) {
            RankingEntity e = new RankingEntity();
            e.setUserId(u.id);
            e.setRealName(Store.displayName(u));
            e.setHeadImg(u.headImg);
            e.setGrade(u.grade);
            e.setWorkload(u.workload);
            e.setWorkDesc(st.workTypeNames(u.workTypeIds));
            e.setCreateTime(u.createTime);
            e.setUpdateTime(u.createTime);
            list.add(e);
        }
        return Store.page(list, r.integer("current"));
    }

    /** A worker's profile with cases: the seeded ones and each evaluated order of theirs. */
    private Object workerCase(Req r) {
        User w = st.user(r.text("id"));
        if (w == null || w.role == 1) {
            throw fail("师傅不存在");
        }
        WorkInfoEntity e = new WorkInfoEntity();
        e.setNickName(Store.displayName(w));
        e.setPhone(w.phone);
        e.setAddress(w.address);
        e.setBirthday(w.birthday);
        e.setDescriptions(w.descriptions);
        e.setWorkerTypeName(st.workTypeNames(w.workTypeIds));
        e.setWorkload(w.workload);
        e.setGrade(w.grade);
        List<WorkInfoProjectListEntity> cases = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (w.id.equals(o.workerId) && o.comment == 1) {
                WorkInfoProjectListEntity c = new WorkInfoProjectListEntity();
                c.setCommunity(o.community);
                c.setAcreage(o.acreage);
                c.setUserNickName(o.userNickName);
                c.setCommentDes(o.commentDes);
                List<String> imgs = new ArrayList<>(o.pics("2"));
                imgs.addAll(o.pics("3"));
                c.setImgList(imgs);
                cases.add(0, c);
            }
        }
        cases.addAll(w.cases);
        e.setOrderCaseList(cases);
        return e;
    }

    /** The four message types with the latest title of each. */
    private Object messageTypes(Req r) {
        User u = r.user();
        List<MsgTypeEntity> list = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            List<MsgListEntity> msgs = st.messages(u, type);
            MsgTypeEntity e = new MsgTypeEntity();
            e.setMessageType(type);
            e.setDesc(msgs.isEmpty() ? null : msgs.get(0).getTitle());
            list.add(e);
        }
        return list;
    }

    private Object question(Req r) {
        User u = r.user();
        if (r.text("desc").isEmpty()) {
            throw fail("请输入问题描述");
        }
        u.questions.add(r.text("desc") + " " + r.save("files"));
        return "问题已提交，客服会尽快与您联系";
    }
}
