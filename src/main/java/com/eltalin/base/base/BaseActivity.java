package com.eltalin.base.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.R;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.widget.TitleBar;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base screen: lays out getLayoutId() under a title bar (hidden until a title is set), injects
 * ARouter's @Autowired fields, then calls installViews(). Taps on views given this listener reach
 * onClick(int).
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public FragmentActivity mActivity;
    public TitleBar mTitleBar;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /** The content inflated from getLayoutId(). */
    public View mNormalLayout;
    public int mCurrentPage = 1;
    private final StatusPage mStatusPage = new StatusPage(this::onRetryRequest);
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private LoadingDialog mProgress;

    public abstract int getLayoutId();

    public void installViews() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.base_activity_root);
        mTitleBar = findViewById(R.id.base_title_bar);
        FrameLayout content = findViewById(R.id.base_content);
        mNormalLayout = LayoutInflater.from(this).inflate(getLayoutId(), content, false);
        content.addView(mNormalLayout, 0);
        mStatusPage.attach(content);
        ARouter.getInstance().inject(this);
        installViews();
    }

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }

    /** Receives every tap on a view that has this activity as its click listener. */
    public void onClick(int viewId) {
    }

    /** Subscribes to bus events of the type until this screen is destroyed. */
    public <T> void observerRxBus(Class<T> type, Action1<T> action) {
        mSubscriptions.add(RxBus.getDefault().observerRxBus(type, action));
    }

    public void setFullScreen(boolean fullScreen) {
        setFullScreen(fullScreen, android.R.color.transparent);
    }

    /** Lays the content under a status bar of the given colour, or restores the normal bars. */
    public void setFullScreen(boolean fullScreen, int colorRes) {
        Window window = getWindow();
        View decor = window.getDecorView();
        if (fullScreen) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    public void showMProgress() {
        showMProgress(null);
    }

    /** Shows a non-cancelable spinner with an optional message until closeProgress(). */
    public void showMProgress(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgress == null) {
            mProgress = new LoadingDialog(this);
        }
        mProgress.setMessage(message);
        if (!mProgress.isShowing()) {
            mProgress.show();
        }
    }

    public void closeProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    public boolean isProgressShowing() {
        return mProgress != null && mProgress.isShowing();
    }

    public void showLoadingView() {
        mStatusPage.showLoading();
    }

    public void showNormalView() {
        mStatusPage.hide();
    }

    public void hideLayoutPage() {
        mStatusPage.hide();
    }

    public void showEmptyView() {
        mStatusPage.showEmpty(0, null);
    }

    public void showErrorView(String msg) {
        mStatusPage.showError(msg);
    }

    public View getEmptyView() {
        return StatusPage.emptyView(this, 0, null);
    }

    public View getErrorView(String msg) {
        return StatusPage.errorView(this, msg, v -> onRetryRequest());
    }

    /** Runs when the retry button of the error page is tapped. */
    public void onRetryRequest() {
    }

    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        mHandler.removeCallbacksAndMessages(null);
        closeProgress();
        super.onDestroy();
    }
}
