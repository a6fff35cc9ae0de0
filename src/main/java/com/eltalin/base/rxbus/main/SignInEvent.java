package com.eltalin.base.rxbus.main;

/** Asks for the sign-in page. */
public class SignInEvent {
}
