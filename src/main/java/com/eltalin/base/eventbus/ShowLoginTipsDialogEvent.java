package com.eltalin.base.eventbus;

/**
 * Posted when a visitor taps something that needs an account; the visitor home shows the login tip.
 */
public class ShowLoginTipsDialogEvent {
}
