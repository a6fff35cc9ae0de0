package com.eltalin.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity, judged by how much of the window
 * its content can still see.
 */
public final class KeyboardStateWatcher {

    /** Keyboard changes, with the keyboard height in pixels. */
    public interface Listener {
        void onKeyboardHidden(int keyboardHeight);

        void onKeyboardShown(int keyboardHeight);
    }

    private KeyboardStateWatcher() {
    }

    /** Watches the activity of the context until that activity's views go away. */
    public static ViewTreeObserver.OnGlobalLayoutListener register(Context context, Listener listener) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mShown;
            private int mHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean shown = keyboardHeight > screenHeight / 4;
                if (shown && !mShown) {
                    mHeight = keyboardHeight;
                    listener.onKeyboardShown(keyboardHeight);
                } else if (!shown && mShown) {
                    listener.onKeyboardHidden(mHeight);
                }
                mShown = shown;
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
