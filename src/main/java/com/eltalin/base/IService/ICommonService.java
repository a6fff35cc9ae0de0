/*
 * ARouter service contract, provided as an IProvider, for clearing the cache, reading the session
 * id, loading or requesting a URL with its result sent to a CommonCallback, and hooking into an
 * activity's setup and teardown.
 */
package com.eltalin.base.IService;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import callbacks.CommonCallback;

/**
 * 通用服务接口
 */
public interface ICommonService extends IProvider {

    void clearCache();

    String getSessionId();

    void loadWithCallback(String url, CommonCallback callback);

    void requestWithCallback(String url, CommonCallback callback);

    void preloadActivity(Activity activity);

    void attachActivity(Activity activity);

    void releaseActivity(Activity activity);

    void initActivity(Activity activity);

}
