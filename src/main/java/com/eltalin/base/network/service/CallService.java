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

import hj.d0_2;

import java.util.List;
import java.util.Map;

import jl.a;
import jl.f_2;
import jl.o_2;
import jl.t_2;
import jl.u_2;

import kl.d_2;

/**
 * description：通话服务请求
 */
public interface CallService {
    /**
     * 创建语音通话订单
     *
     * @return
     */
    @o_2("api/chat/call/create")
    d_2<HttpResponse<CallOrderCreate>> callOrderCreate(@a d0_2 requestBody);

    /**
     * 开始通话计时对通话价格
     *
     * @return
     */
    @o_2("api/chat/call/start")
    d_2<HttpResponse<CallCharging>> callTimePrice(@a d0_2 requestBody);

    /**
     * 提交通话挂断记录
     *
     * @return
     */
    @o_2("api/chat/call/hangup")
    d_2<HttpResponse<Object>> submitCallHangUp(@a d0_2 requestBody);

    /**
     * 获取评价标签
     *
     * @return
     */
    @f_2("api/chat/call/callEvaluationOptions")
    d_2<HttpResponse<List<EvaluateReason>>> getEvaluateReason(@t_2("type") int type, @t_2("oid") String oid);

    /**
     * 提交评价
     *
     * @return
     */
    @o_2("api/chat/call/callEvaluationReason")
    d_2<HttpResponse<Object>> postEvaluateReason(@a d0_2 requestBody);

    /**
     * 获取聊天通话记录列表
     *
     * @return
     */
    @f_2("api/chat/call/getCallRecordList")
    d_2<HttpResponse<List<CallRecord>>> getCallRecordList(@t_2("page") int page, @t_2("size") int size);

    /**
     * 通话记录删除
     *
     * @return
     */
    @o_2("api/chat/call/deleteCallRecord")
    d_2<HttpResponse> deleteCallRecord(@a d0_2 requestBody);

    /**
     * 首印象挂断记录
     *
     * @return
     */
    @o_2("api/chat/call/impression/hangup")
    d_2<HttpResponse> requestFirstImpressionChange(@a d0_2 requestBody);

    /**
     * 视频速配相关接口
     *
     * @return
     */
    @f_2("/api/chat/call/videoSpeedDating")
    d_2<HttpResponse<CallMatchEntity>> videoSpeedDating();

    /**
     * 语音速配相关接口
     *
     * @return
     */
    @f_2("api/chat/call/voiceSpeedDating")
    d_2<HttpResponse<CallMatchEntity>> getVoiceSpeedDating();

    /**
     * 网易token
     *
     * @return
     */
    @o_2("api/netease/token")
    d_2<HttpResponse<YXTokenBean>> getYXLoginToken();

    /**
     * ios支付获取价格接口
     *
     * @return
     */
    @f_2("api/chat/call/getPriceIos")
    d_2<HttpResponse<SayuCallPriceiOS>> getCallPriceInfo4iOS(@t_2("targetUid") String targetUid);

    /**
     * Same path as the one-argument overload above; this one also sends a type value, and both are
     * typed to return SayuCallPriceiOS. Keep the two overloads on the same path so one response
     * type covers both.
     */
    @f_2("api/chat/call/getPriceIos")
    d_2<HttpResponse<SayuCallPriceiOS>> getCallPriceInfo4iOS(@t_2("targetUid") String targetUid, @t_2("type") String type);

    /**
     * 回油价格接口
     *
     * @return
     */
    @f_2("api/chat/call/getRefuelBack")
    d_2<HttpResponse<RefuelBackEntity>> getRefuelBack();

    /**
     * 语音速配
     *
     * @return
     */
    @f_2("api/chat/call/matchVoiceSpeedDating")
    d_2<HttpResponse> matchVoiceSpeedDating(@t_2("type") String type, @t_2("jgStr") String jgStr);

    /**
     * Unlike matchVoiceSpeedDating above, which passes type and jgStr as separate arguments, this
     * sends one request body and expects a typed FemaleCallInAnswerBean back.
     */
    @o_2("api/chat/call/match/voice2025")
    d_2<HttpResponse<FemaleCallInAnswerBean>> femaleCallInAnswer(@a d0_2 requestBody);

    /**
     * 视频速配
     */
    @f_2("/api/chat/call/matchVideoSpeedDating")
    d_2<HttpResponse> matchVideoSpeedDating(@u_2 Map<String, Object> builder);

    /**
     * 获取通话状态
     *
     * @param targetUid
     * @return
     */
    @f_2("api/chat/call/getHomeCallSwitch")
    d_2<HttpResponse<SayuCallPriceiOS>> getCallState(@t_2("targetUid") String targetUid);

}
