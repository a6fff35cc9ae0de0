/*
 * Declares the system and settings endpoints as a Retrofit interface. Each method maps to a path
 * relative to the client's base URL and returns an RxJava Observable of HttpResponse, so a request
 * is sent only when that Observable is subscribed. The only GET parameter is the online status,
 * sent as a query value; every POST takes a RequestBody that the caller has already built and
 * encoded. Typed entities carry most configuration results, while loadAppSysConfig hands back a
 * raw fastjson JSONObject of key-value pairs.
 */
package com.eltalin.base.network.service;

import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.network.entity.sysconfig.AppTextMapEntity;
import com.eltalin.base.network.entity.sysconfig.GeneralSetEntity;
import com.eltalin.base.network.entity.sysconfig.SystemConfigBefore;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;
import com.eltalin.base.network.entity.sysconfig.SystemConfigHide;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 系统相关网络请求API
 */
public interface SystemService {

    /**
     * 用户上报我的在线状态
     *
     * @param status 在线状态
     */
    @GET("api/sys/uploadUserOnlineStatus")
    Observable<HttpResponse> uploadUserOnlineStatus(@Query("onlineStatus") int status);

    /**
     * 最近登录时间
     */
    @POST("api/user/updateLastTime")
    Observable<HttpResponse> updateLastTime(@Body RequestBody body);

    /**
     * 上报调用日志
     */
    @POST("api/debug/callLogReporting")
    Observable<HttpResponse> reportCallLog(@Body RequestBody body);

    /**
     * 上报卡顿日志
     */
    @POST("api/debug/evilMethod")
    Observable<HttpResponse> reportEvilMethod(@Body RequestBody body);

    /**
     * 上报FPS跟踪日志
     */
    @POST("api/debug/fps")
    Observable<HttpResponse> reportFps(@Body RequestBody body);

    /**
     * 获取七牛token
     */
    @GET("api/sys/getQiniuToken")
    Observable<HttpResponse<String>> getQiniuToken();

    /**
     * 获取app系统配置（键值对）
     */
    @GET("api/sys/loadAppSysConfig")
    Observable<HttpResponse<JSONObject>> loadAppSysConfig();

    /**
     * 获取UI界面的字段对应
     */
    @GET("api/app/getAppTextConfig")
    Observable<HttpResponse<AppTextMapEntity>> getAppTextConfig();

    /**
     * 获取登录前的系统配置
     */
    @GET("api/sys/getLoginBeforeConfig")
    Observable<HttpResponse<SystemConfigBefore>> getSysConfigBefore();
    /**
     * 获取系统配置
     */
    @GET("api/sys/getSysConfig")
    Observable<HttpResponse<SystemConfigEntity>> getSysConfig();

    /**
     * 获取通用设置
     */
    @GET("api/set/getGeneralSettings")
    Observable<HttpResponse<GeneralSetEntity>> getGeneralSettings();


    /**
     * 修改通用设置
     */
    @POST("api/set/modifyGeneralSettings")
    Observable<HttpResponse> modifyGeneralSettings(@Body RequestBody body);

    /**
     * Fetches the hide settings as a list of SystemConfigHide, the only endpoint in this interface
     * whose payload is a list; it takes no parameters.
     */
    @GET("api/app/hide")
    Observable<HttpResponse<List<SystemConfigHide>>> getSystemHide();

}
