package com.eltalin.base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * Base popup over an activity: subclasses call initPopupWindow() from their constructor, inflate
 * mView with inflater and set it on popupWindow.
 */
public class BasePopup implements PopupWindow.OnDismissListener {

    public Context mContext;
    public LayoutInflater inflater;
    public Window window;
    public PopupWindow popupWindow;
    public View mView;

    public BasePopup(Activity activity) {
        mContext = activity;
        inflater = LayoutInflater.from(activity);
        window = activity.getWindow();
    }

    /** Creates the popup window once. */
    public void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mContext);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
    }
}
