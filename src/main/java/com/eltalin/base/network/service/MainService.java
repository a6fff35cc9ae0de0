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

import hj.d0_2;

import jl.a;
import jl.f_2;
import jl.o_2;
import jl.t_2;
import jl.x_2;

import kl.d_2;

/**
 * description：首页相关接口
 */
public interface MainService {
    /**
     * 获取广告栏
     */
    @f_2("api/adv/getAdvList")
    d_2<HttpResponse<AdvBannerEntity>> getAdvList(@t_2("type") String type);

    /**
     * Overload of getAdvList on the same path with an extra onlyOneForType value. Callers that
     * omit it use the one-argument version, and both expect AdvBannerEntity.
     */
    @f_2("api/adv/getAdvList")
    d_2<HttpResponse<AdvBannerEntity>> getAdvList(@t_2("type") String type, @t_2("onlyOneForType") int onlyOneForType);

    /**
     * 获取导航页bottom icon
     */
    @f_2("api/app/appNavigationIcon")
    d_2<HttpResponse<NavIconEntity>> getNavigationIcon();

    /**
     * Sends a request body and expects NearbyAdvEntity back.
     */
    @o_2("api/sayu/guideAdv")
    d_2<HttpResponse<NearbyAdvEntity>> guideAdv(@a d0_2 requestBody);

    /**
     * Takes no arguments; all input for this call comes from whatever the shared client attaches
     * to every request.
     */
    @f_2("api/sayu/getPilotWindowChatRoom")
    d_2<HttpResponse<PilotWindowChatRoomData>> getPilotWindowChatRoom();

    /**
     * Takes no arguments and returns GuideChatRoomData, a different type from the pilot-window
     * call above.
     */
    @f_2("api/sayu/guideChatRoom")
    d_2<HttpResponse<GuideChatRoomData>> guideChatRoom();

    /**
     * Pairs with postDeviceIdentifierNoLogin below. Both take a body and return a String, but they
     * use separate paths, so the caller picks one by login state.
     */
    @o_2("/api/app/pInfo")
    d_2<HttpResponse<String>> postDeviceIdentifier(@a d0_2 requestBody);

    /**
     * Variant of postDeviceIdentifier for the not-logged-in case. Keep the two paths distinct when
     * editing either.
     */
    @o_2("/api/app/pInfoActivity")
    d_2<HttpResponse<String>> postDeviceIdentifierNoLogin(@a d0_2 requestBody);

    // 向调用方给出的完整地址发送POST请求
    @o_2
    d_2<HttpResponse> requestPost(@x_2 String url, @a d0_2 requestBody);

    /**
     * Takes no arguments and maps the response onto RxLoveBellContent, so that class must keep
     * matching this response.
     */
    @f_2("api/user/info/recommendConversionFlowPoolUser")
    d_2<HttpResponse<RxLoveBellContent>> getLoveBellDialog();

    /**
     * The method name starts with a capital letter; callers use it as written. It returns a raw
     * HttpResponse, so no payload type is checked.
     */
    @f_2("api/user/info/receiveLoveBell")
    d_2<HttpResponse> LoveBellChat(@t_2("targetUid") String targetUid);

    //充值入口提示文案
    @f_2("/api/sys/getRechargeEntryText")
    d_2<HttpResponse<WalletTipsEntity>> getWalletTips(@t_2("type") int type);

    /**
     * 新手弹窗相关
     */
    @f_2("api/dailyTask/newUserTask")
    d_2<HttpResponse<NewTaskEntity>> newUserTask(@t_2("origin") String origin);

    /**
     * 任务按钮
     */
    @f_2("api/dailyTask/getUserTask")
    d_2<HttpResponse<TaskEntity>> getUserTask();

    /**
     * 领取任务中心的奖励
     */
    @f_2("api/dailyTask/getTaskReward")
    d_2<HttpResponse<Object>> getTaskReward(@t_2("taskId") String taskId);

    /**
     * 激励视频奖励
     */
    @f_2("api/dailyTask/incentiveVideoRewards")
    d_2<HttpResponse<VideoRewardEntity>> incentiveVideoRewards(@t_2("type") int type);

    /**
     * 个人中心
     */
    @f_2("api/sys/loadPersonalCenterConfig")
    d_2<HttpResponse<PersonalCenterMenu>> loadPersonalCenterConfig();

    /**
     * vc 美颜配置
     */
    @f_2("api/sys/getBeautyVideoSetConfig")
    d_2<HttpResponse<BeautyVideoSetConfig>> getBeautyVideoSetConfig();

    /**
     * 判断活动入口
     */
    @f_2("api/activity/judgeActivityEntrance")
    d_2<HttpResponse<JudgeActivityEntity>> judgeActivityEntrance(@t_2("type") int type);
}
