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

import hj.d0_2;

import java.util.ArrayList;
import java.util.List;

import jl.a;
import jl.f_2;
import jl.o_2;
import jl.t_2;

import kl.d_2;

/**
 * 聊天相关接口
 */
public interface MessageService {
    /**
     * 获取随机话题或者撩人话题
     *
     * @return
     */
    @f_2("api/chat/support/getCustomizeGreetMsgNew")
    d_2<HttpResponse<List<CustomQuickMessage>>> getCustomQuickMessage(@t_2("page") int page, @t_2("size") int size);

    /**
     * 获取表情包列表，含emoji
     *
     * @return
     */
    @f_2("api/chat/support/expressionlist")
    d_2<HttpResponse<ArrayList<EmojiFatherBean>>> getEmojiList(@t_2("type") int type);

    /**
     * 获取闪萌表情包图片资源信息
     *
     * @return
     */
    @o_2("api/chat/support/shanMengEmoji")
    d_2<HttpResponse<EmojiHttpResponse<List<EmojiResponse>>>> album(@a d0_2 requestBody);

    /**
     * Same path as album above and search below, but typed as a list of AlbumsResponse instead of
     * EmojiResponse. The request body has to ask for the shape this method expects, or parsing
     * into the declared type fails.
     */
    @o_2("api/chat/support/shanMengEmoji")
    d_2<HttpResponse<EmojiHttpResponse<List<AlbumsResponse>>>> albums(@a d0_2 requestBody);

    /**
     * 获取背景配置信息
     *
     * @return
     */
    @f_2("api/chat/support/getBackground")
    d_2<HttpResponse<ChatBackgroundResponse>> getChatBackground();

    /**
     * 配置默认背景
     *
     * @return
     */
    @o_2("api/chat/support/setBackground")
    d_2<HttpResponse> setChatBackground(@a d0_2 requestBody);

    /**
     * 获取真心话题目
     *
     * @return
     */
    @f_2("api/chat/call/getTruthHeartQuest")
    d_2<HttpResponse<SincereResponse>> getTruthHeartQuest();

    /**
     * 私聊中查询视频卡片过期提醒
     *
     * @return
     */
    @f_2("/api/user/cardExpirationReminderByPrivate")
    d_2<HttpResponse<VideoCardTimeBean>> checkVideoCardTime(@t_2("targetUid") String targetUid);

    // 网易云信通话挂断
    @o_2("api/chat/call/hangupNetEase")
    d_2<HttpResponse<HttpResponse>> hangupNetEase(@a d0_2 requestBody);

    /**
     * 获取ai用量
     *
     * @return
     */
    @f_2("api/chat/ai/getAiInfo")
    d_2<HttpResponse<AiCountResponse>> getAiCount();

    /**
     * 获取语音转文字
     */
    @o_2("api/chat/ai/sentenceRecognition")
    d_2<HttpResponse<String>> voiceToText(@a d0_2 requestBody);

    /**
     * 申请ai加油包充值
     *
     * @return
     */
    @o_2("api/chat/ai/aiFuelPackRecharge")
    d_2<HttpResponse> requestAiCountRecharge(@a d0_2 requestBody);

    /**
     * 获取ai加油包充值列表
     *
     * @return
     */
    @f_2("api/chat/ai/getAiFuelPackList")
    d_2<HttpResponse<List<RobotRechargeItem>>> getAiRechargeList();

    /**
     * 向ai提问
     *
     * @return
     */
    @o_2("api/chat/call/ask")
    d_2<HttpResponse<AiResponse>> askAi(@a d0_2 requestBody);


    /**
     * 自动私信筛选
     *
     * @return
     */
    @f_2("api/intimate/screenAutoIm")
    d_2<HttpResponse<ScreenAutoImResponse>> screenAutoIm(@t_2("type") int type, @t_2("screenId") int screenId);

    /**
     * 搜索闪萌表情包
     *
     * @return
     */
    @o_2("api/chat/support/shanMengEmoji")
    d_2<HttpResponse<EmojiHttpResponse<List<EmojiResponse>>>> search(@a d0_2 requestBody);

    /**
     * 自定义话题配置
     *
     * @return
     */
    @o_2("api/chat/support/postCustomizeGreetMsgNew")
    d_2<HttpResponse<HttpResponse>> sendCustomQuickMessage(@a d0_2 requestBody);

    //荣云发红包
    @o_2("api/chat/redbagSend")
    d_2<HttpResponse<SendRedBagResponse>> getSendRedBg(@a d0_2 body);

    //荣云领取
    @o_2("api/chat/redbagGet")
    d_2<HttpResponse> getGetRedBg(@a d0_2 body);

    //荣云随机
    @f_2("api/chat/redbagMake")
    d_2<HttpResponse<RedPacket>> getRandomRedBg();

    //红包流水
    @f_2("api/chat/redbagLogHead")
    d_2<HttpResponse<RedPacketTotalRecord>> getRedBagLogHead(@t_2("type") int type);

    //红包明细
    @f_2("api/chat/redbagLogList")
    d_2<HttpResponse<ArrayList<RedPacketRecord>>> getRedBagListLog(@t_2("type") int type, @t_2("page") int page, @t_2("size") int size);

    //查询亲密好友列表
    @o_2("api/user/relation/intimateFriendList")
    d_2<HttpResponse<List<MineUserList>>> getInitmate(@a d0_2 body);

    /**
     * 获取荣云会话里的用户自定义信息 包含标签
     */
    @f_2("api/user/info/getUserPrivateMessageLabelList")
    d_2<HttpResponse<ConversationUserInfoEntity>> loadConversationUserInfo(@t_2("targetUid") String accountId);

    // 查看没有关注的用户
    @f_2("api/user/relation/getNotFocusList")
    d_2<HttpResponse<List<String>>> getNotFocusList(@t_2("targetUids") String targetUids);

    // 查看陌生用户
    @f_2("api/user/relation/strangerList")
    d_2<HttpResponse<List<String>>> getStrangerList(@t_2("targetUids") String targetUid);

    /**
     * Same path as getEverydayWishGiftConfig below, which sends a body instead. This version sends
     * channelName as an argument. Both expect WishGiftBaseData.
     */
    @f_2("api/chat/call/everydayWishGiftConfig")
    d_2<HttpResponse<WishGiftBaseData>> getWithGiftConfigWithCall(@t_2("channelName") String channelName);

    /**
     * 每日心愿礼物，全量list
     *
     * @return
     */
    @f_2("api/chat/call/everydayWishConfigurableGiftList")
    d_2<HttpResponse<List<WishGiftData>>> getEverydayWishConfigurableGiftList();

    /**
     * 每日心愿礼物
     *
     * @param requestBody
     * @return
     */
    @o_2("api/chat/call/everydayWishGiftConfig")
    d_2<HttpResponse<WishGiftBaseData>> getEverydayWishGiftConfig(@a d0_2 requestBody);

    /**
     * Returns the intimacy count object for one targetUid. addHearVoiceTimes returns the same
     * IntimateNumBean type.
     */
    @f_2("api/intimate/getIntimateNum")
    d_2<HttpResponse<IntimateNumBean>> getInitmateNum(@t_2("targetUid") String targetUid);

    /**
     * Takes no arguments and no body, and returns a raw HttpResponse. Callers can only check the
     * envelope, not a payload.
     */
    @o_2("/api/activity/chat/applyForAGamePromoter")
    d_2<HttpResponse> applyPromoter();

    /**
     * Sends a body and expects IsPromoterResponse back, unlike applyPromoter above, which returns
     * no typed payload.
     */
    @o_2("/api/activity/chat/sendSpecialMessage")
    d_2<HttpResponse<IsPromoterResponse>> sendPromoterMsg(@a d0_2 requestBody);

    /**
     * Returns the chat header card for one targetUid.
     */
    @f_2("api/user/getUserChatCard")
    d_2<HttpResponse<MessageHeaderCard>> getMessageHeaderCard(@t_2("targetUid") String targetUid);

    //增加语音他听的次数
    @o_2("api/intimate/addHearVoiceTimes")
    d_2<HttpResponse<IntimateNumBean>> addHearVoiceTimes(@a d0_2 requestBody);

    /**
     * Same path as the four-argument overload below. Without page and size the result is typed as
     * a list of SubjectBankBean.
     */
    @f_2("api/chat/support/myQuickMessage")
    d_2<HttpResponse<List<SubjectBankBean>>> getMyQuickMessage(@t_2("type") String type, @t_2("targetUid") String targetUid);

    /**
     * With page and size the same path is typed as NewSayHelloBean instead of a list. Which
     * overload is called therefore decides the response shape the caller must handle.
     */
    @f_2("api/chat/support/myQuickMessage")
    d_2<HttpResponse<NewSayHelloBean>> getMyQuickMessage(@t_2("type") String type, @t_2("targetUid") String targetUid, @t_2("page") int page, @t_2("size") int size);

    //荣云-发群红包
    @o_2("api/family/redBag/send")
    d_2<HttpResponse> sendFamilyRedBag(@a d0_2 params);

    //荣云-领群红包
    @f_2("api/family/redBag/receive")
    d_2<HttpResponse<GrabRedEnvelopeBefore>> receiveFamilyRedBag(@t_2("orderId") String params);

    /**
     * Uses the same orderId argument and the same GrabRedEnvelopeBefore result as
     * receiveFamilyRedBag, so status and receive results can share handling.
     */
    @f_2("api/family/redBag/receiveStatus")
    d_2<HttpResponse<GrabRedEnvelopeBefore>> grabRedBagStatus(@t_2("orderId") String params);

    /**
     * Paged with page and size, filtered by an int action value.
     */
    @f_2("api/family/redBag/recordByAction")
    d_2<HttpResponse<GetChatRoomRedBagHistoryResponse>> recordByAction(@t_2("action") int action, @t_2("page") int page, @t_2("size") int size);

    /**
     * Sends a body and expects a list of GroupOnlineUser; an empty list is a valid response.
     */
    @o_2("api/group/chat/loadGroupOnLineList")
    d_2<HttpResponse<List<GroupOnlineUser>>> loadGroupOnLineList(@a d0_2 requestBody);

    /**
     * Returns a raw HttpResponse, so no payload type is checked after sending.
     */
    @o_2("api/family/gift/sendMultiple")
    d_2<HttpResponse> sendMultiple(@a d0_2 requestBody);

    /**
     * Returns a raw HttpResponse; only the envelope is available to the caller.
     */
    @o_2("api/group/chat/recallGroupMessage")
    d_2<HttpResponse> recallGroupMessage(@a d0_2 requestBody);

    /**
     * Takes no arguments and returns a list of NoticeGoddessBean.
     */
    @f_2("api/sayu/qualityVideoGoddessList")
    d_2<HttpResponse<List<NoticeGoddessBean>>> loadGoddessList();

    /**
     * Sends a body and returns a raw HttpResponse with no typed payload.
     */
    @o_2("api/app/storeAndroidUploadData")
    d_2<HttpResponse> storeAndroidUploadData(@a d0_2 requestBody);
}
