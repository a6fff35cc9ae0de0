package com.eltalin.base.rxbus.user;

/** Posted when the balance changed. */
public class WalletEvent {
}
