package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.gift.GiftBanner;
import com.eltalin.base.network.entity.gift.GiftDetailResponse;
import com.eltalin.base.network.entity.gift.GiftKtBean;
import com.eltalin.base.network.entity.gift.GiftListResponse;
import com.eltalin.base.network.entity.gift.GiftResponse;
import com.eltalin.base.network.entity.gift.SendGiftResult;
import com.eltalin.network.response.HttpResponse;

import hj.d0_2;

import jl.a;
import jl.f_2;
import jl.o_2;
import jl.t_2;

import kl.d_2;

/**
 * description：礼物相关接口
 */
public interface GiftService {
    /**
     * 礼物列表
     *
     * @return
     */
    @f_2("api/user/gift/getGiftList")
    d_2<HttpResponse<GiftResponse>> getGiftList(@t_2("type") int type);

    /**
     * 针对指定用户的礼物列表
     *
     * @return
     */
    @f_2("api/user/gift/getGiftList")
    d_2<HttpResponse<GiftResponse>> getGiftList(@t_2("type") int type, @t_2("targetUid") int targetUid);


    /**
     * 礼物详情
     *
     * @return
     */
    @f_2("api/user/gift/giftdetails")
    d_2<HttpResponse<GiftDetailResponse>> getGiftDetail(@t_2("type") int type);

    /**
     * 获取礼物的横幅详情
     *
     * @return
     */
    @f_2("api/gift/banner/getBannerDetail")
    d_2<HttpResponse<GiftBanner>> getGiftBanner(@t_2("giftId") int giftId);

    /**
     * 赠送礼物给其他人
     *
     * @return
     */
    @o_2("api/user/gift/sendgift")
    d_2<HttpResponse<SendGiftResult>> postSendGiftToOther(@a d0_2 requestBody);

    /**
     * 获取仓库礼物
     */
    @f_2("api/mychatRoom/warehouseToTab")
    d_2<HttpResponse<GiftResponse>> getWareHouseToTab(@t_2("worthUnit") int type);

    /**
     * This path starts with a slash and the call takes no arguments. It returns GiftListResponse,
     * not the GiftResponse used by the other gift-list calls, so its result cannot be fed into the
     * same handlers.
     */
    @f_2("/api/confessionWall/queryConfessionGiftList")
    d_2<HttpResponse<GiftListResponse>> getConfessionGiftList();

    /**
     * 空投
     *
     * @return
     */
    @f_2("/api/activity/getAirdropConfigInfo")
    d_2<HttpResponse<GiftKtBean>> getAirdropConfigInfo();
}
