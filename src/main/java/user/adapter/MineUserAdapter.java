/*
 * Binds one user entry to its row: avatar, nickname color, gender icon, level, VIP, official and
 * noble badges, and a bio or slogan line. displayMode and isMine are read on every convert call,
 * so changes show only on rows bound after they are set. The common part runs for every mode; the
 * switch on displayMode then decides which of the room, follow, intimacy, last-time and online-tip
 * views appear. LoadMoreModule adds the library's paging support.
 */
package user.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.mine.MineUserList;
import com.eltalin.base.widget.app.LevelUrlView;
import com.eltalin.base.widget.app.LevelView;
import com.eltalin.base.widget.app.NobleView;
import com.eltalin.base.widget.app.OffiView;
import com.eltalin.base.widget.app.VipView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 用户列表Adapter，按显示模式切换各控件
 *
 */
public class MineUserAdapter extends BaseQuickAdapter<MineUserList, BaseViewHolder> implements LoadMoreModule {
    //列表显示模式，决定各控件的显示
    public int displayMode;
    /**
     * When true, mode 0 and the default branch hide the room and follow views whatever the item
     * holds.
     */
    public boolean isMine;

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    public MineUserAdapter() {
        // Every row inflates the single layout item_visible_list.
        super(R.layout.item_visible_list);
    }

    @Override
    public void convert(BaseViewHolder helper, MineUserList item) {
        //头像
        ImageLoader.load(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.avater_riv));
        //昵称
        TextView nickTxt = (TextView) helper.getView(R.id.nickname_tv);
        nickTxt.setText(item.getUsername());
        // Red is used only for a VIP with a non-empty VIP icon. Every other case sets the light
        // default, and that reset matters because rows are recycled.
        if (item.getVip() != null && item.getVip().getIsVip() > 0) {
            //红色
            if (!TextUtils.isEmpty(item.getVip().getVipIcon())) {
                nickTxt.setTextColor(Color.parseColor("#FF6550"));
            } else {
                nickTxt.setTextColor(Color.parseColor("#D8D4FF"));
            }
        } else {
            nickTxt.setTextColor(Color.parseColor("#D8D4FF"));

        }
        //性别小图标
        ImageView genderIcon = (ImageView) helper.getView(R.id.gender_age_view);
        //1是男，其他为女
        if (item.getGender() == 1) {
            genderIcon.setImageResource(R.mipmap.icon_dynamic_male);
        } else {
            genderIcon.setImageResource(R.mipmap.icon_dynamic_female);
        }

        // 等级标识
        LevelUrlView levelView = (LevelUrlView) helper.getView(R.id.level_view);
        // Hidden first, so a recycled row drops the badge when this item has no level icon.
        levelView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getLevelIcon())) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setUrl(item.getLevelIcon());
        }

        // 等级标识
        LevelView userLevelView = (LevelView) helper.getView(R.id.user_level_view);
        if (TextUtils.isEmpty(item.getUserLevel())) {
            userLevelView.setVisibility(View.GONE);
        } else {
            userLevelView.setVisibility(View.VISIBLE);
            userLevelView.setLevel(item.getUserLevel());
        }

        //vip 图标
        VipView vipView = (VipView) helper.getView(R.id.vip_view);
        vipView.setVipInfo(item.getVip());

        //官方
        OffiView offiView = (OffiView) helper.getView(R.id.offi_view);
        offiView.setUrl(item.getOfficialIdentifyIcon());


        //贵族
        NobleView nobleView = (NobleView) helper.getView(R.id.noble_view);
        nobleView.setUrl(item.getNobleDynamicImage());

        //上线提醒按键
        TextView tvOnlineTip = (TextView) helper.getView(R.id.tv_online_tip);
        tvOnlineTip.setVisibility(View.GONE);
        // Bio wins over slogan, and each is skipped when empty or equal to the literal "-1". For
        // example, bio "-1" with slogan "hi" shows "hi"; if both fail, a fixed placeholder is
        // shown.
        if (!TextUtils.isEmpty(item.getBio()) && !TextUtils.equals(item.getBio(), "-1")) {
            helper.setText(R.id.content_tv, item.getBio());
        } else if (!TextUtils.equals(item.getSlogan(), "-1") && !TextUtils.isEmpty(item.getSlogan())) {
            helper.setText(R.id.content_tv, item.getSlogan());
        } else {
            helper.setText(R.id.content_tv,
                    "此人很懒，什么都没有留下");
        }
        helper.setText(R.id.time_tv, item.getLastTime());
        // setGone(id, true) hides a view and false shows it. For example, mode -1 shows the time
        // and hides the follow and intimacy views.
        switch (displayMode) {
            case -1:
                tvOnlineTip.setVisibility(View.GONE);
                // The room view counts as absent when the chat room is null or its id is 0.
                helper.setGone(R.id.room_view, item.getChatRoom() == null || item.getChatRoom().getId() == 0);
                helper.setGone(R.id.follow_tv, true);
                helper.setGone(R.id.ll_intimate, true);
                helper.setGone(R.id.time_tv, false);
                break;
            case 0:
                tvOnlineTip.setVisibility(View.VISIBLE);
                // A noticeUp of 0 means no reminder is set, so the button is unselected and offers
                // to set one. Any other value shows it selected with the cancel text.
                if (item.getNoticeUp() == 0) {//上线提醒状态
                    tvOnlineTip.setSelected(false);
                    tvOnlineTip.setText("上线提醒");
                } else {
                    tvOnlineTip.setSelected(true);
                    tvOnlineTip.setText("取消提醒");
                }

                helper.setGone(R.id.time_tv, false);
                helper.setGone(R.id.ll_intimate, true);
                if (isMine) {
                    helper.setGone(R.id.room_view, true);
                    helper.setGone(R.id.follow_tv, true);
                } else {
                    helper.setGone(R.id.room_view, item.getChatRoom() == null || item.getChatRoom().getId() == 0);         //没有房间
                    // Follow is hidden only when isFans equals 1.
                    helper.setGone(R.id.follow_tv, item.getIsFans() == 1);
                }

                break;
            case 1:
                tvOnlineTip.setVisibility(View.GONE);
                helper.setGone(R.id.room_view, item.getChatRoom() == null || item.getChatRoom().getId() == 0);
                // This call is overridden by the if below, which hides follow only when isFans is
                // 1.
                helper.setGone(R.id.follow_tv, false);
                if (item.getIsFans() == 1) {
                    helper.setGone(R.id.follow_tv, true);
                } else {
                    helper.setGone(R.id.follow_tv, false);
                }
                helper.setGone(R.id.ll_intimate, true);
                // Mode 1 hides the last-time text, which modes -1, 0 and 2 show.
                helper.setGone(R.id.time_tv, true);
                break;
            // Handles the online tip the same way as mode 0, but always hides follow and never
            // checks isMine.
            case 2:
                //上线提醒
                tvOnlineTip.setVisibility(View.VISIBLE);
                if (item.getNoticeUp() == 0) {//上线提醒状态
                    tvOnlineTip.setSelected(false);
                    tvOnlineTip.setText("上线提醒");
                } else {
                    tvOnlineTip.setSelected(true);
                    tvOnlineTip.setText("取消提醒");
                }
                helper.setGone(R.id.room_view, item.getChatRoom() == null || item.getChatRoom().getId() == 0);
                helper.setGone(R.id.follow_tv, true);
                helper.setGone(R.id.ll_intimate, true);
                helper.setGone(R.id.time_tv, false);
                break;
            case 3:
                tvOnlineTip.setVisibility(View.GONE);
                helper.setGone(R.id.time_tv, true);
                helper.setGone(R.id.room_view, item.getChatRoom() == null || item.getChatRoom().getId() == 0);
                helper.setGone(R.id.follow_tv, true);
                // Only mode 3 shows the intimacy block, filled from getIntimateNum, and it hides
                // the time.
                helper.setGone(R.id.ll_intimate, false);
                helper.setText(R.id.tv_intimate, item.getIntimateNum());
                break;
            // Any unmatched mode behaves like mode 0, except that the online-tip button stays
            // hidden.
            default:
                tvOnlineTip.setVisibility(View.GONE);
                helper.setGone(R.id.time_tv, false);
                helper.setGone(R.id.ll_intimate, true);
                if (isMine) {
                    helper.setGone(R.id.room_view, true);
                    helper.setGone(R.id.follow_tv, true);
                } else {
                    helper.setGone(R.id.room_view, item.getChatRoom() == null || item.getChatRoom().getId() == 0);
                    helper.setGone(R.id.follow_tv, item.getIsFans() == 1);
                }
                break;

        }
    }
}
