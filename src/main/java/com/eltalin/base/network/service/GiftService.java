/*
 * Declares the gift endpoints as a Retrofit interface returning lazy RxJava 1 Observables of
 * HttpResponse. The two getGiftList overloads share one path and differ only in whether a
 * targetUid query is added. Because targetUid is a primitive int it is always sent, so the
 * one-argument form is the only way to request the list without it. Sending a gift is the sole
 * POST here, and it takes a body built by the caller.
 */
package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.gift.GiftBanner;
import com.eltalin.base.network.entity.gift.GiftDetailResponse;
import com.eltalin.base.network.entity.gift.GiftKtBean;
import com.eltalin.base.network.entity.gift.GiftListResponse;
import com.eltalin.base.network.entity.gift.GiftResponse;
import com.eltalin.base.network.entity.gift.SendGiftResult;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * description：礼物相关接口
 */
public interface GiftService {
    /**
     * 礼物列表
     *
     * @return
     */
    @GET("api/user/gift/getGiftList")
    Observable<HttpResponse<GiftResponse>> getGiftList(@Query("type") int type);

    /**
     * 针对指定用户的礼物列表
     *
     * @return
     */
    @GET("api/user/gift/getGiftList")
    Observable<HttpResponse<GiftResponse>> getGiftList(@Query("type") int type, @Query("targetUid") int targetUid);


    /**
     * 礼物详情
     *
     * @return
     */
    @GET("api/user/gift/giftdetails")
    Observable<HttpResponse<GiftDetailResponse>> getGiftDetail(@Query("type") int type);

    /**
     * 获取礼物的横幅详情
     *
     * @return
     */
    @GET("api/gift/banner/getBannerDetail")
    Observable<HttpResponse<GiftBanner>> getGiftBanner(@Query("giftId") int giftId);

    /**
     * 赠送礼物给其他人
     *
     * @return
     */
    @POST("api/user/gift/sendgift")
    Observable<HttpResponse<SendGiftResult>> postSendGiftToOther(@Body RequestBody requestBody);

    /**
     * 获取仓库礼物
     */
    @GET("api/mychatRoom/warehouseToTab")
    Observable<HttpResponse<GiftResponse>> getWareHouseToTab(@Query("worthUnit") int type);

    /**
     * Fetches the confession-wall gift list with no parameters. The leading slash makes Retrofit
     * resolve the path from the host root rather than beneath the base URL's path.
     */
    @GET("/api/confessionWall/queryConfessionGiftList")
    Observable<HttpResponse<GiftListResponse>> getConfessionGiftList();

    /**
     * 空投
     *
     * @return
     */
    @GET("/api/activity/getAirdropConfigInfo")
    Observable<HttpResponse<GiftKtBean>> getAirdropConfigInfo();
}
