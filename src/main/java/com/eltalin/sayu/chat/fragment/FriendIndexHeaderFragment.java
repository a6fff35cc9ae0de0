/*
 * One page of a five-slot image menu, built from a JSON menu config that is read from
 * LocalPreferenceStore under "top_menu_entity_new". The position argument picks which slice of
 * five entries this page shows. Each filled image is tagged with its entry, and onClick reads that
 * tag to decide the action. Type 1 opens a router name, and type 2 sets the chat room mode to the
 * entry's game type. The fragment makes no network request of its own.
 */
package com.eltalin.sayu.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.base.BaseListFragment;
import com.eltalin.base.network.entity.sayu.IndexMakeFriendBaseBean;
import com.eltalin.base.network.entity.sayu.IndexMakeFriendBean;
import com.eltalin.sayu.R;

import common.BaseChatFragment;

import java.util.List;

import util.JsonUtils;
import util.LocalPreferenceStore;

public class FriendIndexHeaderFragment extends BaseListFragment {

    /**
     * Page index; this page shows the entries from position * 5 through position * 5 + 4.
     */
    public int position;
    public ImageView[] imageViews;

    /**
     * Stores the page index in the arguments bundle, which installViews reads back.
     */
    public static FriendIndexHeaderFragment newInstance(int position) {
        FriendIndexHeaderFragment fragment = new FriendIndexHeaderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_index_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FriendIndexHeaderFragment() {
        // Five slots, filled from img_1 to img_5 in installViews.
        imageViews = new ImageView[5];
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_index_header_friend;
    }

    @Override
    public void netWorkRequest() {

    }

    @Override
    public int getPageBgColor() {
        return 0;
    }

    @Override
    public void installViews() {
        // Without arguments the index stays 0, the first slice.
        if (getArguments() != null) {
            this.position = getArguments().getInt("extra_index_position", 0);
        }
        imageViews[0] = findViewById(R.id.img_1);
        imageViews[1] = findViewById(R.id.img_2);
        imageViews[2] = findViewById(R.id.img_3);
        imageViews[3] = findViewById(R.id.img_4);
        imageViews[4] = findViewById(R.id.img_5);
        for (ImageView imageView : imageViews) {
            imageView.setOnClickListener(this);
        }
        loadMenuItems();
    }

    public final void loadMenuItems() {
        // If the config is missing or its list is null or empty, no image gets a tag, so clicks on
        // them do nothing.
        IndexMakeFriendBaseBean bean = JsonUtils.fromJson(LocalPreferenceStore.getInstance().getString("top_menu_entity_new", ""), IndexMakeFriendBaseBean.class);
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            return;
        }
        List<IndexMakeFriendBean> mList = bean.getList();
        for (int i = 0; i < imageViews.length; i++) {
            // Example: with position 1 and a list of 7 entries, slot 0 shows index 5 and slot 1
            // shows index 6. Slots 2 to 4 would need 8 to 10 entries, so they are made invisible.
            if (mList.size() >= position * 5 + i + 1) {
                IndexMakeFriendBean indexMakeFriendBean = mList.get(position * 5 + i);
                com.eltalin.imageloader.ImageLoader.load(getActivity(), indexMakeFriendBean.getImg(), imageViews[i]);
                imageViews[i].setTag(indexMakeFriendBean);
            } else {
                // INVISIBLE keeps the slot's space, so the row layout does not shift.
                imageViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The tag is set only in loadMenuItems; an untagged view returns here.
        IndexMakeFriendBean mIndexMakeFriendBean = (IndexMakeFriendBean) view.getTag();
        if (mIndexMakeFriendBean == null) {
            return;
        }
        // Entries of any other type do nothing.
        if (mIndexMakeFriendBean.getType() == 1) {
            BaseChatFragment.openRouterName(mIndexMakeFriendBean.getRouterName());
        } else if (mIndexMakeFriendBean.getType() == 2) {
            ARouter.getInstance().navigation(IChatRoomService.class).setRoomMode(mIndexMakeFriendBean.getGameType());
        }
    }
}
