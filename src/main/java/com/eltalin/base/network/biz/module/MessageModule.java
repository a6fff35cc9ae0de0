/*
 * Message calls. getEmojiList passes its type straight to the service and hands the subscriber the
 * reply's data as a list of EmojiFatherBean.
 */
package com.eltalin.base.network.biz.module;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.NetLayer;
import com.eltalin.base.network.biz.BaseModule;
import com.eltalin.base.richtext.entity.EmojiFatherBean;

import java.util.ArrayList;

/**
 * 消息
 */
public class MessageModule extends BaseModule {

    /**
     * 表情列表
     */
    public void getEmojiList(int type, AresSubscriber<ArrayList<EmojiFatherBean>> subscriber) {
        toSubscribe(NetLayer.getInstance().getMessageService().getEmojiList(type), subscriber);
    }
}
