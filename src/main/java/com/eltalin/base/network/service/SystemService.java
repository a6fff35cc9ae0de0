package com.eltalin.base.network.service;

import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.network.entity.sysconfig.AppTextMapEntity;
import com.eltalin.base.network.entity.sysconfig.GeneralSetEntity;
import com.eltalin.base.network.entity.sysconfig.SystemConfigBefore;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;
import com.eltalin.base.network.entity.sysconfig.SystemConfigHide;
import com.eltalin.network.response.HttpResponse;

import hj.d0_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kl.d_2;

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
    d_2<HttpResponse> uploadUserOnlineStatus(@Query("onlineStatus") int status);

    /**
     * 最近登录时间
     */
    @POST("api/user/updateLastTime")
    d_2<HttpResponse> updateLastTime(@Body d0_2 body);

    /**
     * 上报调用日志
     */
    @POST("api/debug/callLogReporting")
    d_2<HttpResponse> reportCallLog(@Body d0_2 body);

    /**
     * 上报卡顿日志
     */
    @POST("api/debug/evilMethod")
    d_2<HttpResponse> reportEvilMethod(@Body d0_2 body);

    /**
     * 上报FPS跟踪日志
     */
    @POST("api/debug/fps")
    d_2<HttpResponse> reportFps(@Body d0_2 body);

    /**
     * 获取七牛token
     */
    @GET("api/sys/getQiniuToken")
    d_2<HttpResponse<String>> getQiniuToken();

    /**
     * 获取app系统配置（键值对）
     */
    @GET("api/sys/loadAppSysConfig")
    d_2<HttpResponse<JSONObject>> loadAppSysConfig();

    /**
     * 获取UI界面的字段对应
     */
    @GET("api/app/getAppTextConfig")
    d_2<HttpResponse<AppTextMapEntity>> getAppTextConfig();

    /**
     * 获取登录前的系统配置
     */
    @GET("api/sys/getLoginBeforeConfig")
    d_2<HttpResponse<SystemConfigBefore>> getSysConfigBefore();
    /**
     * 获取系统配置
     */
    @GET("api/sys/getSysConfig")
    d_2<HttpResponse<SystemConfigEntity>> getSysConfig();

    /**
     * 获取通用设置
     */
    @GET("api/set/getGeneralSettings")
    d_2<HttpResponse<GeneralSetEntity>> getGeneralSettings();


    /**
     * 修改通用设置
     */
    @POST("api/set/modifyGeneralSettings")
    d_2<HttpResponse> modifyGeneralSettings(@Body d0_2 body);

    /**
     * Unlike the other config calls, this returns a list of SystemConfigHide entries rather than a
     * single object. Callers must handle an empty list.
     */
    @GET("api/app/hide")
    d_2<HttpResponse<List<SystemConfigHide>>> getSystemHide();

}
