package com.eltalin.base.rxbus.main;

/** Closes every open login screen. */
public class LoginCloseEvent {
}
