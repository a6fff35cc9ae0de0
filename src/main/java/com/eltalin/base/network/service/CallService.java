/*
 * Declares the call endpoints as a Retrofit interface. Each method maps to one path and returns an
 * RxJava 1 Observable of the shared HttpResponse wrapper, so a request is only sent when that
 * Observable is subscribed, and each new subscription sends it again. POST methods take a prebuilt
 * RequestBody, so the caller owns the body's encoding and field names, while GET methods send
 * their arguments as query parameters. Paths that start with a slash resolve from the host root;
 * the rest resolve under the base URL's own path, so the two forms only reach the same place when
 * the base URL has no path.
 */
package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.call.CallCharging;
import com.eltalin.base.network.entity.call.CallMatchEntity;
import com.eltalin.base.network.entity.call.CallOrderCreate;
import com.eltalin.base.network.entity.call.CallRecord;
import com.eltalin.base.network.entity.call.EvaluateReason;
import com.eltalin.base.network.entity.call.FemaleCallInAnswerBean;
import com.eltalin.base.network.entity.call.RefuelBackEntity;
import com.eltalin.base.network.entity.call.SayuCallPriceiOS;
import com.eltalin.base.network.entity.call.YXTokenBean;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * description：通话服务请求
 */
public interface CallService {
    /**
     * 创建语音通话订单
     *
     * @return
     */
    @POST("api/chat/call/create")
    Observable<HttpResponse<CallOrderCreate>> callOrderCreate(@Body RequestBody requestBody);

    /**
     * 开始通话计时对通话价格
     *
     * @return
     */
    @POST("api/chat/call/start")
    Observable<HttpResponse<CallCharging>> callTimePrice(@Body RequestBody requestBody);

    /**
     * 提交通话挂断记录
     *
     * @return
     */
    @POST("api/chat/call/hangup")
    Observable<HttpResponse<Object>> submitCallHangUp(@Body RequestBody requestBody);

    /**
     * 获取评价标签
     *
     * @return
     */
    @GET("api/chat/call/callEvaluationOptions")
    Observable<HttpResponse<List<EvaluateReason>>> getEvaluateReason(@Query("type") int type, @Query("oid") String oid);

    /**
     * 提交评价
     *
     * @return
     */
    @POST("api/chat/call/callEvaluationReason")
    Observable<HttpResponse<Object>> postEvaluateReason(@Body RequestBody requestBody);

    /**
     * 获取聊天通话记录列表
     *
     * @return
     */
    @GET("api/chat/call/getCallRecordList")
    Observable<HttpResponse<List<CallRecord>>> getCallRecordList(@Query("page") int page, @Query("size") int size);

    /**
     * 通话记录删除
     *
     * @return
     */
    @POST("api/chat/call/deleteCallRecord")
    Observable<HttpResponse> deleteCallRecord(@Body RequestBody requestBody);

    /**
     * 首印象挂断记录
     *
     * @return
     */
    @POST("api/chat/call/impression/hangup")
    Observable<HttpResponse> requestFirstImpressionChange(@Body RequestBody requestBody);

    /**
     * 视频速配相关接口
     *
     * @return
     */
    @GET("/api/chat/call/videoSpeedDating")
    Observable<HttpResponse<CallMatchEntity>> videoSpeedDating();

    /**
     * 语音速配相关接口
     *
     * @return
     */
    @GET("api/chat/call/voiceSpeedDating")
    Observable<HttpResponse<CallMatchEntity>> getVoiceSpeedDating();

    /**
     * 网易token
     *
     * @return
     */
    @POST("api/netease/token")
    Observable<HttpResponse<YXTokenBean>> getYXLoginToken();

    /**
     * ios支付获取价格接口
     *
     * @return
     */
    @GET("api/chat/call/getPriceIos")
    Observable<HttpResponse<SayuCallPriceiOS>> getCallPriceInfo4iOS(@Query("targetUid") String targetUid);

    /**
     * Overload of the one-argument price lookup on the same path that also sends a type parameter.
     * Retrofit leaves a query parameter out of the URL when its value is null, so passing a null
     * type produces the same request as the one-argument version.
     */
    @GET("api/chat/call/getPriceIos")
    Observable<HttpResponse<SayuCallPriceiOS>> getCallPriceInfo4iOS(@Query("targetUid") String targetUid, @Query("type") String type);

    /**
     * 回油价格接口
     *
     * @return
     */
    @GET("api/chat/call/getRefuelBack")
    Observable<HttpResponse<RefuelBackEntity>> getRefuelBack();

    /**
     * 语音速配
     *
     * @return
     */
    @GET("api/chat/call/matchVoiceSpeedDating")
    Observable<HttpResponse> matchVoiceSpeedDating(@Query("type") String type, @Query("jgStr") String jgStr);

    /**
     * matchVoiceSpeedDating sends its inputs as query strings and declares no data type, whereas
     * this call posts a body to its own path and parses the data as FemaleCallInAnswerBean. The
     * caller must build the RequestBody, because no fields are declared here.
     */
    @POST("api/chat/call/match/voice2025")
    Observable<HttpResponse<FemaleCallInAnswerBean>> femaleCallInAnswer(@Body RequestBody requestBody);

    /**
     * 视频速配
     */
    @GET("/api/chat/call/matchVideoSpeedDating")
    Observable<HttpResponse> matchVideoSpeedDating(@QueryMap Map<String, Object> builder);

    /**
     * 获取通话状态
     *
     * @param targetUid
     * @return
     */
    @GET("api/chat/call/getHomeCallSwitch")
    Observable<HttpResponse<SayuCallPriceiOS>> getCallState(@Query("targetUid") String targetUid);

}
