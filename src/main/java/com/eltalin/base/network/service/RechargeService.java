package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.recharge.PayResponse;
import com.eltalin.base.network.entity.recharge.RechargeData;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * package: com.eltalin
 * class description：充值数据请求
 */
public interface RechargeService {

    //创建充值订单
    @POST("api/my/userRecharge")
    Observable<HttpResponse<PayResponse>> userRecharge(@Body RequestBody build);

    //充值套餐数据项
    @POST("api/my/userRechargeList")
    Observable<HttpResponse<List<RechargeData>>> userRechargeList(@Body RequestBody build);
}
