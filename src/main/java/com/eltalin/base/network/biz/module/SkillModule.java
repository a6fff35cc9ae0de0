package com.eltalin.base.network.biz.module;

import com.eltalin.base.network.biz.BaseModule;

/**
 * 技能
 */
public class SkillModule extends BaseModule {
}
