/*
 * Gives dialog subclasses a fixed life cycle: onCreate removes the title, onCreateView inflates
 * getLayoutRes() into mRootView, onViewCreated calls bindView, and onStart places and sizes the
 * window by getGravity(). Subclasses supply the layout and the binding and may override the
 * gravity. findViewById reads from mRootView, so it returns null before inflation. Work posted to
 * mHandler is cleared when the view is destroyed.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base dialog: lays out getLayoutRes() without a title on a clear window placed by getGravity()
 * (full width at the bottom or top), then hands the view to bindView().
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    public FragmentActivity mActivity;
    /**
     * Main-thread handler for delayed view work; everything queued on it is removed in
     * onDestroyView.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public View mRootView;

    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set in onStart, after the dialog exists; with no dialog or
        // window, the defaults stay.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            int gravity = getGravity();
            attributes.gravity = gravity;
            // Only the vertical bits decide the width. BOTTOM or TOP gives full width, even when
            // combined with a horizontal flag. CENTER, whose vertical part is CENTER_VERTICAL,
            // keeps wrap-content.
            boolean edge = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    || (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
            attributes.width = edge ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /** Finds a view in this dialog's layout. */
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
