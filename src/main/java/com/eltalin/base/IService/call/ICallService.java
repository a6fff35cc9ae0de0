package com.eltalin.base.IService.call;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 通话服务接口
 */
public interface ICallService extends IProvider {

    /** Prepares the call module when the process starts. */
    void preInitCall(Application application);
}
