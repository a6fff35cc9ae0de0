/*
 * Declares home-screen, advertising, task, reward and configuration endpoints as a Retrofit
 * interface returning lazy RxJava 1 Observables of HttpResponse. Most methods are fixed paths with
 * a few query parameters. requestPost instead lets callers supply the full URL. Several paths
 * begin with a slash, so they resolve from the host root instead of under the base URL's path.
 */
package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.main.AdvBannerEntity;
import com.eltalin.base.network.entity.main.BeautyVideoSetConfig;
import com.eltalin.base.network.entity.main.JudgeActivityEntity;
import com.eltalin.base.network.entity.main.NavIconEntity;
import com.eltalin.base.network.entity.main.NewTaskEntity;
import com.eltalin.base.network.entity.main.TaskEntity;
import com.eltalin.base.network.entity.main.WalletTipsEntity;
import com.eltalin.base.network.entity.mine.PersonalCenterMenu;
import com.eltalin.base.network.entity.room.GuideChatRoomData;
import com.eltalin.base.network.entity.room.PilotWindowChatRoomData;
import com.eltalin.base.network.entity.sayu.NearbyAdvEntity;
import com.eltalin.base.network.entity.sayu.VideoRewardEntity;
import com.eltalin.base.rongyun.custom.RxLoveBellContent;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * description：首页相关接口
 */
public interface MainService {
    /**
     * 获取广告栏
     */
    @GET("api/adv/getAdvList")
    Observable<HttpResponse<AdvBannerEntity>> getAdvList(@Query("type") String type);

    /**
     * Same path as the one-argument getAdvList, with onlyOneForType added. Since it is a primitive
     * int it is always sent, so a caller that wants the request without that parameter must use
     * the other overload.
     */
    @GET("api/adv/getAdvList")
    Observable<HttpResponse<AdvBannerEntity>> getAdvList(@Query("type") String type, @Query("onlyOneForType") int onlyOneForType);

    /**
     * 获取导航页bottom icon
     */
    @GET("api/app/appNavigationIcon")
    Observable<HttpResponse<NavIconEntity>> getNavigationIcon();

    /**
     * The request content is entirely the caller's RequestBody, and the data is parsed as
     * NearbyAdvEntity.
     */
    @POST("api/sayu/guideAdv")
    Observable<HttpResponse<NearbyAdvEntity>> guideAdv(@Body RequestBody requestBody);

    @GET("api/sayu/getPilotWindowChatRoom")
    Observable<HttpResponse<PilotWindowChatRoomData>> getPilotWindowChatRoom();

    @GET("api/sayu/guideChatRoom")
    Observable<HttpResponse<GuideChatRoomData>> guideChatRoom();

    /**
     * Posts a caller-built body and expects a String payload, with the path resolved from the host
     * root because of its leading slash.
     */
    @POST("/api/app/pInfo")
    Observable<HttpResponse<String>> postDeviceIdentifier(@Body RequestBody requestBody);

    /**
     * Same shape as postDeviceIdentifier: same body type and String result. Only the path segment
     * differs, so the caller alone decides which of the two is hit.
     */
    @POST("/api/app/pInfoActivity")
    Observable<HttpResponse<String>> postDeviceIdentifierNoLogin(@Body RequestBody requestBody);

    // 向调用方给出的完整地址发送POST请求
    @POST
    Observable<HttpResponse> requestPost(@Url String url, @Body RequestBody requestBody);

    /**
     * Takes no parameters and parses the data as RxLoveBellContent, a type from the custom message
     * package rather than the network entity package.
     */
    @GET("api/user/info/recommendConversionFlowPoolUser")
    Observable<HttpResponse<RxLoveBellContent>> getLoveBellDialog();

    /**
     * Sends targetUid as a query parameter and returns the raw HttpResponse type, so the response
     * carries no declared data type.
     */
    @GET("api/user/info/receiveLoveBell")
    Observable<HttpResponse> LoveBellChat(@Query("targetUid") String targetUid);

    //充值入口提示文案
    @GET("/api/sys/getRechargeEntryText")
    Observable<HttpResponse<WalletTipsEntity>> getWalletTips(@Query("type") int type);

    /**
     * 新手弹窗相关
     */
    @GET("api/dailyTask/newUserTask")
    Observable<HttpResponse<NewTaskEntity>> newUserTask(@Query("origin") String origin);

    /**
     * 任务按钮
     */
    @GET("api/dailyTask/getUserTask")
    Observable<HttpResponse<TaskEntity>> getUserTask();

    /**
     * 领取任务中心的奖励
     */
    @GET("api/dailyTask/getTaskReward")
    Observable<HttpResponse<Object>> getTaskReward(@Query("taskId") String taskId);

    /**
     * 激励视频奖励
     */
    @GET("api/dailyTask/incentiveVideoRewards")
    Observable<HttpResponse<VideoRewardEntity>> incentiveVideoRewards(@Query("type") int type);

    /**
     * 个人中心
     */
    @GET("api/sys/loadPersonalCenterConfig")
    Observable<HttpResponse<PersonalCenterMenu>> loadPersonalCenterConfig();

    /**
     * vc 美颜配置
     */
    @GET("api/sys/getBeautyVideoSetConfig")
    Observable<HttpResponse<BeautyVideoSetConfig>> getBeautyVideoSetConfig();

    /**
     * 判断活动入口
     */
    @GET("api/activity/judgeActivityEntrance")
    Observable<HttpResponse<JudgeActivityEntity>> judgeActivityEntrance(@Query("type") int type);
}
