/*
 * Applies the result of a like toggle to one post row. It flips the entry's liked flag, adjusts
 * the like count from the server status and swaps the heart icon. A new like then plays a scale
 * animation stored on the activity, and an unlike redraws the row at once.
 */
package com.eltalin.moduledynamic.dynamic;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.entity.dynamic.DynamicLike;
import com.eltalin.base.network.entity.dynamic.DynamicListEntity;
import com.eltalin.moduledynamic.R;

public class LikeSubscriber extends AresSubscriber<DynamicLike> {


    private final TopicDetailActivity topicActivity;
    private final DynamicListEntity item;
    private final View view;
    private final int position;

    public LikeSubscriber(TopicDetailActivity topicActivity, DynamicListEntity item, View view, int position) {
        this.topicActivity = topicActivity;
        this.item = item;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onSuccess(DynamicLike response) {
        // The flag is flipped locally rather than read from the response, so the branch below
        // follows the new value.
        item.isLike = !item.isLike;
        // A status of 0 lowers the count by one and any other status raises it; for example,
        // likeCount 5 with status 0 becomes 4, and with status 1 becomes 6.
        item.likeCount = response.getStatus() == 0 ? item.likeCount - 1 : item.likeCount + 1;
        if (item.isLike) {
            ((ImageView) view).setImageResource(R.mipmap.icon_dynamic_zan_like);
            // The animation is stored on the activity's likeAnimation field, so each new like
            // replaces the previous animation there.
            topicActivity.likeAnimation = AnimationUtils.loadAnimation(topicActivity, R.anim.anim_scale_in);
            topicActivity.likeAnimation.setAnimationListener(new LikeAnimationListener(this));
            view.startAnimation(topicActivity.likeAnimation);
        } else {
            ((ImageView) view).setImageResource(R.mipmap.icon_dynamic_zan);
            topicActivity.adapter.setData(position, item);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
    }
}
