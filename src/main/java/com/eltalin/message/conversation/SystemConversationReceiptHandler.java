/*
 * Fills in display text for special and unknown conversations in the list, editing each
 * conversation's core in place. It drops group chats and the sender "20" and "4806" entries.
 * Conversations without a sender get user info attached from the cache, or a network lookup that
 * refreshes the cache and posts a change event. For sender "12" a dynamic notice becomes a text
 * message. For other numeric senders, assistant content is replaced by the text found inside its
 * nested JSON data.
 */
package com.eltalin.message.conversation;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.VipEntity;
import com.eltalin.base.network.entity.user.BasicUserInfoResponse;
import com.eltalin.base.rxbus.main.RongYunMessgaeChangeEvent;
import com.eltalin.message.custom.DynamicNoticeMessageContent;
import com.eltalin.message.custom.RXAssistantMessageContent;
import com.eltalin.imageloader.ImageLoader;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

public class SystemConversationReceiptHandler implements ConversationProcessor {

    @Override
    public List<BaseUiConversation> filterConversations(List<BaseUiConversation> list) {
        if (list == null) {
            return null;
        }
        List<BaseUiConversation> temps = new ArrayList<>(list);
        for (BaseUiConversation conversation : temps) {
            Conversation core = conversation.mCore;
            // The check runs before senderUserId is read, so group chats are removed even when
            // their sender is empty.
            if (core.getConversationType() == Conversation.ConversationType.GROUP || "20".equals(core.getSenderUserId())) {
                list.remove(conversation);
                continue;
            }
            String senderUserId = core.getSenderUserId();
            try {
                // Only conversations with an empty sender take this branch. A target id of 1001 or
                // below, an empty target id, or one that does not parse as an integer is left
                // unchanged. The parse error is caught by the outer catch.
                if (TextUtils.isEmpty(senderUserId)) {
                    if (!TextUtils.isEmpty(core.getTargetId())){
                        if (Integer.parseInt(core.getTargetId()) > Integer.parseInt("1001")) {
                            if (core.getTargetId().equals("4806")) {
                                list.remove(conversation);
                                continue;
                            }
                            // A cached user is carried by an empty MessageContent whose only role
                            // is to hold the user info, set as the latest message.
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(core.getTargetId());
                            if (userInfo != null) {
                                MessageContent messageContent = new MessageContent() {
                                    @Override
                                    public byte[] encode() {
                                        return new byte[0];
                                    }

                                    @Override
                                    public int describeContents() {
                                        return 0;
                                    }

                                    @Override
                                    public void writeToParcel(Parcel dest, int flags) {

                                    }
                                };
                                messageContent.setUserInfo(userInfo);
                                core.setLatestMessage(messageContent);
                                conversation.onConversationUpdate(core);
                                continue;
                            }
                            // This return and the one after the request end the whole pass. At
                            // most one user-info request is issued per call, and conversations
                            // after it are not processed.
                            if (StringUtils.isInvalid(core.getTargetId())){
                                return list;
                            }
                            BizLayer.getInstance().getAccountModule().getBasicUserInfoRequest(core.getTargetId(), new AresSubscriber<BasicUserInfoResponse>() {
                                @Override
                                public void onSuccess(BasicUserInfoResponse basicUserInfoResponse) {
                                    // The name falls back to an empty string and the portrait is a
                                    // 150-size thumbnail URL. VIP data is stored as JSON in the
                                    // extra only when it has a non-empty icon.
                                    UserInfo userInfo1 = new UserInfo(core.getTargetId(), basicUserInfoResponse.getUserName() != null ? basicUserInfoResponse.getUserName() : "", Uri.parse(ImageLoader.getThumbnailUrl(basicUserInfoResponse.getPortraitUrl(), 150)));
                                    VipEntity vipEntity = basicUserInfoResponse.getVip();
                                    if (vipEntity != null && !TextUtils.isEmpty(vipEntity.getVipIcon())) {
                                        userInfo1.setExtra(JSON.toJSONString(vipEntity));
                                    }
                                    RongIM.getInstance().refreshUserInfoCache(userInfo1);
                                    RxBus.getDefault().post(new RongYunMessgaeChangeEvent());
                                }
                            });
                            return list;
                        } else {
                            continue;
                        }
                    }else {
                        continue;
                    }
                }
            } catch (Exception e) {
                continue;
            }
            try {
                // Any sender equal to "4806" is dropped, since 4806 is at least 1002. A
                // non-numeric sender skips the rest of the body.
                if (Integer.parseInt(senderUserId) >= Integer.parseInt("1002")) {
                    if (senderUserId.equals("4806")) {
                        list.remove(conversation);
                        continue;
                    }
                }
            } catch (NumberFormatException e) {
                continue;
            }
            // Sender "12" holds a dynamic notice. Types 1, 2 and 3 become a like, comment or
            // mention line after the nickname, and any other type gives an empty text message. A
            // missing nickname or type leaves the entry unchanged, and a wrong content class is
            // caught silently.
            if (senderUserId.equals("12")) {
                try {
                    DynamicNoticeMessageContent rxDynamicNoticeMessageContentEntity = (DynamicNoticeMessageContent) core.getLatestMessage();
                    if (rxDynamicNoticeMessageContentEntity == null) {
                        continue;
                    }
                    String nickname = rxDynamicNoticeMessageContentEntity.getNickName();
                    if (TextUtils.isEmpty(nickname) || rxDynamicNoticeMessageContentEntity.getType() == null) {
                        continue;
                    }
                    String content = "";
                    switch (rxDynamicNoticeMessageContentEntity.getType()) {
                        case 1:
                            content = nickname + "赞了你的动态";
                            break;
                        case 2:
                            content = nickname + "评论了你的动态";
                            break;
                        case 3:
                            content = nickname + "@了你";
                            break;
                    }
                    core.setLatestMessage(TextMessage.obtain(content));
                    conversation.onConversationUpdate(core);
                } catch (Exception e) {
                    //nothing need to do
                }
            } else {
                // Every other numeric sender is rewritten only when its latest content is
                // assistant content.
                if (!(core.getLatestMessage() instanceof RXAssistantMessageContent)) {
                    continue;
                }
                RXAssistantMessageContent rXAssistantMessageContent = (RXAssistantMessageContent) core.getLatestMessage();
                try {
                    // The data's message field is itself a JSON string. For example,
                    // {"message":"{\"content\":\"hi\"}"} shows "hi". A malformed value leaves the
                    // original content in place.
                    JSONObject jsonObject = new JSONObject(rXAssistantMessageContent.getData());
                    JSONObject messageDataJsonObject = new JSONObject(jsonObject.getString("message"));
                    core.setLatestMessage(TextMessage.obtain(messageDataJsonObject.getString("content")));
                    conversation.onConversationUpdate(core);
                } catch (JSONException e) {
                }
            }
        }
        return list;
    }

}
