package com.eltalin.base.rxbus.main;

/** Posted when the user exits the app from the settings. */
public class ExitAppEvent {
}
