/*
 * A full-width popup that shows the gift tip layout, built once in the constructor through
 * initPopupWindow. Both showing and dismissing reset the host window's alpha to fully opaque.
 */
package popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.eltalin.base.R;
import com.eltalin.base.widget.BasePopup;

public class GiftTipPopup extends BasePopup {

    public Activity activity;

    public GiftTipPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        initPopupWindow();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initPopupWindow() {
        super.initPopupWindow();
        // The layout is inflated only when no view is present yet, so repeated init calls keep the
        // same content view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.pop_gift_tip, null, false);
        }

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // An empty background drawable together with a focusable popup lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(this);
        popupWindow.setContentView(mView);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // After the base dismissal, the host window is set back to full opacity.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }
}
