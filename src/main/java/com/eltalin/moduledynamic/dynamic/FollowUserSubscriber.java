/*
 * Handles the reply to a follow request sent from the topic post list. On success it shows a
 * centered "followed" toast and has TopicDetailActivity mark every loaded post by the item's
 * author as followed.
 */
package com.eltalin.moduledynamic.dynamic;

import android.view.Gravity;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.entity.dynamic.DynamicListEntity;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.network.response.HttpResponse;

public class FollowUserSubscriber extends AresSubscriber<HttpResponse> {

    private final TopicDetailActivity topicActivity;
    private final DynamicListEntity item;

    public FollowUserSubscriber(TopicDetailActivity topicActivity, DynamicListEntity item) {
        this.topicActivity = topicActivity;
        this.item = item;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        ToastUtil.showMessage("关注成功", true, Gravity.CENTER);
        topicActivity.updateFollowState(item.userId, true);
    }
}
