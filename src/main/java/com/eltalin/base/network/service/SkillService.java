/*
 * Declares the Retrofit endpoints for skill management: user balance, approval status, daily
 * statistics, certification and review lists, and POSTs that change a skill's online state, price
 * or show status or edit the user's profile. Each returns an RxJava Observable of HttpResponse.
 * The write calls carry a caller-built RequestBody and type their data as Object.
 */
package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.mine.skill.CertifyList;
import com.eltalin.base.network.entity.mine.skill.SkillApplyingEntity;
import com.eltalin.base.network.entity.mine.skill.SkillReviewDetail;
import com.eltalin.base.network.entity.mine.skill.TodayStatisticsBean;
import com.eltalin.base.network.entity.mine.skill.UserInfoApproveBean;
import com.eltalin.base.network.entity.play.BalanceEntity;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * package: com.eltalin
 * class description：技能相关信息接口
 */
public interface SkillService {

    //余额
    @GET("api/skillOrder/getUserBalance")
    Observable<HttpResponse<BalanceEntity>> getUserBalance();

    @GET("api/user/info/getUserInfoApprove")
    Observable<HttpResponse<UserInfoApproveBean>> getUserInfoApprove();

    //我的技能相关
    @GET("api/skill/todayStatistics")
    Observable<HttpResponse<TodayStatisticsBean>> todayStatistics();

    @GET("api/skill/getCertifyList")
    Observable<HttpResponse<CertifyList>> getCertifyList();

    /**
     * isNew and type are boxed Integers, so passing null leaves that parameter out of the query
     * entirely, while a value is sent as its decimal text.
     */
    @GET("api/skill/getReview")
    Observable<HttpResponse<SkillApplyingEntity>> getKillList(@Query("isNew") Integer isNew, @Query("type") Integer type);

    @GET("api/skill/reviewDetails")
    Observable<HttpResponse<SkillReviewDetail>> reviewDetails(@Query("categoryId") String categoryId);

    @POST("api/skill/reviewSkill")
    Observable<HttpResponse<Object>> reviewSkill(@Body RequestBody request);

    //技能开关
    @POST("api/skill/setOnline")
    Observable<HttpResponse<Object>> setOnline(@Body RequestBody body);

    //价格设置
    @POST("api/skill/setPrice")
    Observable<HttpResponse<Object>> setPrice(@Body RequestBody body);

    /**
     * Posts to the user info path, not a skill path.
     */
    @POST("api/user/info/editUserInfo")
    Observable<HttpResponse<Object>> editUserInfo(@Body RequestBody body);

    @POST("api/skill/editSkillShowStatus")
    Observable<HttpResponse<Object>> editSkillShowStatus(@Body RequestBody body);

    /**
     * A separate path from setPrice, which posts to api/skill/setPrice.
     */
    @POST("api/skill/editSkillPrice")
    Observable<HttpResponse<Object>> setKillPrice(@Body RequestBody body);

    @POST("api/sayu/applySayu")
    Observable<HttpResponse<Object>> applySayu(@Body RequestBody body);
}
