package com.eltalin.base.network.entity.mine.setting;

public class SettingEntry {
}
