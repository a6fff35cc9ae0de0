/*
 * Friend-making calls. getInvitationVideoData passes type and targetUid as call arguments and gets
 * typed data back, while sayHiVideoShow sends targetUid inside a JSON body built from a one-key
 * object.
 */
package com.eltalin.base.network.biz.module;

import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.NetLayer;
import com.eltalin.base.network.biz.BaseModule;
import com.eltalin.base.network.entity.sayu.InvitationVideoEntity;

/**
 * 交友
 */
public class SayuModule extends BaseModule {

    /**
     * 视频邀请卡片
     */
    public void getInvitationVideoData(String type, String targetUid, AresSubscriber<InvitationVideoEntity> subscriber) {
        toSubscribe(NetLayer.getInstance().getSayuService().getInvitationVideoData(type, targetUid), subscriber);
    }

    /**
     * 视频卡片打招呼; the subscriber gets the whole reply.
     */
    public void sayHiVideoShow(String targetUid, AresSubscriber<Object> subscriber) {
        JSONObject object = new JSONObject();
        object.put("targetUid", targetUid);
        // The subscriber is typed AresSubscriber<Object> but is fed by toSubscribeResponse, so
        // onSuccess receives the HttpResponse itself rather than its data.
        toSubscribeResponse(NetLayer.getInstance().getSayuService().sayHiVideoShow(getRequestBody(object)), subscriber);
    }
}
