package com.eltalin.base.network.biz.module;

import com.eltalin.base.network.biz.BaseModule;

/**
 * 动态
 */
public class DynamicModule extends BaseModule {
}
