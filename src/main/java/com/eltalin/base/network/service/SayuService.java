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

import hj.d0_2;

import java.util.List;

import jl.a;
import jl.f_2;
import jl.o_2;
import jl.t_2;

import kl.d_2;

/**
 * package: com.eltalin
 * class description：遇见需要的数据接口
 */
public interface SayuService {

    /*遇见语音匹配相关*/
    //立即开聊接口配置数据
    @f_2("/api/sys/getLeftRightTurnStatus")
    d_2<HttpResponse> checkCanScroll();


    /**
     * 获取无法文字回复
     */
    @f_2("api/sayu/getInFirst")
    d_2<HttpResponse<SayHiAndThunderInFirst>> inFirst();

    /**
     * Takes size before page, the reverse of the other paged calls here. Both are int, so swapped
     * arguments still compile and send each value under the other key.
     */
    @f_2("api/sayu/listNearby")
    d_2<HttpResponse<List<NearBySayu>>> listNearby(@t_2("location") String location, @t_2("filters") String filters,
                                                   @t_2("size") int size, @t_2("page") int page);

    @f_2("api/sayu/getNearbyFilterArg")
    d_2<HttpResponse<ScreenObjectEntity>> getNearbyFilterArg();

    @f_2("api/sayu/recommendHourList")
    d_2<HttpResponse<List<SayuListEntity>>> recommendHourList();

    /**
     * The type, rtype and isLastRound trio repeats across the ranking calls below. Keep the order
     * when adding a sibling call, because type and rtype are both String.
     */
    @f_2("api/billboard/listRichesUCoinBoard")
    d_2<HttpResponse<ChatRoomUserRankResponse>> listRichesUCoinBoard(@t_2("type") String type, @t_2("rtype") String rtype, @t_2("isLastRound") boolean isLastRound);

    /**
     * 获取cp排行数据
     *
     * @param type 排行榜类型  1 ：本周，2：上周，3：本月，4：上月
     * @param item 排行项  （1：魅力榜 2：财富榜 3：贡献榜 4：火热礼物）
     */
    @f_2("api/mychatRoom/richesCharmRankingAll")
    d_2<HttpResponse<ChatRoomUserRankResponse>> richesCharmRankingAll(@t_2("type") String type, @t_2("rtype") String item, @t_2("isLastRound") boolean isLastRound);

    /**
     * The parameter is named item but annotated "rtype", the same key listRichesUCoinBoard uses
     * for its own rtype parameter.
     */
    @f_2("api/mychatRoom/rankingChatRoomAll")
    d_2<HttpResponse<ChatRoomUserRankResponse>> getListBoard(@t_2("type") String type, @t_2("rtype") String item, @t_2("isLastRound") boolean isLastRound);

    /**
     * Takes the same three values as getListBoard, with item again sent under "rtype".
     */
    @f_2("api/billboard/listUCoinBoard")
    d_2<HttpResponse<ChatRoomUserRankResponse>> getUBiListBoard(@t_2("type") String type, @t_2("rtype") String item, @t_2("isLastRound") boolean isLastRound);

    /**
     * Passes only type. This leaderboard takes no rtype or isLastRound, unlike the other ranking
     * calls.
     */
    @f_2("/api/activity/cans/getLeaderboard")
    d_2<HttpResponse<ChatRoomFengYunRankBean>> getRankingListBoardByFengYun(@t_2("type") String type);

    /**
     * 礼物（魅力榜贡献榜）
     * param rtype
     * 表示昨日（0），今日（1）
     * param type
     * 表示魅力榜（0），贡献榜（1）
     */
    @f_2("api/gift/getGiftRankList")
    d_2<HttpResponse<ChatRoomGiftRankResponse>> getRankingGiftList(@t_2("rtype") int rtype, @t_2("type") int type, @t_2("page") int page, @t_2("size") int size);

    /**
     * 礼物（对你的礼物，获得的礼物）
     * param type,
     * 表示对你的礼物（1），获得的礼物（2）
     * param giftId
     * 表示对对应id的礼物榜单
     */
    @f_2("api/gift/getGiftRankListByGiftId")
    d_2<HttpResponse<ChatRoomGiftRankResponse>> getRankingGiftListDetail(@t_2("type") int type, @t_2("giftId") int giftId, @t_2("page") int page, @t_2("size") int size);

    /**
     * 房间排行榜
     *
     * @param type        排行榜类型  2:日榜，3:周榜，4:月榜
     * @param isLastRound 是否是上一轮   true:上一轮（即昨天、上周、上个月）false:本轮
     */
    @f_2("api/chatRoom/extension/chatRoomRankList")
    d_2<HttpResponse<ChatRoomRankResponse>> getRankingRoomList(@t_2("type") int type, @t_2("isLastRound") boolean isLastRound);

    /**
     * Reads the new registration package state. uploadSevenDayGiftPackageLook writes to the
     * matching Look path.
     */
    @f_2("/api/user/info/newRegistrationPackage")
    d_2<HttpResponse<SevenDayEntity>> getSevenDayStatus();

    /**
     * Untyped HttpResponse, so no result fields are declared for this write.
     */
    @o_2("/api/user/info/newRegistrationPackageLook")
    d_2<HttpResponse> uploadSevenDayGiftPackageLook(@a d0_2 build);

    /*遇见一起玩相关*/
    @f_2("/api/sayu/listType")
    d_2<HttpResponse<List<HomeTabEntity>>> getHomeTabList();

    /**
     * Has the same parameter list as the first friendList overload but goes to a skillOrder path.
     */
    @f_2("api/skillOrder/videoDatingList")
    d_2<HttpResponse<List<MakeFriendEntity>>> videoDatingList(@t_2("labelId") int labelId, @t_2("filters") String filters, @t_2("page") int page, @t_2("size") int size);

    /**
     * Three friendList overloads share this path. This one sends neither location nor filterMode.
     */
    @f_2("api/sayu/friendList")
    d_2<HttpResponse<List<MakeFriendEntity>>> friendList(@t_2("labelId") int labelId, @t_2("filters") String filters, @t_2("page") int page, @t_2("size") int size);

    /**
     * Adds location as the first parameter. The remaining parameters keep the order of the
     * overload above.
     */
    @f_2("api/sayu/friendList")
    d_2<HttpResponse<List<MakeFriendEntity>>> friendList(@t_2("location") String location, @t_2("labelId") int labelId, @t_2("filters") String filters, @t_2("page") int page, @t_2("size") int size);


    /**
     * Adds filterMode last. Because labelId, page, size and filterMode are all int, an argument in
     * the wrong slot still compiles.
     */
    @f_2("api/sayu/friendList")
    d_2<HttpResponse<List<MakeFriendEntity>>> friendList(@t_2("labelId") int labelId, @t_2("filters") String filters, @t_2("page") int page, @t_2("size") int size, @t_2("filterMode") int filterMode);

    @f_2("api/confessionWall/confessionList")
    d_2<HttpResponse<ConfessionListInfo>> confessionList(@t_2("page") int page, @t_2("size") int size);

    @f_2("api/confessionWall/confessionCommentList")
    d_2<HttpResponse<ConfessionCommentList>> confessionCommentList(@t_2("confessionId") String confessionId, @t_2("page") int page, @t_2("size") int size);

    /**
     * Five int parameters in a row, in this order: coinsType, periodsType, rankType, page, size.
     * The compiler cannot catch a swapped pair, so keep callers in this order.
     */
    @f_2("api/billboard/loadHallFameList")
    d_2<HttpResponse<List<HallOfFameEntity>>> loadHallFameList(@t_2("coinsType") int coinsType, @t_2("periodsType") int periodsType, @t_2("rankType") int rankType, @t_2("page") int page, @t_2("size") int size);

    @f_2("api/confessionWall/queryConfesssionSets")
    d_2<HttpResponse<ConfesssionSets>> queryConfesssionSets();

    @f_2("api/confessionWall/findGiftWallInfo")
    d_2<HttpResponse<FindGiftWallInfo>> findGiftWallInfo();

    @o_2("api/confessionWall/pushConfession")
    d_2<HttpResponse<ConfessionPushSuccess>> pushConfession(@a d0_2 build);

    @o_2("api/confessionWall/delete")
    d_2<HttpResponse> delete(@a d0_2 build);

    @o_2("api/confessionWall/setLikeStatus")
    d_2<HttpResponse> setLikeStatus(@a d0_2 build);

    @o_2("api/confessionWall/reply/add")
    d_2<HttpResponse<CommentBean>> replyAdd(@a d0_2 build);

    @o_2("api/confessionWall/reply/delete")
    d_2<HttpResponse> replyDelete(@a d0_2 build);

    /**
     * Detail is requested with a body, while confessionCommentList passes confessionId as a
     * parameter.
     */
    @o_2("api/confessionWall/confessionDetail")
    d_2<HttpResponse<ConfessionInfo>> confessionDetail(@a d0_2 build);

    /**
     * Returns the same ConfessionInfo type as confessionDetail but takes no input.
     */
    @f_2("api/confessionWall/topInfo")
    d_2<HttpResponse<ConfessionInfo>> topInfo();

    @f_2("api/user/info/femaleUserGuidanceCertification")
    d_2<HttpResponse<GoddessWelfareAuthBean>> getGoddessWelfareInfo();

    /**
     * Here type is a String, while the gift ranking calls take type as int.
     */
    @f_2("/api/user/info/videoShow/get")
    d_2<HttpResponse<InvitationVideoEntity>> getInvitationVideoData(@t_2("type") String type, @t_2("targetUid") String targetUid);

    @f_2("api/sayu/getEntertainmentFriends")
    d_2<HttpResponse<EntertainmentFriends>> getEntertainmentFriends();

    @o_2("/api/user/info/videoShow/greet")
    d_2<HttpResponse> sayHiVideoShow(@a d0_2 requestBody);

    @f_2("api/sayu/recSayuList")
    d_2<HttpResponse<List<VoiceCallingEntity>>> recSayuList();

    /**
     * Pairs with inFirst on api/sayu/getInFirst. It takes no parameters and returns an untyped
     * HttpResponse.
     */
    @f_2("api/sayu/doInFirst")
    d_2<HttpResponse> doInFirst();

    /**
     * Despite the ...New name, this reads api/homepage/entertainmentDating and returns
     * IndexMakeFriendBaseBean, not the MultiPersonVoiceItemEntity used in MineService.
     */
    @f_2("api/homepage/entertainmentDating")
    d_2<HttpResponse<IndexMakeFriendBaseBean>> getMultiPersonVoiceListNew();

    @f_2("api/skill/getFilterParam")
    d_2<HttpResponse<ScreenObjectEntity>> getFilterParam(@t_2("labelId") int labelId);

    /**
     * filterType is a String key, while getFilterParam keys on an int labelId.
     */
    @f_2("api/sayu/getSayuListFilterArg")
    d_2<HttpResponse<ScreenObjectEntity>> getSayuListFilterArg(@t_2("filterType") String filterType);


    /**
     * The result is Object, so no typed fields come back from this statistic.
     */
    @o_2("api/user/newVideoGoddess/jumpUserInfo")
    d_2<HttpResponse<Object>> statisticsGoddessClickInfo(@a d0_2 situationBody);

    @f_2("api/user/getUserOnlineStatus")
    d_2<HttpResponse<SayuOnlineStatus>> getSayuOnlineStatus();

    @o_2("api/chat/call/callEvaluation")
    d_2<HttpResponse> evaluateCall(@a d0_2 build);

    /**
     * The settlement info is keyed by oid, passed as a String.
     */
    @f_2("api/chat/call/callSettlementInfo")
    d_2<HttpResponse<CallEndInfoBean>> evaluateCallInfo(@t_2("oid") String oid);

    @o_2("api/chat/support/editGreetingPanel")
    d_2<HttpResponse> editGreetingPanel(@a d0_2 build);

    /**
     * Read half of a pair. responseLoveGodDialogResult writes to the set path of the same greet
     * hide pop.
     */
    @f_2("/api/greet/getGreetHidePop")
    d_2<HttpResponse<LoveGodSwitchBean>> getLoveGodSwitch();

    @o_2("/api/greet/setGreetHidePop")
    d_2<HttpResponse> responseLoveGodDialogResult(@a d0_2 requestBody);

    @f_2("api/homepage/showConfig")
    d_2<HttpResponse<IndexConfigBean>> getIndexConfig();

    /**
     * The parameter is named type but annotated "callType". Page comes before size here, unlike
     * listNearby.
     */
    @f_2("api/skillOrder/callSkillList")
    d_2<HttpResponse<List<FindCallBean>>> findCallList(@t_2("callType") int type, @t_2("page") int page, @t_2("size") int size);
}
