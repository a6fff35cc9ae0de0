package com.eltalin.base.rxbus.user;

/** Asks the profile screen to reload. */
public class PersonalRefresh {
}
