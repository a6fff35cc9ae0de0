/*
 * ARouter-provided contract for group chats: muting or unmuting a group with a callback, and
 * opening a group's chat screen from an activity.
 */
package com.eltalin.base.IService.message;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import messaging.MessageCallback;

/**
 * 群聊消息服务接口
 */
public interface IGroupMessageService extends IProvider {

    void setGroupMute(String groupId, boolean muted, MessageCallback callback);

    void openGroupChat(Activity activity, String groupId, String groupName, String groupExt);

}
