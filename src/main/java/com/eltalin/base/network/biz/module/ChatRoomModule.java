/*
 * Chat room calls. chatRoomShare goes through toSubscribeResponse with a raw subscriber, while
 * gameLogin uses toSubscribe and delivers only the String data.
 */
package com.eltalin.base.network.biz.module;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.NetLayer;
import com.eltalin.base.network.biz.BaseModule;

/**
 * 聊天室
 */
public class ChatRoomModule extends BaseModule {

    /**
     * 分享聊天室; the subscriber gets the whole reply.
     */
    public void chatRoomShare(int type, AresSubscriber subscriber) {
        toSubscribeResponse(NetLayer.getInstance().getChatRoomService().chatRoomShare(type), subscriber);
    }

    /**
     * 游戏登陆
     */
    public void gameLogin(AresSubscriber<String> subscriber) {
        toSubscribe(NetLayer.getInstance().getChatRoomService().gameLogin(), subscriber);
    }
}
