/*
 * Handles the server's answer to one like request for a feed row. It flips the entity's like flag,
 * moves the count up or down according to the returned status, and swaps the like icon. A new like
 * plays a scale animation and rebinds the row when the animation ends; an unlike rebinds at once.
 */
package com.eltalin.moduledynamic;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.entity.dynamic.DynamicLike;
import com.eltalin.base.network.entity.dynamic.DynamicListEntity;

public class LikeSubscriber extends AresSubscriber<DynamicLike> {

    private final DynamicListEntity listEntity;
    /**
     * The clicked like child view, which must be an ImageView for the casts in onSuccess.
     */
    private final View itemView;
    /**
     * Adapter data position captured at click time, used to rebind the row.
     */
    private final int position;
    private final DynamicListFragment listFragment;

    public LikeSubscriber(DynamicListFragment listFragment,DynamicListEntity item, View itemView, int position) {
        this.listFragment = listFragment;
        this.listEntity = item;
        this.itemView = itemView;
        this.position = position;

    }

    @Override
    public void onSuccess(DynamicLike dynamicLike) {
        // The flag is always flipped, while the count follows the status: a count of 7 becomes 6
        // for status 0 and 8 for any other status.
        listEntity.isLike = !listEntity.isLike;
        listEntity.likeCount = dynamicLike.getStatus() == 0 ?
                listEntity.likeCount - 1 : listEntity.likeCount + 1;
        if (listEntity.isLike) {
            ((ImageView) itemView).setImageResource(R.mipmap.icon_dynamic_like);
            // The animation is stored on the fragment, replacing any earlier one, before a
            // listener is attached and the animation starts.
            listFragment.setAnimation(AnimationUtils.loadAnimation(listFragment.getContext(), R.anim.anim_scale_in));
            listFragment.getAnimation().setAnimationListener(new AnimationListener(this));
            itemView.startAnimation(listFragment.getAnimation());
        } else {
            ((ImageView) itemView).setImageResource(R.mipmap.icon_zan_normal);
            // Rebinds the row right away with the updated entity at the stored position.
            listFragment.getDynamicMainAdapter().setData(position, listEntity);
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
    }

    /**
     * Holds its LikeSubscriber explicitly so the row can be rebound after the animation ends.
     */
    public class AnimationListener implements Animation.AnimationListener {
        private final LikeSubscriber likeSubscriber;

        public AnimationListener(LikeSubscriber likeSubscriber) {
            this.likeSubscriber=likeSubscriber;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Rebinding is deferred until the scale animation ends, then the updated entity is
            // written back at the stored position.
            likeSubscriber.listFragment.getDynamicMainAdapter().setData(likeSubscriber.position, likeSubscriber.listEntity);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
