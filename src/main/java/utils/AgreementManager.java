package utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltalin.base.R;

/**
 * Draws the eye to a view: the reminder at the agreement box of the login screens (a shake and a
 * tip above it), and the fade and slide-in of profile parts.
 */
public class AgreementManager {
    private static final AgreementManager sInstance = new AgreementManager();
    private PopupWindow mTip;

    public static AgreementManager getInstance() {
        return sInstance;
    }

    /** Shakes the agreement box and shows the tip above it until dismissTip. */
    public void remind(View agreementLayout) {
        ObjectAnimator.ofFloat(agreementLayout, "translationX", 0, 20, -20, 12, -12, 0)
                .setDuration(500).start();
        dismissTip();
        if (agreementLayout.getWindowToken() == null) {
            return;
        }
        TextView text = new TextView(agreementLayout.getContext());
        text.setText(R.string.base_agreement_not_agreed);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (8 * agreementLayout.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC262628);
        bg.setCornerRadius(pad);
        text.setBackground(bg);
        mTip = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mTip.showAsDropDown(agreementLayout, 0, -agreementLayout.getHeight() - text.getMeasuredHeight());
    }

    public void dismissTip() {
        if (mTip != null) {
            mTip.dismiss();
            mTip = null;
        }
    }

    public void fadeIn(View view, long duration) {
        fadeInThen(view, duration, null);
    }

    /** Shows the view fading in, then runs the action. */
    public void fadeInThen(View view, long duration, Runnable then) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration);
        if (then != null) {
            fade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    then.run();
                }
            });
        }
        fade.start();
    }

    /** Shows the view sliding up from below its place. */
    public void slideInFromBottom(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        float from = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator.ofFloat(view, "translationY", from, 0f).setDuration(duration).start();
    }
}
