package com.eltalin.base.base;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.R;
import com.eltalin.base.widget.webview.BaseWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Base web screen: a web view under a top bar (back button and page title). initWebView() loads
 * getLoadUrl() with the headers in getHeadGson() (a JSON object). With enableWebFeatures() the
 * page can call the app through the "android" script bridge (router, share, showWebDialog,
 * shareOpenUrl), and pay / WeChat links are handed to onAlipay, onWechatPay and onOpenWechat.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    public BaseWebView mWebView;
    /** The top bar over the page. */
    public View topView;

    public abstract String getLoadUrl();

    /** Request headers for the first load, as a JSON object, or null. */
    public String getHeadGson() {
        return null;
    }

    /** Whether the page may call the app through the script bridge. */
    public boolean enableWebFeatures() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_web;
    }

    @Override
    public void installViews() {
        mWebView = findViewById(R.id.web_view);
        topView = findViewById(R.id.web_top_bar);
        findViewById(R.id.iv_web_back).setOnClickListener(v -> onBackPressed());
    }

    /** Sets the web view up and loads the page. */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView() {
        TextView titleView = findViewById(R.id.tv_web_title);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleAppLink(request.getUrl().toString());
            }
        });
        if (enableWebFeatures()) {
            mWebView.addJavascriptInterface(new Bridge(), "android");
        }
        String url = getLoadUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(getHeadGson())) {
            JSONObject json = JSON.parseObject(getHeadGson());
            for (String key : json.keySet()) {
                headers.put(key, json.getString(key));
            }
        }
        mWebView.loadUrl(url, headers);
    }

    /** Hands pay and WeChat links to the app; other links load in the page. */
    public boolean handleAppLink(String url) {
        if (url.startsWith("alipays:") || url.startsWith("alipay:")) {
            onAlipay(url);
        } else if (url.startsWith("weixin://wap/pay")) {
            onWechatPay(url);
        } else if (url.startsWith("weixin:")) {
            onOpenWechat(url);
        } else {
            return false;
        }
        return true;
    }

    /** Runs a script in the page. */
    public void evaluateJs(String script) {
        mWebView.evaluateJavascript(script, null);
    }

    public void onJsRouter(String method, Map<String, String> params) {
    }

    public void onShare(String platform, String title, String description, String imgUrl, String shareUrl) {
    }

    public void onShowWebDialog(String url) {
    }

    public void onAlipay(String url) {
    }

    public void onWechatPay(String url) {
    }

    public void onOpenWechat(String url) {
    }

    public void onShareOpenUrl(String url) {
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /** The page's calls into the app; each runs on the main thread. */
    private class Bridge {

        @JavascriptInterface
        public void router(String method, String params) {
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(params)) {
                JSONObject json = JSON.parseObject(params);
                for (String key : json.keySet()) {
                    map.put(key, json.getString(key));
                }
            }
            mHandler.post(() -> onJsRouter(method, map));
        }

        @JavascriptInterface
        public void share(String platform, String title, String description, String imgUrl, String shareUrl) {
            mHandler.post(() -> onShare(platform, title, description, imgUrl, shareUrl));
        }

        @JavascriptInterface
        public void showWebDialog(String url) {
            mHandler.post(() -> onShowWebDialog(url));
        }

        @JavascriptInterface
        public void shareOpenUrl(String url) {
            mHandler.post(() -> onShareOpenUrl(url));
        }
    }
}
