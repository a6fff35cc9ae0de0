package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.DynamicNoticeSettingBean;
import com.eltalin.base.network.entity.FirstRechargeMessageBean;
import com.eltalin.base.network.entity.IncomeEntity;
import com.eltalin.base.network.entity.VideoPupImageEntity;
import com.eltalin.base.network.entity.VoiceVideoSwitchInfo;
import com.eltalin.base.network.entity.mine.MultiPersonVoiceItemEntity;
import com.eltalin.base.network.entity.mine.PersonalTagBean;
import com.eltalin.base.network.entity.mine.setting.NoticePrivateInfo;
import com.eltalin.base.network.entity.mine.skill.CustomizeGreetMsgList;
import com.eltalin.base.network.entity.mine.skill.SkillAuthList;
import com.eltalin.base.network.entity.mine.skill.UnqualifiedList;
import com.eltalin.base.network.entity.mine.wallet.BlackGoldVipInfoEntry;
import com.eltalin.base.network.entity.mine.wallet.WalletDetialList;
import com.eltalin.base.network.entity.mine.wallet.WalletEntry;
import com.eltalin.base.network.entity.mine.wallet.WalletScreenEntry;
import com.eltalin.base.network.entity.recharge.PayResponse;
import com.eltalin.base.network.entity.user.AccountEntry;
import com.eltalin.base.network.entity.user.AccountInfoBean;
import com.eltalin.base.network.entity.user.CityPairEntry;
import com.eltalin.base.network.entity.user.DressUpResponse;
import com.eltalin.base.network.entity.user.MissedCallEntity;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.base.network.entity.user.RandomNickNameEntity;
import com.eltalin.base.network.entity.user.TodayFateEntry;
import com.eltalin.base.network.entity.user.TopPrivilegeUserEntity;
import com.eltalin.base.network.entity.user.TransferSettingEntity;
import com.eltalin.base.network.entity.vip.VipRechargeEntity;
import com.eltalin.network.response.HttpResponse;

import hj.d0_2;

import java.util.List;
import java.util.Map;

import jl.a;
import jl.f_2;
import jl.o_2;
import jl.t_2;

import kl.d_2;

/**
 * package: com.eltalin
 * class description：我的相关需要的网络API
 */
public interface MineService {

    //创建订单-usercenter
    @o_2("api/payment/addOrder")
    d_2<HttpResponse<PayResponse>> userRecharge(@a d0_2 requestBody);

    //支付方式列表
    @o_2("api/payment/list")
    d_2<HttpResponse<List<VipRechargeEntity>>> payMentList(@a d0_2 requestBody);

    //我的余额
    @f_2("api/user/purse/assets")
    d_2<HttpResponse<WalletEntry>> wallet(@t_2("isHeartNum") boolean isHeartNum);

    //我的余额
    @f_2("api/user/purse/assets")
    d_2<HttpResponse<WalletEntry>> wallet(@t_2("isHeartNum") boolean isHeartNum, @t_2("isRevenue") String isRevenue);

    //黑金推广会员信息
    @f_2("api/user/purse/blackVipInfo")
    d_2<HttpResponse<BlackGoldVipInfoEntry>> getBlackVipInfo();

    //我的余额 筛选数据
    @f_2("api/user/purse/getFilterList")
    d_2<HttpResponse<List<WalletScreenEntry>>> getFilterList(@t_2("assetsType") int assetsType);

    /**
     * The leading slash is part of the declared path. Paths in this interface mix both forms, so
     * keep each as written when editing.
     */
    @f_2("/api/user/info/getCallSwitchStatus")
    d_2<HttpResponse<VoiceVideoSwitchInfo>> getVoiceVideoSwitchInfo();

    /**
     * Object result, so no response fields are declared. Shares the videoShow prefix with
     * checkIncome.
     */
    @o_2("/api/user/info/videoShow/delete")
    d_2<HttpResponse<Object>> delPersonalVideo(@a d0_2 requestBody);

    //我的余额
    @f_2("api/user/purse/listFlowRecords")
    d_2<HttpResponse<List<WalletDetialList>>> walletList(@t_2("filterId") String filterId, @t_2("assetsType") int assetsType, @t_2("page") int page, @t_2("size") int size);

    //删除收支明细
    @o_2("api/user/purse/deleteFlowRecords")
    d_2<HttpResponse<Object>> deleteFlowRecords(@a d0_2 requestBody);

    /**
     * Uses an api/sayu path although declared here. SayuService's getMultiPersonVoiceListNew uses
     * another path and another result type.
     */
    @f_2("api/sayu/multiPersonVoiceList")
    d_2<HttpResponse<MultiPersonVoiceItemEntity>> getMultiPersonVoiceList();

    /**
     * Named for personal tags but reads the materials review data path. targetUid is a String.
     */
    @f_2("/api/user/info/getMaterialsReviewData")
    d_2<HttpResponse<PersonalTagBean>> getPersonalTag(@t_2("targetUid") String targetUid);

    /**
     * Raw HttpResponse with no type argument, so callers get no typed response data.
     */
    @o_2("api/user/info/updateAlbum")
    d_2<HttpResponse> updateAlbum(@a d0_2 requestBody);

    @f_2("/api/user/info/videoShow/income")
    d_2<HttpResponse<IncomeEntity>> checkIncome();

    /**
     * Named for a one-yuan recharge, but the path reads first-recharge guidance info.
     */
    @f_2("/api/user/firstAndRechargeGuidance/info")
    d_2<HttpResponse<FirstRechargeMessageBean>> checkOneYuanRecharge();


    /**
     * Has the same path and return type as getDisturbTime. A path change here does not carry over
     * to that method.
     */
    @f_2("api/set/getNoticeInfo")
    d_2<HttpResponse<NoticePrivateInfo>> getNoticeInfo();


    @o_2("api/set/setNotice")
    d_2<HttpResponse> setNotice(@a d0_2 requestBody);

    /**
     * Reads api/set/getNoticeInfo exactly like getNoticeInfo. Only the method name differs; the
     * request and the NoticePrivateInfo result are identical.
     */
    @f_2("api/set/getNoticeInfo")
    d_2<HttpResponse<NoticePrivateInfo>> getDisturbTime();

    @f_2("api/user/info/getMySimple")
    d_2<HttpResponse<PersonalDetail>> getMineUserInfo();

    @f_2("api/set/getTransferSetting")
    d_2<HttpResponse<TransferSettingEntity>> getTransferSetting();

    /**
     * Write half of a pair with getTransferSetting, which reads back a TransferSettingEntity.
     */
    @o_2("api/set/setTransferSetting")
    d_2<HttpResponse> setTransferSetting(@a d0_2 requestBody);

    @f_2("api/user/vip/topPrivilegeUserList")
    d_2<HttpResponse<TopPrivilegeUserEntity>> getTopPrivilegeUserList();

    @f_2("api/chat/support/getCustomizeGreetMsg")
    d_2<HttpResponse<CustomizeGreetMsgList>> getCustomizeGreetMsg(@t_2("type") int type);

    @f_2("api/skill/getAdmitSkillCategory")
    d_2<HttpResponse<List<SkillAuthList>>> getAdmitSkillCategory();

    /**
     * Returns UnqualifiedList, while setCustomizeGreetMsg returns an untyped HttpResponse. The two
     * write to different paths.
     */
    @o_2("api/chat/support/editCustomizeGreetMsg")
    d_2<HttpResponse<UnqualifiedList>> editCustomizeGreetMsg(@a d0_2 requestBody);

    @o_2("api/sayu/greet")
    d_2<HttpResponse<Map>> greet(@a d0_2 requestBody);

    /**
     * uid is an int here, unlike the String uid taken by getDynamicNoticeSet.
     */
    @f_2("api/user/info/getDressUp")
    d_2<HttpResponse<DressUpResponse>> getDressUp(@t_2("uid") int uid);

    @o_2("api/user/relation/sendGuard")
    d_2<HttpResponse<Object>> sendGuard(@a d0_2 requestBody);

    @f_2("api/user/info/randomNickname")
    d_2<HttpResponse<RandomNickNameEntity>> randomNickname();

    @o_2("api/chat/support/setCustomizeGreetMsg")
    d_2<HttpResponse> setCustomizeGreetMsg(@a d0_2 build);

    /**
     * Named updateVoice, but the path uploads a voice verify code.
     */
    @o_2("api/sms/uploadVoiceVerifyCodeToShuMei")
    d_2<HttpResponse> updateVoice(@a d0_2 build);

    @f_2("api/user/info/getMainChildAccountList")
    d_2<HttpResponse<AccountEntry>> getAllAccount();

    @f_2("api/user/info/getUserAccountInfo")
    d_2<HttpResponse<AccountInfoBean>> getAccountInfo();

    @f_2("api/user/support/toPage")
    d_2<HttpResponse<String>> supportToPage();

    @f_2("api/chat/call/missedCallPopUps")
    d_2<HttpResponse<MissedCallEntity>> missedCallPopUps();

    @f_2("api/chat/call/matchVideoPopup")
    d_2<HttpResponse<List<VideoPupImageEntity>>> matchVideoPopup();

    @o_2("api/user/relation/messageContent")
    d_2<HttpResponse<Object>> messageContent(@a d0_2 requestBody);

    @f_2(" api/greet/getCityMatchPop")
    d_2<HttpResponse<CityPairEntry>> getCityMatchPop();

    @o_2("api/greet/sendCityMatch")
    d_2<HttpResponse> sendCityMatch(@a d0_2 requestBody);

    @f_2("api/greet/getTodayFatePop")
    d_2<HttpResponse<TodayFateEntry>> getTodayFatePop();

    @o_2("api/greet/sendTodayFate")
    d_2<HttpResponse<Object>> sendTodayFate(@a d0_2 requestBody);

    /**
     * Reads from the plural notice/sets path. Writes go to the singular notice/set through
     * dynamicNoticeSet.
     */
    @f_2("api/dyn/notice/sets")
    d_2<HttpResponse<List<DynamicNoticeSettingBean>>> getDynamicNoticeSet(@t_2("uid") String uid);

    @o_2("api/dyn/notice/set")
    d_2<HttpResponse<Object>> dynamicNoticeSet(@a d0_2 requestBody);
}
