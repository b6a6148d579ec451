/*
 * Reads and writes general content through CommonApi: messages, articles, lookup lists,
 * favourites, referral data and SMS codes. Each method builds one Call and hands it either to the
 * inherited request, which passes a single object or plain List to the handler, or to requestList
 * for paged data, which passes only the records. uploadImages works in stages. It rejects an empty
 * path list, compresses the images through a listener, and then builds a multipart form and sends
 * it from inside that listener.
 */
package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.ActivityEntity;
import com.galravia.app.data.entity.AdvisoryEntity;
import com.galravia.app.data.entity.CityEntity;
import com.galravia.app.data.entity.GardenEntity;
import com.galravia.app.data.entity.MsgListEntity;
import com.galravia.app.data.entity.MsgTypeEntity;
import com.galravia.app.data.entity.NewsEntity;
import com.galravia.app.data.entity.RankingEntity;
import com.galravia.app.data.entity.ShareInfoEntity;
import com.galravia.app.data.entity.ShareListEntity;
import com.galravia.app.data.entity.WorkInfoEntity;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;
import com.galravia.app.data.http.api.CommonApi;
import com.galravia.app.util.DateUtil;
import com.galravia.app.util.ImageCompressor;
import com.galravia.app.util.crypto.SafeCrypto;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 通用
 */

public class ContentApi extends BaseApi {

    public ContentApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 查询消息类型
     *
     * @param handler 成功回调
     */
    public void getMsgTypes(ResponseHandler<List<MsgTypeEntity>> handler) {
        // The full list of types comes back in one response, so request is used rather than
        // requestList.
        Call<ApiRespond<List<MsgTypeEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listNewMessageTypes();
        request(call, handler);
    }

    /**
     * 查询我的消息
     *
     * @param handler 成功回调
     */
    public void getMsgList(int type, int current, ListResponseHandler<MsgListEntity> handler) {
        // type and current go to the server unchanged and are not range-checked here.
        Call<ApiRespond<ListRespond<MsgListEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listMyMessages(type, current);
        requestList(call, handler);
    }

    /**
     * 资讯列表
     *
     * @param handler 成功回调
     */
    public void getNews(int current, ListResponseHandler<NewsEntity> handler) {
        // current selects the page, and the handler receives that page's records without the rest
        // of ListRespond.
        Call<ApiRespond<ListRespond<NewsEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listNewsContent(current);
        requestList(call, handler);
    }

    /**
     * 获取历史浏览记录列表
     *
     * @param handler 成功回调
     */
    public void getContentHistory(int type, int current, ListResponseHandler<NewsEntity> handler) {
        // type filters the history and is forwarded unchanged along with the page number.
        Call<ApiRespond<ListRespond<NewsEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listContentHistory(type, current);
        requestList(call, handler);
    }

    /**
     * 获取签约信息
     *
     * @param handler 成功回调
     */
    public void getWorkInfo(String uuid, ResponseHandler<WorkInfoEntity> handler) {
        // uuid picks whose signing information is fetched and is passed straight to
        // getUserWorkerCase.
        Call<ApiRespond<WorkInfoEntity>> call = RetrofitClient.getInstance(context).create(CommonApi.class).getUserWorkerCase(uuid);
        request(call, handler);
    }

    /**
     * 获取工种分类
     *
     * @param handler 成功回调
     */
    public void getWorkTypes(ResponseHandler<List<WorkTypeEntity>> handler) {
        Call<ApiRespond<List<WorkTypeEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listWorkTypes();
        request(call, handler);
    }

    /**
     * 发送订单提问
     *
     * @param handler 成功回调
     */
    public void uploadImages(final String desc, List<String> paths, final ResponseHandler<String> handler) {
        // A null or empty list is rejected before any compression or network work, with the same
        // -9997 code that is used for the failure below.
        if (paths == null || paths.size() < 1) {
            handler.onError(-9997, "请至少上传一张图片。");
            return;
        }
        ImageCompressor compressor = new ImageCompressor();
        // Compression reports through a listener, so the request is built only inside it and the
        // handler hears the outcome from there.
        compressor.compress(context, paths, new ImageCompressor.OnCompressListener() {
            @Override
            public void onCompressed(List<String> images) {
                try {
                    // desc is added as a form field before the image parts, and the body is a form
                    // multipart with one "files" part per compressed image.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("desc", desc);
                    for (String path : images) {
                        File f = new File(path);
                        builder.addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
                    }
                    MultipartBody requestBody = builder.build();
                    Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(CommonApi.class).sendOrderQuestion(requestBody);
                    // The request uses the compressed paths from the listener, not the paths
                    // passed in.
                    request(call, handler);
                } catch (Exception e) {
                    // Any exception thrown while building the body or the call is reported through
                    // the handler with -9997, so the caller does not see it thrown.
                    handler.onError(-9997, "图片压缩失败，请重试。");
                }
            }
        });
    }

    /**
     * 获取banner
     *
     * @param handler 成功回调
     */
    public void getBanners(ResponseHandler<List<String>> handler) {
        // The banners arrive as a plain list of strings in a single response.
        Call<ApiRespond<List<String>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listHomeAdBanners();
        request(call, handler);
    }

    /**
     * 获取活动列表
     *
     * @param handler 成功回调
     */
    public void getActivities(int current, ListResponseHandler<ActivityEntity> handler) {
        // Paged by current, and only the page's records reach the handler.
        Call<ApiRespond<ListRespond<ActivityEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listActivities(current);
        requestList(call, handler);
    }

    /**
     * 查询收藏记录列表
     *
     * @param handler 成功回调
     */
    public void getCollectRecords(int type, int current, ListResponseHandler<NewsEntity> handler) {
        // Shares NewsEntity with the news, history and knowledge lists, so one item type serves
        // all four.
        Call<ApiRespond<ListRespond<NewsEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listContentCollectRecords(type, current);
        requestList(call, handler);
    }

    /**
     * 收藏记录
     *
     * @param handler 成功回调
     */
    public void collectRecord(String id, ResponseHandler<String> handler) {
        // Only the record id is sent, and the String result is handed over as returned.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(CommonApi.class).collectRecord(id);
        request(call, handler);
    }

    /**
     * 查询知识内容列表
     *
     * @param handler 成功回调
     */
    public void getKnowledge(int current, ListResponseHandler<NewsEntity> handler) {
        Call<ApiRespond<ListRespond<NewsEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listKnowledgeContent(current);
        requestList(call, handler);
    }

    //获取可以城市
    public void getCities(ResponseHandler<List<CityEntity>> handler) {
        // Takes no arguments and returns the whole list of CityEntity in one response.
        Call<ApiRespond<List<CityEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listAreas();
        request(call, handler);
    }

    /**
     * 查询首页公告
     *
     * @param handler 成功回调
     */
    public void getHomeNotice(ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(CommonApi.class).getHomeNotice();
        request(call, handler);
    }

    /**
     * 查询师傅排名
     *
     * @param handler 成功回调
     */
    public void getRanking(String workName, int current, ListResponseHandler<RankingEntity> handler) {
        // workName and current are forwarded unchanged, and paging works as in the other list
        // calls.
        Call<ApiRespond<ListRespond<RankingEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listMasterUsers(workName, current);
        requestList(call, handler);
    }

    /**
     * 查询小区
     *
     * @param handler 成功回调
     */
    public void getGardens(String areaId, ResponseHandler<List<GardenEntity>> handler) {
        // areaId selects the area whose communities are listed, and the answer is a complete list,
        // not a page.
        Call<ApiRespond<List<GardenEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listCommunity(areaId);
        request(call, handler);
    }

    /**
     * 搜索小区
     *
     * @param handler 成功回调
     */
    public void searchGardens(String keyword, ResponseHandler<List<GardenEntity>> handler) {
        // keyword is sent as given, with no trimming or length check here.
        Call<ApiRespond<List<GardenEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).searchCommunity(keyword);
        request(call, handler);
    }

    /**
     * 获取验证码
     *
     * @param handler 成功回调
     */
    public void sendSms(String phone, String type, ResponseHandler<String> handler) {
        // The value of DateUtil.now().getTime() is turned into its decimal text and passed through
        // SafeCrypto.encryptSafely. The encrypted string, not the raw time, is sent as the
        // timestamp.
        String timestamp = SafeCrypto.encryptSafely(DateUtil.now().getTime() + "");
        // phone and type go unchanged next to that timestamp.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(CommonApi.class).sendSms(phone, type, timestamp);
        request(call, handler);
    }

    /**
     * 查看常见问题
     *
     * @param handler 成功回调
     */
    public void getAdvisories(ResponseHandler<List<AdvisoryEntity>> handler) {
        // All questions come back in one list.
        Call<ApiRespond<List<AdvisoryEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).listTelephoneQuestions();
        request(call, handler);
    }

    /**
     * 推荐有奖分享信息
     *
     * @param handler 成功回调
     */
    public void getShareInfo(ResponseHandler<ShareInfoEntity> handler) {
        // Fetches a single ShareInfoEntity, while the next method fetches the list of
        // ShareListEntity.
        Call<ApiRespond<ShareInfoEntity>> call = RetrofitClient.getInstance(context).create(CommonApi.class).recommendGift();
        request(call, handler);
    }

    /**
     * 推荐有奖分享列表
     *
     * @param handler 成功回调
     */
    public void getShareList(ResponseHandler<List<ShareListEntity>> handler) {
        Call<ApiRespond<List<ShareListEntity>>> call = RetrofitClient.getInstance(context).create(CommonApi.class).recommendGiftSucceed();
        request(call, handler);
    }
}
