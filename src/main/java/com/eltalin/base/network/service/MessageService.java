/*
 * Declares the chat endpoints as a Retrofit interface, each returned as a lazy RxJava 1 Observable
 * of HttpResponse. It covers quick messages, stickers, backgrounds, AI usage, red packets,
 * relationship lookups, wish gifts and group chat actions. Several paths are declared more than
 * once with different parameters or return types, so the caller chooses how a reply from one
 * server route is parsed by choosing the method. Writes take a caller-built RequestBody. Paged
 * lists use page and size as primitive ints, which are always sent.
 */
package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.call.WishGiftBaseData;
import com.eltalin.base.network.entity.chatroom.GetChatRoomRedBagHistoryResponse;
import com.eltalin.base.network.entity.chatroom.GrabRedEnvelopeBefore;
import com.eltalin.base.network.entity.chatroom.WishGiftData;
import com.eltalin.base.network.entity.message.AiCountResponse;
import com.eltalin.base.network.entity.message.AiResponse;
import com.eltalin.base.network.entity.message.ChatBackgroundResponse;
import com.eltalin.base.network.entity.message.ConversationUserInfoEntity;
import com.eltalin.base.network.entity.message.CustomQuickMessage;
import com.eltalin.base.network.entity.message.EmojiResponse;
import com.eltalin.base.network.entity.message.GroupOnlineUser;
import com.eltalin.base.network.entity.message.IntimateNumBean;
import com.eltalin.base.network.entity.message.IsPromoterResponse;
import com.eltalin.base.network.entity.message.MessageHeaderCard;
import com.eltalin.base.network.entity.message.NewSayHelloBean;
import com.eltalin.base.network.entity.message.NoticeGoddessBean;
import com.eltalin.base.network.entity.message.RedPacketRecord;
import com.eltalin.base.network.entity.message.RedPacketTotalRecord;
import com.eltalin.base.network.entity.message.RobotRechargeItem;
import com.eltalin.base.network.entity.message.ScreenAutoImResponse;
import com.eltalin.base.network.entity.message.SincereResponse;
import com.eltalin.base.network.entity.message.SubjectBankBean;
import com.eltalin.base.network.entity.message.VideoCardTimeBean;
import com.eltalin.base.network.entity.mine.MineUserList;
import com.eltalin.base.network.entity.recharge.RedPacket;
import com.eltalin.base.network.entity.recharge.SendRedBagResponse;
import com.eltalin.base.richtext.entity.AlbumsResponse;
import com.eltalin.base.richtext.entity.EmojiFatherBean;
import com.eltalin.network.response.EmojiHttpResponse;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 聊天相关接口
 */
public interface MessageService {
    /**
     * 获取随机话题或者撩人话题
     *
     * @return
     */
    @GET("api/chat/support/getCustomizeGreetMsgNew")
    Observable<HttpResponse<List<CustomQuickMessage>>> getCustomQuickMessage(@Query("page") int page, @Query("size") int size);

    /**
     * 获取表情包列表，含emoji
     *
     * @return
     */
    @GET("api/chat/support/expressionlist")
    Observable<HttpResponse<ArrayList<EmojiFatherBean>>> getEmojiList(@Query("type") int type);

    /**
     * 获取闪萌表情包图片资源信息
     *
     * @return
     */
    @POST("api/chat/support/shanMengEmoji")
    Observable<HttpResponse<EmojiHttpResponse<List<EmojiResponse>>>> album(@Body RequestBody requestBody);

    /**
     * Posts to the same path as album and search, inside the same EmojiHttpResponse wrapper, but
     * parses the payload as a list of AlbumsResponse instead of EmojiResponse. The body is the
     * only input that varies, and the chosen method only decides how the reply is read.
     */
    @POST("api/chat/support/shanMengEmoji")
    Observable<HttpResponse<EmojiHttpResponse<List<AlbumsResponse>>>> albums(@Body RequestBody requestBody);

    /**
     * 获取背景配置信息
     *
     * @return
     */
    @GET("api/chat/support/getBackground")
    Observable<HttpResponse<ChatBackgroundResponse>> getChatBackground();

    /**
     * 配置默认背景
     *
     * @return
     */
    @POST("api/chat/support/setBackground")
    Observable<HttpResponse> setChatBackground(@Body RequestBody requestBody);

    /**
     * 获取真心话题目
     *
     * @return
     */
    @GET("api/chat/call/getTruthHeartQuest")
    Observable<HttpResponse<SincereResponse>> getTruthHeartQuest();

    /**
     * 私聊中查询视频卡片过期提醒
     *
     * @return
     */
    @GET("/api/user/cardExpirationReminderByPrivate")
    Observable<HttpResponse<VideoCardTimeBean>> checkVideoCardTime(@Query("targetUid") String targetUid);

    // 网易云信通话挂断
    @POST("api/chat/call/hangupNetEase")
    Observable<HttpResponse<HttpResponse>> hangupNetEase(@Body RequestBody requestBody);

    /**
     * 获取ai用量
     *
     * @return
     */
    @GET("api/chat/ai/getAiInfo")
    Observable<HttpResponse<AiCountResponse>> getAiCount();

    /**
     * 获取语音转文字
     */
    @POST("api/chat/ai/sentenceRecognition")
    Observable<HttpResponse<String>> voiceToText(@Body RequestBody requestBody);

    /**
     * 申请ai加油包充值
     *
     * @return
     */
    @POST("api/chat/ai/aiFuelPackRecharge")
    Observable<HttpResponse> requestAiCountRecharge(@Body RequestBody requestBody);

    /**
     * 获取ai加油包充值列表
     *
     * @return
     */
    @GET("api/chat/ai/getAiFuelPackList")
    Observable<HttpResponse<List<RobotRechargeItem>>> getAiRechargeList();

    /**
     * 向ai提问
     *
     * @return
     */
    @POST("api/chat/call/ask")
    Observable<HttpResponse<AiResponse>> askAi(@Body RequestBody requestBody);


    /**
     * 自动私信筛选
     *
     * @return
     */
    @GET("api/intimate/screenAutoIm")
    Observable<HttpResponse<ScreenAutoImResponse>> screenAutoIm(@Query("type") int type, @Query("screenId") int screenId);

    /**
     * 搜索闪萌表情包
     *
     * @return
     */
    @POST("api/chat/support/shanMengEmoji")
    Observable<HttpResponse<EmojiHttpResponse<List<EmojiResponse>>>> search(@Body RequestBody requestBody);

    /**
     * 自定义话题配置
     *
     * @return
     */
    @POST("api/chat/support/postCustomizeGreetMsgNew")
    Observable<HttpResponse<HttpResponse>> sendCustomQuickMessage(@Body RequestBody requestBody);

    //荣云发红包
    @POST("api/chat/redbagSend")
    Observable<HttpResponse<SendRedBagResponse>> getSendRedBg(@Body RequestBody body);

    //荣云领取
    @POST("api/chat/redbagGet")
    Observable<HttpResponse> getGetRedBg(@Body RequestBody body);

    //荣云随机
    @GET("api/chat/redbagMake")
    Observable<HttpResponse<RedPacket>> getRandomRedBg();

    //红包流水
    @GET("api/chat/redbagLogHead")
    Observable<HttpResponse<RedPacketTotalRecord>> getRedBagLogHead(@Query("type") int type);

    //红包明细
    @GET("api/chat/redbagLogList")
    Observable<HttpResponse<ArrayList<RedPacketRecord>>> getRedBagListLog(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    //查询亲密好友列表
    @POST("api/user/relation/intimateFriendList")
    Observable<HttpResponse<List<MineUserList>>> getInitmate(@Body RequestBody body);

    /**
     * 获取荣云会话里的用户自定义信息 包含标签
     */
    @GET("api/user/info/getUserPrivateMessageLabelList")
    Observable<HttpResponse<ConversationUserInfoEntity>> loadConversationUserInfo(@Query("targetUid") String accountId);

    // 查看没有关注的用户
    @GET("api/user/relation/getNotFocusList")
    Observable<HttpResponse<List<String>>> getNotFocusList(@Query("targetUids") String targetUids);

    // 查看陌生用户
    @GET("api/user/relation/strangerList")
    Observable<HttpResponse<List<String>>> getStrangerList(@Query("targetUids") String targetUid);

    /**
     * GET on the same path that getEverydayWishGiftConfig posts to, sending channelName as a query
     * parameter. Both parse WishGiftBaseData, so they differ only in HTTP method and in how the
     * input is passed.
     */
    @GET("api/chat/call/everydayWishGiftConfig")
    Observable<HttpResponse<WishGiftBaseData>> getWithGiftConfigWithCall(@Query("channelName") String channelName);

    /**
     * 每日心愿礼物，全量list
     *
     * @return
     */
    @GET("api/chat/call/everydayWishConfigurableGiftList")
    Observable<HttpResponse<List<WishGiftData>>> getEverydayWishConfigurableGiftList();

    /**
     * 每日心愿礼物
     *
     * @param requestBody
     * @return
     */
    @POST("api/chat/call/everydayWishGiftConfig")
    Observable<HttpResponse<WishGiftBaseData>> getEverydayWishGiftConfig(@Body RequestBody requestBody);

    /**
     * Reads IntimateNumBean for one targetUid. addHearVoiceTimes returns the same type from a
     * POST.
     */
    @GET("api/intimate/getIntimateNum")
    Observable<HttpResponse<IntimateNumBean>> getInitmateNum(@Query("targetUid") String targetUid);

    @POST("/api/activity/chat/applyForAGamePromoter")
    Observable<HttpResponse> applyPromoter();

    /**
     * Also resolved from the host root because of its leading slash. The message content comes
     * entirely from the caller's body, and the reply is parsed as IsPromoterResponse.
     */
    @POST("/api/activity/chat/sendSpecialMessage")
    Observable<HttpResponse<IsPromoterResponse>> sendPromoterMsg(@Body RequestBody requestBody);

    /**
     * Fetches the header card for one chat partner by targetUid. A null targetUid is omitted from
     * the query.
     */
    @GET("api/user/getUserChatCard")
    Observable<HttpResponse<MessageHeaderCard>> getMessageHeaderCard(@Query("targetUid") String targetUid);

    //增加语音他听的次数
    @POST("api/intimate/addHearVoiceTimes")
    Observable<HttpResponse<IntimateNumBean>> addHearVoiceTimes(@Body RequestBody requestBody);

    /**
     * Unpaged overload of myQuickMessage that parses the data as a list of SubjectBankBean.
     */
    @GET("api/chat/support/myQuickMessage")
    Observable<HttpResponse<List<SubjectBankBean>>> getMyQuickMessage(@Query("type") String type, @Query("targetUid") String targetUid);

    /**
     * Paged overload on the same path as the two-argument version. With page and size added, the
     * reply is parsed as a single NewSayHelloBean rather than a list, so switching overloads
     * changes the parse target, not just the query.
     */
    @GET("api/chat/support/myQuickMessage")
    Observable<HttpResponse<NewSayHelloBean>> getMyQuickMessage(@Query("type") String type, @Query("targetUid") String targetUid, @Query("page") int page, @Query("size") int size);

    //荣云-发群红包
    @POST("api/family/redBag/send")
    Observable<HttpResponse> sendFamilyRedBag(@Body RequestBody params);

    //荣云-领群红包
    @GET("api/family/redBag/receive")
    Observable<HttpResponse<GrabRedEnvelopeBefore>> receiveFamilyRedBag(@Query("orderId") String params);

    /**
     * Takes the same orderId query and returns the same GrabRedEnvelopeBefore result as
     * receiveFamilyRedBag, so the two calls differ only by the receiveStatus path.
     */
    @GET("api/family/redBag/receiveStatus")
    Observable<HttpResponse<GrabRedEnvelopeBefore>> grabRedBagStatus(@Query("orderId") String params);

    /**
     * Pages red packet history with primitive action, page and size values, so all three are
     * always present in the query.
     */
    @GET("api/family/redBag/recordByAction")
    Observable<HttpResponse<GetChatRoomRedBagHistoryResponse>> recordByAction(@Query("action") int action, @Query("page") int page, @Query("size") int size);

    /**
     * Uses POST rather than a query, so the group to list comes from the caller's body. The result
     * is a list of GroupOnlineUser.
     */
    @POST("api/group/chat/loadGroupOnLineList")
    Observable<HttpResponse<List<GroupOnlineUser>>> loadGroupOnLineList(@Body RequestBody requestBody);

    /**
     * Posts a caller-built body to the family gift path and returns the raw HttpResponse type,
     * with no declared data type.
     */
    @POST("api/family/gift/sendMultiple")
    Observable<HttpResponse> sendMultiple(@Body RequestBody requestBody);

    /**
     * Posts a caller-built body to recall a group message and returns the raw HttpResponse type.
     */
    @POST("api/group/chat/recallGroupMessage")
    Observable<HttpResponse> recallGroupMessage(@Body RequestBody requestBody);

    /**
     * Takes no parameters, and the whole list comes back in one response as NoticeGoddessBean
     * items.
     */
    @GET("api/sayu/qualityVideoGoddessList")
    Observable<HttpResponse<List<NoticeGoddessBean>>> loadGoddessList();

    /**
     * Posts whatever the caller encodes in the body and returns the raw HttpResponse type, so
     * there is no typed result to read.
     */
    @POST("api/app/storeAndroidUploadData")
    Observable<HttpResponse> storeAndroidUploadData(@Body RequestBody requestBody);
}
