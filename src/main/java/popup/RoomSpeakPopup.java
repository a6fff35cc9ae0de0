/*
 * A 48dp input bar popup where the user types a count and sends it to a listener. initPopupWindow
 * runs from the constructor after the listener is stored. It inflates the view, wires the send
 * button, and registers a keyboard watcher that dismisses the popup when the soft keyboard hides.
 * Sending hides the keyboard, checks the number against maxCount, then calls listener.onSend.
 * Every dismissal is passed on to listener.onDismiss.
 */
package popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.eltalin.base.R;
import com.eltalin.base.widget.BasePopup;
import com.eltalin.base.widget.KeyboardStateWatcher;
import com.eltalin.guaizhu.pbase.util.ToastUtil;

import util.KeyboardHelper;
import util.ScreenUtils;

public class RoomSpeakPopup extends BasePopup {

    public Activity activity;
    public EditText inputEditText;
    public Button sendButton;
    public SendListener listener;
    /**
     * The upper limit for the entered count. A value of 0 or below means no limit, since the check
     * needs maxCount > 0.
     */
    public int maxCount;

    public RoomSpeakPopup(Activity activity, SendListener listener) {
        super(activity);
        this.listener = listener;
        this.activity = activity;
        initPopupWindow();
    }

    /**
     * Example with maxCount 99: "120" shows the limit toast and returns with the popup still open,
     * while "5" sends "5" and then dismisses. Text that is not a number throws, nothing is sent,
     * and the popup still dismisses. With a null listener the popup just dismisses. The trimmed
     * text is what gets sent, not the parsed int, so " 05 " sends "05".
     */
    private void onSendClick(View v) {
        hideKeyboard();
        if (listener != null) {
            try {
                String result= inputEditText.getText().toString().trim();
                int iresult=Integer.parseInt(result);
                if (iresult>maxCount&&maxCount>0){
                    ToastUtil.showMessage("该礼物数量最多可输入"+maxCount+"个");
                    return;
                }
                listener.onSend(result);
            } catch (Exception e){
                // input is not a number: nothing is sent
            }

        }
        dismiss();
    }
    public void hideKeyboard() {
        // Hides the soft keyboard using the window token of the popup's content view.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(popupWindow.getContentView().getWindowToken(), 0);
    }

    public void showKeyboard() {
        KeyboardHelper.showKeyboard(inputEditText);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initPopupWindow() {
        super.initPopupWindow();
        // The layout is inflated only when no view exists yet, so repeated init calls reuse the
        // same input and button views.
        if (mView == null) {
            mView = inflater.inflate(R.layout.pop_room_speak, null, false);
        }

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ScreenUtils.dp2px(48.0f));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        inputEditText = mView.findViewById(R.id.input_msg_et);
        sendButton = mView.findViewById(R.id.send_msg_btn);
        sendButton.setOnClickListener(v -> {
            onSendClick(v);
        });

        popupWindow.setOnDismissListener(this);
        popupWindow.setContentView(mView);

        //软键盘展开布局
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set just before it, so the popup ends with adjust-resize,
        // which lets the bar move above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The watcher is registered on every initPopupWindow call. Because a hidden keyboard
        // dismisses the popup, the bar stays open only while the keyboard is up.
        KeyboardStateWatcher.register(mContext, new KeyboardStateWatcher.Listener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                dismiss();
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }
        });
    }

    @Override
    public void onDismiss() {
        // The base dismissal runs first, then the listener is told.
        super.onDismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The host window is set to full opacity before the base class shows the popup.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface SendListener {
        void onSend(String txt);

        void onDismiss();
    }
}
