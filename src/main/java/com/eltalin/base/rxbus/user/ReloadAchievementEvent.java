package com.eltalin.base.rxbus.user;

/** Marks the achievements of the profile screen as stale. */
public class ReloadAchievementEvent {
}
