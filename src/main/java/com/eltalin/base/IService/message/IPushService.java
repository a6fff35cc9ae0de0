/*
 * ARouter-provided contract for push: switching push on or off, registering a named channel with a
 * context, reading the push token and checking whether a channel is enabled.
 */
package com.eltalin.base.IService.message;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {
    void setPushEnabled(boolean enabled);

    void registerPush(Context context, String channelName, boolean b);

    String getPushToken();

    boolean isChannelEnabled(Context context, String register);
}
