/*
 * Shows a dialog that the user cannot cancel, spins a radar image, then swaps in an end icon with
 * a success text and closes itself one second later. bindView finds the views and starts the
 * animation at once, so the whole sequence runs with no input.
 */
package com.eltalin.sayu.radar;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog2.BaseDialogFragment;

import com.eltalin.imageloader.ImageLoader;
import com.eltalin.sayu.R;

import util.AsyncRunner;

public class RadarLoadingDialog extends BaseDialogFragment {

    public ImageView loadImage;
    public TextView contentText;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_radar_open;
    }

    @Override
    public void bindView(View root) {
        // Back and outside taps cannot close it; the only exit is the delayed dismiss after the
        // animation ends.
        setCancelable(false);
        loadImage = (ImageView) findViewById(R.id.img_load);
        contentText = (TextView) findViewById(R.id.tv_content);

        startRotateAnimation();
    }

    public final void startRotateAnimation() {

        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(1000);
        // A repeat count of 1 means two runs in total, so about 2000 ms of spinning before
        // onAnimationEnd fires.
        animation.setRepeatCount(1);
        // The rotation is not kept after the end, so the image returns to its upright angle when
        // the end icon replaces it.
        animation.setFillAfter(false);
        loadImage.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageLoader.loadResource(getContext(), R.mipmap.icon_radar_end, loadImage);
                contentText.setText("开启成功");
                // The one-second delay keeps the success icon and text on screen before the dialog
                // goes away.
                AsyncRunner.postDelayed(this::dismissDialog, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            private void dismissDialog() {
                dismiss();
            }
        });
    }
}
