package com.eltalin.account.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eltalin.base.R;
import com.eltalin.guaizhu.pbase.util.ToastUtil;

/**
 * The login screens' tick box for the user agreement and privacy policy. The ticked state is
 * shared by every login screen; only the user's own taps reach the change listener.
 */
public class AgreeMentLayout extends LinearLayout {

    /** Told when the user ticks or unticks the box. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    /** The agreement state last set on any login screen. */
    public static boolean sChooseStatus;

    private final ImageView mChooseView;
    private OnCheckedChangeListener mListener;

    public AgreeMentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_agreement, this, true);
        mChooseView = findViewById(R.id.iv_agreement_choose);
        mChooseView.setSelected(sChooseStatus);
        mChooseView.setOnClickListener(v -> {
            setChooseStatus(!mChooseView.isSelected());
            if (mListener != null) {
                mListener.onCheckedChanged(mChooseView.isSelected());
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void setChooseStatus(boolean choose) {
        sChooseStatus = choose;
        mChooseView.setSelected(choose);
    }

    /** Whether the box is ticked; when it is not, the user is told to accept first. */
    public boolean getChooseStatus() {
        boolean choose = getChooseStatusNoTip();
        if (!choose) {
            showNotAgreedTip(findActivity(getContext()));
        }
        return choose;
    }

    public boolean getChooseStatusNoTip() {
        return mChooseView.isSelected();
    }

    /** Tells the user that the agreement must be accepted first. */
    public static void showNotAgreedTip(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ToastUtil.showMessage(R.string.base_agreement_not_agreed);
        }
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
