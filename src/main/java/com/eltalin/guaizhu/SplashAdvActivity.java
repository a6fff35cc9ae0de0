/*
 * Shows the start-page picture from the cached system config and moves on to the home screen after
 * SHOW_MILLIS or on a skip tap. Both paths go through goHome, which cancels the pending timer and
 * checks isFinishing, so the home screen is opened once.
 */
package com.eltalin.guaizhu;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;
import com.eltalin.imageloader.ImageLoader;

import fc.ObjectCache;
import navigation.LoginHelpNavigator;

/**
 * The start page: the picture the system config names, for a few seconds or until skipped, then
 * the home.
 */
public class SplashAdvActivity extends BaseActivity {
    public static final long SHOW_MILLIS = 3000;

    /**
     * Kept in a field so that the same Runnable instance can be removed from the handler.
     */
    private final Runnable mGoHome = this::goHome;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SplashAdvActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_adv;
    }

    @Override
    public void installViews() {
        // Reads the config stored in ObjectCache under this key. The cast assumes a
        // SystemConfigEntity was stored there.
        SystemConfigEntity config = (SystemConfigEntity) ObjectCache.get("systemConfig");
        ImageView picture = findViewById(R.id.iv_splash_adv);
        ImageLoader.load(this, config.getStartPageAdv().getPic(), picture);
        findViewById(R.id.tv_splash_skip).setOnClickListener(this);
        mHandler.postDelayed(mGoHome, SHOW_MILLIS);
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.tv_splash_skip) {
            goHome();
        }
    }

    private void goHome() {
        // A skip tap before 3 seconds cancels the timer. A timer that fires after a skip finds the
        // activity finishing and does nothing.
        mHandler.removeCallbacks(mGoHome);
        if (!isFinishing()) {
            LoginHelpNavigator.navigateToHome();
            finish();
        }
    }
}
