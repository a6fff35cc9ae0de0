package com.eltalin.base.network.biz.module;

import com.eltalin.base.network.biz.BaseModule;

/**
 * 我的
 */
public class MineModule extends BaseModule {
}
