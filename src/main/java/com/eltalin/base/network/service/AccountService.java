package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.login.CheckVerifyCode;
import com.eltalin.base.network.entity.login.UserLoginInfo;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 账号相关网络请求API
 */
public interface AccountService {

    /**
     * 一键登录
     */
    @POST("api/login/oneKeyLogin")
    Observable<HttpResponse<UserLoginInfo>> postOneKeyLogin(@Body RequestBody body);

    /**
     * 密码登录, or 验证码登录 that registers a new mobile
     */
    @POST("api/login/login")
    Observable<HttpResponse<UserLoginInfo>> postLogin(@Body RequestBody body);

    /**
     * 获取短信验证码
     */
    @POST("api/login/sendSmsCode")
    Observable<HttpResponse<Object>> getVerifyCode(@Body RequestBody body);

    /**
     * 校验短信验证码, returns the cookie that authorizes modifyPwd
     */
    @POST("api/login/checkSmsCode")
    Observable<HttpResponse<CheckVerifyCode>> postCheckVerifyCode(@Body RequestBody body);

    /**
     * 重置密码
     */
    @POST("api/login/modifyPwd")
    Observable<HttpResponse<Object>> modifyPwd(@Body RequestBody body);
}
