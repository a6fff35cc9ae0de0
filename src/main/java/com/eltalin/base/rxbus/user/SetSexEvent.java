package com.eltalin.base.rxbus.user;

/** Posted after the user set the gender. */
public class SetSexEvent {
}
