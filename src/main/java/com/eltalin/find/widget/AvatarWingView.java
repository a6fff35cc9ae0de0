/*
 * Builds a round avatar inside a frame between two wing images from view_avatar_wing, and can flap
 * the wings. setAvatarImage loads the avatar from a URL and the frame and wings from resource ids.
 * startAnimation drives a 0-to-1 value that rotates the wings in opposite directions and reverses
 * forever. stopAnimation cancels it, which resets both wings to 0 degrees, and discards the
 * animator. onLayout sets the rotation pivots again on every layout.
 */
package com.eltalin.find.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.ScreenUtils;

public class AvatarWingView extends ConstraintLayout {
    public ImageView wingLeft;
    public ImageView wingRight;
    public ImageView avatarFrame;
    public ImageView avatar;
    /**
     * Null when not flapping; built lazily by startAnimation and dropped by stopAnimation, so the
     * next start creates a fresh one.
     */
    public ValueAnimator wingAnimator;

    public AvatarWingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarWingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_avatar_wing, this, true);
        wingLeft = findViewById(R.id.iv_wing_left);
        wingRight = findViewById(R.id.iv_wing_right);
        avatarFrame = findViewById(R.id.iv_avatar_frame);
        avatar = findViewById(R.id.iv_avatar);
    }

    public void setAvatarImage(String avatarUrl, int frame, int leftWing, int rightWing) {
        // The avatar is requested at 96 dp converted to pixels.
        ImageLoader.loadImage(getContext(), avatarUrl, avatar, ScreenUtils.dp2px(96.0F));
        avatarFrame.setImageResource(frame);
        wingLeft.setImageResource(leftWing);
        wingRight.setImageResource(rightWing);
    }

    public void startAnimation() {
        if (wingAnimator == null) {
            // Runs from 0 to 1 in 1 s and back in reverse, so one full flap down and up takes 2 s.
            wingAnimator = ValueAnimator.ofFloat(0, 1);
            wingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            wingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            wingAnimator.setRepeatMode(ValueAnimator.REVERSE);
            wingAnimator.setDuration(1000); // 动画持续1秒

            wingAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling returns both wings to their rest angle.
                    wingLeft.setRotation(0);
                    wingRight.setRotation(0);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    wingLeft.setRotation(0);
                    wingRight.setRotation(0);
                }
            });

            wingAnimator.addUpdateListener(this::updateWingRotation);
        }
        wingAnimator.start();
    }

    public void stopAnimation() {
        if (wingAnimator != null) {
            wingAnimator.cancel();
            // Cleared so that a later startAnimation rebuilds the animator and its listeners.
            wingAnimator = null;
        }
    }

    // wings flap in opposite directions, up to 9 degrees
    private void updateWingRotation(ValueAnimator animation) {
        // At a value of 0.5 the left wing sits at -4.5 degrees and the right wing at 4.5 degrees.
        float value = (float) animation.getAnimatedValue();
        wingLeft.setRotation(-9 * value);
        wingRight.setRotation(9 * value);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Pivot values are in each wing's own coordinates but are computed from this container's
        // size. The right wing turns about its own left edge.
        wingLeft.setPivotX(getWidth() / 2f);
        wingLeft.setPivotY(getHeight() / 2f);
        wingRight.setPivotX(0);
        wingRight.setPivotY(getHeight() / 2f);
    }
}
