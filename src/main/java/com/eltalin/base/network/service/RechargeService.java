package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.recharge.PayResponse;
import com.eltalin.base.network.entity.recharge.RechargeData;
import com.eltalin.network.response.HttpResponse;

import hj.d0_2;

import java.util.List;

import jl.a;
import jl.o_2;

import kl.d_2;

/**
 * package: com.eltalin
 * class description：充值数据请求
 */
public interface RechargeService {

    //创建充值订单
    @o_2("api/my/userRecharge")
    d_2<HttpResponse<PayResponse>> userRecharge(@a d0_2 build);

    //充值套餐数据项
    @o_2("api/my/userRechargeList")
    d_2<HttpResponse<List<RechargeData>>> userRechargeList(@a d0_2 build);
}
