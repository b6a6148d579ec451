/*
 * Declares the Retrofit endpoints for shared app data: SMS codes, area and community lookup, home
 * banners and notice, knowledge and news content, activities, browsing history and collections,
 * messages, rankings, work types, phone questions and referral gifts. Every method is a POST.
 * Methods with @Field parameters send a form-url-encoded body, sendOrderQuestion sends a
 * caller-built RequestBody, and parameterless methods send no fields. Each result comes back
 * wrapped in ApiRespond, and paged lists add a ListRespond layer driven by the "current" page
 * field. Each method only builds a Call, so nothing reaches the network until the caller executes
 * or enqueues it, which the request classes do through BaseApi.request.
 */
package com.galravia.app.data.http.api;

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
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 公用接口定义
 */
public interface CommonApi {

    /**
     * 获取验证码
     *
     * @param phone
     * @param type
     * @param verify
     * @return
     */
    @FormUrlEncoded
    @POST("/common/sendSms")
    Call<ApiRespond<String>> sendSms(@Field("phone") String phone, @Field("type") String type,
                                     @Field("verify") String verify);

    /**
     * 获取地区列表
     *
     * @return
     */
    @POST("/common/listArea")
    Call<ApiRespond<List<CityEntity>>> listAreas();

    /**
     * 获取小区
     *
     * @param areaId
     * @return
     */
    @FormUrlEncoded
    @POST("/common/listCommunity")
    Call<ApiRespond<List<GardenEntity>>> listCommunity(@Field("areaId") String areaId);

    /**
     * 获取首页广告图片url
     *
     * @return
     */
    @POST("/home/homeAdBannerList")
    Call<ApiRespond<List<String>>> listHomeAdBanners();

    /**
     * 查询知识内容列表
     *
     * @param current
     * @return
     */
    @FormUrlEncoded
    @POST("/content/listKnowledgeContent")
    Call<ApiRespond<ListRespond<NewsEntity>>> listKnowledgeContent(@Field("current") int current);

    /**
     * 资讯列表
     *
     * @param current
     * @return
     */
    @FormUrlEncoded
    @POST("/content/listNewsContent")
    Call<ApiRespond<ListRespond<NewsEntity>>> listNewsContent(@Field("current") int current);

    /**
     * 获取活动列表
     *
     * @param current
     * @return
     */
    @FormUrlEncoded
    @POST("/common/listActivity")
    Call<ApiRespond<ListRespond<ActivityEntity>>> listActivities(@Field("current") int current);

    /**
     * 获取历史浏览记录列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/content/listContentHistory")
    Call<ApiRespond<ListRespond<NewsEntity>>> listContentHistory(@Field("type") int type,
                                                                 @Field("current") int current);

    /**
     * 查询收藏记录列表
     *
     * @param current
     * @return
     */
    @FormUrlEncoded
    @POST("/content/listContentCollectRecord")
    Call<ApiRespond<ListRespond<NewsEntity>>> listContentCollectRecords(@Field("type") int type,
                                                                        @Field("current") int current);

    /**
     * 保存收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/content/collectRecord")
    Call<ApiRespond<String>> collectRecord(@Field("id") String id);

    /**
     * 获取工人案例
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/user/getUserWorkerCase")
    Call<ApiRespond<WorkInfoEntity>> getUserWorkerCase(@Field("id") String id);

    /**
     * 获取新消息类型列表
     *
     * @return
     */
    @POST("/user/myNewMessageList")
    Call<ApiRespond<List<MsgTypeEntity>>> listNewMessageTypes();

    /**
     * 我的消息列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/user/myMessageList")
    Call<ApiRespond<ListRespond<MsgListEntity>>> listMyMessages(@Field("type") int type,
                                                                @Field("current") int current);

    /**
     * 大师排行榜
     *
     * @param current
     * @return
     */
    @FormUrlEncoded
    @POST("/common/listMasterUser")
    Call<ApiRespond<ListRespond<RankingEntity>>> listMasterUsers(@Field("workName") String workName,
                                                                 @Field("current") int current);

    /**
     * 获取工种列表
     *
     * @return
     */
    @POST("/user/listWorkType")
    Call<ApiRespond<List<WorkTypeEntity>>> listWorkTypes();

    /**
     * 搜索小区
     *
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("/common/searchCommunity")
    Call<ApiRespond<List<GardenEntity>>> searchCommunity(@Field("keyword") String keyword);

    /**
     * Takes no fields and returns the notice as a bare String inside ApiRespond rather than as an
     * entity, so any structure in the notice is left to whoever reads the string.
     */
    @POST("/common/getHomeNotice")
    Call<ApiRespond<String>> getHomeNotice();

    /**
     * 发送订单问题
     *
     * @param json
     * @return
     */
    @POST("/common/sendOrderQuestion")
    Call<ApiRespond<String>> sendOrderQuestion(@Body RequestBody json);

    /**
     * Returns the whole AdvisoryEntity list in one response; unlike the content lists there is no
     * "current" field and no ListRespond wrapper, so it cannot be paged.
     */
    @POST("/common/listTelephoneQuestion")
    Call<ApiRespond<List<AdvisoryEntity>>> listTelephoneQuestions();

    /**
     * Returns a single ShareInfoEntity object rather than a list, and sends no fields at all.
     */
    @POST("/common/recommendGift")
    Call<ApiRespond<ShareInfoEntity>> recommendGift();

    /**
     * Like listTelephoneQuestions, this returns a plain unpaged List, here of ShareListEntity,
     * with no request fields.
     */
    @POST("/common/recommendGiftSucceed")
    Call<ApiRespond<List<ShareListEntity>>> recommendGiftSucceed();
}
