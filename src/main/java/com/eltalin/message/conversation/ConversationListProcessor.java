/*
 * Reorders and prunes the conversation list in place before it is shown. filterConversations walks
 * a copy of the list so it can remove, move and reinsert entries in the live list. It drops group
 * chats and filtered senders, and moves pinned chats to the top. It folds unpinned unreplied
 * single chats from the last 15 days into one gathered entry and deletes older ones. It then
 * places the service entry and strips special sender ids. It may also submit a
 * LatestMessageFetcher to the shared executor, whose results reach ReceiptManager through
 * handleGiftMessage and createGiftSummary. autoFetchEnabled is shared with startAutoFetchTimer,
 * which turns it off for about two hours.
 */
package com.eltalin.message.conversation;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.AppSession;
import com.eltalin.base.network.entity.message.CompanyNoticeData;
import com.eltalin.message.R;
import com.eltalin.message.ReceiptManager;
import com.eltalin.message.ConversationStore;
import com.eltalin.message.ConversationHolder;
import com.eltalin.message.custom.BroadcastMessageContent;
import com.eltalin.message.custom.MessageContentUtils;
import com.eltalin.message.custom.MessageLoader;
import com.eltalin.message.custom.RXGiftMessageContent;

import util.Analytics;
import util.ScreenUtils;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.conversationlist.model.SingleConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.common.ValueUtils;

import config.DeviceInfoProvider;
import config.FeatureFlags;

import chatutil.ConversationKeys;
import chatutil.ConversationPinStore;
import util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ConversationListProcessor implements ConversationProcessor {
    /**
     * Three core threads, an unbounded maximum and a SynchronousQueue: each fetch task goes to an
     * idle thread or starts a new one. Threads beyond the core three end after 3 seconds idle.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 3, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    /**
     * Both counters only grow and are never reset. refreshCount counts every call, including empty
     * ones; processedCount counts conversations that pass the group and sender filters.
     */
    public int refreshCount = 0;
    public int processedCount = 0;


    /**
     * Read by filterConversations and written by the timer callbacks in startAutoFetchTimer,
     * possibly from a scheduler thread.
     */
    public boolean autoFetchEnabled = true;

    @Override
    public List<BaseUiConversation> filterConversations(List<BaseUiConversation> list) {
        // On null or empty input this returns null. ConversationProcessorManager ignores the
        // return value and keeps using the list it passed in.
        refreshCount++;
        if (list == null || list.isEmpty()) {
            return null;
        }
        executor.purge();
        // Collects the single chats folded into the gathered unreplied entry, so
        // ReceiptManager.mergeReceipts can be given them after the loop.
        List<BaseUiConversation> unrepList = new ArrayList<>();
        // 拷贝原来的会话列表
        List<BaseUiConversation> temps = new ArrayList<>(list);

        // 以下参数用来将各种系统消息分离
        BaseUiConversation
                msgUiConversation = null,// 已有的未回复会话
                serviceUiConversation = null;// 系统会话

        // index grows only for entries that reach the end of the loop body, that is, entries still
        // in the list. It therefore tracks their position after removals. unrepIndex and
        // gatheredIndex copy it when the first unreplied chat or the existing gathered entry is
        // met.
        int
                unrepIndex = 0,// 未回复会话index
                gatheredIndex = 0,// 已有未回复会话index
                topIndex = 0,// 顶部index
                index = 0; // 自增id


        GatheredConversation unrepliedGathereConversation = null;// 未回复会话

        // Iterating over the copy lets the body call list.remove and list.add without a
        // ConcurrentModificationException on the live list.
        for (BaseUiConversation conversation : temps) {

            Conversation core = conversation.mCore;

            String senderUserId = core.getSenderUserId();

            if (core.getConversationType() == Conversation.ConversationType.GROUP) {
                list.remove(conversation);
                continue;
            }

            // When the feature flag is off, this check and the next one together keep only
            // conversations whose last sender is the current user.
            if (!FeatureFlags.isEnabled() && core.getSenderUserId().equals("2")) {
                list.remove(conversation);
                continue;
            }

            if (!FeatureFlags.isEnabled() && !core.getSenderUserId().equals(AppSession.getUserId())) {
                list.remove(conversation);
                continue;
            }

            if (TextUtils.equals(senderUserId, "20")) {
                if (conversation.mCore.getLatestMessage() instanceof TextMessage) {
                    try {
                        String content = ((TextMessage) conversation.mCore.getLatestMessage())
                                .getContent();
                        conversation.mConversationContent = new
                                SpannableString(content);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
            // Counts each conversation that survived the group and sender filters above.
            ++processedCount;


            /**
             * 自动拉取最新消息
             */
            if (autoFetchEnabled) {
                // A fetch is submitted only when auto fetch is on, ReceiptManager does not need a
                // receipt for this latest message id, and the latest content is supported. A
                // rejected submission is caught and logged.
                if (!ReceiptManager.needsReceipt(core.getTargetId(),
                        core.getLatestMessageId())) {
                    if (MessageContentUtils.isSupported(core.getLatestMessage())) {
                        try {
                            executor.execute(new LatestMessageFetcher(ConversationListProcessor.this, core, conversation));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }


            // doOnSubscribe runs during subscribe on this thread, so autoFetchEnabled is already
            // false when the next conversation is checked. In one pass, then, only the first
            // conversation seen while the flag is true can trigger a fetch.
            if (autoFetchEnabled && list.size() != 0) {
                //开启定时器，约2小时内暂停自动拉取
                startAutoFetchTimer();
            }


            // The three excluded target ids and gathered entries are never moved here. Each pinned
            // chat is removed and reinserted at topIndex, so pinned chats end up at the front in
            // the order they were met.
            String targetId = core.getTargetId();
            // 如果是置顶会话
            if (ConversationKeys.getInstance().isPinnedTarget(targetId)
                    && !TextUtils.equals(targetId,
                    "11")
                    && !TextUtils.equals(targetId,
                    "1001")
                    && !TextUtils.equals(targetId,
                    "1000")
                    && !(conversation instanceof GatheredConversation))// top
            {

                list.remove(conversation);

                // If topIndex is beyond the shortened list, the entry goes to position 0 instead.
                // insertConversation with append false also falls back to position 0.
                if (topIndex > list.size()) {
                    // 防止超出 List 边界异常
                    list.add(0, conversation);
                } else {
                    insertConversation(list, topIndex, conversation, false);
                }
                ++topIndex;
            }

            // 服务类会话
            if (senderUserId.equals("11")) {
                list.remove(conversation);
                serviceUiConversation = conversation;
                continue;
            }

            // 查看已有未回复会话，将其从列表中移出暂存
            if (conversation instanceof GatheredConversation) {
                GatheredConversation gatheredConversation =
                        (GatheredConversation) conversation;
                // The existing unreplied group is recognised only by its title matching the
                // localized resource string. It is taken out and its position saved in
                // gatheredIndex for the decision after the loop.
                if (gatheredConversation.mCore.getConversationTitle().equals(
                        ConversationProcessorManager.context.getString(R.string.rc_conversation_unreply_title))) {
                    list.remove(conversation); // 清除原有的未回复会话
                    msgUiConversation = gatheredConversation;
                    gatheredIndex = index;
                    continue;
                }
            }

            // 未置顶的单聊会话
            if ((conversation instanceof SingleConversation)
                    && !conversation.mCore.isTop()// only if not top
                    ) {
                SingleConversation singleConversation = (SingleConversation) conversation;
                // The key is checked against ConversationPinStore; chats in that store are never
                // folded, even when unreplied.
                String key = ConversationKeys.keyOf(singleConversation.mCore);
                //未置顶 固定不变的 未回复消息
                if (!ConversationPinStore.getInstance().contains(key) && ReceiptManager.isUnreplied(singleConversation.mCore) && !StringUtils.isInvalid(singleConversation.mCore.getSenderUserId())) {//是未回复消息 把对应的单聊数据 归并到 未回复里面
                    //回复期限为15天
                    if (System.currentTimeMillis() - conversation.mCore.getSentTime() - 24 * 60 * 60 * 1000l * 15 > 0) {
                        list.remove(conversation);
                        ConversationStore.getInstance().removeConversation(conversation.mCore.getTargetId(), conversation
                                .mCore
                                .getConversationType());
                        continue;
                    }
                    // The first unreplied chat seeds the gathered entry with its own message and
                    // times. Later ones only add their unread count through
                    // createUnrepliedConversation on the gathered entry itself, so 2 then 3 unread
                    // gives 5 with the first chat's message kept.
                    if (unrepliedGathereConversation == null) {
                        Conversation tempCore = createUnrepliedConversation(conversation, conversation
                                .mCore
                                .getUnreadMessageCount());
                        unrepliedGathereConversation = new GatheredConversation(ConversationProcessorManager.context, tempCore);
                        unrepIndex = index;
                    } else {
                        unrepliedGathereConversation.onConversationUpdate(createUnrepliedConversation
                                (unrepliedGathereConversation,
                                        unrepliedGathereConversation.mCore
                                                .getUnreadMessageCount()
                                                + conversation.mCore.getUnreadMessageCount()));
                    }
                    unrepList.add(conversation);
                    list.remove(conversation);
                    continue;
                }
            }
            ++index;
        }

        // 设置未回复会话
        if (msgUiConversation != null && msgUiConversation.mCore.getUnreadMessageCount() == ReceiptManager
                .getDefaultUnread()) {
            if (unrepliedGathereConversation != null) {
                ReceiptManager.mergeReceipts(unrepList);
                msgUiConversation = unrepliedGathereConversation;
            } else {
                unrepIndex = gatheredIndex;
            }
            msgUiConversation.mCore.setUnreadMessageCount(ReceiptManager.getDefaultUnread());
            // Appending when the saved index is past the end keeps the group last;
            // insertConversation with append true does the same on an out-of-bounds index.
            if (unrepIndex >= list.size()) {
                list.add(msgUiConversation);
            } else {

                insertConversation(list, unrepIndex, msgUiConversation, true);
            }
        } else if (unrepliedGathereConversation != null) {//未置顶的未回复
                ReceiptManager.mergeReceipts(unrepList);
                unrepliedGathereConversation.mCore.setUnreadMessageCount(ReceiptManager.getDefaultUnread());
                if (unrepIndex >= list.size()) {
                    list.add(unrepliedGathereConversation);
                } else {
                    insertConversation(list, unrepIndex, unrepliedGathereConversation, true);
                }
        } else {
            ReceiptManager.clearReceipts();
        }

        // With no service conversation in the list, a placeholder private conversation with sender
        // and target "11" is built so there is always an entry to mark as top.
        if (serviceUiConversation == null) {
            Conversation core = Conversation.obtain(Conversation.ConversationType.PRIVATE, "11",
                    "官方公告");
            core.setSenderUserId("11");
            core.setTargetId("11");
            core.setLatestMessage(TextMessage.obtain("官方公告通知消息"));
            core.setObjectName("RX:ServerNoticeMsg");
            serviceUiConversation = new SingleConversation(ConversationProcessorManager.context, core);
        } else {
            //修改官方公告的最新消息为公告标题
            if (serviceUiConversation.mCore.getLatestMessage() instanceof BroadcastMessageContent) {
                try {

                    // The notice title comes from the broadcast content's JSON extra. Any parse
                    // failure or null title is caught and logged, leaving the entry as it was.
                    CompanyNoticeData companyNoticeData = JSON.parseObject(serviceUiConversation
                            .mCore
                            .getLatestMessage().getExtra(),
                            CompanyNoticeData
                                    .class);
                    TextMessage textMessage = TextMessage.obtain(companyNoticeData
                            .getTitle());
                    serviceUiConversation.mCore.setLatestMessage(textMessage);
                    serviceUiConversation.onConversationUpdate(serviceUiConversation.mCore);
                    if (!TextUtils.isEmpty(companyNoticeData.getTitle())) {
                        serviceUiConversation.mConversationContent = new
                                SpannableString(companyNoticeData.getTitle());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (serviceUiConversation
                    .mCore
                    .getLatestMessage() instanceof TextMessage) {
                TextMessage textMessage1 = (TextMessage) serviceUiConversation
                        .mCore.getLatestMessage();

                if (!TextUtils.isEmpty(textMessage1.getContent())) {
                    serviceUiConversation.mConversationContent = new
                            SpannableString(textMessage1.getContent());

                }
            }
        }
        // The top flag is set on the shared core whether or not the entry is inserted below.
        serviceUiConversation.mCore.setTop(true);

        if (FeatureFlags.isEnabled()) {
            list.add(0, serviceUiConversation); // 在开头插入
        }

        List<BaseUiConversation> removeList = new ArrayList<>();
        //移除官方公告、动态通知等特殊会话
        for (int i = 0; i < list.size(); i++) {
            BaseUiConversation realTempUiConversation = list.get(i);
            String senderUserId = realTempUiConversation.mCore.getSenderUserId();
            if (senderUserId.equals("11") ||//官方公告
                    senderUserId.equals("2") ||
                    senderUserId.equals("12") ||//动态通知
                    senderUserId.equals("4")) {
                removeList.add(realTempUiConversation);
            }
        }
        list.removeAll(removeList);

        return list;
    }

    //loadLatestMessage加载最新消息的历史数据
    public void loadLatestMessage(final BaseUiConversation conversation, final MessageLoader.Callback callback) {
        // Requests a single message (count 1) with -1 as the start id. The callback fires only
        // when that message's id equals the conversation's latest message id; errors are ignored
        // and the callback is never called.
        RongIMClient.getInstance().
                getHistoryMessages(
                        conversation.mCore.getConversationType(),
                        conversation.mCore.getTargetId(),
                        -1,
                        1,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                for (int i = 0; i < messages.size(); i++) {
                                    //如果消息id相等，才回调最新消息
                                    if (conversation.mCore.getLatestMessageId() == messages.get(i).getMessageId()) {
                                        callback.onSuccess(messages.get(i));
                                    }
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
    }

    /**
     * Builds a core for the gathered unreplied entry with target and sender "0". It copies sent
     * time, received time and latest message from the given conversation, and sets the unread
     * count to the value passed in.
     */
    public final Conversation createUnrepliedConversation(BaseUiConversation conversation, int unreadCount) {
        Conversation newCore = Conversation.obtain(conversation.mCore.getConversationType(), "0", "未回复消息");
        newCore.setSentTime(conversation.mCore.getSentTime());
        newCore.setLatestMessage(conversation.mCore.getLatestMessage());
        newCore.setReceivedTime(conversation.mCore.getReceivedTime());
        newCore.setTargetId("0");
        newCore.setSenderUserId("0");
        newCore.setUnreadMessageCount(unreadCount);
        return newCore;
    }

    /**
     * Only the presence of the isGreetGift key counts; its value is not read. A null or empty
     * extra map gives false.
     */
    public final boolean isGreetGift(MessageContent content) {
        if (content instanceof RXGiftMessageContent) {
            Map<String, Object> extra = ((RXGiftMessageContent) content).getMyExtra();
            if (null != extra && extra.size() > 0) {
                return extra.containsKey("isGreetGift");
            }
        }
        return false;
    }

    /**
     * The extra is parsed as a JSON object. The result is true only when its isAutoMatch field is
     * exactly the string "true".
     */
    public final boolean isAutoMatch(MessageContent content) {
        if (content instanceof TextMessage) {
            TextMessage message = (TextMessage) content;
            JSONObject jsonObject = JSON.parseObject(message.getExtra());
            String result = null;
            if (jsonObject != null) {
                result = jsonObject.getString("isAutoMatch");
            }

            return !TextUtils.isEmpty(result) && "true".equals(result);
        }
        return false;
    }

    /**
     * Tries the requested index first. On IndexOutOfBoundsException the entry is appended when
     * append is true, otherwise put at the front.
     */
    public final void insertConversation(List<BaseUiConversation> list, int index, BaseUiConversation conversation, boolean append) {
        try {
            list.add(index, conversation);
        } catch (IndexOutOfBoundsException e) {
            if (append) {
                list.add(conversation);
            } else {
                list.add(0, conversation);
            }
        }
    }

    /**
     * Returns null for a null message or for any exception while building the summary. The caller
     * stores that null holder as it is.
     */
    public final ConversationHolder createGiftSummary(Message message) {

        if (null != message) {
            try {
                ConversationHolder holder = new ConversationHolder();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The received-gift text is 17 characters. Characters 8 to 16, the inner bracketed
                // label, are covered by the image span below, and the colour spans cover 0 to 17.
                // Sent gifts get the shorter label with no image or colour.
                SpannableString giftSpan = new SpannableString("[回复消息得红包[打招呼小红包]]");
                Analytics.log("session_list_message", message.toString());
                if (message.getMessageDirection() == Message
                        .MessageDirection.SEND) {
                    giftSpan = new SpannableString("[打招呼礼物]");
                } else {
                    String hasReceived = message.getExtra();
                    Drawable drawable = ConversationProcessorManager.context.getResources().getDrawable(R
                            .drawable.icon_say_hello_gift);
                    drawable.setBounds(0, 0, ScreenUtils.dp2px(18), ScreenUtils.dp2px
                            (18));
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    // The 18 dp square bounds are needed because ImageSpan draws a drawable with
                    // the bounds it already has.
                    giftSpan.setSpan(imageSpan, 8, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.setAvailable(true);
                    //根据配置项判断是否过期未领取，1为未领取
                    long serverTime = DeviceInfoProvider.getInstance().getSystemConfig()
                            .getBackConfigParameters().getGiftExpireTime();
                    //大于0才进行判断，否则认为没有限制
                    if (TextUtils.equals(hasReceived, "1") && serverTime > 0 && System
                            .currentTimeMillis() - message.getReceivedTime() > serverTime *
                            60 * 1000) {
                        if (ValueUtils.isValidAndDifferent(0, 17)) {
                            giftSpan.setSpan(new ForegroundColorSpan(ConversationProcessorManager.context
                                            .getResources().getColor(R.color
                                            .rc_text_color_secondary)),
                                    0,
                                    17,
                                    33);
                        }
                        holder.setAvailable(false);
                    } else {
                        if (ValueUtils.isValidAndDifferent(0, 17)) {
                            giftSpan.setSpan(new ForegroundColorSpan(ConversationProcessorManager.context
                                            .getResources().getColor(R.color
                                            .rc_draft_color)),
                                    0,
                                    17,
                                    33);
                        }
                    }
                }
                builder.append(giftSpan);
                holder.setContent(builder);

                return holder;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The content checked is the given message's when one is passed, otherwise the conversation's
     * latest message. Returns true for greet gifts and auto-match texts, even when the holder is
     * filled in later by loadLatestMessage.
     */
    public final boolean handleGiftMessage(final BaseUiConversation conversation, final Message message) {
        // 如果是打招呼礼物或自动匹配消息
        MessageContent content = conversation.mCore.getLatestMessage();
        if (null != message) {
            content = message.getContent();
        }
        if (isGreetGift(content) || isAutoMatch(content)) {
            if (null == message) {
                // Without a message, the holder is built once loadLatestMessage confirms the
                // stored latest message. Nothing is stored if that load fails or the ids differ.
                loadLatestMessage(conversation, new MessageLoader.Callback() {
                    @Override
                    public void onSuccess(Message message) {
                        ConversationHolder holder;
                        holder = createGiftSummary(message);
                        if (null != holder) {
                            holder.setLatestMessageId(conversation.mCore.getLatestMessageId());
                        }
                        ReceiptManager.putHolder(conversation.mCore
                                .getTargetId(), holder);
                    }
                });
            } else {
                ConversationHolder holder;
                holder = createGiftSummary(message);
                if (null != holder) {
                    holder.setLatestMessageId(conversation.mCore.getLatestMessageId());
                }
                ReceiptManager.putHolder(conversation.mCore
                        .getTargetId(), holder);
            }
            return true;
        }
        return false;
    }

    /**
     * 开启一个约2小时的定时器，期间暂停自动拉取，结束后恢复
     */
    @SuppressLint("CheckResult")
    public void startAutoFetchTimer() {

        // interval(0, 1s) with take(7201) emits at 0 to 7200 seconds and completes after about two
        // hours. Completion or an error sets autoFetchEnabled back to true. The subscription is
        // not kept, so it cannot be cancelled.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(2 * 60 * 60 + 1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(
                            Disposable disposable) {
                        autoFetchEnabled = false;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        autoFetchEnabled = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        autoFetchEnabled = true;
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        autoFetchEnabled = true;
                    }
                });
    }

}
