/*
 * Base URL constants, each ending in a slash; NORMAL_URL, which HttpUrlManager falls back to,
 * holds the same string as RELEASE_URL.
 */
package com.eltalin.base.network.config;

public class HttpUrlConfig {

    /**
     * 开发环境
     */
    public static final String DEV_URL = "http://203.0.113.10:13988/";

    /**
     * 正式环境
     */
    public static final String RELEASE_URL = "https://api.example/";

    /**
     * 测试环境
     */
    public static final String TEST_URL = "https://staging.example/";

    /**
     * 正常环境
     */
    public static final String NORMAL_URL = "https://api.example/";
}
