/*
 * Declares the Retrofit endpoints for the current user's own area: payment orders and methods,
 * purse balance and flow records, notice and transfer settings, greeting messages, account lists
 * and several pop-up data fetches. Each method returns an RxJava Observable of HttpResponse
 * wrapping the parsed entity. Retrofit builds each request from the path annotation and the query
 * parameters, and for a POST it also sends the caller-built RequestBody unchanged. Paths that
 * start with a slash resolve from the host root, while the others are appended to the base URL's
 * path. The methods share no state and need no call order.
 */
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

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * package: com.eltalin
 * class description：我的相关需要的网络API
 */
public interface MineService {

    //创建订单-usercenter
    @POST("api/payment/addOrder")
    Observable<HttpResponse<PayResponse>> userRecharge(@Body RequestBody requestBody);

    //支付方式列表
    @POST("api/payment/list")
    Observable<HttpResponse<List<VipRechargeEntity>>> payMentList(@Body RequestBody requestBody);

    //我的余额
    @GET("api/user/purse/assets")
    Observable<HttpResponse<WalletEntry>> wallet(@Query("isHeartNum") boolean isHeartNum);

    //我的余额
    @GET("api/user/purse/assets")
    Observable<HttpResponse<WalletEntry>> wallet(@Query("isHeartNum") boolean isHeartNum, @Query("isRevenue") String isRevenue);

    //黑金推广会员信息
    @GET("api/user/purse/blackVipInfo")
    Observable<HttpResponse<BlackGoldVipInfoEntry>> getBlackVipInfo();

    //我的余额 筛选数据
    @GET("api/user/purse/getFilterList")
    Observable<HttpResponse<List<WalletScreenEntry>>> getFilterList(@Query("assetsType") int assetsType);

    /**
     * The leading slash makes Retrofit ignore any path in the base URL, unlike the relative
     * api/... paths around it.
     */
    @GET("/api/user/info/getCallSwitchStatus")
    Observable<HttpResponse<VoiceVideoSwitchInfo>> getVoiceVideoSwitchInfo();

    /**
     * Absolute POST path; whatever is to be deleted is named only inside the RequestBody, and
     * Object leaves the data to the converter's default mapping.
     */
    @POST("/api/user/info/videoShow/delete")
    Observable<HttpResponse<Object>> delPersonalVideo(@Body RequestBody requestBody);

    //我的余额
    @GET("api/user/purse/listFlowRecords")
    Observable<HttpResponse<List<WalletDetialList>>> walletList(@Query("filterId") String filterId, @Query("assetsType") int assetsType, @Query("page") int page, @Query("size") int size);

    //删除收支明细
    @POST("api/user/purse/deleteFlowRecords")
    Observable<HttpResponse<Object>> deleteFlowRecords(@Body RequestBody requestBody);

    @GET("api/sayu/multiPersonVoiceList")
    Observable<HttpResponse<MultiPersonVoiceItemEntity>> getMultiPersonVoiceList();

    /**
     * targetUid is sent as a string query value, and a null value makes Retrofit leave the
     * parameter out.
     */
    @GET("/api/user/info/getMaterialsReviewData")
    Observable<HttpResponse<PersonalTagBean>> getPersonalTag(@Query("targetUid") String targetUid);

    /**
     * HttpResponse has no type argument here, so the data is not mapped to any entity and callers
     * can rely only on the wrapper fields.
     */
    @POST("api/user/info/updateAlbum")
    Observable<HttpResponse> updateAlbum(@Body RequestBody requestBody);

    /**
     * Absolute path with no parameters, so it resolves from the host root.
     */
    @GET("/api/user/info/videoShow/income")
    Observable<HttpResponse<IncomeEntity>> checkIncome();

    /**
     * Absolute path with no parameters, so it resolves from the host root.
     */
    @GET("/api/user/firstAndRechargeGuidance/info")
    Observable<HttpResponse<FirstRechargeMessageBean>> checkOneYuanRecharge();


    /**
     * Same GET path as getDisturbTime below, so both calls receive the same NoticePrivateInfo
     * response.
     */
    @GET("api/set/getNoticeInfo")
    Observable<HttpResponse<NoticePrivateInfo>> getNoticeInfo();


    /**
     * Write counterpart of the api/set/getNoticeInfo read; the body fields are defined entirely by
     * the caller.
     */
    @POST("api/set/setNotice")
    Observable<HttpResponse> setNotice(@Body RequestBody requestBody);

    /**
     * Requests the same api/set/getNoticeInfo path as getNoticeInfo, so its data has to be read
     * from that same NoticePrivateInfo.
     */
    @GET("api/set/getNoticeInfo")
    Observable<HttpResponse<NoticePrivateInfo>> getDisturbTime();

    @GET("api/user/info/getMySimple")
    Observable<HttpResponse<PersonalDetail>> getMineUserInfo();

    /**
     * Read side of the transfer setting that setTransferSetting posts.
     */
    @GET("api/set/getTransferSetting")
    Observable<HttpResponse<TransferSettingEntity>> getTransferSetting();

    @POST("api/set/setTransferSetting")
    Observable<HttpResponse> setTransferSetting(@Body RequestBody requestBody);

    @GET("api/user/vip/topPrivilegeUserList")
    Observable<HttpResponse<TopPrivilegeUserEntity>> getTopPrivilegeUserList();

    /**
     * type is a primitive int, so it is always sent and cannot be omitted.
     */
    @GET("api/chat/support/getCustomizeGreetMsg")
    Observable<HttpResponse<CustomizeGreetMsgList>> getCustomizeGreetMsg(@Query("type") int type);

    @GET("api/skill/getAdmitSkillCategory")
    Observable<HttpResponse<List<SkillAuthList>>> getAdmitSkillCategory();

    @POST("api/chat/support/editCustomizeGreetMsg")
    Observable<HttpResponse<UnqualifiedList>> editCustomizeGreetMsg(@Body RequestBody requestBody);

    /**
     * The data is typed as a raw Map, so the converter yields a generic key-value structure and
     * callers look values up by key.
     */
    @POST("api/sayu/greet")
    Observable<HttpResponse<Map>> greet(@Body RequestBody requestBody);

    /**
     * uid is an int here, while getDynamicNoticeSet passes its uid as a String; it is sent as
     * decimal text.
     */
    @GET("api/user/info/getDressUp")
    Observable<HttpResponse<DressUpResponse>> getDressUp(@Query("uid") int uid);

    @POST("api/user/relation/sendGuard")
    Observable<HttpResponse<Object>> sendGuard(@Body RequestBody requestBody);

    @GET("api/user/info/randomNickname")
    Observable<HttpResponse<RandomNickNameEntity>> randomNickname();

    @POST("api/chat/support/setCustomizeGreetMsg")
    Observable<HttpResponse> setCustomizeGreetMsg(@Body RequestBody build);

    @POST("api/sms/uploadVoiceVerifyCodeToShuMei")
    Observable<HttpResponse> updateVoice(@Body RequestBody build);

    @GET("api/user/info/getMainChildAccountList")
    Observable<HttpResponse<AccountEntry>> getAllAccount();

    @GET("api/user/info/getUserAccountInfo")
    Observable<HttpResponse<AccountInfoBean>> getAccountInfo();

    /**
     * The data is a plain String, not an entity.
     */
    @GET("api/user/support/toPage")
    Observable<HttpResponse<String>> supportToPage();

    @GET("api/chat/call/missedCallPopUps")
    Observable<HttpResponse<MissedCallEntity>> missedCallPopUps();

    /**
     * The data is a list, so callers must handle an empty one.
     */
    @GET("api/chat/call/matchVideoPopup")
    Observable<HttpResponse<List<VideoPupImageEntity>>> matchVideoPopup();

    @POST("api/user/relation/messageContent")
    Observable<HttpResponse<Object>> messageContent(@Body RequestBody requestBody);

    @GET(" api/greet/getCityMatchPop")
    Observable<HttpResponse<CityPairEntry>> getCityMatchPop();

    @POST("api/greet/sendCityMatch")
    Observable<HttpResponse> sendCityMatch(@Body RequestBody requestBody);

    @GET("api/greet/getTodayFatePop")
    Observable<HttpResponse<TodayFateEntry>> getTodayFatePop();

    @POST("api/greet/sendTodayFate")
    Observable<HttpResponse<Object>> sendTodayFate(@Body RequestBody requestBody);

    /**
     * uid is a String, and null drops it from the query.
     */
    @GET("api/dyn/notice/sets")
    Observable<HttpResponse<List<DynamicNoticeSettingBean>>> getDynamicNoticeSet(@Query("uid") String uid);

    /**
     * Write counterpart of getDynamicNoticeSet; the caller builds the body.
     */
    @POST("api/dyn/notice/set")
    Observable<HttpResponse<Object>> dynamicNoticeSet(@Body RequestBody requestBody);
}
