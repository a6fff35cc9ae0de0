/*
 * Declares the Retrofit endpoints for the discovery area: nearby and recommended users, filtered
 * friend and dating lists, ranking boards, the confession wall and its replies, call settlement
 * and evaluation, and home configuration. Every method returns an RxJava Observable of
 * HttpResponse. Most list methods take page and size query values. Filtered lists take the filter
 * selection as a single string, while getNearbyFilterArg, getFilterParam and getSayuListFilterArg
 * return ScreenObjectEntity. Some paths are shared by several Java overloads, and the ranking
 * calls reuse one query shape across different paths. Absolute and relative paths are mixed.
 */
package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.call.VoiceCallingEntity;
import com.eltalin.base.network.entity.chatroom.ChatRoomFengYunRankBean;
import com.eltalin.base.network.entity.chatroom.ChatRoomGiftRankResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomUserRankResponse;
import com.eltalin.base.network.entity.main.IndexConfigBean;
import com.eltalin.base.network.entity.sayu.CallEndInfoBean;
import com.eltalin.base.network.entity.sayu.CommentBean;
import com.eltalin.base.network.entity.sayu.ConfessionCommentList;
import com.eltalin.base.network.entity.sayu.ConfessionInfo;
import com.eltalin.base.network.entity.sayu.ConfessionListInfo;
import com.eltalin.base.network.entity.sayu.ConfessionPushSuccess;
import com.eltalin.base.network.entity.sayu.ConfesssionSets;
import com.eltalin.base.network.entity.sayu.EntertainmentFriends;
import com.eltalin.base.network.entity.sayu.FindCallBean;
import com.eltalin.base.network.entity.sayu.FindGiftWallInfo;
import com.eltalin.base.network.entity.sayu.GoddessWelfareAuthBean;
import com.eltalin.base.network.entity.sayu.HallOfFameEntity;
import com.eltalin.base.network.entity.sayu.HomeTabEntity;
import com.eltalin.base.network.entity.sayu.IndexMakeFriendBaseBean;
import com.eltalin.base.network.entity.sayu.InvitationVideoEntity;
import com.eltalin.base.network.entity.sayu.LoveGodSwitchBean;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.base.network.entity.sayu.NearBySayu;
import com.eltalin.base.network.entity.sayu.SayuListEntity;
import com.eltalin.base.network.entity.sayu.SayuOnlineStatus;
import com.eltalin.base.network.entity.sayu.ScreenObjectEntity;
import com.eltalin.base.network.entity.sayu.SevenDayEntity;
import com.eltalin.base.network.entity.sayu.sayhi.SayHiAndThunderInFirst;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * package: com.eltalin
 * class description：遇见需要的数据接口
 */
public interface SayuService {

    /*遇见语音匹配相关*/
    //立即开聊接口配置数据
    @GET("/api/sys/getLeftRightTurnStatus")
    Observable<HttpResponse> checkCanScroll();


    /**
     * 获取无法文字回复
     */
    @GET("api/sayu/getInFirst")
    Observable<HttpResponse<SayHiAndThunderInFirst>> inFirst();

    /**
     * The order here is size, then page, unlike most methods in this interface, so a caller who
     * swaps them would ask for the wrong page. Null location or filters drops that parameter,
     * while the int values are always sent.
     */
    @GET("api/sayu/listNearby")
    Observable<HttpResponse<List<NearBySayu>>> listNearby(@Query("location") String location, @Query("filters") String filters,
                                                   @Query("size") int size, @Query("page") int page);

    /**
     * Takes no arguments and returns the same ScreenObjectEntity type as getFilterParam and
     * getSayuListFilterArg.
     */
    @GET("api/sayu/getNearbyFilterArg")
    Observable<HttpResponse<ScreenObjectEntity>> getNearbyFilterArg();

    /**
     * No paging parameters, so the whole list comes back in one response.
     */
    @GET("api/sayu/recommendHourList")
    Observable<HttpResponse<List<SayuListEntity>>> recommendHourList();

    /**
     * All three values become query strings, and isLastRound is sent as true or false.
     */
    @GET("api/billboard/listRichesUCoinBoard")
    Observable<HttpResponse<ChatRoomUserRankResponse>> listRichesUCoinBoard(@Query("type") String type, @Query("rtype") String rtype, @Query("isLastRound") boolean isLastRound);

    /**
     * 获取cp排行数据
     *
     * @param type 排行榜类型  1 ：本周，2：上周，3：本月，4：上月
     * @param item 排行项  （1：魅力榜 2：财富榜 3：贡献榜 4：火热礼物）
     */
    @GET("api/mychatRoom/richesCharmRankingAll")
    Observable<HttpResponse<ChatRoomUserRankResponse>> richesCharmRankingAll(@Query("type") String type, @Query("rtype") String item, @Query("isLastRound") boolean isLastRound);

    /**
     * Same query shape as richesCharmRankingAll but a different path; the Java parameter item is
     * sent as rtype.
     */
    @GET("api/mychatRoom/rankingChatRoomAll")
    Observable<HttpResponse<ChatRoomUserRankResponse>> getListBoard(@Query("type") String type, @Query("rtype") String item, @Query("isLastRound") boolean isLastRound);

    /**
     * Same type, rtype and isLastRound shape again, under the api/billboard prefix.
     */
    @GET("api/billboard/listUCoinBoard")
    Observable<HttpResponse<ChatRoomUserRankResponse>> getUBiListBoard(@Query("type") String type, @Query("rtype") String item, @Query("isLastRound") boolean isLastRound);

    /**
     * Absolute path taking only type, so it resolves from the host root.
     */
    @GET("/api/activity/cans/getLeaderboard")
    Observable<HttpResponse<ChatRoomFengYunRankBean>> getRankingListBoardByFengYun(@Query("type") String type);

    /**
     * 礼物（魅力榜贡献榜）
     * param rtype
     * 表示昨日（0），今日（1）
     * param type
     * 表示魅力榜（0），贡献榜（1）
     */
    @GET("api/gift/getGiftRankList")
    Observable<HttpResponse<ChatRoomGiftRankResponse>> getRankingGiftList(@Query("rtype") int rtype, @Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * 礼物（对你的礼物，获得的礼物）
     * param type,
     * 表示对你的礼物（1），获得的礼物（2）
     * param giftId
     * 表示对对应id的礼物榜单
     */
    @GET("api/gift/getGiftRankListByGiftId")
    Observable<HttpResponse<ChatRoomGiftRankResponse>> getRankingGiftListDetail(@Query("type") int type, @Query("giftId") int giftId, @Query("page") int page, @Query("size") int size);

    /**
     * 房间排行榜
     *
     * @param type        排行榜类型  2:日榜，3:周榜，4:月榜
     * @param isLastRound 是否是上一轮   true:上一轮（即昨天、上周、上个月）false:本轮
     */
    @GET("api/chatRoom/extension/chatRoomRankList")
    Observable<HttpResponse<ChatRoomRankResponse>> getRankingRoomList(@Query("type") int type, @Query("isLastRound") boolean isLastRound);

    /**
     * Read side of uploadSevenDayGiftPackageLook; both paths are absolute.
     */
    @GET("/api/user/info/newRegistrationPackage")
    Observable<HttpResponse<SevenDayEntity>> getSevenDayStatus();

    /**
     * The caller builds the body, and the response data is left untyped.
     */
    @POST("/api/user/info/newRegistrationPackageLook")
    Observable<HttpResponse> uploadSevenDayGiftPackageLook(@Body RequestBody build);

    /*遇见一起玩相关*/
    @GET("/api/sayu/listType")
    Observable<HttpResponse<List<HomeTabEntity>>> getHomeTabList();

    /**
     * The order is labelId, filters, page, size; null filters is dropped, while the ints are
     * always sent.
     */
    @GET("api/skillOrder/videoDatingList")
    Observable<HttpResponse<List<MakeFriendEntity>>> videoDatingList(@Query("labelId") int labelId, @Query("filters") String filters, @Query("page") int page, @Query("size") int size);

    /**
     * Three overloads share this path and differ only in their query set; this one sends labelId,
     * filters, page and size.
     */
    @GET("api/sayu/friendList")
    Observable<HttpResponse<List<MakeFriendEntity>>> friendList(@Query("labelId") int labelId, @Query("filters") String filters, @Query("page") int page, @Query("size") int size);

    /**
     * Adds location ahead of the rest, and Retrofit appends query parameters in declaration order.
     * Because only this overload starts with a String, a call passing null first still resolves
     * unambiguously to it.
     */
    @GET("api/sayu/friendList")
    Observable<HttpResponse<List<MakeFriendEntity>>> friendList(@Query("location") String location, @Query("labelId") int labelId, @Query("filters") String filters, @Query("page") int page, @Query("size") int size);


    /**
     * Adds filterMode as a trailing int that is always sent; an int-first call with five arguments
     * selects this overload.
     */
    @GET("api/sayu/friendList")
    Observable<HttpResponse<List<MakeFriendEntity>>> friendList(@Query("labelId") int labelId, @Query("filters") String filters, @Query("page") int page, @Query("size") int size, @Query("filterMode") int filterMode);

    @GET("api/confessionWall/confessionList")
    Observable<HttpResponse<ConfessionListInfo>> confessionList(@Query("page") int page, @Query("size") int size);

    /**
     * confessionId is a String and is dropped from the query when null.
     */
    @GET("api/confessionWall/confessionCommentList")
    Observable<HttpResponse<ConfessionCommentList>> confessionCommentList(@Query("confessionId") String confessionId, @Query("page") int page, @Query("size") int size);

    /**
     * Five primitive ints, all always sent; this interface does not define the coinsType,
     * periodsType and rankType codes.
     */
    @GET("api/billboard/loadHallFameList")
    Observable<HttpResponse<List<HallOfFameEntity>>> loadHallFameList(@Query("coinsType") int coinsType, @Query("periodsType") int periodsType, @Query("rankType") int rankType, @Query("page") int page, @Query("size") int size);

    @GET("api/confessionWall/queryConfesssionSets")
    Observable<HttpResponse<ConfesssionSets>> queryConfesssionSets();

    @GET("api/confessionWall/findGiftWallInfo")
    Observable<HttpResponse<FindGiftWallInfo>> findGiftWallInfo();

    @POST("api/confessionWall/pushConfession")
    Observable<HttpResponse<ConfessionPushSuccess>> pushConfession(@Body RequestBody build);

    @POST("api/confessionWall/delete")
    Observable<HttpResponse> delete(@Body RequestBody build);

    @POST("api/confessionWall/setLikeStatus")
    Observable<HttpResponse> setLikeStatus(@Body RequestBody build);

    @POST("api/confessionWall/reply/add")
    Observable<HttpResponse<CommentBean>> replyAdd(@Body RequestBody build);

    @POST("api/confessionWall/reply/delete")
    Observable<HttpResponse> replyDelete(@Body RequestBody build);

    /**
     * Detail is fetched by POST with the identifying fields in the body, unlike the GET list calls
     * beside it.
     */
    @POST("api/confessionWall/confessionDetail")
    Observable<HttpResponse<ConfessionInfo>> confessionDetail(@Body RequestBody build);

    /**
     * Returns the same ConfessionInfo type as confessionDetail but takes no parameters.
     */
    @GET("api/confessionWall/topInfo")
    Observable<HttpResponse<ConfessionInfo>> topInfo();

    @GET("api/user/info/femaleUserGuidanceCertification")
    Observable<HttpResponse<GoddessWelfareAuthBean>> getGoddessWelfareInfo();

    /**
     * Absolute path; type and targetUid are strings and are dropped when null.
     */
    @GET("/api/user/info/videoShow/get")
    Observable<HttpResponse<InvitationVideoEntity>> getInvitationVideoData(@Query("type") String type, @Query("targetUid") String targetUid);

    @GET("api/sayu/getEntertainmentFriends")
    Observable<HttpResponse<EntertainmentFriends>> getEntertainmentFriends();

    /**
     * Absolute POST path with a caller-built body and untyped data.
     */
    @POST("/api/user/info/videoShow/greet")
    Observable<HttpResponse> sayHiVideoShow(@Body RequestBody requestBody);

    @GET("api/sayu/recSayuList")
    Observable<HttpResponse<List<VoiceCallingEntity>>> recSayuList();

    /**
     * A GET with no parameters whose data is left untyped; its path sits next to getInFirst, which
     * inFirst reads.
     */
    @GET("api/sayu/doInFirst")
    Observable<HttpResponse> doInFirst();

    @GET("api/homepage/entertainmentDating")
    Observable<HttpResponse<IndexMakeFriendBaseBean>> getMultiPersonVoiceListNew();

    /**
     * labelId is the same int query key that videoDatingList and friendList send.
     */
    @GET("api/skill/getFilterParam")
    Observable<HttpResponse<ScreenObjectEntity>> getFilterParam(@Query("labelId") int labelId);

    @GET("api/sayu/getSayuListFilterArg")
    Observable<HttpResponse<ScreenObjectEntity>> getSayuListFilterArg(@Query("filterType") String filterType);


    /**
     * The body built by the caller is posted as-is, and the data is Object.
     */
    @POST("api/user/newVideoGoddess/jumpUserInfo")
    Observable<HttpResponse<Object>> statisticsGoddessClickInfo(@Body RequestBody situationBody);

    @GET("api/user/getUserOnlineStatus")
    Observable<HttpResponse<SayuOnlineStatus>> getSayuOnlineStatus();

    @POST("api/chat/call/callEvaluation")
    Observable<HttpResponse> evaluateCall(@Body RequestBody build);

    /**
     * oid is a String, and null drops it.
     */
    @GET("api/chat/call/callSettlementInfo")
    Observable<HttpResponse<CallEndInfoBean>> evaluateCallInfo(@Query("oid") String oid);

    @POST("api/chat/support/editGreetingPanel")
    Observable<HttpResponse> editGreetingPanel(@Body RequestBody build);

    /**
     * Read side of responseLoveGodDialogResult; both use absolute paths.
     */
    @GET("/api/greet/getGreetHidePop")
    Observable<HttpResponse<LoveGodSwitchBean>> getLoveGodSwitch();

    @POST("/api/greet/setGreetHidePop")
    Observable<HttpResponse> responseLoveGodDialogResult(@Body RequestBody requestBody);

    @GET("api/homepage/showConfig")
    Observable<HttpResponse<IndexConfigBean>> getIndexConfig();

    /**
     * The Java parameter type is sent under the query name callType, and page and size are always
     * sent.
     */
    @GET("api/skillOrder/callSkillList")
    Observable<HttpResponse<List<FindCallBean>>> findCallList(@Query("callType") int type, @Query("page") int page, @Query("size") int size);
}
