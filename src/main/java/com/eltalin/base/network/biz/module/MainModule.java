/*
 * Home screen calls: beauty config, navigation icons, the task button, the newcomer popup and the
 * task reward. Four of the methods pass their NetLayer call straight to toSubscribe. getTaskReward
 * instead wraps a RewardCallback in an anonymous AresSubscriber, so a caller that does not use the
 * Rx types still gets the data or the error on the main thread.
 */
package com.eltalin.base.network.biz.module;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.NetLayer;
import com.eltalin.base.network.biz.BaseModule;
import com.eltalin.base.network.entity.main.BeautyVideoSetConfig;
import com.eltalin.base.network.entity.main.NavIconEntity;
import com.eltalin.base.network.entity.main.NewTaskEntity;
import com.eltalin.base.network.entity.main.TaskEntity;

import callback.RewardCallback;

/**
 * 首页
 */
public class MainModule extends BaseModule {

    /**
     * vc 美颜配置
     */
    public void getBeautyVideoSetConfig(AresSubscriber<BeautyVideoSetConfig> subscriber) {
        toSubscribe(NetLayer.getInstance().getMainService().getBeautyVideoSetConfig(), subscriber);
    }

    /**
     * 获取导航页bottom icon
     */
    public void getNavigationIcon(AresSubscriber<NavIconEntity> subscriber) {
        toSubscribe(NetLayer.getInstance().getMainService().getNavigationIcon(), subscriber);
    }

    /**
     * 任务按钮
     */
    public void getUserTask(AresSubscriber<TaskEntity> subscriber) {
        toSubscribe(NetLayer.getInstance().getMainService().getUserTask(), subscriber);
    }

    /**
     * 新手弹窗相关
     */
    public void newUserTask(String origin, AresSubscriber<NewTaskEntity> subscriber) {
        toSubscribe(NetLayer.getInstance().getMainService().newUserTask(origin), subscriber);
    }

    /**
     * 领取任务中心的奖励
     */
    public void getTaskReward(String taskId, RewardCallback callback) {
        // The reward arrives typed as Object and is passed to the callback unchanged.
        toSubscribe(NetLayer.getInstance().getMainService().getTaskReward(taskId), new AresSubscriber<Object>() {
            @Override
            public void onSuccess(Object reward) {
                callback.onSuccess(reward);
            }

            @Override
            public void onError(int code, String msg) {
                // The code and message are forwarded as received, with no logging, unlike
                // toSubscribe2Filter.
                callback.onError(code, msg);
            }
        });
    }
}
