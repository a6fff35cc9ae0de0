/*
 * Turns incoming chat-room messages into chat-list entries, seat changes, vote counts, emoji
 * effects and prompts, and keeps the host seat (id 8), guest seat (id 9) and the recycler of other
 * seats in step with the server's seat list. handleChatRoomMessage routes each message by its
 * type, and chat entries go through addMessage into pendingMessages, which flushRunnable appends
 * to the list in one batch. lastVisibleIndex and unreadCount record whether the user has scrolled
 * away from the newest entries, and they decide between auto-scrolling and showing the new-message
 * banner. Subclasses supply views through the abstract getters, which initView reads before it
 * calls setupAdapters and initMessageList. Many handlers check the message's delay and skip seat
 * or vote changes that are 3000 ms old or more.
 */
package com.eltalin.room.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.base.ResultCallback;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.model.message.HeadlineBean;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomChatMessage;
import com.eltalin.base.network.entity.chatroom.ChatRoomCollectRoomBean;
import com.eltalin.base.network.entity.chatroom.ChatRoomConversionData;
import com.eltalin.base.network.entity.chatroom.ChatRoomEmoijData;
import com.eltalin.base.network.entity.chatroom.ChatRoomGiftDetail;
import com.eltalin.base.network.entity.chatroom.ChatRoomManagerInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomNobelBean;
import com.eltalin.base.network.entity.chatroom.ChatRoomRedBagBean;
import com.eltalin.base.network.entity.chatroom.ChatRoomSeatInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomSpeakInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomThroneMessageData;
import com.eltalin.base.network.entity.chatroom.MagicChangeUserBean;
import com.eltalin.base.network.entity.chatroom.VoteStartBean;
import com.eltalin.base.network.entity.gift.SendGiftObjectUser;
import com.eltalin.base.network.entity.message.EmojiResponse;
import com.eltalin.base.rxbus.chatroom.AltUserEvent;
import com.eltalin.base.rxbus.im.RefreshCollectEmojiEvent;
import com.eltalin.base.widget.recycler.SmoothScrollLayoutManager;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import app.chatroom.ChatRoomMessageData;
import app.chatroom.ChatRoomMsgBean;
import app.chatroom.ChatRoomMessageListener;
import common.EmojiCollector;
import app.common.GameChatManager;
import app.dialog2.AgreementDialogContract;
import dialog.CollectEmojiDialog;
import dialog.ConfirmDialog;

import chatcall.ChatCallManager;

import navigator.ChatSettingsNavigator;
import navigation.LoginHelpNavigator;

import permission.PermissionHelper;

import util.ActivityStack;
import util.AppLog;
import util.AsyncRunner;
import util.DebugLog;
import util.JsonHelper;
import util.KeyboardHelper;
import util.LocalPreferenceStore;

import event.RoomReadyEvent;
import event.WelcomeEvent;

import callback.EventCallback;

import manager.ChatHistoryManager;
import manager.EmojiResHelper;
import manager.GameRoomManager;
import manager.SeatManager;
import manager.UserCardManager;
import manager.UserManager;
import manager.VoiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Abstract base for room screens. It is its own touch listener so that touches on the message
 * recycler can keep lastVisibleIndex current and clear the unread banner.
 */
public abstract class ChatRoomBaseFragment extends BaseChatFragment implements View.OnTouchListener {
    /**
     * Set in initView from getMsgRecycler(). initMessageList and the scroll helpers use it, so it
     * must be set before they run.
     */
    public RecyclerView msgRecycler;

    public abstract LinearLayout getNewMessageLayout();

    /**
     * Created in initMessageList with stack-from-end, so a short message list sits against the
     * bottom edge.
     */
    public SmoothScrollLayoutManager msgLayoutManager;
    /**
     * One past the last visible adapter position. onTouch sets it from the layout manager, and the
     * scroll-to-bottom paths set it to the item count. isAtBottom, isLastPosition and
     * isScrollLastPosition compare it with the adapter size.
     */
    public int lastVisibleIndex;
    public abstract RecyclerView getMsgRecycler();

    public abstract void setupAdapters();
    public abstract TextView getNewMessageText();

    public abstract RecyclerView getSeatRecycler();

    public SmoothScrollLayoutManager seatLayoutManager;
    /**
     * History held by ChatHistoryManager, loaded in initView and put at the top of both message
     * adapters.
     */
    public List<ChatRoomMsgBean> cachedMessages;
    /**
     * Counts entries added while the user was scrolled away from the bottom. It is reset when the
     * last item is visible on touch, when the banner is clicked, or in refreshMessages.
     */
    public int unreadCount = 0;
    public RecyclerView subRecycler;
    public TextView newMsgText;
    public LinearLayout newMsgLayout;
    /**
     * Grid seats built by refreshSeats: ids 7 to 9 are left out, except that seat 7 is appended
     * last when it is the owner seat. The list is cleared on each rebuild, and requestEmptySeat
     * scans it in this order.
     */
    public List<ChatRoomSeatInfo> seatList = new ArrayList<>();


    /**
     * Needs msgRecycler, newMsgLayout and msgAdapter to be set already. initView calls it only
     * after the view getters and setupAdapters.
     */
    public void initMessageList() {
        msgRecycler.setHasFixedSize(true);
        msgLayoutManager = new SmoothScrollLayoutManager(mActivity);
        msgLayoutManager.setStackFromEnd(true);
        msgRecycler.setLayoutManager(msgLayoutManager);
        msgRecycler.setAdapter(msgAdapter);
        // This fragment takes both clicks and touches. onClick routes by view id, and onTouch
        // tracks the scroll position without consuming the event.
        msgRecycler.setOnClickListener(this);
        msgRecycler.setOnTouchListener(this);
        newMsgLayout.setOnClickListener(this);
        // The adapter calls back into this listener when the user acts on a message item, such as
        // the sender, a red bag, an emoji, a link or a greeting.
        msgAdapter.setMessageListener(new ChatRoomMessageListener() {
            @Override
            public boolean isDisplayable(int type, ChatRoomMsgBean chatRoomBean) {
                // Only a message from another user that has a non-empty sender name posts
                // AltUserEvent with that name and returns true. Null beans, beans without a chat
                // message, own messages and nameless senders all return false.
                if (chatRoomBean != null && chatRoomBean.getChatMessage() != null && !AppSession.getUid().equals(chatRoomBean.getChatMessage().getUid())) {
                    if (!TextUtils.isEmpty(chatRoomBean.getChatMessage().getName())) {
                        RxBus.getDefault().post(new AltUserEvent(chatRoomBean.getChatMessage().getName()));
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void handleWithCallback(int type, ChatRoomMsgBean chatRoomBean, ResultCallback<Boolean> callback) {
                // Sends a greeting to the message's sender through the mine module. The callback
                // only fires on success, so error paths leave the caller without a result.
                final ChatRoomChatMessage chatMsg = chatRoomBean.getChatMessage();
                final String uid = chatMsg.getUid();
                BizLayer.getInstance().getMineModule().greet(uid, 1, new AresSubscriber() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        // Error code 754 gets a dialog whose submit button opens the chat-settings
                        // screen. Every other error is left to the default AresSubscriber
                        // handling.
                        if (errorCode == 754) {
                            Bundle args = new Bundle();
                            args.putString("intent_title", "温馨提示");
                            args.putString("intent_cancel", "下次再说");
                            args.putString("intent_submit", "前往设置");
                            args.putString("intent_content", "前往\"我的\"-\"聊天设置\"页面自定义打\n招呼文案后方可快捷打招呼");
                            args.putBoolean("intent_show_close", true);
                            // The same Bundle goes to the launcher and again through setArguments,
                            // so the dialog reads these keys either way.
                            final AgreementDialogContract dialog = DialogLauncher.showDialog(mActivity, AgreementDialogContract.class, args);
                            dialog.setArguments(args);
                            dialog.setListener(new AgreementDialogContract.DialogListener() {
                                @Override
                                public void selectCancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void selectSubmit() {
                                    ChatSettingsNavigator.open();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showMessage("打招呼成功");
                        // After a successful greeting, stores false under the key made of own uid
                        // + "sayHi" + target uid, then reports true to the adapter.
                        LocalPreferenceStore.getInstance().put(AppSession.getUid() + "sayHi" + uid, false);
                        callback.call(true);
                    }
                });
            }

            @Override
            public boolean isAccepted(int type, ChatRoomMsgBean chatRoomBean) {
                // Only messages that carry an EmojiResponse (type 108) offer collecting. The
                // method returns true once the dialog is shown, before the user has chosen
                // anything.
                if (chatRoomBean.getEmojiResponse() == null) {
                    return false;
                }
                CollectEmojiDialog dialog = DialogLauncher.showDialog(mActivity, CollectEmojiDialog.class);
                dialog.setCallback(new CollectEmojiDialog.CollectCallback() {
                    @Override
                    public void onCollected() {
                        // The refresh event and the toast only follow when EmojiCollector reports
                        // the collect as done.
                        if (EmojiCollector.collect(chatRoomBean.getEmojiResponse())) {
                            RxBus.getDefault().post(new RefreshCollectEmojiEvent());
                            ToastUtil.showMessage("收藏成功");
                        }
                    }
                });
                return true;
            }

            @Override
            public void onSend(int which, ChatRoomMsgBean chatRoomBean) {
                // Grabs the red bag attached to the message. RedBagCallback is a non-static inner
                // class of BaseChatFragment, so it is built through this fragment instance.
                if (chatRoomBean == null) {
                    return;
                }
                KeyboardHelper.hide(mActivity);
                String redbagId = chatRoomBean.getRedBag().getRedBagId();

                BaseChatFragment.RedBagCallback callback = ChatRoomBaseFragment.this.new RedBagCallback(redbagId);
                BizLayer.getInstance().getChatRoomModule().postGrabChatRoomRedBagStatus(redbagId, roomInfo.getRoomId(), callback);

            }

            @Override
            public void onRemove(int which, ChatRoomMsgBean chatRoomBean) {
                KeyboardHelper.hide(mActivity);

                // Sends the gift whose id is carried in the message's reward data, with a null
                // first argument and 0 as the second.
                sendGiftById(null, 0, chatRoomBean.getChatRoomRewardData().getGiftId());
            }

            @Override
            public void onReceive(int which, ChatRoomMsgBean chatRoomBean) {
                KeyboardHelper.hide(mActivity);
                // Opens the gift dialog aimed at the magic-change user named in the message. The
                // dialog is built from buildGiftSendInfo with this user's avatar, nickname and
                // uid.
                MagicChangeUserBean bean = chatRoomBean.getMagicChangeUser();
                SendGiftObjectUser user = new SendGiftObjectUser();
                user.setAvatar(bean.getAvatar());
                user.setUid(bean.getUid());
                user.setUserName(bean.getNickName());
                openGiftDialog(buildGiftSendInfo(bean.getAvatar(), bean.getNickName(), -1, bean.getUid(), 1, 0), 0);
            }

            @Override
            public void onUpdate(int type, ChatRoomMsgBean chatRoomBean) {
                KeyboardHelper.hide(mActivity);
                // Treats the message text itself as the address of the web page to open.
                LoginHelpNavigator.openWebPage(chatRoomBean.getText());
            }

            @Override
            public void onStateChanged(int type, ChatRoomMsgBean chatRoomBean, boolean isChecked) {
                KeyboardHelper.hide(mActivity);
                // Items with no sender, an empty uid or the uid "-1" do nothing apart from hiding
                // the keyboard.
                if (chatRoomBean == null || chatRoomBean.getChatMessage() == null || TextUtils.isEmpty(chatRoomBean.getChatMessage().getUid()) || "-1".equals(chatRoomBean.getChatMessage().getUid())) {
                    return;
                }
                final ChatRoomChatMessage chatMsg = chatRoomBean.getChatMessage();
                final String uid = chatMsg.getUid();
                // Without the checked flag, the sender's user card opens. With it, the server is
                // asked where the sender sits.
                if (!isChecked) {
                    UserCardManager.getInstance().showUserCard(mActivity, roomInfo.getRoomId(), uid);
                    return;
                }
                // The server's seat record for that sender decides the action. A null record shows
                // the user info, a blocked seat opens the seat menu only for seated users, and an
                // unseated viewer may request the seat.
                BizLayer.getInstance().getChatRoomModule().getInfoByPubScreen(roomInfo.getRoomId(), uid, new AresSubscriber<ChatRoomSeatInfo>() {
                    @Override
                    public void onSuccess(ChatRoomSeatInfo data) {
                        if (data == null) {
                            showUserInfo(mActivity, roomInfo.getRoomId(), uid);
                            return;
                        }
                        // A blocked seat with a real id opens the seat menu for users who are
                        // already seated. Everyone else gets the seat-blocked toast.
                        if (data.getSeatId() != -1 && data.isSeatBlocked()) {
                            if (isOnSeat()) {
                                onSeatSelected(data, false, true);
                            } else {
                                ToastUtil.showMessage("该座位已被封");
                            }
                            return;
                        }
                        if (!isOnSeat()) {
                            // checkCanTakeSeat returns false when it has already opened the seat
                            // menu for a privileged user. Only ordinary users reach the direct
                            // seat request.
                            if (checkCanTakeSeat(data.getSeatId(), data, true)) {
                                if (data.getSeatId() != -1) {
                                    // The adapter position is turned into a 1-based number, so
                                    // position 2 becomes 3. A not-found result of -1 is left at
                                    // -1.
                                    int nextSeatId = seatAdapter.getItemPosition(data);
                                    if (nextSeatId >= 0) {
                                        nextSeatId++;
                                    }
                                    requestSeat(mActivity, roomInfo.getRoomId(), data.getUid(), "", nextSeatId, false);
                                } else {
                                    requestSeat(mActivity, roomInfo.getRoomId(), data.getUid(), "", -1, false);
                                }
                            }
                        } else {
                            // A user who is already seated gets the seat menu instead of a
                            // request.
                            onSeatSelected(data, true, true);
                        }

                    }
                });
            }
        });


    }


    /**
     * Lists of 3 or fewer items always count as at the bottom. Otherwise lastVisibleIndex must be
     * at least the count minus showNum. For example, with 50 items and showNum 5, it must be 45 or
     * more. flushRunnable passes its batch size so the entries it just appended do not count as
     * unseen.
     */
    public boolean isAtBottom(int showNum) {
        if (msgAdapter.getItemCount() <= 3) {
            return true;
        }
        return !(msgAdapter.getItemCount() != 0 && lastVisibleIndex < msgAdapter.getItemCount() - showNum);
    }

    /**
     * Uses seatId as a layout position. It draws one line from that position to the next, only
     * when the relation layer exists and both item views are laid out. Otherwise it draws nothing.
     */
    private void drawRelationLine(int seatId, String linkIcon) {
        RecyclerView.LayoutManager layoutManager = getSeatRecycler().getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View firstSeatView = layoutManager.findViewByPosition(seatId);
        View secendSeatView = layoutManager.findViewByPosition(seatId + 1);
        if (relationLineLayer != null && firstSeatView != null && secendSeatView != null) {
            relationLineLayer.drawLine(linkIcon, firstSeatView, seatId, secendSeatView, seatId + 1);
        }

    }

    /**
     * For an empty seat at this position, draws lines with a null icon to the next and previous
     * neighbours. The previous neighbour is only looked at when a next position exists, so the
     * last position draws no line.
     */
    private void drawRelationLinesAround(int seatId, List<ChatRoomSeatInfo> seatInfoList) {
        RecyclerView.LayoutManager layoutManager = getSeatRecycler().getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View currentSeatView = layoutManager.findViewByPosition(seatId);
        if (seatId + 1 < seatInfoList.size()) {
            View nextSeatView = layoutManager.findViewByPosition(seatId + 1);
            if (relationLineLayer != null && currentSeatView != null && nextSeatView != null) {
                relationLineLayer.drawLine(null, currentSeatView, seatId, nextSeatView, seatId + 1);
            }
            if (seatId - 1 >= 0) {
                View prevSeatView = layoutManager.findViewByPosition(seatId - 1);
                if (relationLineLayer != null && currentSeatView != null && prevSeatView != null) {
                    relationLineLayer.drawLine(null, currentSeatView, seatId, prevSeatView, seatId - 1);
                }
            }
        }
    }

    /**
     * Works out the icon now, but draws after a post to the seat recycler, so the item views for
     * the current data have been laid out by then.
     */
    public final void scheduleRelationLine(final List<ChatRoomSeatInfo> seatInfoList, final int seatId) {
        String linkIconResId = findRelationIcon(seatInfoList,seatId);
        final String linkIcon=linkIconResId;
        getSeatRecycler().post(() -> drawRelationLine(seatId, linkIcon));
    }

    /**
     * Returns the link icon between the seat at seatId and the next one. It is null when there is
     * no next seat, when the next seat's uid is "0", or when neither seat lists the other. For
     * example, if seat 2 (uid "100") lists a relative with uid 200 and icon "x", and seat 3 has
     * uid "200", the result is "x".
     */
    public final String findRelationIcon(List<ChatRoomSeatInfo> seatInfoList, int seatId) {
        if (seatId + 1 >= seatInfoList.size()) {
            return null;
        }
        ChatRoomSeatInfo currentSeat=seatInfoList.get(seatId);
        ChatRoomSeatInfo nextSeat=seatInfoList.get(seatId+1);
        if (nextSeat.getUid().equals("0")) {
            return null;
        }

        List<ChatRoomSeatInfo.RelativeInfo> currentRelationList = currentSeat.getRelativeInfo();
        new StringBuilder().append("当前人的关系列表：").append(JsonHelper.toJson(currentRelationList));
        // The current seat's relatives are checked first, with each relative's uid turned into a
        // string to match the seat uid. The first match wins.
        for (int i = 0; i < currentRelationList.size(); i++) {
            ChatRoomSeatInfo.RelativeInfo r = currentRelationList.get(i);
            if (String.valueOf(r.getUid()).equals(nextSeat.getUid())) {
                new StringBuilder().append("关系人：").append(r.getUid()).append("，和下个人有关系：").append(r.getLinkIcon());
                return r.getLinkIcon();
            } else {
                new StringBuilder().append("关系人：").append(r.getUid()).append(",和下一位没有关系").append(nextSeat.getUid());
            }
        }

        // If nothing matched, the next seat's relatives are searched for the current seat's uid.
        // So a relation recorded on either side draws the line.
        List<ChatRoomSeatInfo.RelativeInfo> nextRelationList = nextSeat.getRelativeInfo();
        new StringBuilder().append("下个人的关系列表：").append(JsonHelper.toJson(nextRelationList));
        for (int i = 0; i < nextRelationList.size(); i++) {
            ChatRoomSeatInfo.RelativeInfo r = nextRelationList.get(i);
            if (String.valueOf(r.getUid()).equals(currentSeat.getUid())) {
                new StringBuilder().append("关系人：").append(r.getUid()).append("，和上个人有关系：").append(r.getLinkIcon());
                return r.getLinkIcon();
            } else {
                new StringBuilder().append("关系人：").append(r.getUid()).append(",和上一位没有关系").append(currentSeat.getUid());
            }
        }
        return null;
    }


    /**
     * Entries wait here until flushRunnable appends them. addChatRoomMsg and queuePendingMessage
     * share this buffer.
     */
    public List<ChatRoomMsgBean> pendingMessages = new ArrayList<>();
    /**
     * True while a flush is queued, so a burst of messages schedules only one flush.
     */
    public boolean flushScheduled = false;
    /**
     * Batching window in milliseconds, counted from the first message after the last flush.
     */
    public long flushDelay = 500L;

    // 合并短时间内收到的消息，延迟后统一刷新到列表
    public void addChatRoomMsg(List<ChatRoomMsgBean> beans) {
        // An empty list neither buffers anything nor schedules a flush.
        if (beans.size() == 0) {
            return;
        }

        this.pendingMessages.addAll(beans);

        // Only the first message after a flush schedules one. For example, messages arriving at 0,
        // 100 and 400 ms all show up together at 500 ms.
        if (!flushScheduled) {
            handler.postDelayed(flushRunnable, flushDelay);
            flushScheduled = true;
        }
    }

    /**
     * Appends the whole batch to the main adapter and, when present, to the sub adapter, then
     * either scrolls or raises the unread banner.
     */
    public Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            msgAdapter.addItems(msgAdapter.getItemCount(), pendingMessages);
            if (subAdapter != null) {
                subAdapter.addItems(subAdapter.getItemCount(), pendingMessages);
            }
            // The sub list always scrolls to its end, whatever the main list's position.
            if (subRecycler != null) {
                subRecycler.smoothScrollToPosition(subAdapter.getItemCount());
            }
            // If the reader was at the bottom before the batch, the list follows the new entries.
            // Otherwise the batch size is added to unreadCount and the banner is shown. For
            // example, 4 new entries with 2 already unread shows 6.
            if (isAtBottom(pendingMessages.size())) {
                lastVisibleIndex = msgAdapter.getItemCount();
                msgRecycler.smoothScrollToPosition(msgAdapter.getItemCount());
            } else {
                unreadCount += pendingMessages.size();
                newMsgText.setText(getNewMessage());
                newMsgLayout.setVisibility(View.VISIBLE);
            }
            // Cleared only after its size has been read above. Resetting flushScheduled lets the
            // next message start a new window.
            pendingMessages.clear();
            flushScheduled = false;
        }
    };


    /**
     * Lists of 3 or fewer items count as at the end. Otherwise lastVisibleIndex must reach the
     * count minus 1.
     */
    public boolean isLastPosition() {
        if (msgAdapter.getItemCount() <= 3) {
            return true;
        }
        return msgAdapter.getItemCount() != 0 && !(lastVisibleIndex < msgAdapter.getItemCount() - 1);
    }

    /**
     * Set while a delayed seat refresh after a vote message is queued, so a burst of vote messages
     * makes one refresh.
     */
    public boolean voteRefreshScheduled = false;
    /**
     * Read from the fragment arguments in initView. refreshSeats uses it once to request the first
     * empty seat, then clears it.
     */
    public boolean autoInSeat = false;
    public boolean autoInGame = false;



    /**
     * Lists of 2 or fewer items count as at the end. Otherwise the last item must be visible: with
     * 20 items and position 19 showing, lastVisibleIndex is 20, which passes.
     */
    public boolean isScrollLastPosition() {
        if (msgAdapter.getItemCount() <= 2) {
            return true;
        }
        return msgAdapter.getItemCount() != 0 && !(lastVisibleIndex < msgAdapter.getItemCount());
    }

    /**
     * True between a down or move event and the up or cancel event. updateMsgList does not
     * auto-scroll while it is true.
     */
    public boolean userTouching = false;

    /**
     * Set with SystemClock.currentThreadTimeMillis, which measures the thread's CPU time, not
     * wall-clock time.
     */
    public long touchDownTime = 0L;

    /**
     * Runs when the countdown prompt times out. If the prompt is still showing, it is closed and
     * the own seat is requested with true, the flag onSeatClick passes as onSeat for a seated
     * user.
     */
    public Runnable confirmTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingConfirmDialog != null) {
                pendingConfirmDialog.dismissAllowingStateLoss();
                pendingConfirmDialog = null;
                SeatManager.getInstance().requestSeat(getMySeatId(), true, roomInfo.getRoomId(), null);
            }
        }
    };
    /**
     * Non-null while the countdown prompt shows. handleCountdownConfirm shows nothing new while it
     * is set, and a seat leave or a timeout clears it.
     */
    public ConfirmDialog pendingConfirmDialog;
    public TextView voteNumText;
    public LinearLayout voteLayout;


    /**
     * For type 1, the content is a JSON object whose "text" and "extra" fields replace content and
     * extra. Every other type uses the fields as they are. An extra that fails to parse leaves the
     * chat message null.
     */
    public ChatRoomMsgBean getChatRoomMsgBean(ChatRoomMessageData msgObject) {
        String content = msgObject.content;
        String extra = msgObject.extra;
        if (msgObject.type == 1) {
            JSONObject jsonObject = JSON.parseObject(content);
            extra = jsonObject.getString("extra");
            content = jsonObject.getString("text");
        }
        ChatRoomChatMessage msg = parseObject(extra, ChatRoomChatMessage.class);

        ChatRoomMsgBean bean = new ChatRoomMsgBean();
        bean.setType(msgObject.type);
        bean.setText(content);
        bean.setMsgId(msgObject.msgId);
        bean.setChatMessage(msg);
        // A message whose filter version is "417" yields null. addMessage drops a null bean, but
        // callers that use the bean directly get null back.
        if (msg != null && Objects.equals(msg.getFilterVersion(), "417")) {
            return null;
        }
        // Building the bean for an enter message also tells the fragment that a user has entered.
        if (msg != null && msg.isEnter()) {
            onUserEnter(true);
        }
        return bean;
    }

    public void onSeatClick() {
        // The host seat's uid is read as an integer, where 0 is an empty seat. An empty seat is
        // requested unless the user is already seated, and a positive uid opens the seat menu.
        if (Integer.valueOf(hostSeatView.getChatRoomSeatInfo().getUid()) == 0) {
            if (onSeat) {
                ToastUtil.showMessage("您已在座位上了");
            } else {
                SeatManager.getInstance().requestSeat(hostSeatView.getChatRoomSeatInfo().getSeatId(), onSeat, roomInfo.getRoomId(), null);
            }
        } else if (Integer.valueOf(hostSeatView.getChatRoomSeatInfo().getUid()) > 0) {
            showSeatMenu(hostSeatView.getChatRoomSeatInfo(), true);
        }
    }

    /**
     * Counts of 99 or more show as "99+", so 120 shows "99+" and 7 shows "7".
     */
    public String getNewMessage() {
        String content;
        if (unreadCount >= 99) {
            content = String.format(mActivity.getString(R.string.new_msg_coming), "99+");
        } else {
            content = String.format(mActivity.getString(R.string.new_msg_coming), "" + unreadCount);
        }
        return content;
    }

    /**
     * Does nothing without roomInfo. On success, the list is stored in roomInfo and refreshSeats
     * rebuilds the grid. Failures are left to AresSubscriber's defaults.
     */
    public void fetchSeatList(final boolean drawRelationLine) {
        if (roomInfo == null) {
            return;
        }
        BizLayer.getInstance().getChatRoomModule().getChatRoomSeatInfoList(roomInfo.getRoomId(), new AresSubscriber<ArrayList<ChatRoomSeatInfo>>() {

            @Override
            public void onSuccess(ArrayList<ChatRoomSeatInfo> seatInfoList) {
                // Only rooms with 8 or 12 seats that are not in play mode 3, for users who are not
                // limited, swap each seat's headwear for the new headwear.
                if ((roomInfo.getSeatNum() == 8 || roomInfo.getSeatNum() == 12) && roomInfo.getPlayModeType() != 3&&!UserManager.getInstance().isLimited()) {
                    for (int i = 0; i < seatInfoList.size(); i++) {
                        ChatRoomSeatInfo info = seatInfoList.get(i);
                        info.setHeadWear(info.getHeadWearNew());
                    }
                }
                roomInfo.setSeatInfos(seatInfoList);
                refreshSeats();
            }


        });
    }

    /**
     * Writes the seat into the adapter, then redraws relation lines with refetch set, which loads
     * the seat list from the server again first.
     */
    public void updateSeat(ChatRoomSeatInfo chatRoomSeatInfo) {
        seatAdapter.setData(chatRoomSeatInfo.getSeatId(), chatRoomSeatInfo);
        List<ChatRoomSeatInfo> seats = seatAdapter.getData();
        updateSeatList(seats,roomInfo.getSeatNum(),true);
    }

    @Override
    public int getMySeatId() {
        if (hostSeatView != null && hostSeatView.getChatRoomSeatInfo() != null && hostSeatView.getChatRoomSeatInfo().getUid().equals(AppSession.getUid())) {
            return 8;
        }
        if (guestSeatView != null && guestSeatView.getChatRoomSeatInfo() != null && guestSeatView.getChatRoomSeatInfo().getUid().equals(AppSession.getUid())) {
            return 9;
        }
        List<ChatRoomSeatInfo> seats = seatAdapter.getData();
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).getUid().equals(AppSession.getUid())) {
                return seats.get(i).getSeatId();
            }
        }
        return -1;
    }

    private void requestActiveConfirm() {
        // The timeout is removed before the server check, so it cannot request the seat after the
        // user has confirmed.
        AsyncRunner.remove(confirmTimeoutRunnable);
        BizLayer.getInstance().getChatRoomModule().checkActiveConfirm(roomInfo.getRoomId(), getMySeatId(), new ActiveConfirmCallback(this));
    }

    public final void handleCountdownConfirm(String text) {
        // While a prompt is showing, any further countdown message is ignored.
        if (pendingConfirmDialog != null) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(text);
        String uidStr = jsonObject.getString("userId");
        // Only the logged-in user named in "userId" sees the prompt. The timeout is
        // countdownSeconds times 1000, so 15 gives 15000 ms.
        if (AppSession.isLoggedIn() && AppSession.getUid().equals(uidStr)) {
            String content = jsonObject.getString("content");
            String btn = jsonObject.getString("buttonText");
            // fastjson's getIntValue yields 0 for a missing key, and then the timeout fires almost
            // at once.
            int countdown = jsonObject.getIntValue("countdownSeconds");
            Bundle args = new Bundle();
            args.putString("intent_content", content);
            args.putString("intent_submit", btn);
            pendingConfirmDialog = DialogLauncher.showDialog(mActivity, ConfirmDialog.class, args);
            pendingConfirmDialog.setOnConfirmListener(() -> requestActiveConfirm());
            AsyncRunner.postDelayed(confirmTimeoutRunnable, countdown * 1000L);
        }
    }

    private void refreshMessages() {
        // Clears the unread count and hides the banner even when updateMsgList skipped the scroll
        // because the user was touching.
        updateMsgList();
        unreadCount = 0;
        newMsgLayout.setVisibility(View.GONE);
    }

    /**
     * Same check as checkCanTakeSeat, but passes false as the action flag to onSeatSelected.
     */
    public boolean checkSeatPermission(int seatId, ChatRoomSeatInfo data) {
        return checkCanTakeSeat(seatId, data, false);
    }

    /**
     * Returns true only when the user holds none of these rights. Each right opens the seat menu
     * and returns false. A null seat is looked up by its id first.
     */
    public boolean checkCanTakeSeat(int seatId, ChatRoomSeatInfo data, boolean isAction) {
        if (data == null) {
            data = seatAdapter.findSeatById(seatId);
        }
        // Magic authority only counts when the seat has no magic-change uid (0) or that uid is the
        // current user.
        if (roomInfo.getHasMagicAuthority() && (data.getMagicChangeUid() == 0 || data.getMagicChangeUid() == Integer.parseInt(AppSession.getUid()))) {//魔术令也有权限
            onSeatSelected(data, true, isAction);
            return false;
        }
        if (roomInfo.isHasHallucinationAuthority() ) {
            onSeatSelected(data, true, isAction);
            return false;
        }
        if (roomInfo.isPrivilege("2")) {
            onSeatSelected(data, true, isAction);
            return false;
        }
        if (roomInfo.isPrivilege("3")) {
            onSeatSelected(data, true, isAction);
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each event refreshes lastVisibleIndex to one past the last visible position.
                touchDownTime = SystemClock.currentThreadTimeMillis();
                userTouching = true;
                lastVisibleIndex = msgLayoutManager.findLastVisibleItemPosition() + 1;
                break;
            case MotionEvent.ACTION_UP:
                long delta = SystemClock.currentThreadTimeMillis() - touchDownTime;
                // An up event less than 20 ms of thread CPU time after the down event is passed on
                // as a click.
                if (delta < 20) {
                    view.performClick();
                }
                userTouching = false;
                lastVisibleIndex = msgLayoutManager.findLastVisibleItemPosition() + 1;
                break;
            case MotionEvent.ACTION_CANCEL:
                userTouching = false;
                lastVisibleIndex = msgLayoutManager.findLastVisibleItemPosition() + 1;
                break;
            case MotionEvent.ACTION_MOVE:
                userTouching = true;
                lastVisibleIndex = msgLayoutManager.findLastVisibleItemPosition() + 1;
                break;
        }
        // Always returns false so the recycler still scrolls. Once the last item is visible, the
        // unread count is cleared and the banner hidden.
        if (msgAdapter.getItemCount() <= 2) {
            return false;
        }
        if (isScrollLastPosition()) {
            unreadCount = 0;
            newMsgLayout.setVisibility(View.GONE);
        }

        return false;
    }

    public final void updateVoteNum(VoteStartBean.VoteInfo data, boolean isStart) {
        // Updates the first occupied grid seat whose uid matches. The grid shows 0 votes once
        // voting stops, and the flag makes the adapter update only the vote number.
        List<ChatRoomSeatInfo> seats = seatAdapter.getData();
        String uid = data.getUid();
        int voteNum = data.getVoteNum();
        for (int i = 0; i < seats.size(); i++) {
            ChatRoomSeatInfo seat = seats.get(i);
            if (!"0".equals(seat.getUid())) {
                if (seat.getUid().equals(uid)) {
                    seat.setStartVoteFlag(isStart);
                    seat.setOnlyUpdateVoteNum(true);
                    seat.setVoteNum(isStart ? voteNum : 0);
                    seatAdapter.notifyItemChanged(i, seat);
                    break;
                }
            }
        }
        // The host seat view is only updated when it is occupied. It takes the raw vote count and
        // shows the vote badge only while voting.
        if (hostSeatView != null && hostSeatView.getChatRoomSeatInfo() != null && data.getUid().equals(hostSeatView.getChatRoomSeatInfo().getUid()) && !TextUtils.equals(hostSeatView.getChatRoomSeatInfo().getUid(), "0")) {
            voteNumText.setText(String.valueOf(data.getVoteNum()));
            hostSeatView.getChatRoomSeatInfo().setVoteNum(data.getVoteNum());
            hostSeatView.getChatRoomSeatInfo().setStartVoteFlag(isStart);
            voteLayout.setVisibility(isStart ? View.VISIBLE : View.GONE);
        }
        // The guest seat takes the raw count as well, and its vote text is hidden when voting is
        // not started.
        if (guestSeatView != null && guestSeatView.getChatRoomSeatInfo() != null && data.getUid().equals(guestSeatView.getChatRoomSeatInfo().getUid())) {
            guestSeatView.getChatRoomSeatInfo().setVoteNum(data.getVoteNum());
            guestSeatView.getChatRoomSeatInfo().setStartVoteFlag(isStart);
            guestVoteNumText.setText(String.valueOf(data.getVoteNum()));
            guestVoteNumText.setVisibility(isStart ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public <T> T parseObject(String text, Class<T> clazz) {
        // Any parse failure yields null instead of an exception. Callers that dereference the
        // result can fail on bad content.
        try {
            return JSON.parseObject(text, clazz);
        } catch (Exception e) {
            return null;
        }
    }




    /**
     * The extra becomes the chat message. The content is serialised again and parsed into the gift
     * detail, and the bean joins the list as a chat entry.
     */
    public void handleGiftMessage(ChatRoomMessageData chatRoomMsgBean) {
        String content = chatRoomMsgBean.content;
        ChatRoomChatMessage detail = parseObject(chatRoomMsgBean.extra, ChatRoomChatMessage.class);
        ChatRoomGiftDetail message = parseObject(JSON.toJSON(content).toString(), ChatRoomGiftDetail.class);
        ChatRoomMsgBean bean = new ChatRoomMsgBean();
        bean.setType(chatRoomMsgBean.type);
        bean.setMsgId(chatRoomMsgBean.msgId);
        bean.setGiftDetail(message);
        bean.setChatMessage(detail);
        addMessage(bean);
    }

    // 按消息类型分发聊天室消息
    @Override
    public void handleChatRoomMessage(ChatRoomMessageData msgObject) {
        // Type 1 skips this block and is added at the end. Types 102 and 103 break out of the
        // switch and reach the same end. Any type not handled returns without showing anything.
        int type = msgObject.type;
        if (type != 1) {
            if (type == 2) {
                onSeatUp(msgObject);
                return;
            }
            if (type == 3) {
                onSeatLeave(msgObject);
                return;
            }
            if (type == 4) {
                handleSpeakStatus(msgObject);
                return;
            }
            if (type == 5) {
                handleSeatBlock(msgObject);
                return;
            }
            if (type == 17) {
                // Type 17 is shown only to the owner, users of type 1 or super admins. Its content
                // is replaced with the parsed tips text.
                if (!isOwner && roomInfo.getUserType() != 1 && !AppSession.getInstance().getUserInfo().isSuperAdmin()) {
                    return;
                }
                msgObject.content = parseObject(msgObject.content, ChatRoomCollectRoomBean.class).getTips();
                addMessage(getChatRoomMsgBean(msgObject));
                return;
            }
            if (type == 43) {
                // A countdown prompt is skipped once it is 10000 ms old or more.
                if (msgObject.delay >= 10000L) {
                    return;
                }
                handleCountdownConfirm(msgObject.content);
                return;
            }
            if (type == 108) {
                EmojiResponse response = parseObject(msgObject.content, EmojiResponse.class);
                // The content becomes the GIF address from the emoji's thumbnail, and the full
                // response stays on the bean so isAccepted can collect it.
                msgObject.content = response.getThumb().getGif();
                ChatRoomMsgBean bean = getChatRoomMsgBean(msgObject);
                bean.setEmojiResponse(response);
                addMessage(bean);
                return;
            }
            if (type == 21) {
                // Type 21 is dropped after 3000 ms. Parse failures and nulls are caught below and
                // the message is dropped.
                if (msgObject.delay > 3000L) {
                    return;
                }
                try {
                    ChatRoomConversionData data = parseObject(msgObject.content, ChatRoomConversionData.class);
                    if (data.isIsRefreshSeatInfo()) {
                        refreshSeatInfo();
                    }
                    if (data.getUidArray().contains(AppSession.getUid())) {
                        ToastUtil.showMessage(data.getTipText());
                    }
                } catch (Exception e) {
                    // 数据格式不对时忽略该消息
                }
                return;
            }
            if (type == 22) {
                handleThroneMessage(msgObject);
                return;
            }
            if (type == 140 || type == 141) {
                handleGiftMessage(msgObject);
                return;
            }
            switch (type) {
                case 8: {
                    ChatRoomRedBagBean redBag = parseObject(msgObject.content, ChatRoomRedBagBean.class);
                    // The red bag's nickname becomes the text, and the bag stays on the bean for
                    // onSend.
                    msgObject.content = redBag.getNickName();
                    ChatRoomMsgBean bean = getChatRoomMsgBean(msgObject);
                    bean.setRedBag(redBag);
                    addMessage(bean);
                    return;
                }
                case 9: {
                    ChatRoomNobelBean nobel = parseObject(msgObject.content, ChatRoomNobelBean.class);
                    ChatRoomMsgBean bean = getChatRoomMsgBean(msgObject);
                    bean.setNobelBean(nobel);
                    addMessage(bean);
                    return;
                }
                case 10:
                    handleManagerChange(msgObject);
                    return;
                case 11: {
                    if (msgObject.delay > 3000L) {
                        return;
                    }
                    VoteStartBean voteBean = parseObject(msgObject.content, VoteStartBean.class);
                    // Any status other than 1 means voting is in progress, and roomInfo stores 1
                    // while voting and 2 otherwise.
                    boolean isVoting = voteBean.getStatus() != 1;
                    roomInfo.setVoteStatus(isVoting ? 1 : 2);
                    // An occupied host seat copies its vote count into the matching vote entry, or
                    // is appended as an entry when none matches, so updateVoteNum reaches the host
                    // view too.
                    if (voteBean.getHostSeat() != null && !"0".equals(voteBean.getHostSeat().getUid())) {
                        boolean hostFound = false;
                        for (VoteStartBean.VoteInfo info : voteBean.getVoteInfos()) {
                            if (info.getUid().equals(voteBean.getHostSeat().getUid())) {
                                info.setVoteNum(voteBean.getHostSeat().getVoteNum());
                                hostFound = true;
                            }
                        }
                        if (!hostFound) {
                            voteBean.getVoteInfos().add(voteBean.getHostSeat());
                        }
                    }
                    ArrayList<VoteStartBean.VoteInfo> voteInfos = voteBean.getVoteInfos();
                    for (int i = 0; i < voteInfos.size(); i++) {
                        updateVoteNum(voteInfos.get(i), isVoting);
                    }
                    // Vote messages within 3 s of each other share one seat refresh 3000 ms after
                    // the first.
                    if (!voteRefreshScheduled) {
                        voteRefreshScheduled = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshSeatInfo();
                                voteRefreshScheduled = false;
                            }
                        }, 3000L);
                    }
                    return;
                }
                case 102:
                // Falls out of the switch and on to the shared path below, which adds the message
                // and checks for an enter effect.
                case 103:
                    break;
                case 104: {
                    ChatRoomEmoijData data = parseObject(msgObject.content, ChatRoomEmoijData.class);
                    msgObject.content = data.getText();
                    ChatRoomMsgBean bean = getChatRoomMsgBean(msgObject);
                    bean.setGameResult(data.getGameResult());
                    // A fresh emoji (under 3000 ms) is shown on its seat by handleHostEmoij, which
                    // decides for itself whether to add it to the chat. Older ones are only added
                    // to the chat.
                    if (msgObject.delay < 3000L) {
                        handleHostEmoij(bean);
                        return;
                    }
                    addMessage(bean);
                    return;
                }
                default:
                    return;
            }
        }
        // Builds the bean a second time to read its chat message. The enter effect plays only for
        // enter messages no older than 3000 ms.
        addMessage(getChatRoomMsgBean(msgObject));
        ChatRoomMsgBean enterBean = getChatRoomMsgBean(msgObject);
        ChatRoomChatMessage message = enterBean == null ? null : enterBean.getChatMessage();
        if (message != null && message.isEnter() && msgObject.delay <= 3000L) {
            showEnterEffect(message);
        }
    }

    //喇叭消息
    public void onHeadline(HeadlineBean data) {
    }

    @Override
    public void refreshSeatInfo() {
        fetchSeatList(false);
    }

    /**
     * updateOwnerFlag runs first because updateSpeakState reads isOwner.
     */
    public void refreshAll() {
        updateOwnerFlag();
        updateSpeakState();
        //更新座位背景
        refreshSeatBackground();
        refreshHeader();
        refreshChatState();
    }

    public void updateSpeakState() {
        // The owner always counts as seated. Otherwise the guest seat and then the grid are
        // checked for the current uid. Every path sets onSeat and the joined flag, then applies
        // the voice state.
        if (isOwner) {
            onSeat = true;
            GameChatManager.getInstance().setJoined(true);
            applyVoiceState();
            return;
        }
        String uid = AppSession.getUid();
        if (guestSeatView != null && uid.equals(guestSeatView.getChatRoomSeatInfo().getUid())) {
            onSeat = true;
            GameChatManager.getInstance().setJoined(true);
            applyVoiceState();
            return;
        } else {
            //判断是否是在座位上
            List<ChatRoomSeatInfo> seats = seatAdapter.getData();
            for (int i = 0; i < seats.size(); i++) {
                if (seats.get(i).getUid().equals(uid)) {
                    onSeat = true;
                    GameChatManager.getInstance().setJoined(true);
                    applyVoiceState();
                    return;
                }
            }
        }
        onSeat = false;
        GameChatManager.getInstance().setJoined(false);
        applyVoiceState();
    }

    public void updateSelectedState(boolean isSayHi) {
        // Selected only when the flag is true and the room has 3 seats. updateOwnerFlag passes
        // isOwner here.
        if (seatSelectView != null) {
            seatSelectView.setSelected(isSayHi && roomInfo.getSeatNum() == 3);
        }
    }

    public void updateOwnerFlag() {
        String ownerAccid = getOwnerAccid();
        String accid = AppSession.getInstance().getUserInfo().getAccid();
        // An empty owner accid always gives false. Subclasses hear the result through
        // onOwnerChanged.
        if (!TextUtils.isEmpty(ownerAccid) && ownerAccid.equals(accid)) {
            isOwner = true;
        } else {
            isOwner = false;
        }
        onOwnerChanged(isOwner);
        updateSelectedState(isOwner);
    }

    public void onOwnerChanged(boolean isOwner) {
    }

    @Override
    public void netWorkRequest() {
        loadSeatList();
    }

    public abstract void loadSeatList();

    public void onNetworkChanged(boolean isConnected) {
        if (isConnected) {
            AppLog.log("ChatRoom", "ChatRoomBaseFragment", "网络变为可用，刷新一下座位信息mic信息");
            // Seats are reloaded only when the connection comes back. The load is posted to the
            // handler, not run inline.
            handler.post(this::loadSeatList);
        }
    }


    private void updateApplyButtonText() {
        // Users who are not of type 1 or 2, not the owner and not super admin get the leave-seat
        // label. Everyone else sees the queue count.
        if (roomInfo.getUserType() != 1 && roomInfo.getUserType() != 2 && !isOwner && !AppSession.getInstance().getUserInfo().isSuperAdmin()) {
            applyButton.setText("下麦");
        } else {
            applyButton.setText("申请队列" + UserManager.getInstance().getQueueCount());
        }
    }

    /**
     * Rebuilds the grid from roomInfo's seat list. The apply button is hidden for 3-seat rooms and
     * for room type 7. A null seat list returns after seatList has been cleared, without touching
     * the adapter.
     */
    public void refreshSeats() {
        seatList.clear();
        int seatNum = roomInfo.getSeatNum();
        applyButton.setVisibility(seatNum == 3 ? View.GONE : View.VISIBLE);
        if (roomInfo.getRoomType() == 7) {
            applyButton.setVisibility(View.GONE);
        }
        List<ChatRoomSeatInfo> seatInfos = roomInfo.getSeatInfos();
        if (seatInfos == null) {
            return;
        }
        ChatRoomSeatInfo boss = null;
        for (int i = 0, size = seatInfos.size(); i < size; i++) {
            ChatRoomSeatInfo info = seatInfos.get(i);
            info.setBoosSeat(false);
            // Seat ids 7 to 9 never enter the grid in place. Seat 7 is marked as the boss seat
            // when there is more than one seat, seat 8 feeds the host view, and seat 9 feeds the
            // guest view.
            if (info.getSeatId() >= 7 && info.getSeatId() <= 9) {
                if (info.getSeatId() == 7 && seatNum > 1) {
                    info.setBoosSeat(true);
                    boss = info;
                }
                if ((info.getSeatId() == 8 || info.getSeatId() == 12) && roomInfo.getPlayModeType() != 3 && !UserManager.getInstance().isLimited()) {
                    if (hostSeatView != null && hostSeatView.getChatRoomSeatInfo() != null) {
                        info.setHeadWear(info.getHeadWearNew());
                        hostSeatView.setChatRoomSeatInfo(info);
                        voteLayout.setVisibility(hostSeatView.getChatRoomSeatInfo().isStartVoteFlag() ? View.VISIBLE : View.GONE);
                        voteNumText.setText(String.valueOf(hostSeatView.getChatRoomSeatInfo().getVoteNum()));
                    }
                }
                if (info.getSeatId() == 9) {
                    if (guestSeatView != null) {
                        guestSeatView.setChatRoomSeatInfo(info);
                    }
                }
                continue;
            }


            // The first entry is always kept, and later ones only while the list has fewer than
            // seatNum - 1 seats. With 8 seats, 7 grid seats plus the boss seat make 8.
            if (i == 0) {
                seatList.add(info);
            } else {
                if (seatList.size() < seatNum - 1) {
                    seatList.add(info);
                }
            }
        }
        if (boss != null) {
            seatList.add(boss);//房主放最后
        }
        seatAdapter.setList(seatList);
        // Runs after the adapter has the new list, because requestEmptySeat scans seatList, and
        // the flag is cleared so it runs only once.
        if (autoInSeat) {
            autoInSeat = false;
            requestEmptySeat();
        }
        updateSeatList(seatAdapter.getData(),seatNum,false);
    }

    /**
     * Relation lines only exist in rooms with 8 or 12 seats that are not in play mode 3. Other
     * rooms have all lines removed.
     */
    public final void updateSeatList(List<ChatRoomSeatInfo> seats,final int seatNum,boolean refetchSeats) {
        if(relationLineLayer!=null){
            if ((seatNum != 8 && seatNum != 12) || roomInfo.getPlayModeType() == 3) {
                relationLineLayer.removeAllViews();
                return;
            }
            // With refetch set, the seat list comes from the server again. Ids 7 to 9 are left out
            // and seat 7 is appended last, without the seatNum cap, and the method then runs again
            // with refetch off.
            if (refetchSeats) {
                if(roomInfo==null){
                    return;
                }
                BizLayer.getInstance().getChatRoomModule().getChatRoomSeatInfoList(roomInfo.getRoomId(), new AresSubscriber<ArrayList<ChatRoomSeatInfo>>() {

                    @Override
                    public void onSuccess(ArrayList<ChatRoomSeatInfo> seatInfoList) {
                        new StringBuilder().append("新拉去的座位总数=").append(seatInfoList.size());
                        List<ChatRoomSeatInfo> mSeatList = new ArrayList<>();
                        ChatRoomSeatInfo boos = null;
                        for (int i = 0, size = seatInfoList.size(); i < size; i++) {
                            ChatRoomSeatInfo info = seatInfoList.get(i);
                            info.setBoosSeat(false);
                            if (info.getSeatId() >= 7 && info.getSeatId() <= 9) {
                                if (info.getSeatId() == 7) {
                                    info.setBoosSeat(true);
                                    boos = info;
                                }
                                continue;
                            }
                            mSeatList.add(info);
                        }
                        if (boos != null) {
                            mSeatList.add(boos);//房主放最后
                        }

                        updateSeatList(mSeatList,seatNum,false);
                    }
                });
                return;
            }
            new StringBuilder().append("总座位数=").append(seats.size());
            // An empty seat ("0") draws lines to both neighbours after a post, and an occupied
            // seat draws its link to the next seat.
            for (int i = 0; i < seats.size(); i++) {
                new StringBuilder().append("开始处理第").append(i).append("个座位,下个座位是").append(i + 1);
                ChatRoomSeatInfo info = seats.get(i);
                if (info.getUid().equals("0")) {
                    final int position = i;
                    getSeatRecycler().post(() -> drawRelationLinesAround(position, seats));
                } else {
                    new StringBuilder().append("当前座位有人").append(info.getUsername());
                    scheduleRelationLine(seats, i);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rv_chat_room_msg) {
            onMsgRecyclerClick();
        } else if (id == R.id.tv_people_number) {
            onPeopleNumberClick();
        } else if (id == R.id.ll_new_msg) {
            updateMsgList();
            unreadCount = 0;
            newMsgText.setText(getNewMessage());
            newMsgLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and dropped, and the pending confirm timeout is removed, so
        // neither fires after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        AsyncRunner.remove(confirmTimeoutRunnable);
    }

    public void updateMsgList() {
        // Does not scroll while the finger is down, so it does not fight a manual scroll.
        if (userTouching) {
            return;
        }
        msgRecycler.smoothScrollToPosition(msgAdapter.getItemCount());

        if (subRecycler != null) {
            subRecycler.smoothScrollToPosition(subAdapter.getItemCount());
        }
        // Setting this to the item count makes later isAtBottom checks treat the list as at the
        // bottom.
        lastVisibleIndex = msgAdapter.getItemCount();
    }



    @Override
    public void scrollMsgBottom() {
        // Waits 300 ms before scrolling and clearing the unread banner.
        handler.postDelayed(() -> {
            refreshMessages();
        }, 300);
    }

    public void queuePendingMessage(ChatRoomMsgBean chatRoomMsgBean) {
        // Same batching as addChatRoomMsg, but for one bean, which is not checked for null.
        this.pendingMessages.add(chatRoomMsgBean);
        if (!flushScheduled) {
            handler.postDelayed(flushRunnable, flushDelay);
            flushScheduled = true;
        }
    }

    public void onPlayModeRoomHook() {
    }

    public void onSeatChangedHook() {
    }

    public void onSeatLeave(ChatRoomMessageData msgObject) {
        // A leave 3000 ms old or more changes nothing.
        long delay=msgObject.delay;
        if (delay >= 3000) {
            return;
        }
        ChatRoomSeatInfo data = parseObject(msgObject.content, ChatRoomSeatInfo.class);
        ChatRoomSeatInfo info = new ChatRoomSeatInfo(data.getSeatId());
        String uid = "";
        // The host seat is reset to a blank seat with the same id. The guest seat takes the
        // message's seat data and then reloads from the server. The previous occupant's uid is
        // kept to check whether it was the current user.
        if (data.getSeatId() == 8) {
            if (hostSeatView != null) {
                uid = hostSeatView.getChatRoomSeatInfo().getUid();
                hostSeatView.setChatRoomSeatInfo(info);
                hostSeatView.setIvChatroomSeatMuteState(false);
            }
        } else if (data.getSeatId() == 9) {
            if (guestSeatView != null) {
                uid = guestSeatView.getChatRoomSeatInfo().getUid();
                guestSeatView.setChatRoomSeatInfo(data);
                guestSeatView.setIvChatroomSeatMuteState(false);
            }
            refreshSeatInfo();
        } else {
            if (data.getSeatId() >= 0) {
                uid = seatAdapter.findSeatById(data.getSeatId()).getUid();
                // When the current user leaves a grid seat while in the voice channel, playback
                // stops and the channel is left before the seat is cleared.
                if (uid.equals(AppSession.getUid())&&isInVoiceChannel()) {
                    VoiceManager.getInstance().stop();
                    leaveVoiceChannel();
                }
                updateSeat(info);

                // In a single-seat room, the grid and relation lines are hidden once the user is
                // no longer seated.
                if (!isOnSeat() && roomInfo.getSeatNum() == 1) {
                    seatRecycler.setVisibility(View.INVISIBLE);
                    if (relationLineLayer != null) {
                        relationLineLayer.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }

        refreshAll();
        if (uid.equals(AppSession.getUid())) {
            if (roomInfo.getRoomType() == 2 && roomInfo.getPlayModeType() == 3) {
                GameRoomManager.getInstance().reset();
                onPlayModeRoomHook();
            }
            // View.post returns true when the label update was queued, and only then is
            // onApplyStateChanged called.
            if (applyButton.post(new Runnable() {
                @Override
                public void run() {
                    if (roomInfo.getUserType() != 1 && roomInfo.getUserType() != 2 && !isOwner && !AppSession.getInstance().getUserInfo().isSuperAdmin()) {
                        applyButton.setText("申请上麦");
                    } else {
                        applyButton.setText("申请队列" + UserManager.getInstance().getQueueCount());
                    }
                }
            })) {
                onApplyStateChanged();
            }
            // Leaving the seat closes any open countdown prompt.
            if(pendingConfirmDialog!=null){
                pendingConfirmDialog.dismissAllowingStateLoss();
                pendingConfirmDialog=null;
            }
            onSeatChangedHook();
        }
    }

    public final void onSeatUp(ChatRoomMessageData msgObject) {
        long delay=msgObject.delay;
        // A seat-up 3000 ms old or more changes nothing.
        if (delay >= 3000) {
            return;
        }
        final ChatRoomSeatInfo data = parseObject(msgObject.content, ChatRoomSeatInfo.class);
        // Same headwear swap as fetchSeatList, applied to the single seat in the message.
        if ((roomInfo.getSeatNum() == 8 || roomInfo.getSeatNum() == 12) && roomInfo.getPlayModeType() != 3&&!UserManager.getInstance().isLimited()) {
            data.setHeadWear(data.getHeadWearNew());
        }
        if (data.getSeatId() == 8) {
            if (hostSeatView != null) {
                hostSeatView.setChatRoomSeatInfo(data);
            }
        } else if (data.getSeatId() == 9) {
            if (guestSeatView != null) {
                guestSeatView.setChatRoomSeatInfo(data);
            }
        } else if (data.getSeatId() >= 0) {
            updateSeat(data);
            if (roomInfo.getSeatNum() == 1) {
                seatRecycler.setVisibility(View.VISIBLE);
                if (relationLineLayer != null) {
                    relationLineLayer.setVisibility(View.VISIBLE);
                }
            }
        }
        refreshAll();

        if (data.getUid().equals(AppSession.getUid())) {
            applyButton.post(this::updateApplyButtonText);
            onSeat = true;
            GameChatManager.getInstance().setJoined(true);
            // The voice flag takes the seat's close-speak state.
            ChatCallManager.inChannel = data.isCloseSpeak();
            String[] mAudioPerm = {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"};

            // With audio permissions already granted, the microphone starts at once.
            if (PermissionHelper.hasPermissions(getContext(), mAudioPerm)) {
                startMicrophone(data.isUpStyle());
            } else {
                // For passive seating, the user is asked first. Cancelling, or no dialog
                // appearing, requests the own seat with true, the same call as on a timeout.
                if (data.isPassiveOnSeat()) {
                    Bundle args = new Bundle();
                    args.putString("intent_title", "提示");
                    args.putString("intent_content","系统将为您自动上麦。");
                    args.putString("intent_submit","好的");
                    args.putString("intent_cancel","取消");
                    AgreementDialogContract dialog = DialogLauncher.showDialog(getActivity(), AgreementDialogContract.class, args);
                    if (dialog != null) {
                        dialog.setListener(new AgreementDialogContract.DialogListener() {
                            @Override
                            public void selectSubmit() {
                                requestMicPermissionAndUp(data);
                                dialog.dismiss();
                            }

                            @Override
                            public void selectCancel() {
                                dialog.dismiss();
                                SeatManager.getInstance().requestSeat(getMySeatId(), true, roomInfo.getRoomId(), null);
                            }
                        });
                    } else {
                        SeatManager.getInstance().requestSeat(getMySeatId(), true, roomInfo.getRoomId(), null);
                    }

                } else {
                    requestMicPermissionAndUp(data);
                }
            }

            if (roomInfo.getRoomType() == 2 && roomInfo.getPlayModeType() == 3) {
                onPlayModeRoomHook();
            }
        }
    }


    @Override
    public void initView() {
        // Arguments are read before the seat list loads so that refreshSeats can use autoInSeat.
        if (getArguments() != null) {
            autoInSeat = getArguments().getBoolean("auto_in_seat", false);
            autoInGame = getArguments().getBoolean("auto_in_game", false);
        }
        ((View) mNormalLayout.getParent()).setBackgroundResource(com.eltalin.base.R.color.transparent);
        findViewById(R.id.layout_status_page).setBackgroundColor(getResources().getColor(R.color.transparent));
        // The view getters must return their views before setupAdapters and initMessageList, which
        // use msgRecycler and newMsgLayout.
        cachedMessages = ChatHistoryManager.getInstance().getMessages();
        newMsgText = getNewMessageText();
        newMsgLayout = getNewMessageLayout();
        seatRecycler = getSeatRecycler();
        msgRecycler = getMsgRecycler();
        setupAdapters();
        initMessageList();
        // Stored history is put at position 0 of both adapters before any live message arrives.
        if (cachedMessages != null && cachedMessages.size() > 0) {
            msgAdapter.addItems(0, cachedMessages);
            if (subAdapter != null) {
                subAdapter.addItems(0, cachedMessages);
            }
        }
        // Welcome messages are added 700 ms after the room-ready event and 400 ms after a welcome
        // event. Both events post the same two entries.
        observerRxBus(RoomReadyEvent.class, new EventCallback<RoomReadyEvent>() {
            @Override
            public void call(RoomReadyEvent event) {
                AsyncRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addWelcomeMessages();
                    }
                }, 700L);
            }
        });
        observerRxBus(WelcomeEvent.class, new EventCallback<WelcomeEvent>() {
            @Override
            public void call(WelcomeEvent event) {
                AsyncRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addWelcomeMessages();
                    }
                }, 400L);
            }
        });
    }

    public final void requestMicPermissionAndUp(final ChatRoomSeatInfo data) {
        String[] mAudioPerm = {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"};
        // Denied permissions request the own seat with true, and granted ones start the microphone
        // in the seat's up style.
        PermissionHelper.getInstance().requestPermissions(ActivityStack.getInstance().getTopActivity(), mAudioPerm, "聊天室中的语音", new PermissionHelper.PermissionCallback() {
            @Override
            public void notOpen(List<String> deniedPermissions, String perName) {
                SeatManager.getInstance().requestSeat(getMySeatId(), true, roomInfo.getRoomId(), null);
            }

            @Override
            public void open(List<String> grantedPermissions) {
                startMicrophone(data.isUpStyle());
            }

        });
    }

    public void handleHostEmoij(final ChatRoomMsgBean bean) {

        // Only type 104 beans do anything. The seat id in the chat message chooses the host view,
        // the guest view or a grid seat.
        if (bean.getType() == 104) {

            int seatId = bean.getChatMessage().getSeatId();
            final String emojiName = bean.getText();
            if (seatId == 8) {
                if (hostSeatView == null) {
                    return;
                }
                int emoijRes = EmojiResHelper.getResId(bean.getText());
                hostSeatView.getIvHostEmoij().setVisibility(View.VISIBLE);
                // The dice emoji plays as an animation and stays out of the chat list for now. Any
                // other emoji loads as an image and is added to the chat at once.
                if (emojiName.equals("[摇骰子]")) {
                    hostSeatView.getIvHostEmoij().setImageResource(emoijRes);
                    ((AnimationDrawable) hostSeatView.getIvHostEmoij().getDrawable()).start();
                } else {
                    ImageLoader.loadResource(mActivity, emoijRes, hostSeatView.getIvHostEmoij());
                    addMessage(bean);
                }
                // After 1500 ms, the image is hidden, and the dice bean is posted on the RxBus.
                hostSeatView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (emojiName.equals("[摇骰子]")) {
                            RxBus.getDefault().post(bean);
                        }
                        hostSeatView.getIvHostEmoij().setVisibility(View.GONE);
                    }
                }, 1500);
            } else if (seatId == 9) {
                if (guestSeatView == null) {
                    return;
                }
                int emoijRes = EmojiResHelper.getResId(bean.getText());
                guestSeatView.getIvHostEmoij().setVisibility(View.VISIBLE);
                if (emojiName.equals("[摇骰子]")) {
                    guestSeatView.getIvHostEmoij().setImageResource(emoijRes);
                    ((AnimationDrawable) guestSeatView.getIvHostEmoij().getDrawable()).start();
                } else {
                    ImageLoader.loadResource(mActivity, emoijRes, guestSeatView.getIvHostEmoij());
                    addMessage(bean);
                }
                guestSeatView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (emojiName.equals("[摇骰子]")) {
                            RxBus.getDefault().post(bean);
                        }
                        guestSeatView.getIvHostEmoij().setVisibility(View.GONE);
                    }
                }, 1500);
            } else {
                // For a grid seat, the emoji is stored on the seat and the row is redrawn with a
                // payload, while the dice stays out of the chat here. A seat record with a
                // negative id only adds the bean to the chat.
                ChatRoomSeatInfo seatInfo = seatAdapter.findSeatById(seatId);
                if (seatInfo.getSeatId() >= 0) {
                    seatInfo.setEmoijPath(bean.getText());
                    seatInfo.setChatRoomMsgBean(bean);
                    seatInfo.setOnlyShowEmoij(true);
                    int index = seatAdapter.findSeatIndexById(seatId);
                    if (index >= 0) {
                        seatAdapter.notifyItemChanged(index, seatInfo);
                    }
                    if (!emojiName.equals("[摇骰子]")) {
                        addMessage(bean);
                    }

                } else {
                    addMessage(bean);
                }

            }

        }


    }

    public void refreshSeatBackground() {

        // Does nothing until the host seat view holds seat data.
        if (hostSeatView == null || hostSeatView.getChatRoomSeatInfo() == null) {
            return;
        }
        // A host seat with a magic-change effect keeps its current title and vote badge.
        // Otherwise, an empty avatar shows the room name and hides votes, and an occupied seat
        // shows the occupant name, a dash, then the room name.
        if (TextUtils.isEmpty(hostSeatView.getChatRoomSeatInfo().getMagicChangeEffectUrl())) {
            if (TextUtils.isEmpty(hostSeatView.getChatRoomSeatInfo().getAvatar())) {
                updateSeatBackgroundTitle(roomInfo.getRoomName());
                voteLayout.setVisibility(View.GONE);
            } else {
                updateSeatBackgroundTitle(hostSeatView.getChatRoomSeatInfo().getUsername() + "-" + roomInfo.getRoomName());
                voteLayout.setVisibility(hostSeatView.getChatRoomSeatInfo().isStartVoteFlag() ? View.VISIBLE : View.GONE);
                voteNumText.setText(String.valueOf(hostSeatView.getChatRoomSeatInfo().getVoteNum()));
            }

        }
        hostSeatView.refresh();
    }

    public final void handleThroneMessage(ChatRoomMessageData msgObject) {
        try {
            ChatRoomThroneMessageData data = parseObject(msgObject.content, ChatRoomThroneMessageData.class);
            // Only users in the message's uid list see the entry. Bad or null data is swallowed by
            // the catch.
            if (data.getUidArr().contains(AppSession.getUid())) {
                ChatRoomMsgBean bean = new ChatRoomMsgBean();
                bean.setChatMessage(new ChatRoomChatMessage());
                bean.setType(msgObject.type);
                bean.setText(data.getMsg());
                bean.setFontColor(data.getFontColor());
                bean.getChatMessage().setUid(data.getUid());
                bean.getChatMessage().setJumpText(data.getJumpText());
                bean.getChatMessage().setJumpType(data.getJumpType());
                bean.getChatMessage().setJumpUrl(data.getJumpUrl());
                bean.getChatMessage().setChatTagType(data.getChatTagType());
                addMessage(bean);
            }
        } catch (Exception e) {
            // 数据格式不对时忽略该消息
        }
    }

    public final void handleManagerChange(ChatRoomMessageData chatRoomMsgBean) {
        ChatRoomManagerInfo info = parseObject(chatRoomMsgBean.content, ChatRoomManagerInfo.class);
        long delay=chatRoomMsgBean.delay;
        // Seat grades change only for messages under 3000 ms old. The chat entry below is added
        // either way.
        if (delay < 3000) {//超过3秒的消息，不处理
            List<ChatRoomSeatInfo> mSeatList = seatAdapter.getData();
            for (int i = 0; i < mSeatList.size(); i++) {
                ChatRoomSeatInfo seatInfo = mSeatList.get(i);
                // A status of true sets grade 2, and false sets grade 0. Setting i to the size
                // ends the loop after the first match.
                if (info.getUid().equals(seatInfo.getUid())) {
                    if (info.isStatus()) {
                        seatInfo.setGrade(2);
                    } else {
                        seatInfo.setGrade(0);
                    }
                    i = mSeatList.size();
                }
            }
            seatAdapter.notifyDataSetChanged();

            // When the change targets the current user, roomInfo's user type becomes 2 or 0 in the
            // same way.
            if (info.getUid().equals(AppSession.getUid())) {
                if (info.isStatus()) {
                    roomInfo.setUserType(2);
                } else {
                    roomInfo.setUserType(0);
                }
            }

            if (hostSeatView.getChatRoomSeatInfo().getUid().equals(info.getUid())) {
                if (info.isStatus()) {
                    hostSeatView.getChatRoomSeatInfo().setGrade(2);
                } else {
                    hostSeatView.getChatRoomSeatInfo().setGrade(0);
                }
            }
            if(guestSeatView!=null){
                if (guestSeatView.getChatRoomSeatInfo().getUid().equals(info.getUid())) {
                    if (info.isStatus()) {
                        guestSeatView.getChatRoomSeatInfo().setGrade(2);
                    } else {
                        guestSeatView.getChatRoomSeatInfo().setGrade(0);
                    }
                }
            }

        }
        chatRoomMsgBean.content = info.getContent();
        addMessage(getChatRoomMsgBean(chatRoomMsgBean));

    }

    public final void handleSeatBlock(ChatRoomMessageData chatRoomMsgBean) {
        String content;
        ChatRoomSpeakInfo speakInfo = parseObject(chatRoomMsgBean.content, ChatRoomSpeakInfo.class);
        if (speakInfo.isStatus()) {
            // The text names the seat by its 1-based position, so index 0 shows 1 and a seat not
            // found (-1) shows 0.
            content = String.format(getString(R.string.close_seat_status), seatAdapter.findSeatIndexById(speakInfo.getSeatId()) + 1);
        } else {
            content = String.format(getString(R.string.open_seat_status), seatAdapter.findSeatIndexById(speakInfo.getSeatId()) + 1);
        }
        // The notice is added even for a stale message. Only the blocked flag on the seat waits
        // for a message under 3000 ms old.
        chatRoomMsgBean.content = content;
        addMessage(getChatRoomMsgBean(chatRoomMsgBean));
        long delay=chatRoomMsgBean.delay;
        if (delay >= 3000) {
            return;
        }
        ChatRoomSeatInfo seatInfo = seatAdapter.findSeatById(speakInfo.getSeatId());
        seatInfo.setSeatBlocked(speakInfo.isStatus());
        updateSeat(seatInfo);
    }

    public final void handleSpeakStatus(ChatRoomMessageData chatRoomMsgBean) {
        // Records each speak-status message to the debug log before parsing.
        DebugLog.record("room_speakstatus", chatRoomMsgBean.toString());
        String uid;
        String content;
        ChatRoomSpeakInfo speakInfo = parseObject(chatRoomMsgBean.content, ChatRoomSpeakInfo.class);
        if (speakInfo.isStatus()) {
            content = String.format(getString(R.string.stop_seat_mic), seatAdapter.findSeatIndexById(speakInfo.getSeatId()) + 1);
        } else {
            content = String.format(getString(R.string.open_seat_mic), seatAdapter.findSeatIndexById(speakInfo.getSeatId()) + 1);
        }
        chatRoomMsgBean.content = content;
        addMessage(getChatRoomMsgBean(chatRoomMsgBean));
        long delay=chatRoomMsgBean.delay;

        if (delay >= 3000) {
            return;
        }
        // Seat 8 updates the host view's mute icon and flag. Every other id goes through the
        // adapter lookup and updateSeat.
        if (speakInfo.getSeatId() == 8) {
            uid = hostSeatView.getChatRoomSeatInfo().getUid();
            hostSeatView.setIvChatroomSeatMuteState(speakInfo.isStatus());
            hostSeatView.getChatRoomSeatInfo().setCloseSpeak(speakInfo.isStatus());
        } else {
            ChatRoomSeatInfo seatInfo = seatAdapter.findSeatById(speakInfo.getSeatId());
            seatInfo.setCloseSpeak(speakInfo.isStatus());
            updateSeat(seatInfo);
            uid = seatInfo.getUid();
        }
        // When the change hits the current user's seat, the voice flag takes the new status and
        // the voice state is refreshed.
        if (uid.equals(AppSession.getUid())) {
            ChatCallManager.inChannel=speakInfo.isStatus();
            refreshVoiceState();
        }

    }

    @Override
    public void addMessage(ChatRoomMsgBean broadcastBean) {
        // A null bean, such as the result of getChatRoomMsgBean for a filtered message, is
        // dropped.
        if (broadcastBean == null) {
            return;
        }
        List<ChatRoomMsgBean> list = new ArrayList<>();
        list.add(broadcastBean);
        addMessage(list);
    }

    public void addMessage(List<ChatRoomMsgBean> broadcastBeanList) {
        // Nothing is added until msgRecycler exists. During a layout pass, the batch is posted to
        // run after that pass.
        if (msgRecycler != null) {
            if (msgRecycler.isComputingLayout()) {
                msgRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        addChatRoomMsg(broadcastBeanList);
                    }
                });

            } else {
                addChatRoomMsg(broadcastBeanList);
            }
        }

    }

    /**
     * Adds two entries: the room's system message as type 101 with chat tag 2, and the
     * announcement as type -100 with its prefix.
     */
    public void addWelcomeMessages() {
        ChatRoomMsgBean bean = new ChatRoomMsgBean();
        bean.setText(roomInfo.getSystempMsg());
        ChatRoomChatMessage msg = new ChatRoomChatMessage();
        msg.setChatTagType(2);
        bean.setChatMessage(msg);
        bean.setType(101);
        addMessage(bean);


        ChatRoomMsgBean bean1 = new ChatRoomMsgBean();
        bean1.setText("房间公告：" + roomInfo.getAnnouncement());
        bean1.setType(-100);
        addMessage(bean1);

    }

    public final void requestEmptySeat() {
        if (seatList == null) {
            return;
        }
        // Takes the first seat in seatList with an empty or "0" uid, and requests it by its seat
        // id, not its position. If there is none, nothing is requested.
        int seat_id = -1;
        for (int i = 0; i < seatList.size(); i++) {
            ChatRoomSeatInfo info = seatList.get(i);
            if (TextUtils.isEmpty(info.getUid()) || "0".equals(info.getUid())) {
                seat_id = info.getSeatId();
                break;
            }
        }
        if (seat_id >= 0) {
            SeatManager.getInstance().requestSeat(seat_id, false, roomInfo.getRoomId(), null);
        }
    }

    /**
     * Cancelled and set to null in onDestroy.
     */
    public CountDownTimer countDownTimer;


}
