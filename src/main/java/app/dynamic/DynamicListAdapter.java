/*
 * Binds each feed entry to the item_dynamic_list row and wires the row's taps to navigation and
 * network calls. convert binds in a fixed order: badges and room indicators first, then
 * bindUserInfo, bindVoice, bindVideo and bindImages, then the topic label, then bindBottomBar.
 * Later steps can therefore override views set earlier. Image taps open a full-screen browser
 * whose like and follow callbacks write results back into the same entity object and refresh the
 * list. A tap counter kept in local preferences survives across rows and sessions and decides when
 * the browser shows a greeting prompt. When mode is -1, the voice and more-menu taps are not
 * wired.
 */
package app.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.AppSession;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.VipEntity;
import com.eltalin.base.network.entity.VoiceEntity;
import com.eltalin.base.network.entity.dynamic.DynamicDetailBean;
import com.eltalin.base.network.entity.dynamic.DynamicLike;
import com.eltalin.base.network.entity.dynamic.DynamicListEntity;
import com.eltalin.base.network.entity.message.FollowUserStatusRequest;
import com.eltalin.base.network.entity.user.PersonalDetailChatRoom;
import com.eltalin.base.richtext.emoji.showall.ShowAllEmojiTextView;
import com.eltalin.base.widget.LinkTouchMethod;
import com.eltalin.base.widget.app.RoomInAnimView;
import com.eltalin.base.widget.app.VipView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.moduledynamic.R;
import com.eltalin.moduledynamic.widget.DynamicImageView;
import com.eltalin.moduledynamic.widget.DynamicVideoView;
import com.eltalin.moduledynamic.widget.DynamicVoiceView;
import com.eltalin.network.response.HttpResponse;

import navigator.DynamicNavigator;
import navigator.UserProfileNavigator;

import util.AppContextHolder;
import util.DensityUtils;
import util.IdUtils;
import util.LocalPreferenceStore;
import util.ScreenUtils;
import util.StringUtils;

import preview.ImageBrowser;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.chad.library.adapter.base.module.LoadMoreModule;

import chat.BaseChatFragment;

import photo.PhotoItem;

import voice.VoicePlayer;

import room.ChatRoomNavigator;

import config.FeatureFlags;

/**
 * List adapter for feed entries that also takes part in load-more paging. A single row layout
 * serves text, voice, video and image posts, and each bind method shows or hides its own section
 * based on which fields of the entity are filled.
 */
@SuppressLint("SetTextI18n")
public class DynamicListAdapter extends BaseQuickAdapter<DynamicListEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Host screen kept for openDynamic, which casts it to FragmentActivity, so any instance that
     * reaches openDynamic must be built with a FragmentActivity.
     */
    public final Activity activity;
    /**
     * Forwarded to each DynamicImageView on bind. The value -1 also stops bindVoice and
     * bindBottomBar from attaching their click listeners.
     */
    public int mode = 1;
    /**
     * When true, convert hides the follow/chat action button on every row, not just on the user's
     * own posts.
     */
    public boolean hideAction = false;

    public static void openDynamicDetail(DynamicListEntity dynamicListEntity) {
        DynamicNavigator.open(dynamicListEntity.id, true, false);
    }

    /**
     * Opens the same detail page as openDynamicDetail, but passes false where that method passes
     * true. Used by the text-content click.
     */
    public static void openDynamicDetailFromText(DynamicListEntity dynamicListEntity, View itemView) {
        DynamicNavigator.open(dynamicListEntity.id, false, false);
    }

    public void setHideAction(boolean hideAction) {
        this.hideAction = hideAction;
    }

    /**
     * A non-empty keyword switches convert to search-style badges, where the pin badge follows
     * item.top instead of item.label.
     */
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public DynamicListAdapter(Activity context) {
        super(R.layout.item_dynamic_list);
        activity = context;
    }

    public DynamicListAdapter(Activity context, int mode) {
        super(R.layout.item_dynamic_list);
        activity = context;
        this.mode = mode;
    }

    /**
     * Copies the row fields the chat-room navigator needs into a fresh DynamicDetailBean,
     * including the adapter position, so the opened screen can refer back to this row. userId goes
     * through Integer.parseInt, so a non-numeric id throws NumberFormatException here.
     */
    public final void openDynamic(DynamicListEntity entity, int position) {
        DynamicDetailBean detailBean = new DynamicDetailBean();
        detailBean.setId(entity.id);
        detailBean.setAvatar(entity.avatar);
        detailBean.setNickName(entity.nickName);
        detailBean.setUserId(Integer.parseInt(entity.userId));
        detailBean.setFollow(entity.follow);
        detailBean.setTop(entity.top);
        detailBean.setContent(entity.content);
        detailBean.setVisibleType(String.valueOf(entity.visibleType));
        detailBean.setPosition(position);
        ChatRoomNavigator.getInstance().open((FragmentActivity) activity, detailBean, isSelf(entity));

    }


    /**
     * Returns false for a null entity or when no user is logged in (blank session id). Otherwise
     * it compares the session id with the entity's userId as strings.
     */
    public final boolean isSelf(DynamicListEntity entity) {
        if (entity == null) {
            return false;
        }
        if (StringUtils.isBlank(AppSession.getUserId())) {
            return false;
        } else {
            return AppSession.getUserId().equals(String.valueOf(entity.userId));
        }

    }

    /**
     * Called for each row shown. Because views are recycled, every branch sets visibility
     * explicitly rather than relying on the layout's defaults.
     */
    @Override
    public void convert(BaseViewHolder helper, final DynamicListEntity item) {
        ImageView focusIv = (ImageView) helper.getView(R.id.iv_action);
        if (item.follow) {
            focusIv.setImageResource(R.mipmap.icon_dynamic_followed);
        } else {
            focusIv.setImageResource(R.mipmap.icon_dynamic_follow);
        }

        // The action button is hidden when actions are switched off or when the post belongs to
        // the logged-in user. TextUtils.equals treats two nulls as equal.
        helper.setGone(R.id.iv_action, hideAction || TextUtils.equals(AppSession.getUserId(), item.userId)); //自己和隐藏操作按钮
        // With a search keyword, only the pin badge is driven, by item.top. Without a keyword,
        // both badges start hidden and label picks at most one: 1 shows the pin, 2 shows the
        // recommend badge, and any other value shows neither.
        if (!TextUtils.isEmpty(keyword)) {
            if (item.top) {
                helper.setGone(R.id.iv_top, false);
            } else {
                helper.setGone(R.id.iv_top, true);
            }
        } else {
            helper.setGone(R.id.iv_top, true);
            helper.setGone(R.id.iv_recommend, true);
            if (item.label == 1) {
                helper.setGone(R.id.iv_top, false);
            } else if (item.label == 2) {
                helper.setGone(R.id.iv_recommend, false);
            }
        }

        // A chat room counts as present only when its id is positive.
        if (item.chatRoom != null && item.chatRoom.getId() > 0) {
            helper.setGone(R.id.iv_room, true);
            helper.setGone(R.id.tv_room, true);
            Animation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.sayu_inroom_scale_anim); //放大缩小动画
            View view = helper.findView(R.id.iv_room);
            if (view != null) {
                view.setAnimation(scaleAnimation);
                scaleAnimation.start();
            }

        } else {
            helper.setGone(R.id.iv_room, true);
            helper.setGone(R.id.tv_room, true);
        }

        // When the feature flag is off, the room icon and label are forced hidden after the branch
        // above, whatever it set.
        if (!FeatureFlags.isEnabled()) { //关闭功能
            helper.setGone(R.id.iv_room, true);
            helper.setGone(R.id.tv_room, true);
        }

        // bindUserInfo sets the iv_action icon again, so its choice replaces the icon set at the
        // start of convert.
        bindUserInfo(helper, item);
        bindVoice(helper, item);
        bindVideo(helper, item);
        bindImages(helper, item);
        // The topic label is hidden when the topic name is null or empty.
        helper.setText(R.id.tv_topic, item.getTopicName())
                .setGone(R.id.tv_topic, item.getTopicName() == null || "".equals(item.getTopicName()));
        bindBottomBar(helper, item);
    }

    /**
     * Shows the image grid only when the entity has at least one image URL. The grid gets its cell
     * size and list here, and a tap opens the full-screen browser.
     */
    public final void bindImages(BaseViewHolder helper, final DynamicListEntity item) {
        DynamicImageView imageView = helper.getView(R.id.dynamic_image);
        imageView.setMode(mode);
        if (item.image != null && item.image.size() != 0) {
            imageView.setVisibility(View.VISIBLE);
            // The aspect checks compare width/height against 4/3 and 3/4. For example, 800x600
            // gives 1.33, which meets the first test. The float cast keeps 800/600 from truncating
            // to 1. Every branch yields 110dp by 110dp.
            if (item.image.size() == 1 && item.getWidth() > 0 && item.getHeight() > 0) {
                int dp = 110;
                int width, height;
                if (item.getWidth() / (float) item.getHeight() >= (4 / (float) 3)) {
                    width = DensityUtils.dp2px(getContext(), dp);
                    height = DensityUtils.dp2px(getContext(), 110);
                } else if (item.getWidth() / (float) item.getHeight() <= (3 / (float) 4)) {
                    width = DensityUtils.dp2px(getContext(), dp);
                    height = DensityUtils.dp2px(getContext(), 110);
                } else {
                    width = DensityUtils.dp2px(getContext(), dp);
                    height = DensityUtils.dp2px(getContext(), 110);
                }
                imageView.setSingleType(width, height);
            } else {
                imageView.setSingleType(DensityUtils.dp2px(getContext(), 110), DensityUtils.dp2px(getContext(), 110));
            }
            imageView.setList(item.image);
            imageView.setOnItemClickListener(new DynamicImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View dynamic_image, int position) {
                    //随机若干次浏览未点赞后弹框
                    boolean needSayHello = false;
                    // Unliked images drive the greeting prompt. Each tap compares the stored count
                    // with a fresh random threshold of 3 to 6. For example, with a stored 4 and a
                    // drawn 5 the count becomes 5; on the next tap a drawn 3 resets it to 0 and
                    // shows the prompt. Tapping a post that is already liked leaves the counter
                    // alone.
                    if (!item.isLike) {
                        int count = LocalPreferenceStore.getInstance().getInt("dynamic_image_detail_not_zan_count", 0);
                        if (count >= new Random().nextInt(4) + 3) {
                            LocalPreferenceStore.getInstance().putInt("dynamic_image_detail_not_zan_count", 0);
                            needSayHello = true;
                        } else {
                            LocalPreferenceStore.getInstance().putInt("dynamic_image_detail_not_zan_count", count + 1);
                        }
                    }

                    // Builds one browser entry per image URL from the original-size URL. Every
                    // entry gets the grid's loaded bitmap for the tapped position as its preview.
                    List<PhotoItem> dataPicList = new ArrayList<>();
                    for (String s : item.image) {
                        dataPicList.add(new PhotoItem(ImageLoader.getOriginalUrl(s), imageView.getLoadedImage(position)));
                    }
                    // Snapshot of the row's state for the browser screen. The userId goes through
                    // IdUtils.toInt rather than Integer.parseInt as in openDynamic.
                    DynamicDetailBean detailBean = new DynamicDetailBean();
                    detailBean.setSayHello(item.isSayHello);
                    detailBean.setLike(item.isLike);
                    detailBean.setLikeCount(item.likeCount);
                    detailBean.setCommentCount(item.commentCount);
                    detailBean.setFollow(item.follow);
                    detailBean.setAvatar(item.avatar);
                    detailBean.setNickName(item.nickName);
                    detailBean.setUserId(IdUtils.toInt(item.userId));
                    detailBean.setContent(item.content);
                    detailBean.setId(item.id);

                    // The browser is created from the application context, but the tapped grid
                    // view and the tap position let it start at the chosen image.
                    ImageBrowser.getInstance(AppContextHolder.get()).show(dynamic_image, dataPicList, position, detailBean, needSayHello, new ImageBrowser.BrowserCallback() {

                        @Override
                        public void onDetailClick(DynamicDetailBean data) {
                            //进入动态详情
                            DynamicNavigator.open(data.getId(), false, false);
                        }

                        @Override
                        public void onAvatarClick(ImageView view) {
                            UserProfileNavigator.open(String.valueOf(item.userId), item.nickName);
                        }

                        /**
                         * 点赞
                         */
                        @Override
                        public void onLikeClick(TextView view) {
                            //点赞
                            List<Integer> relIds = new ArrayList<>();
                            // Integer.valueOf throws NumberFormatException if userId is not
                            // numeric, before any request is sent.
                            relIds.add(Integer.valueOf(item.userId));

                            BizLayer.getInstance().getDynamicModule().addLike(item.id, null, relIds, new AresSubscriber<DynamicLike>() {
                                @Override
                                public void onSuccess(DynamicLike dynamicLike) {

                                    // The like state is flipped only after the server confirms.
                                    // The counter is moved by one so the grid, the browser and
                                    // later rebinds all read the same entity.
                                    item.isLike = !item.isLike;
                                    if (item.isLike) {
                                        item.likeCount++;
                                        LocalPreferenceStore.getInstance().putInt("dynamic_image_detail_not_zan_count", 0);
                                    } else {
                                        item.likeCount--;
                                    }
                                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.isLike ? R.mipmap.icon_dynamic_zan_like : R.mipmap.icon_photo_detail_zan, 0, 0, 0);
                                    // Counts above 99 display as "99+", so 100 shows "99+" and 99
                                    // shows "99".
                                    view.setText(item.likeCount > 99 ? "99+" : String.valueOf(item.likeCount));

                                    // Rebinds every visible row so the bottom bar's like icon and
                                    // count pick up the changed entity.
                                    notifyDataSetChanged();

                                }

                                @Override
                                public void onError(int code, String msg) {
                                    super.onError(code, msg);
                                }
                            });
                            // Runs as soon as the request is sent, before its result arrives, so
                            // the greeting counter resets even if the like fails.
                            LocalPreferenceStore.getInstance().putInt("dynamic_image_detail_not_zan_count", 0); //点赞后重置当前次数

                        }

                        /**
                         * 关注
                         */
                        @Override
                        public void onFollowClick(DynamicDetailBean data, ImageView followIview) {
                            //关注
                            FollowUserStatusRequest request = new FollowUserStatusRequest();
                            // Status 1 is sent for a follow request carrying a single user id
                            // taken from the browser's bean.
                            List<String> uids = new ArrayList<>();
                            uids.add(String.valueOf(data.getUserId()));
                            request.setUidRels(uids);
                            request.setStatus(1);

                            BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(request, new AresSubscriber<HttpResponse>() {
                                @Override
                                public void onSuccess(HttpResponse httpResponse) {
                                    ToastUtil.showMessage("关注成功", true, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                    // Marks both the list entity and the browser bean as followed,
                                    // so a later rebind and the browser both see the new state.
                                    item.follow = true;
                                    data.setFollow(true);
                                    followIview.setImageResource(detailBean.isFollow() ? com.eltalin.base.R.mipmap.icon_photo_detail_followed : com.eltalin.base.R.mipmap.icon_photo_detail_follow);
                                }
                            });
                        }
                    }, false, null);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Playback is keyed so that the voice view's callbacks can tell which row started it. The view
     * argument is not read.
     */
    private void playVoice(String key, VoiceEntity voiceEntity, View view) {
        VoicePlayer.getInstance().play(getContext(), key, voiceEntity.getVoiceURL());
    }

    /**
     * Only the first voice clip is shown, and only when its URL is non-empty. Otherwise the voice
     * view is hidden.
     */
    public final void bindVoice(BaseViewHolder helper, final DynamicListEntity item) {
        final DynamicVoiceView voiceView = helper.getView(R.id.dynamic_voice_view);
        if (item.voice != null && item.voice.size() > 0 && !TextUtils.isEmpty(item.voice.get(0).url)) {
            voiceView.setVisibility(View.VISIBLE);
            VoiceEntity entity = new VoiceEntity();
            entity.setVoiceSeconds(item.voice.get(0).duration);
            entity.setVoiceURL(item.voice.get(0).url);
            // Adding the layout position makes the key unique per row. For example, "a.mp3_3" and
            // "a.mp3_7" stay apart even when two rows share a clip, so only the tapped row toggles
            // its playing state.
            final String key = item.voice.get(0).url + "_" + helper.getLayoutPosition();
            voiceView.setCode(key);
            if (mode != -1)
                voiceView.setOnClickListener(v -> {
                    playVoice(key, entity, v);
                });
            voiceView.setVoiceInfo(key, entity, new DynamicVoiceView.OnVoiceCallListener() {
                @Override
                public void startPlay(String playKey, int ps) {
                    // 当前点击的和播放资源是同一个
                    if (TextUtils.equals(key, playKey)) {
                        voiceView.setPlay(true);

                        // Starting voice playback pauses any playing video, so audio from a voice
                        // clip and a feed video do not overlap.
                        Jzvd.goOnPlayOnPause();
                    }
                }

                @Override
                public void countDown(String key, int ps, int totalCount) {

                }

                @Override
                public void stopPlay(String playKey, int ps) {
                    // 当前点击的和播放资源是同一个
                    if (TextUtils.equals(key, playKey)) {
                        voiceView.setPlay(false);
                    }
                }
            });
        } else {
            if (voiceView != null) voiceView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first video only when its URL is non-empty. The card is sized by orientation: at
     * least as wide as tall counts as landscape, so a square video gets the landscape size.
     */
    public final void bindVideo(BaseViewHolder helper, final DynamicListEntity item) {
        View videoView = helper.findView(R.id.card_video);
        int width = 0;
        int height = 0;
        if (item.video != null && item.video.size() > 0 && !TextUtils.isEmpty(item.video.get(0).url)) {
            // The cast assumes the card's parent is a RelativeLayout. Any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            boolean isOrientationLandscape = item.video.get(0).width >= item.video.get(0).height;
            if (isOrientationLandscape) {
                //横屏
                width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(getContext(), 87);
                height = DensityUtils.dp2px(getContext(), 216);

            } else {
                //竖屏
                width = DensityUtils.dp2px(getContext(), 191);
                height = DensityUtils.dp2px(getContext(), 255);
            }
            params.width = width;
            params.height = height;

            videoView.setLayoutParams(params);
            videoView.setVisibility(View.VISIBLE);
            final DynamicVideoView mVideoPlayer = helper.findView(R.id.videoplayer);
            if (mVideoPlayer != null) {
                // The player receives the card's pixel size, not a reduced ratio.
                mVideoPlayer.widthRatio = width;
                mVideoPlayer.heightRatio = height;
                mVideoPlayer.setVolume();
                ImageView imageView = mVideoPlayer.posterImageView;
                if (imageView != null) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                mVideoPlayer.setOnScreenClickListener(() -> openDynamicDetail(item));
                // This sets a static display type for all players, not just this row's.
                Jzvd.setVideoImageDisplayType(2);
                mVideoPlayer.setUp(item.video.get(0).url, "", 0);
                // The poster image is loaded from the video URL itself, with a default photo shown
                // until the load completes.
                ImageLoader.loadWithPlaceholder(mVideoPlayer.getContext(), item.video.get(0).url, mVideoPlayer.posterImageView, R.drawable.default_photo);
            }
        } else if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header (avatar, badges, room or calling indicator, name, content) and sets the
     * action icon that appears in the final row.
     */
    public final void bindUserInfo(BaseViewHolder helper, DynamicListEntity item) {

        // An empty or null avatar skips loading, leaving whatever image the recycled view already
        // held.
        if (item.avatar == null || "".equals(item.avatar)) {

        } else {
            ImageLoader.loadAvatar(getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_head));
        }
        helper.setGone(R.id.iv_tag, !item.isAuth);

        final RoomInAnimView roomInAnimView = helper.getView(R.id.chat_room_view);
        LinearLayout voiceIngLayout = helper.getView(R.id.voiceing_layout);
        // A room with any non-zero id shows the room status (live or enter-room label) and hides
        // the calling indicator. Only without a room can isCalling show the animated calling
        // indicator.
        if (item.chatRoom != null && item.chatRoom.getId() != 0) {
            roomInAnimView.setVisibility(View.VISIBLE);
            if (item.chatRoom.isLiveBroadcast()) {
                roomInAnimView.showStatus(R.drawable.live_video_bg, "直播中");
            } else {
                roomInAnimView.showStatus(R.drawable.round_in_room_bg, "进房");
            }

            voiceIngLayout.setVisibility(View.GONE);

        } else {
            if (item.isCalling) {
                voiceIngLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadGif(getContext(), R.mipmap.gif_voice_ing, (ImageView) helper.getView(R.id.voice_ing_iv));
            } else {
                voiceIngLayout.setVisibility(View.GONE);
            }
            roomInAnimView.setVisibility(View.GONE);
        }

        TextView nameView = helper.getView(R.id.tv_name);
        final ShowAllEmojiTextView contentView = helper.getView(R.id.tv_text_content);
        nameView.setText(item.nickName);
        if (!TextUtils.isEmpty(item.content)) {
            contentView.setVisibility(View.VISIBLE);
            // Long content is clipped at three lines.
            contentView.setMaxShowLines(3);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // contentLink is parsed as a JSON object. Its "content" value becomes a clickable
            // prefix, and its "routerName" value is the route opened on tap. The span covers only
            // the prefix, from 0 to its length, so the post text appended after it stays plain. A
            // missing or empty "content" value skips the prefix entirely.
            if (!TextUtils.isEmpty(item.getContentLink())) {
                final JSONObject contentLinkJson = JSON.parseObject(item.getContentLink());
                String linkName = contentLinkJson.getString("content");
                if (!TextUtils.isEmpty(linkName)) {
                    spannableString.append(linkName);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@androidx.annotation.NonNull View widget) {
                            BaseChatFragment.openRouter(contentLinkJson.getString("routerName"));
                        }

                        @Override
                        public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#2FC2FF"));
                        }
                    }, 0, linkName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // The same touch handler is installed as both movement methods so the link
                    // span receives taps inside the expandable text view.
                    LinkTouchMethod mLinkTouchMethod = new LinkTouchMethod();
                    contentView.setMovementMethod(mLinkTouchMethod);
                    contentView.setLinkTouchMovementMethod(mLinkTouchMethod);
                }
            }
            spannableString.append(item.content);
            contentView.setText(spannableString, TextView.BufferType.SPANNABLE);
            // A tap on the text outside the link opens the post detail.
            contentView.setOnAllSpanClickListener((v) -> openDynamicDetailFromText(item, v));

        } else {
            contentView.setVisibility(View.GONE);
        }

        // The highlighted name color is used only for VIP level above 0 with a non-empty VIP icon.
        // Everyone else gets the default color.
        if (item.vip == null || item.vip.getIsVip() <= 0) {
            nameView.setTextColor(Color.parseColor("#D8D4FF"));
        } else {
            String frame = item.vip.getVipIcon();
            nameView.setTextColor(Color.parseColor(!TextUtils.isEmpty(frame) ? "#FF6550" : "#D8D4FF"));
        }

        ImageView genderView = helper.getView(R.id.gender_view);
        // Only sex 1 shows the male icon. Every other value, including unset, shows the female
        // icon.
        if (item.sex == 1) {
            genderView.setImageResource(R.mipmap.icon_dynamic_male);
        } else {
            genderView.setImageResource(R.mipmap.icon_dynamic_female);
        }

        VipView vipView = helper.getView(R.id.iv_vip);
        ImageView officialIcon = helper.findView(R.id.iv_official);
        // An official account shows its official icon in place of the gender icon and gets an
        // empty VipEntity, clearing any VIP badge the recycled view showed.
        if (!TextUtils.isEmpty(item.officialIcon)) {
            officialIcon.setVisibility(View.VISIBLE);
            genderView.setVisibility(View.GONE);
            vipView.setVipInfo(new VipEntity());
        } else {
            officialIcon.setVisibility(View.GONE);
            genderView.setVisibility(View.VISIBLE);
            vipView.setVipInfo(item.vip);
        }

        // Followed authors show a private-chat icon instead of the followed icon set at the start
        // of convert.
        ImageView iv_action = helper.findView(R.id.iv_action);
        if (item.follow) {
            iv_action.setImageResource(R.mipmap.icon_private_chat);
        } else {
            iv_action.setImageResource(R.mipmap.icon_dynamic_follow);
        }
    }

    /**
     * Fills the time, view-count and location line, the like and comment counts, and wires the
     * more button.
     */
    public final void bindBottomBar(BaseViewHolder helper, final DynamicListEntity item) {
        TextView timeLocationView = helper.getView(R.id.tv_time_location);
        if (!TextUtils.isEmpty(item.area)) {
            // For example, timeDesc "2h", lookCount 15 and area "X" give "2h · 浏览15次 · X". The
            // area segment is dropped when the area is empty.
            timeLocationView.setText(item.timeDesc + " " + "· 浏览" + item.getLookCount() + "次" + " · " + item.area);
        } else {
            timeLocationView.setText(item.timeDesc + " " + "· 浏览" + item.getLookCount() + "次");
        }

        // When the feature flag is off, the whole time and location line is hidden, after its text
        // has already been set.
        if (!FeatureFlags.isEnabled()) { //关闭功能
            helper.setGone(R.id.tv_time_location, true);
        }

        TextView zanNumView = helper.getView(R.id.tv_zan_num);
        ImageView likeImg = helper.getView(R.id.iv_like);
        // Unlike the browser, the row shows the raw like count with no "99+" cap.
        zanNumView.setText(String.valueOf(item.likeCount));
        likeImg.setImageResource(item.isLike ? R.mipmap.icon_dynamic_zan_like : R.mipmap.icon_dynamic_zan);
        TextView replyNumView = helper.getView(R.id.tv_reply_num);
        replyNumView.setText(String.valueOf(item.commentCount));
        if (mode != -1)
            helper.findView(R.id.iv_show_more).setOnClickListener(v -> {
                showMoreMenu(item, helper, v);
            });
    }

    /**
     * The more button currently opens the post in the chat-room navigator at this row's layout
     * position. The tapped view is not used.
     */
    private void showMoreMenu(final DynamicListEntity entity, BaseViewHolder listItemHolder, View view) {
        openDynamic(entity, listItemHolder.getLayoutPosition());

    }
}
