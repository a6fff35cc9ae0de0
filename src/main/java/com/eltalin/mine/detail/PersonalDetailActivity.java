/*
 * Renders the profile screen for the user in mUserId, with an own-profile layout or a visitor
 * layout chosen by comparing that id with the session user id. installViews binds every view and
 * adapter, then calls loadPersonalData. That method first paints whatever PersonalCache holds for
 * the user, then, when connected, sends parallel requests whose callbacks save fresh results back
 * to the cache and redraw albums, detail, levels, dynamics and games. The PersonalDetail in detail
 * is state shared by bindPersonalDetail, the click handler and the animation helpers, and many
 * handlers return early while it is null. One SVGA view, inflated from a stub on first use, plays
 * either a mount animation or a looping decoration, and teardown is split between finish and
 * onDestroy.
 */
package com.eltalin.mine.detail;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gavin.view.flexible.FlexibleLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.VipEntity;
import com.eltalin.base.network.entity.VoiceEntity;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.main.CallGuideEntry;
import com.eltalin.base.network.entity.main.CarEntry;
import com.eltalin.base.network.entity.main.GameEntry;
import com.eltalin.base.network.entity.message.FollowUserStatusRequest;
import com.eltalin.base.network.entity.user.AccountInfoBean;
import com.eltalin.base.network.entity.user.AchieveBaseBean;
import com.eltalin.base.network.entity.user.BigLabelShellEntry;
import com.eltalin.base.network.entity.user.PersonLabelBean;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.base.network.entity.user.PersonalDetailAlbum;
import com.eltalin.base.network.entity.user.PersonalDetailBasic;
import com.eltalin.base.network.entity.user.PersonalDetailChatRoom;
import com.eltalin.base.network.entity.user.PersonalDetailRelation;
import com.eltalin.base.network.entity.user.PersonalDynamicEntry;
import com.eltalin.base.network.entity.user.PersonalGuard;
import com.eltalin.base.network.entity.user.SmallLabelShellEntry;
import com.eltalin.base.rxbus.user.PersonalRefresh;
import com.eltalin.base.rxbus.user.ReloadAchievementEvent;
import com.eltalin.base.widget.FlowLayout;
import com.eltalin.base.widget.IconListAdapter;
import com.eltalin.base.widget.PageIndicatorView;
import com.eltalin.base.widget.app.GenderAgeView;
import com.eltalin.base.widget.app.UnionView;
import com.eltalin.base.widget.app.VoiceAlignRightView;
import com.eltalin.base.widget.gift.SendGiftAnimView;
import com.eltalin.base.widget.tui.DinTextView;
import com.eltalin.base.widget.tui.TUIImageView;
import com.eltalin.base.widget.tui.TUILinearLayout;
import com.eltalin.base.widget.tui.TUITextView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.commonwidget.tablayout.SlidingTabLayout;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;
import com.eltalin.mine.friend.VisibleOthersActivity;
import com.eltalin.network.response.HttpResponse;
import com.zhouwei.mzbanner.MZBannerView;

import app.mine.adapter.AchieveWallAdapter;
import app.mine.adapter.AlbumAdapter;
import app.mine.adapter.CarAdapter;
import app.mine.adapter.DynamicAdapter;
import app.mine.adapter.GameAdapter;

import audio.AudioPlayer;

import config.DeviceInfoProvider;
import config.FeatureFlags;

import dialog.GuardDialog;
import dialog.ShareDialog;

import fragment.GiftWallFragment;

import helper.BaseChatFragment;
import app.common.ClickUtils;
import helper.PersonalCache;
import app.common.SvgaHelper;
import helper.SvgaLoader;

import holder.AlbumBannerHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.TabPagerAdapter;

import photo.PhotoItem;

import preview.ImageBrowser;

import navigation.LoginHelpNavigator;
import router.MusicLibraryLauncher;
import router.PublishNavigator;
import f8.RoomUtils;
import navigator.UserProfileNavigator;

import util.ActivityStack;
import utils.AgreementManager;
import util.AppContextHolder;
import util.AsyncRunner;
import util.NetworkUtils;
import util.ScreenUtils;
import util.StatusBarUtils;
import util.StringUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.opensource.svgaplayer.SVGAParser;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/user/PersonalDetailActivity")
@SuppressLint({"SetTextI18n"})
public class PersonalDetailActivity extends BaseActivity {
    // Request code for the label editor opened from an add-label chip; an OK result only reloads
    // the label chips in onActivityResult.
    private static final int LABEL_REQUEST_CODE = 103;
    // Request code for the more-options screen; an OK result is taken as an unfollow and resets
    // the follow button without refetching.
    private static final int FOLLOW_REQUEST_CODE = 10001;
    // Scroll offset in pixels at which the toolbar turns fully opaque; below it the background
    // alpha scales linearly with the offset.
    private static final int SCROLL_THRESHOLD = 300;
    // Suffix that decides whether the dynamic noble icon goes to the SVGA view or is loaded as a
    // plain image.
    private static final String SVG_SUFFIX = ".svga";
    // Full-screen photo viewer opened from the album banner; built in installViews, then released
    // and nulled in onDestroy.
    public ImageBrowser imagePreviewer;
    // Holds the official identity icons; whether its data is empty is one of the checks that
    // decide if the tag row stays visible.
    public IconListAdapter offLabelAdapter;
    public LinearLayout tagContainer;
    public TUIImageView idIcon;
    public Toolbar toolbar;
    public NestedScrollView scrollContainer;
    public ImageView leftIcon;
    public ImageView vipBadge;
    public ImageView shareSvga;
    public ImageView moreSvga;
    public View followLabel;
    public TextView nameText;
    public TextView onlineStatus;
    public TextView achieveIcon;
    public TextView ipText;
    public TextView visitorCountText;
    public TextView followCountText;
    public TextView fansCountText;
    public TextView riskLabel;
    public TUILinearLayout followButton;
    public RelativeLayout chatRoomLayout;
    public RoundImageView chatRoomIcon;
    public TextView roomStatus;
    public RoundImageView guardIcon;
    public TextView guardValue;
    public TUILinearLayout guardLayout;
    public ImageView nobleIcon;
    public TextView noblePrivilegeNumText;
    @Autowired
    int type;
    public View nobleContainer;
    public ImageView nobleDynIcon;
    public TextView nobleTitleText;
    public SVGAImageView nobleSvga;
    public View albumSection;
    public TUITextView idTextView;
    public ImageView realNameIcon;
    public ImageView vipIcon;
    public AlbumAdapter albumAdapter;
    // Album list currently on screen; null means nothing is shown yet. loadPersonalData compares
    // its JSON form with new data so an unchanged list does not rebuild the banner.
    public List<PersonalDetailAlbum> albumList;
    public MZBannerView<PersonalDetailAlbum> albumBanner;
    public FlowLayout personalLabelRv;
    public AchieveWallAdapter achieveAdapter;
    public LinearLayout achieveContainer;
    public CallGuideEntry callGuide;
    // Profile data currently bound, set first from the cache and then from the network, cleared in
    // finish, and null-checked by most click branches.
    public PersonalDetail detail;
    public CarAdapter carAdapter;
    public FlowLayout infoFlowLayout;
    public SVGAImageView svgImg;
    public PageIndicatorView indicator;
    // True while the banner sits between two pages, so the stretchable header does not react
    // during a horizontal swipe.
    public boolean isScrolling = false;
    public GameAdapter gameAdapter;
    // Labels drawn as chips; on the own profile the last two entries are add buttons with pid -1
    // and -2, not real labels.
    public List<SmallLabelShellEntry.SmallLabelEntry> smallLabels;
    // Label groups from loadEditInfo. The pid of index 0 or 1 is passed to the label editor, and a
    // null list falls back to the label list page.
    public List<BigLabelShellEntry.BigLabelEntry> bigLabels;
    public LinearLayout callTipLayout;
    public RoundImageView callTipImgHeader;
    public TUITextView callTipImgContent;
    // When true, onResume schedules the call tip to hide five seconds later.
    public boolean isCallLayoutShowing = false;


    // Id of the profile being viewed; equality with AppSession.getUserId() drives every
    // own-profile branch.
    @Autowired
    String mUserId;

    // Wires the title bar and bottom bar buttons to onClick and assigns shareSvga and moreSvga,
    // whose icons the scroll listener swaps. A PersonalRefresh event reloads the whole profile
    // here, in addition to the label reload registered in registerRxEvents.
    public void initListener() {
        findViewById(R.id.title_left_layout).setOnClickListener(this);
        shareSvga = findViewById(R.id.title_shard_iv);
        shareSvga.setOnClickListener(this);
        moreSvga = findViewById(R.id.title_more_iv);
        moreSvga.setOnClickListener(this);
        moreSvga.setImageResource(R.mipmap.icon_title_more);
        findViewById(R.id.ll_edit_info).setOnClickListener(this);
        findViewById(R.id.ll_publish_dynamic).setOnClickListener(this);
        findViewById(R.id.ll_chat).setOnClickListener(this);
        followButton = findViewById(R.id.personal_follow_tv);
        followButton.setOnClickListener(this);
        findViewById(R.id.ll_call).setOnClickListener(this);
        observerRxBus(PersonalRefresh.class, personalRefresh -> {
            loadPersonalData();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_detail;
    }

    public final void initScroll() {
        toolbar = findViewById(R.id.toolbar);
        scrollContainer = findViewById(R.id.scrollView);
        // Six-digit hex parses with alpha 255, which blendColor then scales down according to the
        // scroll offset.
        int colorAccent = Color.parseColor("#15132D");
        scrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The absolute value keeps the ratio from going negative when the reported offset is
            // below zero.
            float absY = Math.abs(1.0f * scrollY);
            // Past 300 px the toolbar is solid and the small nickname appears; updateVipBadge does
            // nothing until detail has loaded.
            if (scrollY > SCROLL_THRESHOLD) {
                toolbar.setBackgroundColor(colorAccent);
                topNickName.setTextColor(Color.WHITE);
                topNickName.setVisibility(View.VISIBLE);
                updateVipBadge();
            } else {
                // Example: scrollY 150 gives ratio 0.5, so alpha 255 × 0.5 truncates to 127. At 0
                // the toolbar is fully transparent, and exactly 300 still lands here with alpha
                // 255.
                int blendedColor = blendColor(colorAccent, absY / SCROLL_THRESHOLD);
                toolbar.setBackgroundColor(blendedColor);
                leftIcon.setImageResource(R.mipmap.icon_back_white);
                shareSvga.setImageResource(R.mipmap.icon_title_share);
                moreSvga.setImageResource(R.mipmap.icon_title_more);
                topNickName.setTextColor(Color.WHITE);
                topNickName.setVisibility(View.GONE);
                vipBadge.setVisibility(View.GONE);
            }
        });
    }

    // Keeps the RGB channels and multiplies only the alpha by ratio, truncating the result. Ratio
    // is meant to be 0..1; for example 0.2 on alpha 255 gives 51.
    public int blendColor(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = (int) (Color.alpha(color) * ratio);
        color = Color.argb(a, r, g, b);
        return color;
    }

    /**
     * 滚动超过阈值时在标题栏显示会员标识
     */
    public final void updateVipBadge() {
        // The scroll listener can fire before any detail has arrived.
        if (detail == null) {
            return;
        }
        // The badge appears only when a VIP icon url is present; the black flag picks between the
        // two local badge images.
        if (detail.getVip() != null && !TextUtils.isEmpty(detail.getVip().getVipIcon())) {
            vipBadge.setVisibility(View.VISIBLE);
            if (detail.getVip().isBlack()) {
                vipBadge.setImageResource(R.mipmap.icon_mine_black_vip);
            } else {
                vipBadge.setImageResource(R.mipmap.icon_mine_common_vip);
            }
        } else {
            vipBadge.setVisibility(View.GONE);
        }
    }

    public final void adjustTitleMargin() {
        View titleLayout = findViewById(R.id.person_title_layout);
        // The cast relies on the title layout sitting inside the Toolbar. A top margin equal to
        // the status bar height keeps the title below the status bar once installViews has
        // switched to full-screen.
        ViewGroup.MarginLayoutParams layoutParams = (Toolbar.LayoutParams) titleLayout.getLayoutParams();
        // 为状态栏留出高度
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        titleLayout.setLayoutParams(layoutParams);
    }

    // TextUtils.equals also treats two null ids as equal.
    public final boolean isOwnProfile() {
        return TextUtils.equals(AppSession.getUserId(), mUserId);
    }

    public final void initBanner() {
        indicator = findViewById(R.id.indicator);
        albumBanner = findViewById(R.id.banner_view);
        ViewGroup.LayoutParams layoutParams = albumBanner.getLayoutParams();
        // The height is width divided by 0.8, i.e. 1.25 × width; a 1080 px wide screen gives a
        // 1350 px banner.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 0.8);
        albumBanner.setIndicatorRes(R.drawable.shape_indicator_selected, R.drawable.shape_indicator_normal);
        //indicator 居中
        albumBanner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);

        // Tapping a page opens the previewer at that page's index.
        albumBanner.setBannerPageClickListener((view, position) -> {
            showAlbumPreview(view, position);
        });

        albumBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any non-zero pixel offset means a swipe is in progress; isScrolledTop reads this
                // flag.
                isScrolling = positionOffsetPixels != 0;
            }

            @Override
            public void onPageSelected(int position) {
                // The custom indicator tracks the page because refreshAlbums hides the banner's
                // own indicator.
                indicator.setPersonalSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        FlexibleLayout flexibleLayout = findViewById(R.id.flexibeView);
        // The banner becomes the stretchable header, and it may stretch only while isScrolledTop
        // reports the page at the very top with no banner swipe underway.
        flexibleLayout.setHeader(albumBanner).setReadyListener(() -> isScrolledTop());
    }

    private boolean isScrolledTop() {
        return scrollContainer.getScrollY() == 0 && !isScrolling;
    }

    private void showAlbumPreview(View view, int position) {
        // Nothing to preview before albums load or when the list is empty.
        if (albumList == null || albumList.size() == 0) {
            return;
        }

        List<PhotoItem> previewList = new ArrayList<>();

        // 1. 全量 copy
        List<PersonalDetailAlbum> safeList = new ArrayList<>(albumList);

        // 2. 在 copy 的列表中遍历
        for (PersonalDetailAlbum detailAlbum : safeList) {
            // Each picture url goes through ImageLoader.getOriginalUrl before being wrapped in a
            // PhotoItem. The order matches the banner, so position selects the tapped photo.
            previewList.add(new PhotoItem(ImageLoader.getOriginalUrl(detailAlbum.getPicUrl())));
        }

        // Only the snapshot is cleared; albumList itself keeps its entries.
        safeList.clear();
        imagePreviewer.show(view, previewList, position);
    }

    // Requires albumList to be non-null; both callers assign it just before calling.
    public final void refreshAlbums() {
        // With a single photo neither the indicator nor the thumbnail strip shows; three photos
        // give a three-page indicator and a three-item strip.
        indicator.setVisibility(albumList.size() > 1 ? View.VISIBLE : View.GONE);
        indicator.setPageCount(albumList.size());
        albumBanner.setIndicatorVisible(false);
        albumBanner.setPages(albumList, AlbumBannerHolder::new);
        // Looping is off, so page indexes map directly onto albumList positions for the preview
        // and the indicator.
        albumBanner.setCanLoop(false);
        if (albumList.size() > 1) {
            albumSection.setVisibility(View.VISIBLE);
            List<String> picUrls = new ArrayList<>();
            for (PersonalDetailAlbum detailAlbum : albumList) {
                picUrls.add(detailAlbum.getPicUrl());
            }
            albumAdapter.setList(picUrls);
        } else {
            albumSection.setVisibility(View.GONE);
        }
    }

    public final void openAchievementPage() {
        String achievementUrl = DeviceInfoProvider.getInstance().getSystemConfig().getAchievementUrl();
        // A configured url gets targetUid and fullScreen query parameters appended. Without one, a
        // string resource formatted with the user id is used and only fullScreen is appended.
        if (achievementUrl != null) {
            LoginHelpNavigator.openWebPage(achievementUrl + "?targetUid=" + mUserId + "&fullScreen=full");
        } else {
            LoginHelpNavigator.openWebPage(getString(R.string.user_achieve_level, mUserId) + "&fullScreen=full");
        }
    }

    // Horizontal strip of dynamics: item clicks go to onDynamicItemClick, and the header text
    // opens the full list.
    public final void initDynamicList() {
        dynamicLayout = findViewById(R.id.llDynamicList);
        findViewById(R.id.tv_dynamic).setOnClickListener(this);
        RecyclerView rv = findViewById(R.id.rvDynamic);
        dynamicAdapter = new DynamicAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> onDynamicItemClick(adapter, view, position));
    }

    public final void publishDynamic() {
        ICallService callService = ARouter.getInstance().navigation(ICallService.class);
        // Publishing is refused with a toast while any call state above zero is active or while a
        // chat room id is set; otherwise the publish screen opens.
        int callStatus = callService.getCurrentCallState();
        if (callStatus > 0) {
            ToastUtil.showMessage("正在通话中,无法发布动态哦～");
            return;
        }
        IChatRoomService chatRoomService = ARouter.getInstance().navigation(IChatRoomService.class);
        String roomId = chatRoomService.getRoomId();
        if (!TextUtils.isEmpty(roomId)) {
            ToastUtil.showMessage("您正在房间中，无法发布动态哦～");
            return;
        }
        PublishNavigator.openPublishDynamic();
    }


    // Four-column achievement grid where every item, whatever its position, opens the same
    // achievement web page.
    public final void initAchieveWall() {
        achieveContainer = findViewById(R.id.ll_achieve_wall);
        findViewById(R.id.tv_achieve).setOnClickListener(this);
        RecyclerView rv = findViewById(R.id.rv_achieve);
        achieveAdapter = new AchieveWallAdapter();
        achieveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openAchievementPage();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rv.setAdapter(achieveAdapter);
    }

    private void onDynamicItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PersonalDynamicEntry personalDynamicEntry = (PersonalDynamicEntry) dynamicAdapter.getData().get(position);
        // Type -1 marks the placeholder that loadPersonalData inserts at index 0 on the own
        // profile, so tapping it starts publishing; any other entry opens the full dynamic list.
        if (personalDynamicEntry.getType() == -1) {
            publishDynamic();
        } else {
            //查看全部动态
            RoomUtils.openDynamicList(mUserId);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // hideCallTip hides the tip only while this screen is on top, so a tip left visible gets a
        // fresh five-second timer on each resume.
        if (this.isCallLayoutShowing) {
            scheduleCallTipHide();
        }
        // The flag is cleared before the request, so an event arriving during it marks the wall
        // stale again.
        if (achievementDirty) {
            achievementDirty = false;
            loadAchievements();
        }
    }

    public final void scheduleCallTipHide() {
        // After a 5000 ms delay hideCallTip runs.
        AsyncRunner.postDelayed(() -> {
            hideCallTip();
        }, 5000L);
    }

    private void hideCallTip() {
        // If another activity is on top, both the tip and the flag are left unchanged so the next
        // onResume can reschedule.
        if (ActivityStack.getInstance().getTopActivity() instanceof PersonalDetailActivity) {
            callTipLayout.setVisibility(View.GONE);
            isCallLayoutShowing = false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The more-options screen returning OK marks the user unfollowed locally, and the button
        // turns active again.
        if (requestCode == FOLLOW_REQUEST_CODE && resultCode == RESULT_OK) {
            detail.setFollow(false);
            refreshFollowButton();
        }
        // Label edits redraw only the label chips.
        if (resultCode == RESULT_OK && requestCode == LABEL_REQUEST_CODE) {
            loadLabelInfo();
        }
        // Request 102 with an OK result reloads the full profile.
        if (resultCode == RESULT_OK && requestCode == 102) {
            loadPersonalData();
        }
    }


    public void refreshFollowButton() {
        TextView followTextView = followButton.findViewById(R.id.tv_content);
        // Followed users get a disabled button showing the followed text; both branches make the
        // button visible.
        if (detail.isFollow()) {
            followButton.setEnabled(false);
            followButton.setVisibility(View.VISIBLE);
            followTextView.setText("已关注");
        } else {
            followButton.setEnabled(true);
            followButton.setVisibility(View.VISIBLE);
            followTextView.setText("关注");
        }
    }

    /** 成就墙是否需要在页面恢复时重新加载 */
    public boolean achievementDirty = false;

    // Only marks the wall stale, so the request waits until the next onResume instead of running
    // while the screen is in the background.
    private void onReloadAchievement(ReloadAchievementEvent event) {
        achievementDirty = true;
    }

    public final void registerRxEvents() {
        // A PersonalRefresh event triggers both this label reload and the full reload registered
        // in initListener.
        observerRxBus(ReloadAchievementEvent.class, event -> onReloadAchievement(event));
        observerRxBus(PersonalRefresh.class, personalRefresh -> loadLabelInfo());
    }

    public final void loadAchievements() {
        BizLayer.getInstance().getAccountModule().getAchievementList(mUserId, new AresSubscriber<AchieveBaseBean>() {
            @Override
            public void onSuccess(AchieveBaseBean datas) {
                // A null response, a null list or an empty list hides the achievement section;
                // otherwise the adapter list is replaced.
                if (datas == null || datas.getList() == null || datas.getList().isEmpty()) {
                    achieveContainer.setVisibility(View.GONE);
                } else {
                    achieveContainer.setVisibility(View.VISIBLE);
                    achieveAdapter.setList(datas.getList());
                }
            }
        });
    }

    /**
     * 加载用户信息接口
     */
    public final void loadEditInfo() {
        // When offline, bigLabels stays null and the add-label chips fall back to the label list
        // page.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        BizLayer.getInstance().getAccountModule().getEditUserInfo(new AresSubscriber<BigLabelShellEntry>() {
            @Override
            public void onSuccess(BigLabelShellEntry data) {
                // Only stores the groups for the chip click handlers; nothing is redrawn.
                bigLabels = data.getList();
            }
        });
    }

    public void loadLabelInfo() {
        String userId = isOwnProfile() ? AppSession.getUserId() : mUserId;
        BizLayer.getInstance().getAccountModule().getLabelInfoByUid(userId, new AresSubscriber<BigLabelShellEntry>() {
            @Override
            public void onSuccess(BigLabelShellEntry data) {
                // No groups at all hides both the more link and the label block.
                if (data.getList() == null || data.getList().isEmpty()) {
                    findViewById(R.id.ll_label_more).setVisibility(View.GONE);
                    followLabel.setVisibility(View.GONE);
                    return;
                }
                // Merges the labels of the first two groups into one list. That list object comes
                // from the response and is extended in place, so smallLabels shares it with data.
                smallLabels = data.getList().get(0).getLabels();
                smallLabels.addAll(data.getList().get(1).getLabels());

                // On the own profile two sentinel entries are appended, pid -1 for personality
                // labels and pid -2 for interest labels, and both are drawn as selected add
                // buttons.
                if (isOwnProfile()) {
                    SmallLabelShellEntry.SmallLabelEntry smallLabelEntry = new SmallLabelShellEntry.SmallLabelEntry();
                    smallLabelEntry.setPid(-1);
                    smallLabels.add(smallLabelEntry);

                    SmallLabelShellEntry.SmallLabelEntry smallLabelEntry1 = new SmallLabelShellEntry.SmallLabelEntry();
                    smallLabelEntry1.setPid(-2);
                    smallLabels.add(smallLabelEntry1);
                }

                // On the own profile the list is never empty here because of the sentinels; a
                // visitor whose groups are both empty sees the section hidden.
                if (smallLabels.isEmpty()) {
                    findViewById(R.id.ll_label_more).setVisibility(View.GONE);
                    followLabel.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.ll_label_more).setVisibility(View.VISIBLE);
                    followLabel.setVisibility(View.VISIBLE);
                    // Old chips are cleared first so repeated reloads do not stack duplicates.
                    personalLabelRv.removeAllViews();

                    for (SmallLabelShellEntry.SmallLabelEntry label : smallLabels) {
                        View itemView = LayoutInflater.from(PersonalDetailActivity.this).inflate(R.layout.item_layout_person_label_new, personalLabelRv, false);
                        TUITextView tagText = itemView.findViewById(R.id.tv_info_tag);

                        if (label.getPid() == -1) {
                            tagText.setText("个性标签 +");
                            tagText.setSelected(true);
                        } else if (label.getPid() == -2) {
                            tagText.setText("兴趣标签 +");
                            tagText.setSelected(true);
                        } else {
                            tagText.setText(label.getLabelName());
                            tagText.setSelected(false);
                        }

                        tagText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the two sentinel chips react. Each opens the label editor
                                // for group 0 or 1 with LABEL_REQUEST_CODE, or the label list when
                                // bigLabels has not loaded.
                                if (label.getPid() == -1) {
                                    //个性标签
                                    if (bigLabels != null && bigLabels.size() > 0) {
                                        RoomUtils.openLabelEdit(mActivity, bigLabels.get(0).getPid(), 0, 0, LABEL_REQUEST_CODE);
                                    } else {
                                        RoomUtils.openLabelList(mUserId);
                                    }
                                } else if (label.getPid() == -2) {
                                    if (bigLabels != null && bigLabels.size() > 0) {
                                        RoomUtils.openLabelEdit(mActivity, bigLabels.get(1).getPid(), 0, 0, LABEL_REQUEST_CODE);
                                    } else {
                                        RoomUtils.openLabelList(mUserId);
                                    }
                                }
                            }
                        });
                        personalLabelRv.addView(tagText);
                    }


                }


            }
        });
    }

    public final void loadPersonalLabels() {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        // Rebuilds the info tag flow from scratch with one chip per returned label; when offline
        // the previous chips stay on screen.
        BizLayer.getInstance().getAccountModule().getPersonalData(mUserId, new AresSubscriber<List<PersonLabelBean>>() {
            @Override
            public void onSuccess(List<PersonLabelBean> personLabelBeans) {
                infoFlowLayout.removeAllViews();
                for (PersonLabelBean label : personLabelBeans) {
                    View itemView = LayoutInflater.from(PersonalDetailActivity.this).inflate(R.layout.item_personal_info, infoFlowLayout, false);
                    TUITextView tagText = itemView.findViewById(R.id.tv_info_tag);
                    tagText.setText(label.getLabel());
                    infoFlowLayout.addView(tagText);
                }

            }
        });
    }

    public DynamicAdapter dynamicAdapter;
    public TextView topNickName;
    public TextView signText;
    public DinTextView charmText;
    public DinTextView wealthText;
    public SendGiftAnimView selfSendGiftView;
    public View dynamicLayout;
    public VoiceAlignRightView voiceView;

    // A single gift tab backed by GiftWallFragment for the viewed user; the title list and the
    // fragment list are built index for index.
    public void initTabs() {
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_content);
        List<String> tabs = new ArrayList<>();
        tabs.add("礼物");
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(GiftWallFragment.newInstance(mUserId));
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, tabs);

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, tabs.toArray(new String[0]));
    }


    @Override
    public void installViews() {
        // adjustTitleMargin then moves the title below the status bar.
        setFullScreen(true);
        adjustTitleMargin();
        //相册
        albumSection = findViewById(R.id.ll_album);
        RecyclerView albumRecyclerView = findViewById(R.id.rv_album);
        albumAdapter = new AlbumAdapter();
        albumRecyclerView.setAdapter(albumAdapter);

        followCountText = findViewById(R.id.tv_follow_count);
        fansCountText = findViewById(R.id.tv_fans_count);
        findViewById(R.id.ll_label_more).setOnClickListener(this);
        personalLabelRv = findViewById(R.id.personal_label_rv);
        followLabel = findViewById(R.id.ll_user_label);
        infoFlowLayout = findViewById(R.id.personal_info_rv);

        carTitleContainer = findViewById(R.id.ll_title_car);
        carTitleContainer.setOnClickListener(this);
        carListContainer = findViewById(R.id.ll_car);
        findViewById(R.id.ll_personal_info).setOnClickListener(this);

        // The previewer is built from the application rather than from this activity.
        imagePreviewer = ImageBrowser.with(AppContextHolder.getApplication());

        topNickName = findViewById(R.id.textViewTopNickName);
        vipBadge = findViewById(R.id.ivVip);
        leftIcon = findViewById(R.id.title_left_iv);
        nameText = findViewById(R.id.tvPersonName);
        onlineStatus = findViewById(R.id.tv_online_time);

        idTextView = findViewById(R.id.tv_id);
        idTextView.setOnClickListener(this);
        idIcon = findViewById(R.id.tv_id_img);

        ipText = findViewById(R.id.tv_ip);
        visitorCountText = findViewById(R.id.tvVisitorCount);
        visitorCountText.setOnClickListener(this);
        tagContainer = findViewById(R.id.ll_tag_container);
        realNameIcon = findViewById(R.id.ivRealNameAuth);
        realNameIcon.setOnClickListener(this);
        vipIcon = findViewById(R.id.ivVipIcon);
        achieveIcon = findViewById(R.id.iv_achieve_icon);

        // Must run before any bindPersonalDetail call, which reads offLabelAdapter.
        initLabelList();
        signText = findViewById(R.id.tv_sign);

        findViewById(R.id.clCharm).setOnClickListener(this);
        charmText = findViewById(R.id.tvCharm);
        findViewById(R.id.clWealth).setOnClickListener(this);
        wealthText = findViewById(R.id.tvWealth);
        heartbeatText = findViewById(R.id.tvHeartbeat);
        findViewById(R.id.clHeartbeat).setOnClickListener(this);

        nobleContainer = findViewById(R.id.ll_noble);
        nobleSvga = findViewById(R.id.noble_svga);
        nobleDynIcon = findViewById(R.id.ivNobleIcon);
        nobleIcon = findViewById(R.id.ivNobleState);
        nobleTitleText = findViewById(R.id.tvNobleTitle);
        noblePrivilegeNumText = findViewById(R.id.tvNoblePrivilegeNum);
        nobleIcon.setOnClickListener(this);

        riskLabel = findViewById(R.id.risk_label_tv);
        chatRoomLayout = findViewById(R.id.chat_room_layout);
        chatRoomLayout.setOnClickListener(this);
        chatRoomIcon = findViewById(R.id.chat_room_riv);
        roomStatus = findViewById(R.id.tv_status);

        guardIcon = findViewById(R.id.guard_riv);
        guardLayout = findViewById(R.id.guard_content);
        guardLayout.setOnClickListener(this);
        guardValue = findViewById(R.id.tv_shouhu_value);
        voiceView = findViewById(R.id.voice_view);


        // The own profile swaps the follow, chat and call bar for the edit and publish bar.
        if (isOwnProfile()) {
            findViewById(R.id.personal_bottom_layout).setVisibility(View.GONE);
            findViewById(R.id.personal_me_bottom_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.personal_bottom_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.personal_me_bottom_layout).setVisibility(View.GONE);
        }

        callTipLayout = findViewById(R.id.ll_call_tip);
        callTipImgHeader = findViewById(R.id.tip_img_header);
        callTipImgContent = findViewById(R.id.tip_img_content);
        callTipLayout.setOnClickListener(this);

        selfSendGiftView = findViewById(R.id.view_self_send_gift);
        // Order matters here: every adapter and view field must exist before loadPersonalData,
        // because cached data is bound synchronously inside it, while the network results arrive
        // later in callbacks.
        initDynamicList();
        initAchieveWall();
        initGameList();
        // The scroll listener uses shareSvga and moreSvga, which initListener assigns two calls
        // later; the listener only runs when the user scrolls, after setup is done.
        initScroll();
        initBanner();
        initListener();
        initTabs();
        loadPersonalData();
        registerRxEvents();
        loadEditInfo();
        loadPersonalLabels();
        loadLabelInfo();

        // Cars are requested here, separately from loadPersonalData, so a PersonalRefresh event
        // does not reload them.
        initCarList();

    }

    public final void initCarList() {
        RecyclerView rv = findViewById(R.id.rv_car);
        carAdapter = new CarAdapter();
        rv.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mUserId == null) {
                    return;
                }
                // An empty list on the own profile turns the section into a shortcut to the prop
                // mall: the configured url first, otherwise a routed web view.
                if (isOwnProfile() && carAdapter.getData().isEmpty()) {
                    //去商城
                    String prorUrl = DeviceInfoProvider.getInstance().getSystemConfig().getProrUrl();
                    if (prorUrl != null) {
                        LoginHelpNavigator.openWebPage(prorUrl);
                    } else {
                        BaseChatFragment.routeByJson("{\"path\":\"/webs/AppWebViewActivity\",\"params\":{\"mUrl\":\"https://mall-api.shop.example/activity/show/page/prop_mall_new\"}}");
                    }
                    return;
                }

                // Otherwise the full car list for the viewed user opens, keyed by the
                // extra_user_id extra.
                Intent intent = new Intent(PersonalDetailActivity.this, CarListActivity.class);
                intent.putExtra("extra_user_id", mUserId);
                startActivity(intent);


            }
        });

        // Fetches page 1 with up to 4 cars for the preview.
        BizLayer.getInstance().getAccountModule().carList(mUserId, 1, 4, new AresSubscriber<List<CarEntry>>() {
            @Override
            public void onSuccess(List<CarEntry> data) {
                // With cars, the empty hint hides and the list shows. Without cars, the own
                // profile keeps the section with its empty hint, while visitors see the whole
                // section hidden.
                if (data != null && data.size() > 0) {
                    findViewById(R.id.tv_empty_car).setVisibility(View.GONE);
                    carTitleContainer.setVisibility(View.VISIBLE);
                    carListContainer.setVisibility(View.VISIBLE);
                    carAdapter.setList(data);
                    rv.setVisibility(View.VISIBLE);
                } else {
                    if (isOwnProfile()) {
                        findViewById(R.id.tv_empty_car).setVisibility(View.VISIBLE);
                        carTitleContainer.setVisibility(View.VISIBLE);
                        carListContainer.setVisibility(View.VISIBLE);
                    } else {
                        carTitleContainer.setVisibility(View.GONE);
                        findViewById(R.id.tv_empty_car).setVisibility(View.GONE);
                        carListContainer.setVisibility(View.GONE);
                    }
                    rv.setVisibility(View.GONE);
                }
            }
        });
    }

    // Paints cached data first and then, when connected, refreshes each part from the network.
    // Every network callback writes its result back to PersonalCache, so the next visit starts
    // from it.
    public void loadPersonalData() {
        List<PersonalDetailAlbum> cachedAlbums = PersonalCache.getAlbums(mUserId);
        // Compares JSON serialisations so that an identical cached list does not rebuild the
        // banner; a PersonalRefresh with unchanged photos redraws nothing.
        if (cachedAlbums != null && (albumList == null || !TextUtils.equals(JSON.toJSONString(albumList),
                JSON.toJSONString(cachedAlbums)))) {
            albumList = cachedAlbums;
            refreshAlbums();
        }

        PersonalDetail detail = PersonalCache.getDetail(mUserId);
        if (detail != null) {
            // fromCache true skips the mount and decoration animations. Exceptions while binding
            // are printed so the rest of this method still runs.
            this.detail = detail;
            try {
                bindPersonalDetail(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AccountInfoBean cachedAccountInfo = PersonalCache.getAccountInfo(mUserId);
        if (cachedAccountInfo != null) {
            ImageView charmIconView = findViewById(R.id.img_charm);
            ImageView wealthIconView = findViewById(R.id.img_wealth);
            ImageView heartbeatIconView = findViewById(R.id.img_room);
            // Charm shows as M. plus the grade and wealth as Lv. plus the grade; for example grade
            // 12 renders Lv.12.
            charmText.setText("M." + cachedAccountInfo.getCharmGrade());
            wealthText.setText("Lv." + cachedAccountInfo.getRichesGrade());
            heartbeatText.setText(cachedAccountInfo.getRoomMedalTitle());

            ImageLoader.load(this, cachedAccountInfo.getCharmIcon(), charmIconView);
            ImageLoader.load(this, cachedAccountInfo.getRichesIcon(), wealthIconView);
            ImageLoader.load(this, cachedAccountInfo.getRoomMedalIcon(), heartbeatIconView);

        }

        List<PersonalDynamicEntry> cachedDynamics = PersonalCache.getDynamics(mUserId);
        if (cachedDynamics != null) {
            if (cachedDynamics.size() > 0) {
                dynamicLayout.setVisibility(View.VISIBLE);
                if (isOwnProfile()) {
                    // The placeholder goes into the cached list object itself, the same way the
                    // network path does it, so the later JSON comparison sees the same shape.
                    cachedDynamics.add(0, new PersonalDynamicEntry(-1));
                }
                dynamicAdapter.setList(cachedDynamics);
            } else {
                dynamicLayout.setVisibility(View.GONE);
            }
        }

        // When offline, the method stops after the cached pass with a toast, and no request is
        // sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showMessage("网络未连接");
            return;
        }

        // Achievements reload on every full reload, in addition to the deferred reload in
        // onResume.
        loadAchievements();

        final String MULTIMEDIA = "multimedia";
        final String THUMBS = "thumbs";
        final String TARGETUID = "targetUid";
        final String BASIC = "basic";
        final String VIP = "vip";
        final String GUARD = "guard";
        final String CHAT_ROOM = "chatRoom";
        final String RELATION_COUNT = "relationCount";
        final String HOME_DRESS = "homeDressUp";
        final String MOUNT = "mount";
        final String SOCIETY = "society";

        // Every section key is sent with the value 1, together with targetUid, in one
        // getFullInfoParts request.
        Map<String, String> params = new HashMap<>();
        params.put(THUMBS, "1");
        params.put(MULTIMEDIA, "1");
        params.put(TARGETUID, mUserId);
        params.put(BASIC, "1");
        params.put(VIP, "1");
        params.put(GUARD, "1");
        params.put(CHAT_ROOM, "1");
        params.put(RELATION_COUNT, "1");
        params.put(HOME_DRESS, "1");
        params.put(MOUNT, "1");
        params.put(SOCIETY, "1");


        BizLayer.getInstance().getAccountModule().getFullInfoParts(params, new AresSubscriber<PersonalDetail>() {
            @Override
            public void onSuccess(PersonalDetail personalDetail) {
                // Fresh detail replaces both the field and the cache, and on the own profile it is
                // also stored in the session. fromCache false lets the mount or decoration
                // animation start.
                PersonalCache.saveDetail(personalDetail);
                PersonalDetailActivity.this.detail = personalDetail;
                if (isOwnProfile()) {
                    AppSession.savePersonalDetail(PersonalDetailActivity.this.detail);
                }
                try {
                    bindPersonalDetail(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        BizLayer.getInstance().getAccountModule().listAlbum(mUserId, new AresSubscriber<List<PersonalDetailAlbum>>() {
            @Override
            public void onSuccess(List<PersonalDetailAlbum> data) {
                // The response is cached before the comparison, so an unchanged list still
                // refreshes the cache without redrawing.
                PersonalCache.saveAlbums(mUserId, data);
                if (albumList == null
                        || !TextUtils.equals(JSON.toJSONString(albumList), JSON.toJSONString(data))) {
                    albumList = data;
                    refreshAlbums();
                }
            }
        });

        BizLayer.getInstance().getAccountModule().loadRichesCharmHeartbeats(mUserId, new AresSubscriber<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean data) {
                PersonalCache.saveAccountInfo(mUserId, data);
                ImageView charmIconView = findViewById(R.id.img_charm);
                ImageView wealthIconView = findViewById(R.id.img_wealth);
                ImageView heartbeatIconView = findViewById(R.id.img_room);
                // Same rendering as the cached branch, now from the fresh response.
                charmText.setText("M." + data.getCharmGrade());
                wealthText.setText("Lv." + data.getRichesGrade());
                heartbeatText.setText(data.getRoomMedalTitle());

                ImageLoader.load(PersonalDetailActivity.this, data.getCharmIcon(), charmIconView);
                ImageLoader.load(PersonalDetailActivity.this, data.getRichesIcon(), wealthIconView);
                ImageLoader.load(PersonalDetailActivity.this, data.getRoomMedalIcon(), heartbeatIconView);
            }
        });

        BizLayer.getInstance().getAccountModule().imageDynList(mUserId, new AresSubscriber<List<PersonalDynamicEntry>>() {
            @Override
            public void onSuccess(List<PersonalDynamicEntry> data) {

                PersonalCache.saveDynamics(mUserId, data);
                if (data != null && data.size() > 0) {
                    dynamicLayout.setVisibility(View.VISIBLE);
                    if (isOwnProfile()) {
                        // The placeholder is inserted before the comparison, so adapter data that
                        // already holds it from the cached pass compares equal when nothing
                        // changed.
                        data.add(0, new PersonalDynamicEntry(-1));
                    }
                    if (dynamicAdapter.getData() == null
                            || !TextUtils.equals(JSON.toJSONString(dynamicAdapter.getData()), JSON.toJSONString(data))) {
                        dynamicAdapter.setList(data);
                    }
                } else {
                    dynamicLayout.setVisibility(View.GONE);
                }
            }
        });

        // First page with up to 4 games; a null or empty list hides the section.
        BizLayer.getInstance().getAccountModule().gameList(mUserId, 1, 4, new AresSubscriber<List<GameEntry>>() {
            @Override
            public void onSuccess(List<GameEntry> datas) {
                 if (datas!=null&&datas.size()>0){
                     gameAdapter.setList(datas);
                     gameLayout.setVisibility(View.VISIBLE);
                 }else{
                    gameLayout.setVisibility(View.GONE);
                 }

            }
        });
    }

    // Four-column game grid: the header text opens the full game list, and item clicks are
    // forwarded to onGameItemClick.
    public final void initGameList() {
        gameLayout = findViewById(R.id.ll_game);
        findViewById(R.id.tv_game).setOnClickListener(this);
        RecyclerView rv = findViewById(R.id.rv_game);
        gameAdapter = new GameAdapter();
        rv.setLayoutManager(new GridLayoutManager(mActivity,4));
        rv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGameItemClick(adapter, view, position);
        });
    }

    // Horizontal row of official identity icons, each drawn at icon size 18.
    public final void initLabelList() {
        RecyclerView offlineLabelRV = (RecyclerView) findViewById(R.id.off_label_rv);
        LinearLayoutManager ll = new LinearLayoutManager(mActivity);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        offlineLabelRV.setLayoutManager(ll);
        offLabelAdapter = new IconListAdapter();
        offLabelAdapter.setIconSize(18);
        offlineLabelRV.setAdapter(offLabelAdapter);
    }

    // Expects detail, plus its basic and relation-count parts, to be non-null; both callers wrap
    // the call in try/catch. fromCache false is the only case that starts the mount or decoration
    // animation.
    public void bindPersonalDetail(boolean fromCache) {
        RoundImageView riv_avatar = findViewById(R.id.riv_avatar);
        ImageLoader.load(this, detail.getBasic().getPortraitUrl(), riv_avatar);

        GenderAgeView genderAgeView = findViewById(R.id.gender_age_view);
        genderAgeView.setGenderAge(detail.getBasic().getGender(), detail.getBasic().getAge());

        signText.setText(detail.getBasic().getSlogan());


        // The risk label fades in over 500 ms when the profile is flagged.
        if (detail.isRisk()) {
            riskLabel.setVisibility(View.VISIBLE);
            AgreementManager.getInstance().fadeIn(riskLabel, 500L);
        }

        if (detail != null && detail.isVerified()) {
            realNameIcon.setVisibility(View.VISIBLE);
        } else {
            realNameIcon.setVisibility(View.GONE);
        }

        refreshFollowButton();


        // The room entry is hidden first and revealed by tipRunnable one second later, so a
        // profile without an active room keeps it hidden.
        chatRoomLayout.setVisibility(View.GONE);
        PersonalDetailChatRoom chatRoom = detail.getChatRoom();
        if (chatRoom != null && chatRoom.getId() > 0) {
            ImageLoader.load(mActivity, chatRoom.getIconUrl(), chatRoomIcon);
            if (chatRoom.isLiveBroadcast()) {
                // A room owner id equal to this user's id means the user is broadcasting;
                // otherwise they are only watching.
                if (TextUtils.equals(detail.getBasic().getUserId(), chatRoom.getRoomAccid())) {
                    roomStatus.setText("直播中...");
                } else {
                    roomStatus.setText("围观中...");
                }
                chatRoomLayout.setBackgroundResource(R.drawable.live_video_bg);
            } else {
                roomStatus.setText("房间中...");
                chatRoomLayout.setBackgroundResource(R.drawable.round_personal_room_bg);
            }
            mHandler.postDelayed(tipRunnable, 1000L);
        }

        View guard_layout = findViewById(R.id.guard_layout);
        PersonalGuard guard = detail.getGuard();
        if (guard != null) {
            // A guard uid above zero shows the guard avatar and value; otherwise the text invites
            // guarding and the avatar block hides.
            if (guard.getGuardUid() > 0L) {
                ImageLoader.loadAvatar(mActivity, guard.getPortraitUrl(), guardIcon);
                guard_layout.setVisibility(View.VISIBLE);
                guardValue.setText("守护值:" + guard.getGuardNum());
            } else {
                guard_layout.setVisibility(View.GONE);
                guardValue.setText("守护Ta");
            }
        } else {
            guardValue.setText("守护Ta");
            guard_layout.setVisibility(View.GONE);
        }
        VoiceEntity voiceEntity = detail.getNewestMultimedia();


        // The voice card receives own-profile and like state, and its like callback sends the
        // request through thumbUpCard2.
        voiceView.bind(isOwnProfile(), detail.isThumbs(), detail.getThumbsUpNum(), voiceEntity, () -> thumbUpCard2());
        // A status of "1" calls stopVoicePlayback 800 ms later, which re-initialises the voice
        // view.
        if ("1".equals(voiceEntity.getStatus())) {
            voiceView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopVoicePlayback();
                }
            }, 800L);
        }
        VipEntity vip = null;

        if (detail != null) {
            vip = detail.getVip();
        }

        PersonalDetailBasic basic = detail.getBasic();
        topNickName.setText(basic.getUserName());
        nameText.setText(basic.getUserName());
        // The last-seen text is followed by a slash separator; a null or empty value hides the
        // view.
        onlineStatus.setText(basic.getLatestTimeDesc() + " /");
        if (basic.getLatestTimeDesc() == null || "".equals(basic.getLatestTimeDesc())) {
            onlineStatus.setVisibility(View.GONE);
        }

        String idTextStr = basic.getUserId();
        // A positive good id replaces the user id in the id text, so good id 8888 shows 8888,
        // coloured by the noble shine flag. Otherwise the plain user id shows in the default
        // colour and the id icon is disabled.
        if (basic.getGoodId() > 0L) {
            idTextStr = String.valueOf(basic.getGoodId());
            idIcon.setSelected(!basic.isNobleShineId());
            idTextView.setTextColor(ContextCompat.getColor(this, basic.isNobleShineId() ? R.color.color_FFAE00 : R.color.color_FA55F8));
        } else {
            idIcon.setEnabled(false);
            idTextView.setTextColor(ContextCompat.getColor(this, R.color.color_AFB2BF));
        }
        idTextView.setText(idTextStr);

        if (basic.getProvince() != null && !"".equals(basic.getProvince())) {
            ipText.setText("/ IP属地:" + basic.getProvince());
            ipText.setVisibility(View.VISIBLE);
        } else {
            ipText.setVisibility(View.GONE);
        }

        // A VIP icon url shows the icon and switches the name to the VIP text colour.
        if (vip != null && !TextUtils.isEmpty(vip.getVipIcon())) {
            ImageLoader.load(mActivity, vip.getVipIcon(), vipIcon);
            vipIcon.setVisibility(View.VISIBLE);
            nameText.setTextColor(Color.parseColor("#FC41B1"));
        } else {
            vipIcon.setVisibility(View.GONE);
            nameText.setTextColor(Color.parseColor("#D8D4FF"));
        }

        if (basic.getWearName() != null) {
            achieveIcon.setText(basic.getWearName());
            achieveIcon.setVisibility(View.VISIBLE);
        } else {
            achieveIcon.setVisibility(View.GONE);
        }

        // The toolbar nickname and badge start hidden; the scroll listener reveals them past the
        // threshold.
        topNickName.setVisibility(View.GONE);
        vipBadge.setVisibility(View.GONE);

        // Official icons are set only when present, so an empty response leaves the previous list.
        if (basic.getOfficialIdentifyIconList() != null && !basic.getOfficialIdentifyIconList().isEmpty()) {
            offLabelAdapter.setList(basic.getOfficialIdentifyIconList());
        }

        PersonalDetailRelation relationCount = detail.getRelationCount();
        // The visitor count is formatted with zero decimals through StringUtils.formatNumber.
        visitorCountText.setText(StringUtils.formatNumber(relationCount.getVisitorNum(),"%.0f") + "访客");
        followCountText.setText(relationCount.getFollowsNum() + "");
        fansCountText.setText(relationCount.getFansNum() + "");

        // Visitors see the bottom bar slide in over 500 ms.
        if (isOwnProfile()) {
            findViewById(R.id.personal_bottom_layout).setVisibility(View.GONE);
        } else {
            AgreementManager.getInstance().slideInFromBottom(findViewById(R.id.personal_bottom_layout), 500L);
        }


        // The tag row hides when the user has no real-name verification, no VIP icon, no official
        // icons and no worn title.
        if (!(detail.isVerified() || (vip != null && !TextUtils.isEmpty(vip.getVipIcon())) || !offLabelAdapter.getData().isEmpty()
                || basic.getWearName() != null)) {
            tagContainer.setVisibility(View.GONE);
        }

        // Animations start only for network data, so the cached pass and the fresh pass do not
        // both start one. A mount with an image takes precedence over the decoration.
        if (!fromCache) {
            if (detail.getMount() != null && StringUtils.isNotEmpty(detail.getMount().getDynamicImage())) {
                playMountSvga(detail.getMount().getDynamicImage(), detail.getMount().getDynamicConfig());
            } else {
                playDecoration();
            }
        }


        bindNobleInfo();
        UnionView unionView = findViewById(R.id.union_view);
        unionView.setInfo(detail.getSociety());

    }

    // Posted one second after an active chat room is bound. When FeatureFlags allows, it fades in
    // the room entry and then starts the icon animation; finish removes it from mHandler.
    public Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            if (!FeatureFlags.isEnabled()) {
                return;
            }
            AgreementManager.getInstance().fadeInThen(chatRoomLayout, 500L, () -> showTip());
        }

        private void showTip() {
            tipAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.week_anim);
            if (tipAnimation == null) {
                chatRoomIcon.setAnimation(null);
            }
            chatRoomIcon.startAnimation(tipAnimation);
        }
    };


    // Plays the decoration prop animation when detail has one, otherwise clears the SVGA view; it
    // also serves as the follow-up once a mount animation ends.
    public final void playDecoration() {
        if (detail != null) {
            if (detail.getUcAppProp() != null && StringUtils.isNotEmpty(detail.getUcAppProp().getDynamicImage())) {
                playDecorationSvga(detail.getUcAppProp().getDynamicImage(), detail.getUcAppProp().getDynamicConfig());
            } else {
                if (svgImg != null) {
                    svgImg.clear();
                }
            }
        } else {
            if (svgImg != null) {
                svgImg.clear();
            }
        }
    }


    public DinTextView heartbeatText;
    public LinearLayout carTitleContainer;
    public View carListContainer;
    public LinearLayout gameLayout;

    // Both noble visuals start hidden. A .svga url goes to the SVGA view and any other url to the
    // image view; with no url, the image view is shown without loading anything new.
    public final void bindNobleInfo() {
        nobleSvga.setVisibility(View.GONE);
        nobleDynIcon.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(detail.getBasic().getDynamicNobleIcon())) {
            if (detail.getBasic().getDynamicNobleIcon().endsWith(SVG_SUFFIX)) {
                nobleSvga.setVisibility(View.VISIBLE);
                ClickUtils.loadSvga(mActivity, detail.getBasic().getDynamicNobleIcon(), nobleSvga);
            } else {
                nobleDynIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(mActivity, detail.getBasic().getDynamicNobleIcon(), nobleDynIcon);
            }
        } else {
            nobleDynIcon.setVisibility(View.VISIBLE);
        }

        // The privilege count is set only when present, and an empty title falls back to the
        // default open-noble text.
        if (!TextUtils.isEmpty(detail.getBasic().getNoblePrivilegeNum())) {
            noblePrivilegeNumText.setText(detail.getBasic().getNoblePrivilegeNum());
        }

        if (!TextUtils.isEmpty(detail.getBasic().getNobleTitle())) {
            nobleTitleText.setText(detail.getBasic().getNobleTitle());
        }else{
            nobleTitleText.setText("开通贵族");
        }

        // Visitors see the block only if the user has a noble icon. The own profile always shows
        // it, with the renew icon when the shine flag is set, or otherwise the open icon and
        // default title.
        if (!isOwnProfile()) {
            nobleContainer.setVisibility(TextUtils.isEmpty(detail.getBasic().getNobleIcon()) ? View.GONE : View.VISIBLE);
            if (detail.getBasic().isNobleShineId()) {
                nobleIcon.setImageResource(R.mipmap.icon_guawang_see);
            }
        } else {
            nobleContainer.setVisibility(View.VISIBLE);
            if (detail.getBasic().isNobleShineId()) {
                nobleIcon.setImageResource(R.mipmap.icon_guowang_renew);
            } else {
                nobleTitleText.setText("开通贵族");
                nobleIcon.setImageResource(R.mipmap.icon_guowang_open);
            }
        }
    }

    // The null check covers calls that arrive after finish has released and nulled voiceView.
    private void stopVoicePlayback() {
        if (voiceView != null) {
            voiceView.initOnce();
        }
    }




    // On success the card is redrawn as liked, with a count one higher than detail holds and a
    // null callback.
    public final void thumbUpCard2() {
        BizLayer.getInstance().getAccountModule().thumbUpCard(mUserId, new AresSubscriber<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse o) {
                VoiceEntity voiceEntity = detail.getMultimedia();
                voiceView.bind(isOwnProfile(), true, detail.getThumbsUpNum() + 1, voiceEntity, null);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video player and the shared audio player so nothing keeps playing while the
        // screen is in the background.
        Jzvd.goOnPlayOnPause();
        AudioPlayer.getInstance().pause();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        try {
            // Rapid repeated taps are dropped, and the whole dispatch sits in a try/catch that
            // only prints exceptions.
            if (ClickUtils.isFastClick()) {
                return;
            }

            if (v.getId() == R.id.tvVisitorCount) {
                // A null id returns first. Then your own visitors open the visitor list, and
                // another user's visitors open the visitor page for that user.
                if (mUserId == null) {
                    return;
                }

                //访客
                if (AppSession.getUserId().equals(mUserId)) {
                    //我的访客
                    RoomUtils.openVisitors();
                } else {
                    //他人主页的访客
                    VisibleOthersActivity.start(mActivity, mUserId);
                }
            } else if (v.getId() == R.id.ivRealNameAuth) {
                // Own profile: an unverified account opens real-name auth. Another profile: an
                // unverified user gets an invite and the server message is shown as a toast; a
                // verified user who is not login-verified opens real-name auth.
                if (isOwnProfile()) {
                    //查看自己
                    if (detail != null && !detail.isVerified()) {
                        MusicLibraryLauncher.openRealNameAuth(1);
                    }
                } else {
                    if (detail != null && !detail.isVerified()) {
                        BizLayer.getInstance().getAccountModule().inviteRealName(mUserId, new AresSubscriber<HttpResponse>() {
                            @Override
                            public void onSuccess(HttpResponse response) {
                                ToastUtil.showMessage(response.content);
                            }
                        });
                    } else {
                        if (detail != null && !detail.isLoginVerified()) {
                            MusicLibraryLauncher.openRealNameAuth(1);
                        }
                    }

                }

            } else if (v.getId() == R.id.title_left_layout) {
                finish();
            } else if (v.getId() == R.id.title_shard_iv) {
                // Sharing needs loaded detail for the name, slogan and avatar.
                if (detail == null || mUserId == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("intent_user_id", mUserId);
                bundle.putString("intent_user_name", detail.getBasic().getUserName());
                bundle.putString("intent_user_slogan", detail.getBasic().getSlogan());
                bundle.putString("intent_avater", detail.getBasic().getCurrentAvatar());
                DialogLauncher.showDialog(mActivity, ShareDialog.class, bundle);
            } else if (v.getId() == R.id.title_more_iv) {
                // On the own profile the more button opens the info editor. Others open the
                // more-options screen with the follow state, and its OK result is handled in
                // onActivityResult.
                if (isOwnProfile()) {
                    //跳到编辑个人信息界面
                    RoomUtils.openEditInfo(mUserId);
                    return;
                }
                if (detail == null || mUserId == null) {
                    return;
                }

                PersonalDetailMoreActivity.launch(mActivity, mUserId, detail.isFollow(), FOLLOW_REQUEST_CODE);
            } else if (v.getId() == R.id.personal_follow_tv) {

                if (detail == null || mUserId == null) {
                    return;
                }
                // Already following returns early, so the status below always evaluates to 1. The
                // progress dialog is closed in onFinallyEnd.
                if (detail.isFollow()) {
                    return;
                }

                showMProgress();
                FollowUserStatusRequest request = new FollowUserStatusRequest();
                List<String> lists = new ArrayList<>();
                lists.add(mUserId);
                request.setUidRels(lists);
                request.setStatus(detail.isFollow() ? 0 : 1);

                BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(request, new AresSubscriber<HttpResponse>() {
                    @Override
                    public void onFinallyEnd() {
                        super.onFinallyEnd();
                        closeProgress();
                    }

                    @Override
                    public void onSuccess(HttpResponse o) {
                        ToastUtil.showMessage("关注成功");
                        // Flips the local flag to followed, and refreshFollowButton then disables
                        // the button.
                        detail.setFollow(!detail.isFollow());
                        refreshFollowButton();
                    }
                });
            } else if (v.getId() == R.id.ll_call) {

                if (detail == null) {
                    return;
                }
                ICallService callService = ARouter.getInstance().navigation(ICallService.class);
                // Invites a call with the user id taken from detail, not from mUserId.
                callService.inviteCall(mActivity, detail.getBasic().getUserId(), 0);
            } else if (v.getId() == R.id.guard_content) {
                if (detail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The guard dialog receives the whole detail as a Serializable.
                bundle.putSerializable("key_personal_detail", detail);
                DialogLauncher.showDialog(mActivity, GuardDialog.class, bundle);
            } else if (v.getId() == R.id.clWealth) {
                // Wealth and charm share one formatted url resource, filled with other or self and
                // with money or charm.
                LoginHelpNavigator.openWebPage(getString(R.string.user_wealth_level, !isOwnProfile() ? "other" : "self", "money") + "&fullScreen=full");
            } else if (v.getId() == R.id.clCharm) {
                LoginHelpNavigator.openWebPage(getString(R.string.user_wealth_level, !isOwnProfile() ? "other" : "self", "charm") + "&fullScreen=full");
            } else if (v.getId() == R.id.clHeartbeat) {
                LoginHelpNavigator.openWebPage("http://h5.medal.example/html/medal/index.html");
            } else if (v.getId() == R.id.ll_chat) {
                if (detail == null) {
                    return;
                }
                UserProfileNavigator.openChat(mUserId,detail.getBasic().getUserName());
            } else if (v.getId() == R.id.ll_edit_info) {
               if (isOwnProfile()){
                   RoomUtils.openEditInfo(mUserId);
               }
            } else if (v.getId() == R.id.ll_publish_dynamic) {
                if (isOwnProfile()){
                    publishDynamic();
                }
            } else if (v.getId() == R.id.chat_room_layout) {
                if (detail == null || detail.getChatRoom() == null) {
                    return;
                }
                // Joins the user's room with an entrance label and room index -1, passing the
                // numeric room id as a string.
                ChatRoomBasicInfo chatRoomBasicInfo = new ChatRoomBasicInfo();
                chatRoomBasicInfo.setEntrance("个人主页");
                chatRoomBasicInfo.setRoom_index(-1);
                IChatRoomService chatRoomService = ARouter.getInstance().navigation(IChatRoomService.class);
                chatRoomService.joinRoom(detail.getChatRoom().getId() + "", mUserId, chatRoomBasicInfo);

            } else if (v.getId() == R.id.tv_id) {
                if (detail == null) {
                    return;
                }
                if (detail.getBasic() == null || detail.getBasic().getUserId() == null) {
                    return;
                }

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                PersonalDetailBasic personalDetailBasic = detail.getBasic();
                String userIdStr = personalDetailBasic.getUserId();
                long goodIdLong = personalDetailBasic.getGoodId();
                // Copies the good id when it is positive, else the user id, matching what the id
                // text shows.
                String goodIdStr = userIdStr;
                if (goodIdLong > 0L) {
                    goodIdStr = String.valueOf(goodIdLong);
                }
                ClipData clip = ClipData.newPlainText("GzUserId", goodIdStr);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showMessage("复制成功");
            } else if (v.getId() == R.id.tv_achieve) {
                openAchievementPage();
            } else if (v.getId() == R.id.tv_game) {
                if (mUserId == null) {
                    return;
                }
                Intent intent = new Intent(this, GameListActivity.class);
                intent.putExtra("extra_user_id", mUserId);
                startActivity(intent);
            } else if (v.getId() == R.id.ivNobleState) {
                LoginHelpNavigator.openWebPage(getString(R.string.medal_url));
            } else if (v.getId() == R.id.tv_dynamic) {
                if (mUserId == null) {
                    return;
                }
                RoomUtils.openDynamicList(mUserId);
            } else if (v.getId() == R.id.ll_call_tip) {
                // Call tip type 1 starts a voice call and type 2 or 3 a video call; any other type
                // does nothing.
                if (callGuide.getType() == 1) {
                    ARouter.getInstance().navigation(ICallService.class).callVoice(mActivity, mUserId, 0);
                } else if (callGuide.getType() == 2 || callGuide.getType() == 3) {
                    ARouter.getInstance().navigation(ICallService.class).callVideo(mActivity, mUserId, 0);
                }
            } else if (v.getId() == R.id.ll_label_more) {
                // Exactly two labels on the own profile means only the two add sentinels exist, so
                // the info editor opens; otherwise the label list opens.
                if (smallLabels != null && smallLabels.size() == 2 && isOwnProfile()) {
                    RoomUtils.openEditInfo(mUserId);
                }else{
                    RoomUtils.openLabelList(mUserId);
                }



            }else if (v.getId() == R.id.ll_title_car){
                if (mUserId == null) {
                    return;
                }
                // Same rule as the car item click, except that the mall fallback address is built
                // from the api_domain string.
                if (isOwnProfile() && carAdapter.getData().isEmpty()) {
                    //去商城
                    String prorUrl = DeviceInfoProvider.getInstance().getSystemConfig().getProrUrl();
                    if (prorUrl != null) {
                        LoginHelpNavigator.openWebPage(prorUrl);
                    } else {
                        BaseChatFragment.routeByJson("{\"path\":\"/webs/AppWebViewActivity\",\"params\":{\"mUrl\":\"https://mall-"+getString(R.string.api_domain)+"/activity/show/page/prop_mall_new\"}}");
                    }
                    return;
                }

                Intent intent = new Intent(this, CarListActivity.class);
                intent.putExtra("extra_user_id", mUserId);
                startActivity(intent);
            }else if (v.getId() == R.id.ll_personal_info){
                // The personal info block opens the editor only on the own profile.
                if (isOwnProfile()){
                    RoomUtils.openEditInfo(AppSession.getUserId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onGameItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onDestroy() {
        // Releases the voice view and pauses the banner. It then stops, clears and drops the SVGA
        // view so pending mount callbacks skip playDecoration, and releases the previewer.
        super.onDestroy();
        if (voiceView != null) {
            voiceView.release();
        }
        if (albumBanner != null) {
            albumBanner.pause();
        }
        if (svgImg != null) {
            svgImg.stopAnimation();
            svgImg.clear();
            svgImg = null;
        }

        if (imagePreviewer != null) {
            imagePreviewer.release();
            imagePreviewer = null;
        }
        if (tipAnimation != null) {
            tipAnimation.cancel();
        }


    }

    /**
     * 显示装扮svg动画
     */
    public final void playDecorationSvga(String url, String suffix) {
        // 获取或初始化 SVGAImageView
        if (svgImg == null) {
            // A ViewStub can be inflated only once, so the inflated view is kept in svgImg and
            // reused on later calls.
            ViewStub dressUpSvgaView = (ViewStub) findViewById(R.id.stub_personal_home_decoration);
            svgImg = (SVGAImageView) dressUpSvgaView.inflate();
        } else {
            // The tag holds the url last played; the same url returns early so the running
            // animation is not restarted.
            String tag = (String) svgImg.getTag();
            if (StringUtils.isNotEmpty(tag) && tag.equals(url)) {
                return; // 如果相同，直接返回
            }
        }

        // 检查 URL 是否有效
        if (StringUtils.isNotEmpty(url)) {
            svgImg.setTag(url); // 设置标签
            svgImg.setLoops(0); // 循环播放

            // An empty suffix plays directly. Otherwise SVGAParser decodes from the url with a
            // callback from SvgaHelper that receives the suffix; a malformed url is caught and
            // printed.
            if (TextUtils.isEmpty(suffix)) {
                // 使用普通的加载并播放方法
                SvgaLoader.play(svgImg, url);
            } else {
                // 按配置解析后播放
                SVGAParser parser = new SVGAParser(AppContextHolder.getContext());
                try {
                    parser.decodeFromURL(new URL(url), SvgaHelper.createLoadCallback(svgImg, suffix));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 显示座驾svg动画，播放结束后切回装扮动画
     */
    public final void playMountSvga(String url, String config) {
        // 获取或初始化SVGAImageView
        if (svgImg == null) {
            ViewStub dressUpSvgaView = (ViewStub) findViewById(R.id.stub_personal_home_decoration);
            svgImg = (SVGAImageView) dressUpSvgaView.inflate();
        } else {
            // The mount shares the decoration view, and it overwrites the tag with its own url, so
            // the decoration that follows is not skipped as a duplicate.
            String tag = (String) svgImg.getTag();
            if (StringUtils.isNotEmpty(tag) && tag.equals(url)) {
                return; // 如果相同，直接返回
            }
        }
        // 检查URL是否有效
        if (StringUtils.isNotEmpty(url)) {
            svgImg.setTag(url); // 设置标签
            // Both paths call back into playDecoration when done, so the decoration takes over
            // after the mount; unlike the decoration, no loop count is set here.
            if (TextUtils.isEmpty(config)) {
                SvgaLoader.playWithCallback(svgImg, url, this::onDecorationPlayed);
            } else {
                SvgaLoader.playWithConfig(svgImg, url, config, this::onDecorationLoaded);
            }
        }
    }

    // The result flag is ignored; after onDestroy svgImg is null, so nothing is replayed.
    private void onDecorationPlayed(Boolean res) {
        if (svgImg != null) {
            playDecoration();
        }
    }


    private void onDecorationLoaded(Boolean res) {
        if (svgImg != null) {
            playDecoration();
        }
    }

    // Chat room icon animation loaded by tipRunnable; it is cancelled in both finish and
    // onDestroy.
    public Animation tipAnimation;

    @Override
    public void finish() {
        // Clears detail, releases and nulls voiceView, and removes the pending tipRunnable so no
        // room tip runs after leaving; onDestroy null-checks these fields for that reason.
        super.finish();
        if (detail != null) {
            detail = null;
        }


        if (voiceView != null) {
            voiceView.release();
            voiceView = null;
        }

        if (tipRunnable != null) {
            mHandler.removeCallbacks(tipRunnable);
        }
        if (tipAnimation != null) {
            tipAnimation.cancel();
            tipAnimation = null;
        }

    }

}
