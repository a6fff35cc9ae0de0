package com.eltalin.base.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.R;
import com.eltalin.base.eventbus.base.RxBus;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base page: lays out getLayoutId() in a root of getPageBgColor(), injects ARouter's @Autowired
 * fields, then calls installViews() and netWorkRequest(). A page whose loadLayoutLazy() is true
 * does that the first time it is shown, and then onLazyLoadViewFinish() as well.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /** Page size that list requests send. */
    public static int PAGE_SIZE = 20;

    public FragmentActivity mActivity;
    /** The page root, laid out with the page background. */
    public View mLlBaseRoot;
    public View rootView;
    /** The content inflated from getLayoutId(). */
    public View mNormalLayout;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int mCurrentPage = 1;
    public boolean isNetWorking;
    private FrameLayout mContent;
    private final StatusPage mStatusPage = new StatusPage(this::onRetryRequest);
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private boolean mLazyLoaded;

    public abstract int getLayoutId();

    public void installViews() {
    }

    /** Loads the page's data once its views are ready. */
    public void netWorkRequest() {
    }

    /** True to lay out the page only when it is first shown. */
    public boolean loadLayoutLazy() {
        return false;
    }

    /** Runs once, after a lazy page has been laid out on its first showing. */
    public void onLazyLoadViewFinish() {
    }

    /** Whether the layout may be inflated off the first frame; here it is inflated at once either way. */
    public boolean asyncLoadView() {
        return false;
    }

    /** Whether the page follows the soft keyboard; the base keeps the window's own mode. */
    public boolean isRegisterSoftInputChangeLister() {
        return true;
    }

    public int getPageBgColor() {
        return ContextCompat.getColor(requireContext(), R.color.base_page_bg);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLlBaseRoot = inflater.inflate(R.layout.base_fragment_root, container, false);
        rootView = mLlBaseRoot;
        mLlBaseRoot.setBackgroundColor(getPageBgColor());
        mContent = mLlBaseRoot.findViewById(R.id.base_content);
        mStatusPage.attach(mContent);
        mLazyLoaded = false;
        if (mSubscriptions.isUnsubscribed()) {
            mSubscriptions = new CompositeSubscription();
        }
        if (!loadLayoutLazy()) {
            mNormalLayout = inflater.inflate(getLayoutId(), mContent, false);
            mContent.addView(mNormalLayout, 0);
        }
        return mLlBaseRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!loadLayoutLazy()) {
            installViews();
            netWorkRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyLoadIfShown();
        }
    }

    private void lazyLoadIfShown() {
        if (!loadLayoutLazy() || mLazyLoaded || mContent == null || !getUserVisibleHint() || isHidden()) {
            return;
        }
        mLazyLoaded = true;
        mNormalLayout = LayoutInflater.from(getContext()).inflate(getLayoutId(), mContent, false);
        mContent.addView(mNormalLayout, 0);
        installViews();
        onLazyLoadViewFinish();
        netWorkRequest();
    }

    /** Finds a view in this page's layout. */
    public <T extends View> T findViewById(int id) {
        return mLlBaseRoot == null ? null : mLlBaseRoot.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }

    /** Receives every tap on a view that has this page as its click listener. */
    public void onClick(int viewId) {
    }

    /** Subscribes to bus events of the type until this page's view is destroyed. */
    public <T> void observerRxBus(Class<T> type, Action1<T> action) {
        mSubscriptions.add(RxBus.getDefault().observerRxBus(type, action));
    }

    public void showMProgress() {
        showMProgress(null);
    }

    public void showMProgress(String message) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showMProgress(message);
        }
    }

    public void closeProgress() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).closeProgress();
        }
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

    public void showErrorView(String msg) {
        mStatusPage.showError(msg);
    }

    public View getEmptyView() {
        return StatusPage.emptyView(requireContext(), 0, null);
    }

    public View getEmptyView(String text) {
        return StatusPage.emptyView(requireContext(), 0, text);
    }

    public View getEmptyView(int iconRes, String text) {
        return StatusPage.emptyView(requireContext(), iconRes, text);
    }

    public View getErrorView(String msg) {
        return StatusPage.errorView(requireContext(), msg, v -> onRetryRequest());
    }

    /** Runs when the retry button of the error page is tapped; loads the data again by default. */
    public void onRetryRequest() {
        netWorkRequest();
    }

    @Override
    public void onDestroyView() {
        mSubscriptions.unsubscribe();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
