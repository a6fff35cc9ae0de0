/*
 * System calls. getSysConfig takes no arguments and hands the reply's data, as a
 * SystemConfigEntity, to the subscriber on the main thread.
 */
package com.eltalin.base.network.biz.module;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.NetLayer;
import com.eltalin.base.network.biz.BaseModule;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;

/**
 * 系统
 */
public class SystemModule extends BaseModule {

    /**
     * 获取系统配置
     */
    public void getSysConfig(AresSubscriber<SystemConfigEntity> subscriber) {
        toSubscribe(NetLayer.getInstance().getSystemService().getSysConfig(), subscriber);
    }
}
