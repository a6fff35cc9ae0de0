/*
 * Shows a voice clip entry with its duration, a play animation and a like button, and plays the
 * clip through the shared VoicePlayer. Each instance gets its own playId, and tapping the item
 * asks VoicePlayer to play this clip under that id. VoiceEvent messages from RxBus, subscribed to
 * in initViews, turn the animation on only for the view whose playId matches. bind decides what is
 * shown from whether the viewer is the owner, the review status string and the like state. release
 * stops playback and drops the bus subscription.
 */
package com.eltalin.base.widget.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltalin.base.AppSession;
import com.eltalin.base.R;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.entity.VoiceEntity;
import com.eltalin.base.rxbus.voice.VoiceEvent;

import f8.RoomUtils;

import rx.Subscription;

import util.LocalPreferenceStore;
import util.NumberUtils;

import voice.VoicePlayer;

/**
 * 右边的自定义View
 */
@SuppressLint("SetTextI18n")
public class VoiceAlignRightView extends LinearLayout {

    public ImageView voiceIcon;
    public TextView durationView;
    public AnimationDrawable animation;
    public VoiceEntity voiceEntity;
    /**
     * Unique per instance, built from the class name and hashCode, and compared with the ids that
     * VoicePlayer and VoiceEvent report.
     */
    public String playId;
    /**
     * Held from construction until release; while it is set, the view keeps receiving VoiceEvent
     * messages.
     */
    public Subscription busSubscription;
    public View likeLayout;
    public ImageView likeIcon;
    public TextView likeCount;
    public LikeClickListener listener;
    /**
     * When true, the like click is ignored; bind sets it from isFemaleUser.
     */
    public boolean liked;
    public LinearLayout signLayout;

    public final Context context;

    public VoiceAlignRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPlayId(context, attrs);
        initViews();
    }

    public boolean initialized = false;//避免每次都播放

    /**
     * Plays the clip on the first call only. The flag stays set afterwards, so later calls do
     * nothing even after bind changes voiceEntity.
     */
    public void initOnce() {
        if (!initialized) {
            initialized = true;
            playVoice();
        }
    }

    public void release() {
        // Calls VoicePlayer's stop whatever playId is current, then unsubscribes and clears the
        // field so that a second release skips this part.
        stopPlayback();
        if (busSubscription != null) {
            if (!busSubscription.isUnsubscribed()) {
                busSubscription.unsubscribe();
            }
            busSubscription = null;
        }
    }

    public void stopPlayback() {
        VoicePlayer.getInstance().stop();
    }

    public String getPlayId() {
        return playId;
    }

    public void initPlayId(Context context, AttributeSet attrs) {
        // Called from the constructor before initViews, so playId is set before any click or bus
        // event can use it.
        playId = getClass().getName() + "_" + hashCode();
    }

    public final void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_voice_align_right_view, this, true);

        LinearLayout itemLayout = (LinearLayout) rootView.findViewById(R.id.item_layout);
        signLayout = (LinearLayout) rootView.findViewById(R.id.ll_voice_sign);
        voiceIcon = (ImageView) rootView.findViewById(R.id.voice_iv);

        durationView = (TextView) rootView.findViewById(R.id.voice_tv);

        likeLayout = rootView.findViewById(R.id.llZan);
        likeIcon = rootView.findViewById(R.id.ivZan);
        likeCount = rootView.findViewById(R.id.tvZanNum);

        likeIcon.setOnClickListener(this::onLikeClick);
        itemLayout.setOnClickListener(this::onItemClick);

        // Subscribing here ties the bus subscription to construction; release is its only
        // counterpart in this class.
        busSubscription = RxBus.getDefault().observerRxBus(VoiceEvent.class, this::onVoiceEvent);
    }

    private void onLikeClick(View v) {
        // Forwards the click to the listener only when one is set and the item is not already
        // liked.
        if (listener != null) {
            if (!liked) {
                listener.onClick();
            }
        }
    }

    //主要处理播放语音
    private void onItemClick(View v) {
        if (voiceEntity == null) {
            return;
        }
        //成功的
        if (TextUtils.equals(voiceEntity.getStatus(), "1")) {
            // True when VoicePlayer's current id differs from this view's, i.e. when this clip is
            // not the one playing. The value is stored under sayhi_guide before playback starts.
            boolean isSameAccountId = !playId.equals(VoicePlayer.getInstance().getCurrentPlayId());
            LocalPreferenceStore.getInstance().putBoolean("sayhi_guide", isSameAccountId);
            playVoice();

        }
    }

    private void onVoiceEvent(VoiceEvent voiceEvent) {
        switch (voiceEvent.getType()) {
            case 0:
                // Type 0 starts the animation on the view whose playId matches the event and stops
                // it on every other subscribed view.
                setPlay(TextUtils.equals(this.playId, voiceEvent.getPlayId()));
                break;
            case 1:
                // Type 1 stops the animation on all views; other types are ignored.
                setPlay(false);
                break;
        }
    }

    // 语音签名
    private void onSignClick(View v) {
        // Requires the view's context to be an Activity; the result comes back to that Activity
        // with request code 102.
        RoomUtils.launchForResult((Activity) getContext(), AppSession.getUserId(), 102);
    }

    private void setStateText(String text) {
        // Replaces the icon and duration with the sign layout. Only the text 语音签名 attaches the
        // click that calls onSignClick.
        signLayout.setVisibility(View.VISIBLE);
        voiceIcon.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        if ("语音签名".equals(text)) {
            signLayout.setOnClickListener(this::onSignClick);
        }
    }

    /**
     * @param isMySelf       是不是自己
     * @param isFemaleUser   为 true 时点赞按钮不响应点击
     * @param likeCountValue 点赞数量
     * @param voiceInfo      语音信息
     */
    public void bind(boolean isMySelf, boolean isFemaleUser, int likeCountValue, VoiceEntity voiceInfo, LikeClickListener listener) {
        // A null voiceInfo hides the view but does not return. For the owner, the later branch
        // makes the view visible again and shows the 语音签名 state; for other users it stays hidden.
        if (voiceInfo == null) {
            setVisibility(View.GONE);
        }
        this.liked = isFemaleUser;
        this.listener = listener;
        this.voiceEntity = voiceInfo;
        // The like views are reset first, so a reused view does not keep the previous binding's
        // state.
        likeLayout.setVisibility(View.GONE);
        likeIcon.setImageResource(R.mipmap.icon_louzhn_zan);
        likeCount.setVisibility(View.GONE);
        likeCount.setText(NumberUtils.format(likeCountValue, "%.1f"));

        voiceIcon.setVisibility(View.VISIBLE);
        durationView.setVisibility(View.VISIBLE);
        voiceIcon.setVisibility(View.VISIBLE);
        durationView.setOnClickListener(null);
        if (isMySelf) {
            setVisibility(View.VISIBLE);
            if (voiceInfo != null && !TextUtils.isEmpty(voiceInfo.getVoiceURL())) {
                // Status 0 shows the pending state and -1 the sign state. Any other value gives
                // the approved look with duration, like count and the clicked like icon.
                if ("0".equals(voiceInfo.getStatus())) {
                    //审核中
                    setStateText("审核中");
                } else if ("-1".equals(voiceInfo.getStatus())) {
                    setStateText("语音签名");
                } else {
                    //同意了
                    likeLayout.setVisibility(View.VISIBLE);
                    // Duration is shown as seconds followed by a double quote; for example, 12
                    // becomes 12".
                    durationView.setText(voiceInfo.getVoiceSeconds() + "\"");
                    likeCount.setVisibility(View.VISIBLE);
                    likeIcon.setImageResource(R.mipmap.icon_louzhn_zan_click);
                }
            } else {
                setStateText("语音签名");
            }
        } else {
            likeLayout.setVisibility(View.VISIBLE);
            // Other users see the clip only when the status is exactly 1. The like count and
            // clicked icon appear only when isFemaleUser is true, which also blocks further like
            // clicks.
            if (voiceInfo != null && "1".equals(voiceInfo.getStatus())) {
                setVisibility(View.VISIBLE);
                durationView.setText(voiceInfo.getVoiceSeconds() + "\"");
                if (isFemaleUser) {
                    likeCount.setVisibility(View.VISIBLE);
                    likeIcon.setImageResource(R.mipmap.icon_louzhn_zan_click);
                }
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    public final void playVoice() {
        if (voiceEntity != null) {
            // Hands playback to the singleton VoicePlayer under this view's playId, which is the
            // id later VoiceEvent messages are matched against.
            VoicePlayer.getInstance().play(getContext(), playId, voiceEntity.getVoiceURL());
        }
    }

    public void setPlay(boolean play) {
        if (play) {
            voiceIcon.setImageResource(R.drawable.anim_record_white_play);
            // anim_record_white_play must be an animation-list drawable for this cast. The
            // reference is kept so that the stop branch can stop it.
            animation = (AnimationDrawable) voiceIcon.getDrawable();
            animation.start();
        } else {
            voiceIcon.setImageResource(R.mipmap.anim_record_white_default);
            if (animation != null) {
                animation.stop();
            }
        }
    }

    public void setVoiceInfo(VoiceEntity voice) {
        this.voiceEntity = voice;
        // A zero duration hides the view just as a missing entity does. voiceEntity is still
        // replaced, so a later click or initOnce uses the new value.
        if (voice == null || voice.getVoiceSeconds() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            durationView.setText(voice.getVoiceSeconds() + "\"");
        }
    }

    public static interface LikeClickListener {
        void onClick();
    }
}
