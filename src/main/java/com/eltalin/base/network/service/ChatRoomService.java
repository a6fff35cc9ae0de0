/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app uses for chat rooms. They
 * cover KTV songs, entering and leaving rooms, seats and queues, gifts and backgrounds,
 * room-versus-room and in-room PK, the animal, luckyBug and wheel games, red bags, daily tasks and
 * settings. Retrofit builds the implementation from the annotations; each method only builds a
 * Call, and no request goes out until the caller runs execute() or enqueue(). Reads mostly use GET
 * with @Query values, while most writes POST a prebuilt okhttp RequestBody that Retrofit sends
 * unchanged with that body's own content type. The interface keeps no state and imposes no call
 * order, so any sequencing between endpoints is left to callers and the server.
 */
package com.eltalin.base.network.service;

import com.eltalin.base.model.message.HeadlineBean;
import com.eltalin.base.network.entity.MyChatRoomInfo;
import com.eltalin.base.network.entity.chatroom.AcceptPkResponse;
import com.eltalin.base.network.entity.chatroom.BannerResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomActivityResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomBackgroundListResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomBackgroundType;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomDetailInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomEditInfoResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomGameBank;
import com.eltalin.base.network.entity.chatroom.ChatRoomGameUserInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomInnerPkInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomInnerPkRankResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomInnerPkSelectTimeBean;
import com.eltalin.base.network.entity.chatroom.ChatRoomInviteListEntity;
import com.eltalin.base.network.entity.chatroom.ChatRoomMemberDetailInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomNoticeTimesResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomPkInfoEntity;
import com.eltalin.base.network.entity.chatroom.ChatRoomPkTime;
import com.eltalin.base.network.entity.chatroom.ChatRoomQueueListData;
import com.eltalin.base.network.entity.chatroom.ChatRoomSeatInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomType;
import com.eltalin.base.network.entity.chatroom.ChatRoomUserRankResponse;
import com.eltalin.base.network.entity.chatroom.CreateChatRoomRedBagResponse;
import com.eltalin.base.network.entity.chatroom.EnterRoomRecordBean;
import com.eltalin.base.network.entity.chatroom.FeedbackInfo;
import com.eltalin.base.network.entity.chatroom.FirstRechargeInfo;
import com.eltalin.base.network.entity.chatroom.FrontInfoResponse;
import com.eltalin.base.network.entity.chatroom.GameRoomResponse;
import com.eltalin.base.network.entity.chatroom.GameTypeResponse;
import com.eltalin.base.network.entity.chatroom.GetChatRoomRedBagHistoryResponse;
import com.eltalin.base.network.entity.chatroom.GetChatRoomTaskListResponse;
import com.eltalin.base.network.entity.chatroom.GetRoomSettingResponse;
import com.eltalin.base.network.entity.chatroom.GetRoomTopInfo;
import com.eltalin.base.network.entity.chatroom.GrabRedEnvelope;
import com.eltalin.base.network.entity.chatroom.GrabRedEnvelopeBefore;
import com.eltalin.base.network.entity.chatroom.GrabRedIdInfo;
import com.eltalin.base.network.entity.chatroom.HornResultEntity;
import com.eltalin.base.network.entity.chatroom.HotSongInfo;
import com.eltalin.base.network.entity.chatroom.InviteOpenStatusEntity;
import com.eltalin.base.network.entity.chatroom.KtvSongTab;
import com.eltalin.base.network.entity.chatroom.LiveBroadcastList;
import com.eltalin.base.network.entity.chatroom.LuckyStarChallenge;
import com.eltalin.base.network.entity.chatroom.LuxuryDescEntity;
import com.eltalin.base.network.entity.chatroom.MagicChangeList;
import com.eltalin.base.network.entity.chatroom.MagicGift;
import com.eltalin.base.network.entity.chatroom.ManagerInfo;
import com.eltalin.base.network.entity.chatroom.MatchInfoEntity;
import com.eltalin.base.network.entity.chatroom.MyRoomSettingResponse;
import com.eltalin.base.network.entity.chatroom.OnlineDurationTaskProgress;
import com.eltalin.base.network.entity.chatroom.PkBossSeatResponse;
import com.eltalin.base.network.entity.chatroom.PkInfoResponse;
import com.eltalin.base.network.entity.chatroom.QuickReplyBean;
import com.eltalin.base.network.entity.chatroom.RobotInfo;
import com.eltalin.base.network.entity.chatroom.RoomTypeClassListData;
import com.eltalin.base.network.entity.chatroom.SendChatRoomComboGiftResponse;
import com.eltalin.base.network.entity.chatroom.SendChatRoomGiftResponse;
import com.eltalin.base.network.entity.chatroom.SongDetailsInfo;
import com.eltalin.base.network.entity.chatroom.SongInfo;
import com.eltalin.base.network.entity.chatroom.UpdateRoomTypeResponse;
import com.eltalin.base.network.entity.chatroom.VideoChatRoomConfigResponse;
import com.eltalin.base.network.entity.chatroom.VoteUserInfo;
import com.eltalin.base.network.entity.chatroom.WishGiftData;
import com.eltalin.base.network.entity.chatroom.game.BlessingRecord;
import com.eltalin.base.network.entity.chatroom.game.FruitGameRules;
import com.eltalin.base.network.entity.chatroom.game.FruitMineRecordList;
import com.eltalin.base.network.entity.chatroom.game.FruitNowGameInfo;
import com.eltalin.base.network.entity.chatroom.game.GameBetResponse;
import com.eltalin.base.network.entity.chatroom.game.GameResultEntity;
import com.eltalin.base.network.entity.chatroom.game.LuckyBugBet;
import com.eltalin.base.network.entity.chatroom.game.LuckyBugConfigInfo;
import com.eltalin.base.network.entity.recharge.PayCertificateInfo;
import com.eltalin.base.network.entity.turntable.GemHistoryResponse;
import com.eltalin.base.network.entity.turntable.GemInfoResponse;
import com.eltalin.base.network.entity.turntable.TurnTableGameInfo;
import com.eltalin.base.rxbus.chatroom.ChatRoomMemberOnlineInfo;
import com.eltalin.base.rxbus.chatroom.ChatRoomMemberOnlineNumber;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * All methods but submitHangUpReason parse into the HttpResponse envelope, and a raw HttpResponse
 * with no type argument leaves the payload untyped, so only its status is usable. Paths without a
 * leading slash resolve beneath the base URL's own path, while a leading slash resolves from the
 * host root and drops any base path. The two styles reach the same endpoint only when the base URL
 * has no path segment.
 */
public interface ChatRoomService {

    // 获取KTV tab标签
    @GET("api/chatRoom/ktv/songClassificationMenuList")
    Call<HttpResponse<List<KtvSongTab>>> getKtvSongTabs();

    // 房间推荐 -> 热歌推荐
    @GET("api/chatRoom/ktv/getHotSongsList")
    Call<HttpResponse<List<SongInfo>>> getHotSongsList();

    // 获取房间的已点列表
    @GET("api/chatRoom/ktv/roomSportedSongList")
    Call<HttpResponse<List<SongInfo>>> getRoomSportedSongList(@Query("roomId") String roomId);

    // 获取歌曲列表
    @GET("api/chatRoom/ktv/getSongListByType")
    Call<HttpResponse<List<SongInfo>>> getSongListByType(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    // 获取歌曲详情
    @GET("api/chatRoom/ktv/getSongDetails")
    Call<HttpResponse<SongDetailsInfo>> getSongDetails(@Query("songCode") String songCode);

    // 歌曲反馈举报
    @POST("api/chatRoom/ktv/songFeedbackReport")
    Call<HttpResponse> songFeedbackReport(@Body RequestBody body);

    // ktv歌曲搜素
    @GET("api/chatRoom/ktv/getAllSongsList")
    Call<HttpResponse<List<SongInfo>>> getAllSongsList(@Query("name") String name, @Query("vendorId") int vendorId, @Query("page") int page, @Query("size") int size);

    // 获取我的已点列表
    @GET("api/chatRoom/ktv/mySportedSongList")
    Call<HttpResponse<List<SongInfo>>> getMySportedSongList(@Query("vendorId") int vendorId, @Query("page") int page, @Query("size") int size);

    // 置顶删除已点歌曲
    @POST("api/chatRoom/ktv/topOrDeleteSportedSong")
    Call<HttpResponse> topOrDeleteSportedSong(@Body RequestBody body);

    // 获取歌曲反馈选项
    @GET("api/chatRoom/ktv/songFeedbackTypeList")
    Call<HttpResponse<List<FeedbackInfo>>> getSongFeedbackTypeList();

    // ktv点歌
    @POST("api/chatRoom/ktv/spotSong")
    Call<HttpResponse> spotSong(@Body RequestBody body);

    // ktv切歌
    @POST("api/chatRoom/ktv/cutSong")
    Call<HttpResponse> cutSong(@Body RequestBody body);
    /**
     * Unlike cutSong just above, this path starts with a slash, so it resolves from the host root
     * rather than beneath the base URL path.
     */
    @POST("/api/chatRoom/ktv/readyCutSong")
    Call<HttpResponse> readyCutSong(@Body RequestBody body);
    /**
     * Returns ChatRoomDetailInfo, the same model as postEnterRoom, createChatRoom, the game-room
     * create and match calls and the pilot-window entry, so one entry flow can consume any of
     * their results.
     */
    @POST("api/homepage/matchAndEnterChatRoom")
    Call<HttpResponse<ChatRoomDetailInfo>> matchAndEnterRoom(@Body RequestBody body);

    // 获取我有的房间设置
    @GET("api/mychatRoom/getMyRoomSetting")
    Call<HttpResponse<MyRoomSettingResponse>> getMyRoomSetting(@Query("roomId") String roomId);

    // 设置礼物背景
    @POST("api/mychatRoom/setBackground")
    Call<HttpResponse<ChatRoomBackgroundType>> setBackground(@Body RequestBody body);

    /**
     * The body is whatever the caller serialized; the interface fixes no field set, so the
     * contract of each POST lives in the calling code.
     */
    @POST("api/mychatRoom/micActivityCheckConfirm")
    Call<HttpResponse> reportCheckActiveConfirm(@Body RequestBody body);

    /**
     * Takes no room id, unlike getMyRoomSetting above, so nothing in the request names a room.
     */
    @GET("api/mychatRoom/getRoomSetting")
    Call<HttpResponse<GetRoomSettingResponse>> getRoomSetting();

    @POST("api/mychatRoom/noticeFansNew")
    Call<HttpResponse> requestPostNoticeFans(@Body RequestBody body);

    @POST("api/mychatRoom/setAutoConnectSeat")
    Call<HttpResponse> postAutoConnectMic(@Body RequestBody body);

    /**
     * Sits under api/liveBroadcast, the prefix shared by invitePk, startLive, stopLive and endPK
     * further down, not under api/broadcast used by the neighbouring PK calls.
     */
    @POST("api/liveBroadcast/pkKickingRule")
    Call<HttpResponse> pkKickingRule(@Body RequestBody body);

    /**
     * 踢出房间
     */
    @POST("api/mychatRoom/kickUser")
    Call<HttpResponse> kickUser(@Body RequestBody body);

    // 点击顶部信息
    @GET("api/mychatRoom/getRoomTopInfo")
    Call<HttpResponse<GetRoomTopInfo>> getRoomTopInfo(@Query("roomId") String roomId);

    // 修改房间公告，名称，欢迎语接口
    @POST("api/mychatRoom/setRoomTopInfo")
    Call<HttpResponse> setRoomTopInfo(@Body RequestBody body);

    /**
     * This api/broadcast invite is separate from invitePk on api/liveBroadcast; both take a raw
     * body and return an untyped envelope, so picking the wrong one shows up only in the server's
     * reply.
     */
    @POST("api/broadcast/invitePk")
    Call<HttpResponse> inviteChatRoomPk(@Body RequestBody body);

    @POST("api/broadcast/agreeRejectInvitePk")
    Call<HttpResponse> agreeRejectInvitePk(@Body RequestBody body);

    /**
     * Counterpart of endPK on api/liveBroadcast; the two paths differ in prefix and in the case of
     * the final segment.
     */
    @POST("api/broadcast/endPk")
    Call<HttpResponse> endChatRoomPk(@Body RequestBody body);

    /**
     * The bet result comes back as GameBetResponse; getNowGameInfo, getGameResult, getMyRecord,
     * getRule, buyMagicGift and getMagicGift work on the same api/animal prefix.
     */
    @POST("api/animal/bet")
    Call<HttpResponse<GameBetResponse>> gameBet(@Body RequestBody body);

    @GET("api/animal/getNowGameInfo")
    Call<HttpResponse<FruitNowGameInfo>> getNowGameInfo();

    @GET("api/animal/getLastRoundPrizeRecord")
    Call<HttpResponse<GameResultEntity>> getGameResult(@Query("activityId") int activityId);

    /**
     * page and size pass straight through in parameter order, so page 2 and size 20 give
     * ?page=2&size=20; whether pages start at 0 or 1 is not fixed here.
     */
    @GET("api/animal/getMyRecord")
    Call<HttpResponse<List<FruitMineRecordList>>> getMyRecord(@Query("page") int page, @Query("size") int size);

    /**
     * origin selects which banner set the server returns; its values are defined outside this
     * interface.
     */
    @GET("api/adv/getBannerList")
    Call<HttpResponse<BannerResponse>> getBannerList(@Query("origin") int origin);

    @POST("api/chat/support/changeRoomType")
    Call<HttpResponse> changeRoomType(@Body RequestBody body);

    /**
     * targetUid is a String, so a null value drops that query key entirely, while type is a
     * primitive and is sent on every call.
     */
    @GET("api/chatRoom/extension/getChatRoomGameUserInfo")
    Call<HttpResponse<ChatRoomGameUserInfo>> getChatRoomGameUserInfo(@Query("targetUid") String targetUid, @Query("type") int type);

    /**
     * Both filters are ints and both appear in every query, for example ?bankType=1&type=2.
     */
    @GET("api/chatRoom/extension/getChatRoomGameBank")
    Call<HttpResponse<List<ChatRoomGameBank>>> getChatRoomGameBank(@Query("bankType") int bankType, @Query("type") int type);

    /**
     * Room entry by POST body; the reply is the shared ChatRoomDetailInfo model.
     */
    @POST("api/chatRoom/extension/enterRoom")
    Call<HttpResponse<ChatRoomDetailInfo>> postEnterRoom(@Body RequestBody body);

    /**
     * Leading slash: resolved from the host root, as are postHeadLine, getRobotInfo,
     * receiveTaskRewards, getRoomTypeListNew, getFirstRechargeOrDiscountInfo and the
     * everydayWishGiftConfig pair.
     */
    @GET("/api/chatRoom/extension/getHeadlineInfo")
    Call<HttpResponse<HeadlineBean>> getHeadline();

    /**
     * Reading and grabbing share the HeadlineBean model, so a grab returns headline data in the
     * same shape getHeadline gives.
     */
    @POST("/api/chatRoom/extension/grabHeadlines")
    Call<HttpResponse<HeadlineBean>> postHeadLine(@Body RequestBody body);

    @GET("api/chatRoom/extension/getChatRoomActivity")
    Call<HttpResponse<ChatRoomActivityResponse>> getChatRoomActivity(@Query("roomId") String roomId);

    @POST("api/user/delEnterChatRoomRecord")
    Call<HttpResponse> deleteChatRoomRecord();

    @GET("api/mychatRoom/chatRoomShare")
    Call<HttpResponse> chatRoomShare(@Query("type") int type);

    /**
     * Despite its name, this hits businessCard with a targetUid and returns
     * ChatRoomMemberDetailInfo, so it fetches the card of whatever user id is passed.
     */
    @GET("api/mychatRoom/businessCard")
    Call<HttpResponse<ChatRoomMemberDetailInfo>> getMyChatRoomInfo(@Query("roomId") String roomId, @Query("targetUid") String targetUid);

    @POST("api/chatRoom/getHornFreeNum")
    Call<HttpResponse<HornResultEntity>> getHornFreeNum();

    @POST("api/chatRoom/horn")
    Call<HttpResponse> postSystemHorn(@Body RequestBody body);

    /**
     * sendGiftNew returns SendChatRoomComboGiftResponse, while sendGift below returns
     * SendChatRoomGiftResponse; callers must read the model that matches the endpoint they used.
     */
    @POST("api/mychatRoom/sendGiftNew")
    Call<HttpResponse<SendChatRoomComboGiftResponse>> postSendChatRoomComboGift(@Body RequestBody body);

    @POST("api/mychatRoom/sendGift")
    Call<HttpResponse<SendChatRoomGiftResponse>> postSendChatRoomGift(@Body RequestBody body);

    @POST("api/mychatRoom/setAdmin")
    Call<HttpResponse> setOrCancelManager(@Body RequestBody body);

    /**
     * type and rtype are two separate int filters sent on every call; roomId is left out of the
     * URL when null.
     */
    @GET("api/mychatRoom/rankingList")
    Call<HttpResponse<ChatRoomUserRankResponse>> getChatRoomMemberRankList(@Query("type") int type, @Query("roomId") String roomId, @Query("rtype") int rtype);

    @GET("api/mychatRoom/getChatRoomEditInfo")
    Call<HttpResponse<ChatRoomEditInfoResponse>> getChatRoomEditInfo(@Query("roomId") String roomId);

    @POST("api/mychatRoom/submitChatRoomEditInfo")
    Call<HttpResponse> submitChatRoomEditInfo(@Body RequestBody body);

    /**
     * Parses straight into ChatRoomMemberOnlineNumber from the rxbus package rather than into a
     * network entity.
     */
    @GET("api/mychatRoom/getChatRoomPeopleNum")
    Call<HttpResponse<ChatRoomMemberOnlineNumber>> getChatRoomPeopleNum(@Query("roomId") String roomId);

    /**
     * Declared as ArrayList rather than List, so the converter has to produce that concrete class
     * and callers get a list they can modify directly.
     */
    @GET("api/mychatRoom/getManagerList")
    Call<HttpResponse<ArrayList<ManagerInfo>>> getManagerList(@Query("roomId") String roomId);

    /**
     * Upload and delete below return untyped envelopes, so the list has to be fetched again here
     * to see their effect.
     */
    @GET("api/mychatRoom/getBackgroundList")
    Call<HttpResponse<ChatRoomBackgroundListResponse>> getChatRoomBackgroundList(@Query("roomId") String roomId);

    // 上传礼物背景
    @POST("api/mychatRoom/uploadBackground")
    Call<HttpResponse> postUploadChatRoomBackground(@Body RequestBody body);

    // 删除礼物背景
    @POST("api/mychatRoom/deleteBackground")
    Call<HttpResponse> delChatRoomBackground(@Body RequestBody body);

    // 获取发言提醒次数
    @GET("api/mychatRoom/getNoticeTimes")
    Call<HttpResponse<ChatRoomNoticeTimesResponse>> getChatRoomNoticeTimes();

    //获取聊天黑名单
    @GET("api/mychatRoom/getBlackList")
    Call<HttpResponse<ArrayList<ManagerInfo>>> getChatRoomBlackList(@Query("roomId") String roomId);

    // 获取幸运星挑战数据
    @GET("/api/mychatRoom/pageSimpleData")
    Call<HttpResponse<LuckyStarChallenge>> getLuckStarData(@Query("roomId") String roomId);

    /**
     * A listing sent as POST: filters and paging travel in the body, not in query parameters.
     */
    @POST("api/gameRoom/list")
    Call<HttpResponse<List<GameRoomResponse>>> getGameRoomList(@Body RequestBody body);

    @POST("api/gameRoom/loadGameList")
    Call<HttpResponse<List<GameTypeResponse>>> getGameTypeList(@Body RequestBody body);

    /**
     * Game rooms have their own seat call; userGetOnSeat under api/mychatRoom is a separate
     * endpoint.
     */
    @POST("api/gameRoom/userGetOnSeat")
    Call<HttpResponse> gameRoomUserGetOnSeat(@Body RequestBody body);

    @GET("api/dailyTask/getDailyChatRoomTaskList")
    Call<HttpResponse<GetChatRoomTaskListResponse>> getDailyChatRoomTaskList(@Query("roomId") String roomId);

    /**
     * createGameRoom and matchGameRoom both return ChatRoomDetailInfo, the same model as the
     * chat-room entry calls.
     */
    @POST("api/gameRoom/create")
    Call<HttpResponse<ChatRoomDetailInfo>> createGameRoom(@Body RequestBody body);

    @POST("api/gameRoom/match")
    Call<HttpResponse<ChatRoomDetailInfo>> matchGameRoom(@Body RequestBody body);

    /**
     * createChatRoom and createChatRoomV2 declare the same POST path and result type; they differ
     * only in the parameter name.
     */
    @POST("api/mychatRoom/create")
    Call<HttpResponse<ChatRoomDetailInfo>> createChatRoom(@Body RequestBody body);

    @GET("api/mychatRoom/getAllRankPhotoList")
    Call<HttpResponse<ArrayList<String>>> getAllRankPhotoList();

    @GET("api/mychatRoom/getVoteUserList")
    Call<HttpResponse<ArrayList<VoteUserInfo>>> getVoteUserList(@Query("roomId") String roomId);

    /**
     * keyWord is a String, so passing null omits that key; page and size are always sent.
     */
    @GET("api/mychatRoom/hotSong")
    Call<HttpResponse<ArrayList<HotSongInfo>>> getHotSong(@Query("keyWord")String keyWord,@Query("page")int page,@Query("size")int size);

    @POST("api/mychatRoom/lineUpOnSeat")
    Call<HttpResponse> requestPostLineUpOnSeat(@Body RequestBody body);

    /**
     * grabRedEnvelopeStatus below returns GrabRedEnvelopeBefore, a separate model from this grab
     * result; the two are independent requests, and nothing here chains them.
     */
    @POST("api/chatRoom/support/grabRedBag")
    Call<HttpResponse<GrabRedEnvelope>> grabRedEnvelope(@Body RequestBody body);

    @POST("api/chatRoom/support/grabRedBagStatus")
    Call<HttpResponse<GrabRedEnvelopeBefore>> grabRedEnvelopeStatus(@Body RequestBody body);

    @GET("/api/user/getPiggyRobotInformation")
    Call<HttpResponse<RobotInfo>> getRobotInfo();

    /**
     * The payload is a plain String, not a model object.
     */
    @POST("/api/dailyTask/receiveDailyTaskRewards")
    Call<HttpResponse<String>> receiveTaskRewards(@Body RequestBody body);

    /**
     * The path segment ends in upper-case PK while the method name does not; it is distinct from
     * inviteChatRoomPk on api/broadcast.
     */
    @POST("api/liveBroadcast/invitePK")
    Call<HttpResponse> invitePk(@Body RequestBody body);

    @GET("api/mychatRoom/getMyRoom")
    Call<HttpResponse<MyChatRoomInfo>> getMyRoom();

    @POST("api/liveBroadcast/rankList")
    Call<HttpResponse<List<PkBossSeatResponse>>> getRankList(@Body RequestBody body);

    /**
     * The payload is a PayCertificateInfo model; nothing in this interface completes a payment
     * with it.
     */
    @POST("api/recharge/wxRecharge")
    Call<HttpResponse<PayCertificateInfo>> rechargeUBi(@Body RequestBody body);

    /**
     * Returns one ChatRoomSeatInfo for a single user, the model getChatRoomSeatInfoList returns as
     * a list for the whole room.
     */
    @GET("api/mychatRoom/getInfoByPubScreen")
    Call<HttpResponse<ChatRoomSeatInfo>> getInfoByPubScreen(@Query("roomId") String roomId, @Query("targetUid") String targetUid);

    @GET("/api/chat/support/getRoomTypeListNew")
    Call<HttpResponse<RoomTypeClassListData>> getRoomTypeListNew(@Query("roomId") String roomId);

    @POST("api/mychatRoom/userSendMessageStatus")
    Call<HttpResponse> userSendMessageStatus(@Body RequestBody body);

    @POST("api/mychatRoom/userGetOnSeat")
    Call<HttpResponse> userGetOnSeat(@Body RequestBody body);

    @GET("api/mychatRoom/getSeatInfoList")
    Call<HttpResponse<ArrayList<ChatRoomSeatInfo>>> getChatRoomSeatInfoList(@Query("roomId") String roomId);

    @GET("api/user/getLuxuryDescription")
    Call<HttpResponse<LuxuryDescEntity>> getLuxuryDesc();

    @GET("api/user/getBusinessCardGameList")
    Call<HttpResponse<ChatRoomActivityResponse>> getLuckGameList(@Query("roomId") String roomId, @Query("targetUid") String targetUid);

    /**
     * Same path as getChatRoomList below; both send type, page and size, but each URL follows its
     * own parameter order, and one yields List, the other ArrayList. getRoomList(1, 0, 20) sends
     * ?type=1&page=0&size=20, while getChatRoomList(0, 20, 1) sends ?page=0&size=20&type=1.
     */
    @GET("api/mychatRoom/getRoomList")
    Call<HttpResponse<List<ChatRoomBasicInfo>>> getRoomList(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    @GET("api/mychatRoom/getRoomList")
    Call<HttpResponse<ArrayList<ChatRoomBasicInfo>>> getChatRoomList(@Query("page") int page, @Query("size") int size, @Query("type") int type);

    @GET("api/chatRoom/listType")
    Call<HttpResponse<ArrayList<ChatRoomType>>> getChatRoomListType(@Query("type") int type);

    /**
     * Member paging by POST; each entry is a ChatRoomMemberOnlineInfo from the rxbus package.
     */
    @POST("api/mychatRoom/getMembersByPageNew")
    Call<HttpResponse<ArrayList<ChatRoomMemberOnlineInfo>>> getMembersByPage(@Body RequestBody body);

    @POST("api/liveBroadcast/startLive")
    Call<HttpResponse> startLive(@Body RequestBody body);

    /**
     * Another entry call that yields ChatRoomDetailInfo, here under the api/sayu prefix.
     */
    @POST("api/sayu/enterPilotWindowChatRoom")
    Call<HttpResponse<ChatRoomDetailInfo>> postEnterChatRoomOnWheat(@Body RequestBody body);

    @POST("api/app/feedBackSubmit")
    Call<HttpResponse> postUploadChatRoomFeedBack(@Body RequestBody body);
    /**
     * The payload is typed as Object, so whatever the converter parses is not bound to a model and
     * has to be inspected generically.
     */
    @POST("api/animal/buyMagicGift")
    Call<HttpResponse<Object>> buyMagicGift(@Body RequestBody body);

    @GET("api/animal/getRule")
    Call<HttpResponse<FruitGameRules>> gameRule();

    /**
     * setRoomConfig here and setMyRoomConfig, reached through setRoomSetting further down, are
     * distinct endpoints with similar names.
     */
    @POST("api/mychatRoom/setRoomConfig")
    Call<HttpResponse> postSetChatRoom(@Body RequestBody body);

    @POST("api/broadcast/setPkTimes")
    Call<HttpResponse> setPkTimes(@Body RequestBody body);

    /**
     * The PK time config is read per room here and written by setPkTimes above.
     */
    @GET("api/broadcast/getPkTimeConfig")
    Call<HttpResponse<ChatRoomPkTime>> getPkTimeConfig(@Query("roomId") String roomId);

    @POST("api/broadcast/setOpenStatus")
    Call<HttpResponse> setOpenStatus(@Body RequestBody body);

    /**
     * Read side of setOpenStatus above; the result is an InviteOpenStatusEntity.
     */
    @GET("api/broadcast/getOpenStatus")
    Call<HttpResponse<InviteOpenStatusEntity>> getOpenStatus(@Query("roomId") String roomId);

    /**
     * Reads api/broadcast PK info; getPkInfo further down reads api/liveBroadcast/pkInfo into a
     * different model, PkInfoResponse.
     */
    @GET("api/broadcast/getPkInfo")
    Call<HttpResponse<ChatRoomPkInfoEntity>> getChatRoomPkInfo(@Query("roomId") String roomId);

    @POST("api/liveBroadcast/stopLive")
    Call<HttpResponse> stopLive(@Body RequestBody body);

    @POST("api/liveBroadcast/endPK")
    Call<HttpResponse> endPK(@Body RequestBody body);

    /**
     * Invite candidates are paged per room; roomId is omitted when null, while page and size are
     * always sent.
     */
    @GET("api/broadcast/getInvitePkRoomList")
    Call<HttpResponse<ChatRoomInviteListEntity>> getInvitePkRoomList(@Query("roomId") String roomId, @Query("page") int page, @Query("size") int size);

    @GET("api/broadcast/randomMatchInfo")
    Call<HttpResponse<MatchInfoEntity>> getMatchInfo();

    @GET("api/mychatRoom/getRoomBrowsingHistoryList")
    Call<HttpResponse<List<EnterRoomRecordBean>>> getEnterRoomRecordList();

    /**
     * Same path and result type as createChatRoom.
     */
    @POST("api/mychatRoom/create")
    Call<HttpResponse<ChatRoomDetailInfo>> createChatRoomV2(@Body RequestBody requestBody);

    @GET("/api/chatRoom/extension/getChatRoomRechargeReward")
    Call<HttpResponse<FirstRechargeInfo>> getFirstRechargeOrDiscountInfo();

    /**
     * The token is sent as a URL query parameter, so it appears in the request line itself.
     */
    @GET("api/mychatRoom/getFirstEnterRoomReward")
    Call<HttpResponse> getFirstEnterRoomReward(@Query("token") String token, @Query("type") int type);

    @POST("api/chatRoom/extension/saveChatRoomGameResult")
    Call<HttpResponse> saveChatRoomGameResult(@Body RequestBody body);

    @POST("api/chatRoom/extension/sendChatRoomGameKick")
    Call<HttpResponse> sendChatRoomGameKick(@Body RequestBody body);

    /**
     * Group-play results go to their own endpoint, apart from saveChatRoomGameResult above.
     */
    @POST("api/chatRoom/extension/saveChatRoomGroupPlayGameResult")
    Call<HttpResponse> uploadGroupPlayGameResult(@Body RequestBody body);

    @GET("api/mychatRoom/everydayWishConfigurableGiftList")
    Call<HttpResponse<List<WishGiftData>>> loadWishConfigList();

    /**
     * GET and POST on the same root-relative path: this reads a room's wish gifts, and
     * pushTodayWishGift writes them. loadWishConfigList supplies the gifts that can be chosen.
     */
    @GET("/api/mychatRoom/everydayWishGiftConfig")
    Call<HttpResponse<List<WishGiftData>>> getTodayWishGift(@Query("roomId") String roomId);

    @POST("/api/mychatRoom/everydayWishGiftConfig")
    Call<HttpResponse> pushTodayWishGift(@Body RequestBody body);

    @Deprecated
    @GET("")
    Call<Object> submitHangUpReason();

    @Deprecated
    @GET("")
    Call<HttpResponse<List<BlessingRecord>>> getHangUpReasonList();

    /**
     * Shares the BlessingRecord model with getHangUpReasonList above but reads the paged luckyBug
     * record endpoint.
     */
    @GET("api/activity/luckyBug/getRecordList")
    Call<HttpResponse<List<BlessingRecord>>> getRecordList(@Query("page") int page, @Query("size") int size);

    @GET("api/chatRoom/extension/getChatRoomOpenRedBag")
    Call<HttpResponse<GrabRedIdInfo>> getChatRoomOpenRedBag(@Query("roomId") String roomId);

    @POST("api/chatRoom/extension/playerOnOrOutGameSeat")
    Call<HttpResponse> reportGameSitDownOrStandUp(@Body RequestBody body);

    /**
     * The query key is sent as tagetUid, exactly as written in the annotation, unlike the
     * targetUid key the other calls use.
     */
    @GET("api/mychatRoom/getFrontInfo")
    Call<HttpResponse<FrontInfoResponse>> getFrontInfo(@Query("roomId") String roomId, @Query("tagetUid") String tagetUid);

    /**
     * Accepting returns AcceptPkResponse; refusePk below returns only the envelope.
     */
    @POST("api/liveBroadcast/acceptPKInvitation")
    Call<HttpResponse<AcceptPkResponse>> acceptPk(@Body RequestBody body);

    @POST("api/liveBroadcast/refusePKInvitation")
    Call<HttpResponse> refusePk(@Body RequestBody body);

    @GET("api/liveBroadcast/pkList")
    Call<HttpResponse<LiveBroadcastList>> getPkList(@Query("page") int page, @Query("size") int size);

    @GET("api/liveBroadcast/pkInfo")
    Call<HttpResponse<PkInfoResponse>> getPkInfo(@Query("roomId") String roomId);

    /**
     * action, page and size are all ints, so all three appear in every request.
     */
    @GET("api/chatRoom/support/grabRedBagInfo")
    Call<HttpResponse<GetChatRoomRedBagHistoryResponse>> getChatRoomRedBagHistory(@Query("action") int action, @Query("page") int page, @Query("size") int size);

    /**
     * Creation returns CreateChatRoomRedBagResponse; the grab history is read through
     * getChatRoomRedBagHistory above.
     */
    @POST("api/chatRoom/support/createRedBag")
    Call<HttpResponse<CreateChatRoomRedBagResponse>> postChatRoomCreateRedBag(@Body RequestBody body);

    @POST("api/mychatRoom/setMyRoomConfig")
    Call<HttpResponse> setRoomSetting(@Body RequestBody body);

    /**
     * A POST with no body that still returns a typed OnlineDurationTaskProgress payload.
     */
    @POST("api/dailyTask/getOnlineDurationTaskProgress")
    Call<HttpResponse<OnlineDurationTaskProgress>> getOnlineDurationTaskProgress();

    @POST("api/dailyTask/updateChatRoomDailyTaskProgress")
    Call<HttpResponse> updateChatRoomDailyTaskProgress(@Body RequestBody body);

    /**
     * Changes the type of a game room; changeRoomType on api/chat/support is a separate endpoint
     * with an untyped result.
     */
    @POST("api/gameRoom/updateRoomType")
    Call<HttpResponse<UpdateRoomTypeResponse>> updateRoomType(@Body RequestBody body);

    /**
     * leaveGameRoom and leaveRoom are separate endpoints, under gameRoom and mychatRoom
     * respectively.
     */
    @POST("api/gameRoom/leave")
    Call<HttpResponse> leaveGameRoom(@Body RequestBody body);

    @POST("api/mychatRoom/leaveRoom")
    Call<HttpResponse> leaveRoom(@Body RequestBody body);

    @POST("api/gameRoom/checkUserRealName")
    Call<HttpResponse> checkUserRealName(@Body RequestBody body);

    /**
     * voteStart and voteEnd are separate calls, and nothing here ties one to the other;
     * getVoteUserList reads a VoteUserInfo list for a room.
     */
    @POST("api/mychatRoom/voteStart")
    Call<HttpResponse> voteStart(@Body RequestBody body);

    @POST("api/mychatRoom/voteEnd")
    Call<HttpResponse> voteEnd(@Body RequestBody body);

    /**
     * The result of the seat change is a String payload.
     */
    @POST("api/mychatRoom/changeSeat")
    Call<HttpResponse<String>> changeSeat(@Body RequestBody body);

    @POST("api/mychatRoom/setSeatLimits")
    Call<HttpResponse> setSeatLimits(@Body RequestBody body);

    /**
     * Reuses LuxuryDescEntity, the model getLuxuryDesc returns, here keyed by uid.
     */
    @GET("api/chatRoom/extension/getChatRoomAchievementMedal")
    Call<HttpResponse<LuxuryDescEntity>> getChatRoomAchievementData(@Query("uid") String uid);


    @GET("api/mychatRoom/completeSendMsgTask")
    Call<HttpResponse> completeSendMsgTask();

    /**
     * The in-room team PK is driven by separate calls to enable the mode, start, end the mode and
     * read the rank; the interface does not enforce their order.
     */
    @GET("api/chatRoom/extension/getTeamPkInfo")
    Call<HttpResponse<ChatRoomInnerPkInfo>> getInnerPKInfo(@Query("roomId") String roomId);

    @GET("api/chatRoom/extension/getChatRoomTeamPkTimes")
    Call<HttpResponse<List<ChatRoomInnerPkSelectTimeBean>>> getInnerPkTimeList();

    @POST("api/chatRoom/extension/startChatRoomTeamPk")
    Call<HttpResponse> startInnerPk(@Body RequestBody body);

    @POST("api/chatRoom/extension/endChatRoomTeamPkMode")
    Call<HttpResponse> endInnerPkMode(@Body RequestBody body);

    @GET("api/chatRoom/extension/getTeamPkProclamationInfo")
    Call<HttpResponse<ChatRoomInnerPkRankResponse>> getInnerPkRank(@Query("roomId") String roomId);

    /**
     * Despite the method name, the path is enableChatRoomTeamPkMode.
     */
    @POST("api/chatRoom/extension/enableChatRoomTeamPkMode")
    Call<HttpResponse> startInnerPkMode(@Body RequestBody body);


    @GET("api/chatRoom/extension/getChatRoomQuickMessage")
    Call<HttpResponse<QuickReplyBean>> loadQuickReplyList();

    @POST("api/mychatRoom/roomCollection")
    Call<HttpResponse> postCollectMyRoom(@Body RequestBody body);

    /**
     * The wheel calls use api/chatroom with a lower-case r, unlike the api/chatRoom paths
     * elsewhere; Retrofit sends paths exactly as written.
     */
    @POST("api/chatroom/wheel/russianWheelJoin")
    Call<HttpResponse> requestJoinTurnGame(@Body RequestBody body);

    // 查询fun币
    @POST("api/chatroom/wheel/gemAccount")
    Call<HttpResponse<GemHistoryResponse>> requestGetGemAccount(@Body RequestBody body);

    // 查询游戏状态
    @GET("api/chatroom/wheel/russianWheelStatus")
    Call<HttpResponse<TurnTableGameInfo>> requestTurnGameInfo(@Query("roomId") String roomId);

    // 创建俄罗斯轮盘

    @POST("api/chatroom/wheel/russianWheelStart")
    Call<HttpResponse> requestCreateTurnGame(@Body RequestBody body);

    // 关闭俄罗斯轮盘
    @POST("api/chatroom/wheel/russianWheelClose")
    Call<HttpResponse> requestCloseTurnGame(@Body RequestBody body);

    // 俄罗斯轮盘信息
    @POST("api/chatroom/wheel/russianWheelGemInfo")
    Call<HttpResponse<GemInfoResponse>> requestGetRussianWheelGemInfo(@Body RequestBody body);

    // 查询队列信息
    @GET("api/mychatRoom/getQueueList")
    Call<HttpResponse<ArrayList<ChatRoomQueueListData>>> requestGetQuestList(@Query("roomId") String roomId, @Query("seatType") int seatType);

    // 购买fun币
    @POST("api/chatroom/gem/buy")
    Call<HttpResponse> requestPostBuyGem(@Body RequestBody body);

    // 游戏登陆
    @POST("api/game/doyep/login")
    Call<HttpResponse<String>> gameLogin();

    /**
     * Shares the api/activity/luckyBug prefix with luckyBugBet below and getRecordList above.
     */
    @GET("api/activity/luckyBug/getLuckyBugConfigInfo")
    Call<HttpResponse<LuckyBugConfigInfo>> getLuckyBugConfigInfo();

    // 下注接口
    @POST("api/activity/luckyBug/bet")
    Call<HttpResponse<LuckyBugBet>> luckyBugBet(@Body RequestBody body);

    @GET("api/app/getVideoChatRoomConfig")
    Call<HttpResponse<VideoChatRoomConfigResponse>> getVideoChatRoomConfig();

    /**
     * Paged list of magic-change material; page and size are always sent.
     */
    @GET("api/activity/magicChangeMaterial")
    Call<HttpResponse<MagicChangeList>> getMagicChangeMaterial(@Query("page") int page, @Query("size") int size);

    /**
     * A GET that carries roomId and magicType as query values; magicType is always sent, and
     * roomId is omitted when null.
     */
    @GET("api/activity/sendMessageForMagicChanges")
    Call<HttpResponse> sendMessageForMagicChanges(@Query("roomId") String roomId, @Query("magicType") int magicType);

    @POST("api/activity/magicChanges")
    Call<HttpResponse> magicChanges(@Body RequestBody body);

    /**
     * Reads under api/animal, the same prefix as buyMagicGift.
     */
    @GET("api/animal/getMagicGift")
    Call<HttpResponse<MagicGift>> getMagicGift();

}
