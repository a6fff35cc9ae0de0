/*
 * Shows the signed-in user's personal page: profile header, relation counts, account balances and
 * levels, a VIP entry and a menu list that the server configures. installViews binds the views,
 * subscribes to bus events and starts three independent requests (user detail, account info, menu
 * config); each callback fills its own group of views. Pull-to-refresh and the bus events re-run
 * the same requests. The latest user detail is kept in mPersonalDetail and also saved to
 * AppSession. Click handlers that read it skip their action while it is still null, and onClick
 * dispatches every other button by view id to screens, web pages or the clipboard.
 */
package com.eltalin.mine;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.VipEntity;
import com.eltalin.base.network.entity.mine.PersonalCenterMenu;
import com.eltalin.base.network.entity.user.AccountInfoBean;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.base.network.entity.user.PersonalDetailBasic;
import com.eltalin.base.network.entity.user.PersonalDetailRelation;
import com.eltalin.base.rxbus.main.RealNameAuthEvent;
import com.eltalin.base.rxbus.main.TabSwitchEvent;
import com.eltalin.base.rxbus.user.SetSexEvent;
import com.eltalin.base.rxbus.user.WalletEvent;
import com.eltalin.base.widget.smartrefresh.header.WaterDropHeader;
import com.eltalin.base.widget.tui.DinTextView;
import com.eltalin.base.widget.tui.TUITextView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.commonwidget.tablayout.widget.MsgView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;

import app.common.ClickUtils;
import common.UrlRouter;

import navigation.LoginHelpNavigator;
import f8.RoomUtils;
import navigation.WalletHelper;

import util.LocalPreferenceStore;

import adapter.MineMenuTopAdapter;

import constants.PreferenceKeys;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import format.ChatMessageItem;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import msgtip.MsgTipUtils;

import config.DeviceInfoProvider;
import config.FeatureFlags;

@Keep
@Route(path = "/mine/MineFragment")
@SuppressLint("SetTextI18n")
public class MineFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Null until the first successful getData, then replaced on every later success.
     */
    private PersonalDetail mPersonalDetail;
    private RefreshLayout mRefreshLayout;
    private RoundImageView mAvatarRiv;
    private TextView mHeadExamineIv;
    private TextView mNickNameTv;
    private TextView mNickExamineIv;
    private ImageView mIvGenderIcon;
    private TextView mTvAgeText;
    private LinearLayout mLlGender;
    private DinTextView mFriendNumTv;
    private DinTextView mFollowNumTv;
    private DinTextView mFansNumTv;
    private DinTextView mVisitorNumTv;
    private MsgView mFansMsgTip;
    private MsgView mVisitorMsgTip;
    /**
     * Created in installViews before initListener, because initListener attaches the item click
     * handler to it.
     */
    private MineMenuTopAdapter mineMenuTopAdapter;
    /**
     * Text, selected and enabled state come from loadUserId; a click copies the shown id.
     */
    private TUITextView tvId;
    private ImageView mNobleOpenIv;
    private TextView mNobleStatusLabelTv;
    private ImageView nobleOpen;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void installViews() {
        // Order matters. loadVipContainer and initListener bind the label, nickname and adapter
        // fields before the requests that follow start, and the callbacks of those requests write
        // into those fields.
        mLlGender = findViewById(R.id.ll_gender);
        mIvGenderIcon = findViewById(R.id.iv_gender_icon);
        mTvAgeText = findViewById(R.id.tv_age_text);
        findViewById(R.id.iv_copy).setOnClickListener(this);
        findViewById(R.id.ll_my_home).setOnClickListener(this);

        mAvatarRiv = findViewById(R.id.avater_riv);
        mHeadExamineIv = findViewById(R.id.head_examine_tv);
        tvId = findViewById(R.id.tv_id);
        tvId.setOnClickListener(this);

        mFriendNumTv = findViewById(R.id.friend_num_tv);
        mFollowNumTv = findViewById(R.id.follow_num_tv);
        mFansNumTv = findViewById(R.id.fans_num_tv);
        mVisitorNumTv = findViewById(R.id.visitor_num_tv);
        mFansMsgTip = findViewById(R.id.fans_msg_tip);
        mVisitorMsgTip = findViewById(R.id.visitor_msg_tip);

        mAccountUb = findViewById(R.id.tv_ub);
        mAccountDiamond = findViewById(R.id.tv_diamond);
        mAccountCanned = findViewById(R.id.tv_canned);

        mAccountLevelCharm = findViewById(R.id.tv_charm_level);
        mAccountLevelWealth = findViewById(R.id.tv_wealth_level);
        mAccountLevelRoom = findViewById(R.id.tv_room_level);
        imgCharm = findViewById(R.id.img_charm);
        imgWealth = findViewById(R.id.img_wealth);
        imgRoom = findViewById(R.id.img_room);

        findViewById(R.id.ll_charm).setOnClickListener(this);
        findViewById(R.id.ll_wealth).setOnClickListener(this);
        findViewById(R.id.ll_room).setOnClickListener(this);

        // The account block is hidden when the flag is off, but its views are still bound above,
        // so loadAccountData keeps working on hidden views.
        if (!FeatureFlags.isEnabled()) {
            findViewById(R.id.ll_account).setVisibility(View.GONE);
        }

        findViewById(R.id.ll_wallet).setOnClickListener(this);

        RecyclerView rvMenuTop = findViewById(R.id.rv_menu_top);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mineMenuTopAdapter = new MineMenuTopAdapter();
        rvMenuTop.setLayoutManager(layoutManager);
        rvMenuTop.setAdapter(mineMenuTopAdapter);

        initRxBus();

        loadVipContainer();

        initListener();

        loadPersonalCenterConfig();

        getAccountInfo();

        getData();

        initRefresh();
    }

    private void initRefresh() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initRxBus() {

        // Real-name and gender changes reload the profile (gender also reloads the menu), while
        // tab switches and wallet events only reload balances and levels.
        observerRxBus(RealNameAuthEvent.class, realNameAuthEvent -> getData());

        observerRxBus(SetSexEvent.class, setSexEvent -> {
            getData();
            loadPersonalCenterConfig();
        });

        observerRxBus(TabSwitchEvent.class, tabSwitchEvent -> getAccountInfo());

        observerRxBus(WalletEvent.class, event -> getAccountInfo());
    }

    @Override
    public boolean asyncLoadView() {
        return true;
    }

    /**
     * Fills the profile header from mPersonalDetail. It expects a non-null detail with non-null
     * basic and relation parts, and getData calls it only after storing a fresh detail.
     */
    public void initData() {
        PersonalDetailBasic basic = mPersonalDetail.getBasic();
        ImageLoader.loadAvatar(mActivity, basic.getPortraitUrl(), mAvatarRiv);
        // A status of 1 shows the "under review" label next to the avatar. Any other value hides
        // it.
        mHeadExamineIv.setVisibility(basic.getPortraitStatus() == 1 ? View.VISIBLE : View.GONE);

        mNickNameTv.setText(basic.getUserName());
        mNickExamineIv.setVisibility(basic.getUserNameStatus() == 1 ? View.VISIBLE : View.GONE);
        VipEntity vip = mPersonalDetail.getVip();
        // A VIP user (isVip above 0) with a non-empty vipIcon gets the "#FF6550" nickname colour.
        // A VIP with an empty icon, or anyone else, gets "#D8D4FF".
        if (vip != null && vip.getIsVip() > 0) {
            mNickNameTv.setTextColor(Color.parseColor(TextUtils.isEmpty(vip.getVipIcon()) ?
                    "#D8D4FF" :
                    "#FF6550"));
        } else {
            mNickNameTv.setTextColor(Color.parseColor("#D8D4FF"));
        }
        // Concatenating with "" turns the age into a string; for example, 23 becomes "23".
        mTvAgeText.setText(basic.getAge() + "");
        // Only gender 1 selects the male icon and background. Every other value, including 0,
        // falls to the female branch.
        if (basic.getGender() == 1) {
            mIvGenderIcon.setImageResource(R.mipmap.icon_new_male);
            mLlGender.setBackgroundResource(R.drawable.gender_male_bg);
        } else {
            mIvGenderIcon.setImageResource(R.mipmap.icon_new_female);
            mLlGender.setBackgroundResource(R.drawable.gender_female_bg);
        }

        PersonalDetailRelation relation = mPersonalDetail.getRelationCount();
        mFriendNumTv.setText(String.valueOf(relation.getFriendsNum()));
        mFollowNumTv.setText(String.valueOf(relation.getFollowsNum()));
        mFansNumTv.setText(String.valueOf(relation.getFansNum()));
        mVisitorNumTv.setText(String.valueOf(relation.getVisitorNum()));

        // Shows the count of new fans and new visitors as a badge on each entry.
        MsgTipUtils.showCount(mFansMsgTip, relation.getIncreasedFansNum());
        MsgTipUtils.showCount(mVisitorMsgTip, relation.getIncreasedVisitorNum());

        if (vip != null) {
            mNobleStatusLabelTv.setText(vip.getVipMemberTip());
        }
        // Copies the profile completion value into the session user info so other screens read the
        // same figure.
        AppSession.getInstance().getUserInfo().setCompletion(basic.getCompletion());
        // Runs after the vip data is present, so the VIP button can pick the open or renew image.
        updateGifState();
    }

    /**
     * Account views, bound in installViews and filled by loadAccountData.
     */
    private TextView mAccountUb;
    private TextView mAccountDiamond;
    private DinTextView mAccountLevelCharm;
    private DinTextView mAccountLevelWealth;
    private DinTextView mAccountLevelRoom;
    private TextView mAccountCanned;

    private ImageView imgCharm;
    private ImageView imgWealth;
    private ImageView imgRoom;

    public void getData() {
        // Fetches the user detail. On success it stores the detail in the fragment and in
        // AppSession, fills the header, then sets the id text.
        BizLayer.getInstance().getMineModule().getMineUserInfo(new AresSubscriber<PersonalDetail>() {
            @Override
            public void onSuccess(PersonalDetail personalDetail) {
                mPersonalDetail = personalDetail;
                AppSession.savePersonalDetail(mPersonalDetail);
                initData();
                loadUserId(personalDetail);
            }

            @Override
            public void onError(int code, String desc) {
                super.onError(code, desc);
                // Clears the networking flag inherited from BaseFragment after the base error
                // handling runs.
                isNetWorking = false;
            }
        });
    }

    /**
     * Balances go through formatAmount. Levels are prefixed, so charm grade 5 shows "M.5" and
     * riches grade 12 shows "Lv.12"; the room medal shows its title and icon as given.
     */
    private void loadAccountData(AccountInfoBean data) {
        mAccountUb.setText(ChatMessageItem.formatAmount(data.getBalanceU()));
        mAccountDiamond.setText(ChatMessageItem.formatAmount(data.getBalanceD()));
        mAccountCanned.setText(ChatMessageItem.formatAmount(data.getCans()));
        mAccountLevelCharm.setText("M."+data.getCharmGrade());
        mAccountLevelWealth.setText("Lv." + data.getRichesGrade() + "");
        mAccountLevelRoom.setText(data.getRoomMedalTitle());

        ImageLoader.load(getContext(), data.getCharmIcon(), imgCharm);
        ImageLoader.load(getContext(), data.getRichesIcon(), imgWealth);
        ImageLoader.load(getContext(), data.getRoomMedalIcon(), imgRoom);
    }

    public void getAccountInfo() {
        // Only success is handled here; errors fall to AresSubscriber's default handling and leave
        // the previous values on screen.
        BizLayer.getInstance().getMineModule().getAccountInfo(new AresSubscriber<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean data) {
                loadAccountData(data);
            }
        });
    }

    private void loadPersonalCenterConfig() {
        BizLayer.getInstance().getMainModule().loadPersonalCenterConfig(new AresSubscriber<PersonalCenterMenu>() {
            @Override
            public void onSuccess(PersonalCenterMenu data) {
                if (data != null) {
                    // Appends listTwo to listOne inside the returned object, so the adapter shows
                    // one list. For example, 3 plus 2 items gives 5 rows.
                    data.getListOne().addAll(data.getListTwo());
                    mineMenuTopAdapter.setList(data.getListOne());
                    // This is the only place that ends the pull-to-refresh animation, and it runs
                    // only when the menu config arrives non-null.
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * A positive good id replaces the plain user id. For example, goodId 8888 shows "8888", and
     * the id is selected unless isNobleShineId is true. With goodId 0 the user id is shown and the
     * view is disabled. A null detail or basic leaves the view unchanged.
     */
    private void loadUserId(PersonalDetail personalDetail) {
        if (personalDetail != null) {
            PersonalDetailBasic basic = personalDetail.getBasic();
            if (basic != null) {
                String userId = basic.getUserId();
                long goodId  = basic.getGoodId();
                if (goodId > 0) {
                    userId = String.valueOf(goodId);
                    tvId.setSelected(!basic.isNobleShineId());
                } else {
                    tvId.setEnabled(false);
                }
                tvId.setText(userId);
            }
        }
    }

    /**
     * Binds the VIP block. The "open" button is stored in nobleOpen so updateGifState can later
     * swap its image; the whole block is hidden when VIP is switched off.
     */
    private void loadVipContainer() {
        View viewNoble = findViewById(R.id.rl_noble_open_iv);
        mNobleOpenIv = findViewById(R.id.noble_open_iv);
        mNobleStatusLabelTv = findViewById(R.id.noble_status_label_tv);
        //去开通点击
        nobleOpen = findViewById(R.id.noble_open_tv);
        nobleOpen.setOnClickListener(this);

        // 是否关闭Vip功能
        if (FeatureFlags.isVipClosed()) {
            viewNoble.setVisibility(View.GONE);
        }

    }

    /**
     * Left empty because all loading starts from installViews and onRefresh.
     */
    @Override
    public void netWorkRequest() {
    }

    public void initListener() {
        // 昵称
        mNickNameTv = findViewById(R.id.nickname_tv);
        mNickNameTv.setOnClickListener(this);
        // 昵称审核标签
        mNickExamineIv = findViewById(R.id.nick_examine_tv);

        // Relation entries react to taps only when the feature flag is on. Otherwise their counts
        // are shown but tapping does nothing.
        if (FeatureFlags.isEnabled()) {
            // 好友
            findViewById(R.id.friend_layout).setOnClickListener(this);
            // 关注
            findViewById(R.id.follow_layout).setOnClickListener(this);
            // 粉丝
            findViewById(R.id.fans_layout).setOnClickListener(this);
            // 访客
            findViewById(R.id.visitor_layout).setOnClickListener(this);
        }
        // 编辑资料
        findViewById(R.id.edit_layout).setOnClickListener(this);

        // Fast repeated taps are ignored, so one tap opens one page.
        mineMenuTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(ClickUtils.isFastClick()) {
                return;
            }
            PersonalCenterMenu.PersonalCenter item = mineMenuTopAdapter.getData().get(position);
            // Menu ids 3 and 14 also record a clicked flag in local preferences before navigating.
            if (item.getId() == 3 || item.getId() == 14) {
                LocalPreferenceStore.getInstance().put(PreferenceKeys.getMenuClickedKey(), Boolean.TRUE);
            }
            // Each menu item carries its own route string, so the server decides where it leads.
            UrlRouter.navigate(item.getAndroidUrl());
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Edit is ignored until the detail has loaded; the user id is passed as a string.
        if (id == R.id.edit_layout && mPersonalDetail != null) {//编辑资料
            RoomUtils.openEditInfo(String.valueOf(mPersonalDetail.getBasic().getUserId()));
        } else if (id == R.id.visitor_layout) {//访客
            RoomUtils.openVisitors();
        } else if (id == R.id.friend_layout) {//好友
            // The relation list opens with index 0 for friends, 1 for fans and 2 for follows.
            RoomUtils.openRelationList(0);
        } else if (id == R.id.fans_layout) {//粉丝
            RoomUtils.openRelationList(1);
        } else if (id == R.id.follow_layout) {//关注
            RoomUtils.openRelationList(2);
        } else if (id == R.id.noble_open_tv) {//去开通vip
            // The VIP recharge page address comes from the system config held by
            // DeviceInfoProvider.
            LoginHelpNavigator.openWebPage(DeviceInfoProvider.getInstance().getSystemConfig().getBackConfigParameters().getRechangeVipUrl());
        } else if (id == R.id.ll_wallet){
            //跳转到钱包
            WalletHelper.openWallet();
        } else if (id == R.id.tv_id) {//复制
             // Copies the good id when it is positive, otherwise the user id, matching what
             // loadUserId shows. It does nothing until the detail and activity are available.
             if (mPersonalDetail != null && mPersonalDetail.getBasic() != null
                     && mPersonalDetail.getBasic().getUserId() != null && getActivity() != null) {
                 ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                 PersonalDetailBasic basic = mPersonalDetail.getBasic();
                 String userId = basic.getUserId();
                 ClipData myClip = ClipData.newPlainText("GzUserId",
                         basic.getGoodId() > 0 ? String.valueOf(basic.getGoodId()) : userId);
                 myClipboard.setPrimaryClip(myClip);
                 ToastUtil.showMessage("复制成功");
             }
        } else if (id == R.id.ll_charm) {

            // The level page URL is built from a string resource with "self" and the level type
            // ("charm" or "money"), plus a full-screen parameter.
            LoginHelpNavigator.openWebPage(getString(R.string.user_wealth_level, "self", "charm") + "&fullScreen=full");

        } else if (id == R.id.ll_wealth) {
            LoginHelpNavigator.openWebPage(getString(R.string.user_wealth_level, "self", "money") + "&fullScreen=full");
        } else if (id == R.id.ll_room) {
            LoginHelpNavigator.openWebPage("https://h5.example/html/medal/index.html#");
        } else if (id == R.id.iv_copy) {
            // Unlike the id text view, the copy icon always copies the plain user id and ignores
            // the good id.
            onCopyIdClick();
        } else if (id == R.id.ll_my_home) {
            // The profile opens only after the detail has loaded.
            if (mPersonalDetail != null) {
                RoomUtils.openUserProfile(String.valueOf(mPersonalDetail.getBasic().getUserId()));
            }
        }
    }

    /**
     * The static helpers below read or change the private state of a given fragment instance and
     * reuse its private loaders.
     */
    public static PersonalDetail getPersonalDetail(MineFragment fragment) {
        return fragment.mPersonalDetail;
    }

    public static RefreshLayout getRefreshLayout(MineFragment fragment) {
        return fragment.mRefreshLayout;
    }

    public static MineMenuTopAdapter getMineMenuTopAdapter(MineFragment fragment) {
        return fragment.mineMenuTopAdapter;
    }

    public static void setPersonalDetail(MineFragment fragment, PersonalDetail detail) {
        fragment.mPersonalDetail = detail;
    }

    public static void applyAccountInfo(MineFragment fragment, AccountInfoBean data) {
        fragment.loadAccountData(data);
    }

    public static void applyUserId(MineFragment fragment, PersonalDetail personalDetail) {
        fragment.loadUserId(personalDetail);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPersonalCenterConfig();
        loadUserId(AppSession.getPersonalDetail());
        getAccountInfo();
        getData();
    }

    private void onCopyIdClick() {
        // 资料未加载时无可复制内容
        if (mPersonalDetail == null || mPersonalDetail.getBasic() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboard.setText(mPersonalDetail.getBasic().getUserId());
        ToastUtil.showMessage("复制成功");
    }

    /**
     * Swaps the VIP button image: renew when the user has a VIP icon, open otherwise. It runs only
     * when the detail, its vip part and the VIP views are all present, so early calls before
     * loading are skipped.
     */
    private void updateGifState() {
        if (mPersonalDetail != null && mPersonalDetail.getVip() != null && mNobleOpenIv != null) {
            String vipIcon = mPersonalDetail.getVip().getVipIcon();
            if (!TextUtils.isEmpty(vipIcon)) {
                com.eltalin.imageloader.ImageLoader.loadResource(mActivity, R.mipmap.icon_noble_renew, nobleOpen);
            } else {
                com.eltalin.imageloader.ImageLoader.loadResource(mActivity, R.mipmap.icon_noble_open, nobleOpen);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateGifState();
    }
}
