/*
 * Stores environment and host choices in LocalPreferenceStore and resolves the base URL,
 * preferring a stored host over HttpUrlConfig.NORMAL_URL.
 */
package com.eltalin.base.network.config;

import android.text.TextUtils;

import com.eltalin.base.network.NetLayer;

import util.LocalPreferenceStore;

public class HttpUrlManager {

    public static void saveEnvironment(int environment){
        LocalPreferenceStore.getInstance().put("system_environment",environment);
    }

    public static int  getEnvironment(){
        return 0;
    }


    public static void saveHttpUrl(String url){
        // The new host is written before NetLayer is told to change its URL.
        LocalPreferenceStore.getInstance().put("system_http_url",url);
        // 更新主机地址
        NetLayer.getInstance().changUrl();
    }

    public static String getAppHttpUrl(){
        String url = (String) LocalPreferenceStore.getInstance().get("system_http_url","");
        // TextUtils.isEmpty is true for both null and "", so either falls back to NORMAL_URL.
        if (TextUtils.isEmpty(url)){
            return HttpUrlConfig.NORMAL_URL;
        }
        return  url;

    }
}
