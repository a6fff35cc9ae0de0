/*
 * Binds MakeFriendEntity items for the home list in either a grid or a list layout, chosen by the
 * one viewType field. getDefItemViewType returns that field for every position,
 * onCreateDefViewHolder turns it into the grid or list layout, and toggleViewType flips it between
 * the two. convert fills in the avatar, nickname colour, slogan, address, up to three album
 * thumbnails with a tap-through image browser, room state and badges. In list style it also
 * stretches the content block to almost the screen width.
 */
package app.miledor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.sayu.MakeFriendEntity;
import com.eltalin.base.widget.app.RoomOnlineAnimView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.ScreenUtils;

import preview.ImageBrowser;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

import photo.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表适配器
 *
 */
public class QiyuHomeAdapter extends BaseQuickAdapter<MakeFriendEntity, BaseViewHolder> implements LoadMoreModule {


    /**
     * Type codes returned for every position; these are mutable statics, and viewType starts as
     * grid.
     */
    public static int TYPE_GRID = 3;
    public static int TYPE_LIST = 4;

    public int viewType = TYPE_GRID;

    /**
     * Built once per instance from the class name and this object's hashCode.
     */
    public String uniqueTag = getClass().getName() + "_" + hashCode();

    public QiyuHomeAdapter() {
        super(R.layout.item_sayu_qiyu_home_list);
    }

    @Override
    public void convert(BaseViewHolder helper, final MakeFriendEntity item) {
        helper.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 头像
        String avatar = item.getAvatar();
        try {
            if (!TextUtils.isEmpty(avatar)) {
                // Rewrites one fixed path segment of the avatar URL; an empty URL, or one without
                // that segment, is loaded unchanged, with the default photo as placeholder.
                avatar = avatar.replace("/0/format/webp/w/300", "/2/w/360");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.loadWithPlaceholder(getContext(), avatar, (ImageView) helper.getView(R.id.avater_riv), R.mipmap.default_photo);

        //昵称
        TextView nickNameTv = (TextView) helper.getView(R.id.nick_name_tv);
        nickNameTv.setText(item.getNickName());
        String vipIcon = item.getVipIcon();
        // Red nickname when the VIP icon string is non-empty, white otherwise.
        nickNameTv.setTextColor(Color.parseColor(TextUtils.isEmpty(vipIcon) ? "#FFFFFF" : "#FF3636"));

        // 签名
        helper.setText(R.id.sign_tv, item.getSlogan());


        //判断地址不为空的时候才加载布局
        TextView addressTV = (TextView) helper.getView(R.id.address_tv);
        if (TextUtils.isEmpty(item.getAddress())) {
            addressTV.setVisibility(View.GONE);
        } else {
            addressTV.setVisibility(View.VISIBLE);
            addressTV.setText(item.getAddress());
        }

        /**
         * 图片展示
         */
        RecyclerView photoRV = (RecyclerView) helper.getView(R.id.photo_rv);
        // A new three-column layout manager and PhotoAdapter are made on each bind, so a recycled
        // row does not keep the previous user's thumbnail adapter or click listener.
        photoRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final PhotoAdapter photoAdapter = new PhotoAdapter();
        photoRV.setAdapter(photoAdapter);
        //默认隐藏
        photoRV.setVisibility(View.GONE);


        // Copies at most the first three album URLs, empty ones included; an album of five gives
        // its first three.
        List<String> tempPhotoList = new ArrayList<>();
        for (String photoUrl : item.getAlbum()) {
            tempPhotoList.add(photoUrl);
            if (tempPhotoList.size() >= 3) {
                break;
            }
        }
        photoAdapter.setList(tempPhotoList);

        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The browser receives every non-empty album URL, not only the thumbnails, and
                // opens at the tapped position; getContext must be an Activity for the cast.
                List<PhotoItem> photoItems = new ArrayList<>();
                //收集非空的图片地址，打开图片浏览
                for (String photoUrl : item.getAlbum()) {
                    if (TextUtils.isEmpty(photoUrl)) {
                        continue;
                    }

                    PhotoItem photoItem = new PhotoItem(photoUrl);
                    photoItems.add(photoItem);
                }
                ImageBrowser.with((Activity) getContext()).show(view,photoItems,position);
            }
        });



        boolean sameCity = item.isSameCity();

        //在线标识
        boolean status = item.isOnline();
        View stateView = (View) helper.getView(R.id.state_view);
        //房间
        RoomOnlineAnimView state_room = helper.getView(R.id.state_room_view);
        TextView state_voice = (TextView) helper.getView(R.id.sayhi_tv);
        TextView state_video = (TextView) helper.getView(R.id.chat_tv);
        LinearLayout voiceingLayout = (LinearLayout) helper.getView(R.id.voiceing_layout);
        // A positive recommended-room or in-room id shows the room animation and hides the plain
        // state view; the voice, video and voicing views stay hidden in both branches.
        if (item.getRecommondRoomId() > 0 || item.getUserInRoomId() > 0) {
            //在房间中
            state_room.setVisibility(View.VISIBLE);
            voiceingLayout.setVisibility(View.GONE);
            state_voice.setVisibility(View.GONE);
            state_video.setVisibility(View.GONE);
            stateView.setVisibility(View.GONE);
        } else {
            state_room.setVisibility(View.GONE);
            voiceingLayout.setVisibility(View.GONE);
            state_voice.setVisibility(View.GONE);
            state_video.setVisibility(View.GONE);
            stateView.setVisibility(View.VISIBLE);
        }

        if (item.isRealPerson()) {
            helper.setGone(R.id.iv_zhenren, false);
        } else {
            helper.setGone(R.id.iv_zhenren, true);
        }
        if (item.isVerified()) {
            helper.setGone(R.id.iv_renzheng, false);
        } else {
            helper.setGone(R.id.iv_renzheng, true);
        }

        // Checks the item's own type, not the adapter's viewType; the content height becomes
        // screen width minus 30 dp, e.g. 1080 px minus 90 px at 3x density gives 990 px.
        if (item.getItemType() == TYPE_LIST) {
            //列表样式
            View contentFL = helper.getView(R.id.fl_content);
            ViewGroup.LayoutParams layoutParams = contentFL.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
            contentFL.setLayoutParams(layoutParams);
        }


    }

    @Override
    public int getDefItemViewType(int position) {
        return viewType;

    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Only flips the field; holders that already exist keep the layout they were inflated with.
     */
    public void toggleViewType() {
        if (viewType == TYPE_GRID) {
            viewType = TYPE_LIST;
        } else {
            viewType = TYPE_GRID;
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // An unknown type falls back to the superclass's holder creation.
        if (viewType == TYPE_GRID) {
            return createBaseViewHolder(parent, R.layout.item_sayu_qiyu_home_grid);
        } else if (viewType == TYPE_LIST) {
            return createBaseViewHolder(parent, R.layout.item_sayu_qiyu_home_list);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

}
