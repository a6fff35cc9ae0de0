/*
 * Shows one topic's header and a paged list of its posts, keyed by topicId. installViews finds the
 * views and builds the adapter and header in initRecyclerView, then calls loadTopicDetail, which
 * fetches pages of 20 using the inherited mCurrentPage. Page 1 fills the header and replaces the
 * list, later pages are appended, and a short page ends load-more. Taps on row children go through
 * onItemChildClick, which opens profiles or details, sends room gifts, or starts like and follow
 * requests. LikeSubscriber and FollowUserSubscriber then call back into the public adapter,
 * likeAnimation and updateFollowState.
 */
package com.eltalin.moduledynamic.dynamic;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gavin.view.flexible.FlexibleLayout;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.dynamic.DynamicListEntity;
import com.eltalin.base.network.entity.dynamic.DynamicTopicDetailBean;
import com.eltalin.base.network.entity.message.FollowUserStatusRequest;
import com.eltalin.moduledynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dynamic.DynamicListAdapter;

import navigator.UiHelper;
import navigator.UserProfileNavigator;
import f8.RoomUtils;

import util.StatusBarUtil;
import util.FastClickUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import tracking.PageTracker;

@SuppressLint("SetTextI18n")
@Route(path = "/dinamic/TopicDetailActivity")
public class TopicDetailActivity extends BaseActivity {

    /**
     * Marked for ARouter field injection, and used as the topic key by loadTopicDetail and by the
     * join button.
     */
    @Autowired
    String topicId;//话题id

    public NestedScrollView scrollView;
    public FlexibleLayout flexibleLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView dynamicList;
    public LinearLayout titleContainer;
    public ImageView backButton;
    public TextView titleView;
    public DynamicListAdapter adapter;
    public TextView headerNameView;
    public TextView headerNumView;
    public TextView headerDescView;
    /**
     * Set by LikeSubscriber on each successful like, so it holds the most recent like animation.
     */
    public Animation likeAnimation;
    /**
     * Stays null until a page loads, and until then the join button does nothing.
     */
    public String topicName;

    /**
     * Order matters here. The views must be found before initRecyclerView and bindScrollListener
     * use them. initRecyclerView must create the adapter and header text views before
     * loadTopicDetail's callback writes into them. API 23 is required because bindScrollListener
     * uses View.OnScrollChangeListener.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void installViews() {
        setFullScreen(true);//全屏模式
        applyTitleMargin();
        scrollView = findViewById(R.id.nestedScrollView);
        flexibleLayout = findViewById(R.id.flexibeView);
        refreshLayout = findViewById(R.id.refreshLayout);
        dynamicList = findViewById(R.id.dynamic_list);
        titleContainer = findViewById(R.id.ll_title_container);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_title);
        backButton.setOnClickListener(this);
        findViewById(R.id.tv_join_topic).setOnClickListener(this);
        initRecyclerView();
        bindScrollListener();
        loadTopicDetail();
        showLoadingView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Publishing with the topic needs both the id and the loaded name.
        if (v.getId() == R.id.tv_join_topic) {
            if (topicName != null)
                UiHelper.openPublishWithTopic(topicId, topicName);
        } else if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Handles taps on the child ids registered in initRecyclerView. FastClickUtil drops rapid
     * repeat taps before any branch runs.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        DynamicListEntity item = (DynamicListEntity) adapter.getItem(position);
        if (view.getId() == R.id.iv_head) {
            // 埋点
            PageTracker.getInstance().trackUserClick(item.userId, item.nickName, "动态列表");
            RoomUtils.openUserProfile(item.userId, 1, "动态");
        } else if (view.getId() == R.id.iv_reply_num || view.getId() == R.id.tv_reply_num) {
            // 查看动态详情
            UiHelper.openDynamicDetail(item.id, false, item.commentCount == 0);
        } else if (view.getId() == R.id.iv_like) {
            // 埋点
            PageTracker.getInstance().trackDynamicAction(item.id, item.userId, item.nickName, "点赞", item.timeDesc);
            toggleLike(item, position, view);
        } else if (view.getId() == R.id.chat_room_view) {
            // Looks up the chat room service through ARouter and sends a gift for the post's room,
            // passing the room id as a string and the author's id.
            ARouter.getInstance()
                    .navigation(IChatRoomService.class)
                    .sendRoomGift(String.valueOf(item.chatRoom.getId()), item.userId);
        } else if (view.getId() == R.id.iv_action) {
            // An author already followed opens their profile instead of sending another follow
            // request.
            if (item.follow) {
                UserProfileNavigator.open(item.userId, item.nickName);
                return;
            }
            // Builds a follow request for this one author with status 1. FollowUserSubscriber
            // handles the reply and updates every row by that author.
            FollowUserStatusRequest btn = new FollowUserStatusRequest();
            List<String> uidRels = new ArrayList<>();
            uidRels.add(item.userId);
            btn.setUidRels(uidRels);
            btn.setStatus(1);
            BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(btn, new FollowUserSubscriber(this, item));
        }
    }

    /**
     * mCurrentPage is advanced before the request, so load-more fetches the next page; after page
     * 1, the first load-more asks for page 2.
     */
    private void loadNextPage() {
        mCurrentPage++;
        loadTopicDetail();
    }

    /**
     * Sends a like toggle for the post with the author id converted by Integer.valueOf, which
     * throws NumberFormatException for a non-numeric userId. LikeSubscriber then updates the row.
     */
    public final void toggleLike(DynamicListEntity item, int position, View view) {
        List<Integer> users = new ArrayList<>();
        users.add(Integer.valueOf(item.userId));
        BizLayer.getInstance().getDynamicModule().addLike(item.id, "", users, new LikeSubscriber(this, item, view, position));
    }

    /**
     * Requests page mCurrentPage with a page size of 20. The same page size is compared against
     * the reply below to detect the last page.
     */
    public final void loadTopicDetail() {
        BizLayer.getInstance()
                .getDynamicModule()
                .getTopicDetail(topicId, mCurrentPage, 20, new AresSubscriber<DynamicTopicDetailBean>() {
                    @Override
                    public void onSuccess(DynamicTopicDetailBean response) {
                        showNormalView();
                        topicName = response.getTopicName();
                        // Only the first page sets the header, the title and the post count, and
                        // replaces the list; other pages append.
                        if (mCurrentPage == 1) {
                            headerNameView.setText("#" + topicName);
                            titleView.setText("#" + topicName);
                            headerNumView.setText(response.getDnyNum() + "条动态");
                            headerDescView.setText(response.getTopicDesc());
                            adapter.setList(response.getDynList());
                        } else {
                            adapter.addData(response.getDynList());
                        }
                        // Marks the current load-more as complete before the size check below may
                        // end it for good.
                        adapter.getLoadMoreModule().loadMoreComplete();
                        // A page with fewer than 20 items is treated as the last one. For example,
                        // 13 items ends load-more, while exactly 20 leaves it open for one more
                        // request.
                        if (response.getDynList().size() < 20) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Only a failure on the first page puts an error view built from the
                        // message into the list's empty view.
                        if (mCurrentPage == 1) {
                            adapter.setEmptyView(getErrorView(message));
                        }
                        showEmptyView();
                    }

                    @Override
                    public void onFinallyEnd() {
                        super.onFinallyEnd();
                        hideLayoutPage();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    public final void initRecyclerView() {
        // Pull-to-refresh is switched off, so more posts come only from the adapter's load-more
        // module.
        refreshLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        dynamicList.setLayoutManager(linearLayoutManager);
        adapter = new DynamicListAdapter(mActivity);
        String userID = AppSession.getUserId();
        adapter.setHideAction(TextUtils.equals(userID, AppSession.getUserId()));
        adapter.setKeyword(userID);
        dynamicList.setAdapter(adapter);

        // The header is inflated with the list as parent but not attached, so the list's layout
        // params apply. Its text views are kept in fields for loadTopicDetail.
        View header = LayoutInflater.from(this).inflate(R.layout.view_topic_header, dynamicList, false);
        headerNameView = header.findViewById(R.id.tv_header_name);
        headerNumView = header.findViewById(R.id.tv_header_num);
        headerDescView = header.findViewById(R.id.tv_header_desc);
        adapter.addHeaderView(header);

        dynamicList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            // When a row leaves the screen, all videos are released if that row's player holds the
            // URL now playing and the current player is not fullscreen. This stops playback from a
            // hidden row but leaves fullscreen playback running.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource != null && Jzvd.CURRENT_JZVD != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null &&
                            Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                DynamicListEntity item = (DynamicListEntity) adapter.getItem(position);
                UiHelper.openDynamicDetail(item.id, false, false);
            }
        });

        // Only these ids reach onItemChildClick, so a new clickable child must be added here and
        // handled there.
        adapter.addChildClickViewIds(R.id.iv_head, R.id.iv_like, R.id.iv_action, R.id.chat_room_view, R.id.iv_reply_num, R.id.tv_reply_num);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
    }

    /**
     * Pushes the title container down by the status bar height, since the activity is set to full
     * screen.
     */
    public final void applyTitleMargin() {
        LinearLayout containerLayout = findViewById(R.id.fl_title_container);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) containerLayout.getLayoutParams();
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        containerLayout.setLayoutParams(params);
    }

    /**
     * Forwards scroll changes from the NestedScrollView to the static onScrollChanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void bindScrollListener() {
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    public static void onScrollChanged(View nestedScrollView, int x, int y, int oldX, int oldY) {
    }

    /**
     * Sets the follow flag on every loaded post by the given author, not only the tapped one. It
     * then redraws the whole list, since several rows may change.
     */
    public final void updateFollowState(String userId,boolean isFollow){
        for(DynamicListEntity entity:adapter.getData()){
            if(entity.userId.equals(userId)){
                entity.follow = isFollow;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
