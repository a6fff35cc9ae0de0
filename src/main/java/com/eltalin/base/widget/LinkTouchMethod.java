package com.eltalin.base.widget;

import android.text.method.LinkMovementMethod;

/** Lets taps on the link spans of a text view reach those spans. */
public class LinkTouchMethod extends LinkMovementMethod {
}
