/*
 * Shows a pull-to-refresh, paged list of chat rooms under an image banner, and enters a room when
 * a row, avatar or menu shortcut is tapped. netWorkRequest shows the loading view, fetches banners
 * and calls refreshData, which resets the page to 1 and asks for rank avatars; the room list is
 * requested only once that call succeeds with a non-empty list. Load-more requests later pages
 * directly, and mCurrentPage decides whether a response replaces or extends the adapter data.
 * RxBus events update a room's noble effect icon in place and trigger an automatic refresh when a
 * tab is switched.
 */
package com.eltalin.room.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.adapter.ChatRoomListAdapter;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.BannerData;
import com.eltalin.base.network.entity.chatroom.BannerResponse;
import com.eltalin.base.network.entity.chatroom.BroadCastNobleEffect;
import com.eltalin.base.network.entity.chatroom.ChatRoomBasicInfo;
import com.eltalin.base.network.entity.chatroom.ChatRoomRankEntry;
import com.eltalin.base.network.entity.chatroom.GetChatRoomListRequest;
import com.eltalin.base.rxbus.main.NobleEffectStatusEvent;
import com.eltalin.base.rxbus.main.TabSwitchEvent;
import com.eltalin.base.widget.MZBannerView1;
import com.eltalin.base.widget.smartrefresh.header.WaterDropHeader;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaweizi.marquee.MarqueeTextView;

import app.common.ClickUtils;
import app.common.IntArrayCache;

import chatroom.banner.BannerImageHolder;

import router.ConfessionWallNavigator;
import navigation.LoginHelpNavigator;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import event.RoomRefreshEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import navigator.NobleEffectHelper;
import navigator.RoomNavigator;

@Keep
public class RecommendRoomFragment
    extends BaseFragment
    implements OnRefreshListener {

  /**
   * Minimum title length in characters that makes a room name scroll: a 7-character title scrolls,
   * a 6-character one does not.
   */
  private static final int MARQUEE_SCROLL_LENGTH = 7;

  /**
   * Read from the "type" argument in installViews and sent with every room list request.
   */
  private int type;
  private SmartRefreshLayout mRefreshLayout;
  private RecyclerView mListRv;
  /**
   * 1-based page number; when it is 1, the response replaces the list and may get an extra item
   * inserted.
   */
  private int mCurrentPage = 1;
  private ChatRoomListAdapter roomItemAdapter;
  /**
   * Filled with two entries, types 0 and 1, each holding its own copy of the same avatar list.
   */
  private List<ChatRoomRankEntry> mChatRoomRankEntries;
  /**
   * Set after the first successful list response and not reset in this class; goRoom does nothing
   * until it is true.
   */
  private boolean isHaveData = false;
  private MZBannerView1 mBannerView;
  /**
   * Refilled on each banner response; the banner click listener looks up links in it by page
   * position, so it must stay in step with the pages given to the banner.
   */
  private final List<BannerData> bannerList = new ArrayList<>();
  private LinearLayoutManager linearLayoutManager;

  /**
   * 获取banner列表
   */
  private void getBanner() {
    // The list is cleared before it is refilled, so repeated calls don't duplicate pages; a null
    // response list leaves it empty and the banner hidden.
    BizLayer.getInstance().getChatRoomModule().getBannerList(10, new AresSubscriber<BannerResponse>() {
      @Override
      public void onSuccess(BannerResponse response) {
        bannerList.clear();
        if (response.getBannerLists() != null) {
          bannerList.addAll(response.getBannerLists());
        }
        mBannerView.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
        mBannerView.setPages(bannerList, BannerImageHolder::new);
        mBannerView.start();
      }

      @Override
      public void onError(int errCode, String errMsg) {
        super.onError(errCode, errMsg);
      }
    });
  }

  /**
   * 获取聊天房列表
   */
  private void getChatRoomList() {
    GetChatRoomListRequest request = new GetChatRoomListRequest();
    request.setPage(mCurrentPage);
    request.setSize(PAGE_SIZE);
    request.setType(type);

    BizLayer.getInstance()
        .getChatRoomModule().getChatRoomList(request, new AresSubscriber<ArrayList<ChatRoomBasicInfo>>() {
          @Override
          public void onSuccess(ArrayList<ChatRoomBasicInfo> result) {
            if (result == null) {
              result = new ArrayList<>();
            }
            // On the first page, an item of item type 1 is inserted at index 3 only when more than
            // three rooms arrive: 10 rooms become 11 entries, with rooms at 0–2 and 4–10. Three or
            // fewer rooms are shown as received.
            if (mCurrentPage == 1) {
              if (3 < result.size()) {
                ChatRoomBasicInfo item = new ChatRoomBasicInfo();
                item.setItemType(1);
                result.add(3, item);
              }
              roomItemAdapter.setList(result);
            } else {
              roomItemAdapter.mergeRoomData(result);
            }
            mListRv.setItemViewCacheSize(0);
            // Load-more is completed first, and then an empty page marks the end so no further
            // pages are requested; on page 1 an empty result ends load-more as well.
            roomItemAdapter.getLoadMoreModule().loadMoreComplete();
            if (result.size() == 0) {
              roomItemAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
            isHaveData = true;
          }

          @Override
          public boolean onErrorToast() {
            return true;
          }

          @Override
          public void onFinallyEnd() {
            super.onFinallyEnd();
            mRefreshLayout.finishRefresh();
            if (mListRv.getVisibility() == View.GONE) {
              mListRv.setVisibility(View.VISIBLE);
            }
            hideLayoutPage();
          }
        });
  }

  private void getHttpData() {
    getMeiliBang();
  }

  /**
   * Stores the type under "type", which installViews reads through getArguments(), so the fragment
   * must be created through this method.
   */
  public static RecommendRoomFragment getInstance(int type) {
    Bundle args = new Bundle();
    args.putInt("type", type);
    RecommendRoomFragment fragment = new RecommendRoomFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * 获取榜单头像, 成功后加载房间列表
   */
  private void getMeiliBang() {
    // A null or empty avatar list returns early, so the room list is not requested on that
    // refresh.
    BizLayer.getInstance().getChatRoomModule().getAllRankPhotoList(new AresSubscriber<List<String>>() {
      @Override
      public void onSuccess(List<String> data) {
        if (data == null || data.isEmpty()) {
          return;
        }
        mChatRoomRankEntries = new ArrayList<>();
        ChatRoomRankEntry beautyRank = new ChatRoomRankEntry();
        beautyRank.type = 0;
        beautyRank.avatars = new ArrayList<>();
        beautyRank.avatars.addAll(data);
        mChatRoomRankEntries.add(beautyRank);
        ChatRoomRankEntry sweetRank = new ChatRoomRankEntry();
        sweetRank.type = 1;
        sweetRank.avatars = new ArrayList<>();
        sweetRank.avatars.addAll(data);
        mChatRoomRankEntries.add(sweetRank);
        getChatRoomList();
      }
    });
  }

  /**
   * 随机进入一个房间
   */
  private void goRoom() {
    // Picks a uniform index in [0, size): with 11 items, any of 0–10. The room is tagged with the
    // entrance text and index before navigation, and rooms that need a password go through the
    // password entry.
    if (isHaveData && !roomItemAdapter.getData().isEmpty()) {
      int roomIndex = new Random().nextInt(roomItemAdapter.getData().size());
      ChatRoomBasicInfo data = roomItemAdapter.getItem(roomIndex);
      data.setEntrance("房间-热门");
      data.setRoom_index(roomIndex);
      if (data.isNeedPwd()) {
        RoomNavigator.enterRoomWithPassword(data.getRoomid(), data);
      } else {
        RoomNavigator.enterRoom(data.getRoomid(), data);
      }
    }
  }

  private void initBanner() {
    //设置指示器
    mBannerView.setIndicatorRes(R.drawable.tab_advertise_unselected, R.drawable.tab_advertise_selected);
    //位置调整
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mBannerView.getIndicatorContainer()
        .getLayoutParams();
    // Right and bottom indicator margins of 14dp; the cast requires the indicator container to sit
    // in a RelativeLayout.
    params.setMargins(0, 0, ScreenUtils.dp2px(14.0F), ScreenUtils.dp2px(14.0F));
    mBannerView.getIndicatorContainer().setLayoutParams(params);

    mBannerView.setCanLoop(true);
    mBannerView.setBannerPageClickListener((view, position) -> LoginHelpNavigator.openWebPage(bannerList.get(position).getLink()));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recommend;
  }

  @Override
  public void installViews() {
    // Fully transparent background (alpha 0).
    mLlBaseRoot.setBackgroundColor(0x00000000);
    //初始化顶部菜单
    findViewById(R.id.iv_menu_1).setOnClickListener(this);
    findViewById(R.id.iv_confession_wall).setOnClickListener(this);
    findViewById(R.id.iv_menu_3).setOnClickListener(this);

    mBannerView = (MZBannerView1) findViewById(R.id.banner_view);
    type = getArguments().getInt("type");
    mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
    mRefreshLayout.setOnRefreshListener(this);

    mListRv = (RecyclerView) findViewById(R.id.list_rv);
    roomItemAdapter = new ChatRoomListAdapter();
    mListRv.setAdapter(roomItemAdapter);
    mListRv.setItemViewCacheSize(0);
    linearLayoutManager = new LinearLayoutManager(mActivity);
    mListRv.setLayoutManager(linearLayoutManager);
    // Stays hidden until the first list response reaches onFinallyEnd.
    mListRv.setVisibility(View.GONE);

    // Fast repeated taps are ignored, then the room at the tapped position is entered the same way
    // goRoom enters a random one.
    roomItemAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (ClickUtils.isFastClick()) {
        return;
      }
      ChatRoomBasicInfo data = roomItemAdapter.getItem(position);
      data.setEntrance("房间-热门");
      data.setRoom_index(position);
      if (data.isNeedPwd()) {
        RoomNavigator.enterRoomWithPassword(data.getRoomid(), data);
      } else {
        RoomNavigator.enterRoom(data.getRoomid(), data);
      }
    });

    // The page is incremented before the request, so the response is merged instead of replacing
    // the list.
    roomItemAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
      mCurrentPage++;
      getChatRoomList();
    });

    // Finds the first room whose id matches the event; entering sets the effect icon URL, leaving
    // clears it to an empty string. The notified position is one past the data index: data index 2
    // refreshes adapter position 3.
    observerRxBus(NobleEffectStatusEvent.class, event -> {
      BroadCastNobleEffect effect = event.getBroadCastNobleEffect();
      List<ChatRoomBasicInfo> data = roomItemAdapter.getData();
      for (int i = 0, size = data.size(); i < size; i++) {
        ChatRoomBasicInfo info = data.get(i);
        if (info.getRoomid().equals(effect.getRoomId())) {
          String nobleIcon = effect.isEnter() ? effect.getIconUrl() : "";
          info.setNobleSpecialEffect(nobleIcon);
          roomItemAdapter.notifyItemChanged(i + 1);
          break;
        }
      }
    });

    // Only tab index 2 with a cached flag of 1 in its first slot reacts: the list scrolls to the
    // top if it has items, and autoRefresh leads to onRefresh and refreshData.
    observerRxBus(TabSwitchEvent.class, o -> {
      if (o.getTabIndex() == 2) {
        int[] indexs = IntArrayCache.getInstance().get(2);
        if (indexs[0] == 1) {
          if (mListRv.getAdapter() != null && mListRv.getAdapter().getItemCount() > 0) {
            mListRv.scrollToPosition(0);
          }
          mRefreshLayout.autoRefresh();
        }
      }
    });

    initBanner();
  }

  @Override
  public void netWorkRequest() {
    showLoadingView();
    getBanner();
    refreshData();
  }

  public void updateAnim(boolean flag) {

  }

  @Override
  public void onClick(int viewId) {
    super.onClick(viewId);
    // Both menu 1 and menu 3 enter a random room.
    if (viewId == R.id.iv_menu_1) {
      goRoom();
    } else if (viewId == R.id.iv_menu_3) {
      goRoom();
    } else if (viewId == com.eltalin.room.R.id.iv_confession_wall) {
      //表白墙
      ConfessionWallNavigator.open();
    }
  }

  /**
   * 刷新数据
   */
  private void refreshData() {
    // The page is reset before fetching so the first-page branch replaces the list; a
    // RoomRefreshEvent is posted on every refresh for other subscribers.
    mCurrentPage = 1;
    getHttpData();
    RxBus.getDefault().post(new RoomRefreshEvent());
  }

  /**
   * Binds one room's data into the given row views: label and tag icons, the playing GIF, the
   * red-bag icon, avatar, label background, password mark, heat, online count and scrolling name.
   * It also sizes and attaches the noble effect view and makes the avatar enter the room.
   */
  private void resetRoom(ChatRoomBasicInfo info, RoundImageView ivAvatar,
                         TextView hotNumberTV, ImageView rivRecReunionLabelIcon,
                         ImageView rivRecReunionLabelTag, LinearLayout llRecTopTag,
                         TextView tvRecTopTagLab, ImageView passwordIV, TextView onlineNumTV,
                         ImageView enterRoomGifIV, MarqueeTextView roomNameTV, SVGAImageView effectView,
                         ImageView ivRecGifPacket) {

    ChatRoomBasicInfo.LabelInfo labelInfo = info.getLabelInfo();
    if (labelInfo != null) {
      rivRecReunionLabelIcon.setVisibility(View.VISIBLE);
      ImageLoader.load(getContext(), info.getLabelInfo().getIcon(),
        rivRecReunionLabelIcon);
    } else {
      rivRecReunionLabelIcon.setVisibility(View.GONE);
    }

    // 加载播放中标签
    ImageLoader.loadGif(getContext(), R.drawable.gif_in_room, enterRoomGifIV);
    // 红包图标显示状态
    ivRecGifPacket.setVisibility(info.getHaveRedBag() ? View.VISIBLE : View.GONE);
    // 更新红包的内容链接
    if (info.getHaveRedBag()) {
      ImageLoader.loadWithPlaceholder(getContext(), info.getRedBagUrl(), ivRecGifPacket, R.mipmap.icon_chat_room_list_red_pack);
    }
    //房间标签
    if (!TextUtils.isEmpty(info.getTag())) {
      rivRecReunionLabelTag.setVisibility(View.VISIBLE);
      ImageLoader.load(getContext(), info.getTag(),
          rivRecReunionLabelTag);
    } else {
      rivRecReunionLabelTag.setVisibility(View.GONE);
    }
    ImageLoader.loadWithPlaceholder(getContext(), info.getIcon(), ivAvatar, R.mipmap.default_photo);
    tvRecTopTagLab.setText(info.getLabel());
    // Room type 2 picks one of two backgrounds depending on whether the label is "陪伴"; every other
    // type uses the video background.
    if (info.getRoomtype() == 2) {
      if (TextUtils.equals(info.getLabel(), "陪伴")) {
        llRecTopTag.setBackgroundResource(com.eltalin.room.R.drawable.chatroom_type_jiao_you);
      } else {
        llRecTopTag.setBackgroundResource(R.drawable.chatroom_type_jiaoyou_label_bg);
      }
    } else {
      llRecTopTag.setBackgroundResource(R.drawable.chatroom_type_video);
    }
    passwordIV.setVisibility(info.isNeedPwd() ? View.VISIBLE : View.GONE);
    // The heat value is shown with the text "热力" removed.
    hotNumberTV.setText(String.valueOf(info.getTheHeat()).replace("热力", ""));
    onlineNumTV.setText(String.valueOf(info.getNum()));
    //房间名称是否添加跑马灯效果
    setChatRoomName(roomNameTV, info.getTitle());

    effectView.setVisibility(View.GONE);
    // 特效尺寸比头像大 15%
    ivAvatar.post(() -> {
      ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams)effectView.getLayoutParams();
      lp.height = (int)(ivAvatar.getHeight() + ivAvatar.getHeight() * 0.15F);
      lp.width = (int)(ivAvatar.getWidth() + ivAvatar.getWidth() * 0.15F);
    });

    // The tag holds the listener added by the previous bind; removing it stops a reused view from
    // building up listeners from earlier rooms.
    if (effectView.getTag() != null) {
      effectView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)effectView.getTag());
    }
    View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View view) {
        // On attach, a room with a noble effect loads it; otherwise the view stays hidden.
        if (!TextUtils.isEmpty(info.getNobleSpecialEffect())) {
          NobleEffectHelper.load(effectView, info.getNobleSpecialEffect());
        } else {
          effectView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onViewDetachedFromWindow(View view) {

      }
    };
    effectView.addOnAttachStateChangeListener(listener);
    effectView.setTag(listener);

    ivAvatar.setOnClickListener(v -> {
      if (ClickUtils.isFastClick()) {
        return;
      }
      if (info.isNeedPwd()) {
        RoomNavigator.enterRoomWithPassword(info.getRoomid(), info);
      } else {
        RoomNavigator.enterRoom(info.getRoomid(), info);
      }
    });
  }

  //房间名称是否添加跑马灯效果
  private void setChatRoomName(MarqueeTextView roomNameTextView, String title) {
    // Scrolling stops first so a reused view doesn't keep scrolling an old title. Titles of 7 or
    // more characters start scrolling after 300 ms, with duration 3000, unless the view has the
    // ellipsizeTextView id.
    roomNameTextView.stopScroll();
    roomNameTextView.setText(title);
    int roomNameLen = title.length();

    if (roomNameLen >= MARQUEE_SCROLL_LENGTH && roomNameTextView.getId() != R.id.ellipsizeTextView) {
      roomNameTextView.postDelayed(() -> {
        roomNameTextView.setRndDuration(3000);
        roomNameTextView.startScroll();
      }, 300);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The click listener is cleared and the carousel paused when the view is torn down.
    if (mBannerView != null) {
      mBannerView.setBannerPageClickListener(null);
      mBannerView.pause();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    updateAnim(isVisibleToUser);
    // mBannerView is null until installViews runs, hence the check; the carousel runs only while
    // the fragment is visible to the user.
    if (mBannerView != null) {
      if (isVisibleToUser) {
        mBannerView.start();
      } else {
        mBannerView.pause();
      }
    }
  }

  private void updateGifState(boolean isVisible, ImageView imageView) {
    // Null views and drawables that are not a GifDrawable are ignored.
    if (imageView == null || !(imageView.getDrawable() instanceof GifDrawable)) {
      return;
    }
    GifDrawable drawable = (GifDrawable)imageView.getDrawable();
    // Only a change of state is applied: a visible, stopped GIF starts and a hidden, running one
    // stops.
    if (isVisible && !drawable.isRunning()) {
      drawable.start();
    } else if (!isVisible && drawable.isRunning()) {
      drawable.stop();
    }

  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Pull-to-refresh reloads from page 1 through refreshData.
    refreshData();
  }
}
