/*
 * Shows a web page about service-account message notices, along with a bind button that requests
 * subscription permission through the WeChat SDK. installViews resolves the page URL from the
 * intent extras, loads it, and sends the initial status to the page. Each onResume asks the server
 * for review data and pushes the bound state to the page and the button. Status reaches the page
 * through sendStatusToWeb, which waits one second, posts to the WebView and calls the page's
 * changeStatus function with JSON. When a SubscribeEvent arrives with status "confirm", the button
 * text changes and the open id and scene are forwarded to the server.
 */
package com.eltalin.mine.setting.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.config.HttpUrlManager;
import com.eltalin.base.network.entity.mine.skill.SkillApplyingEntity;
import com.eltalin.base.network.entity.mine.skill.SkillApplyingItem;
import com.eltalin.base.rxbus.user.SubscribeEvent;
import com.eltalin.base.widget.tui.TUITextView;
import com.eltalin.base.widget.webview.BaseWebView;
import com.eltalin.mine.R;
import com.eltalin.network.response.HttpResponse;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.AppInitializer;

import util.DomainConfig;

import config.WxConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信服务号消息通知
 */
@Route(path = "/setting/WXNoticeServiceActivity")
public class WXNoticeServiceActivity extends BaseActivity {

    /**
     * The view, the resolved URL and the bind button are set in installViews. updateFullScreen and
     * the status callbacks read them later.
     */
    public BaseWebView webView;
    public String webUrl;
    public TUITextView bindButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_notice_service;
    }

    @Override
    public void installViews() {
        // getExtras() must be non-null, and the extras are expected to carry the keys "mUrl" and
        // "status".
        webUrl = getIntent().getExtras().getString("mUrl");
        String status = getIntent().getExtras().getString("status");
        webView = (BaseWebView) findViewById(R.id.web_view);
        if (!TextUtils.isEmpty(webUrl)) {
            String apiUrl = HttpUrlManager.getAppHttpUrl();

            if (!webUrl.startsWith("file://") && !webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
                webUrl = webUrl.replaceAll("//", "/");
                if (apiUrl.endsWith("/")) {
                    webUrl = apiUrl + webUrl;
                } else {
                    webUrl = apiUrl + File.separator + webUrl;
                }
            }

            // When this is not the first install and a custom domain is enabled, webUrl is
            // replaced by the URL resolved from api_domain.
            if (!AppInitializer.isFirstInstalled() && DomainConfig.isCustomDomainEnabled()) {
                webUrl = DomainConfig.resolveDomainUrl(mActivity.getString(com.eltalin.base.R.string.api_domain));
            }
        }
        webView.loadUrl(webUrl);
        // Must run after webUrl is final, because the full-screen choice compares it with the app
        // base URL.
        updateFullScreen(webView);
        bindButton = (TUITextView) findViewById(R.id.tv_bind);
        // Status "3" is the bound state, which hides the button. Any other value, or null, shows
        // it.
        bindButton.setVisibility("3".equals(status) ? View.GONE : View.VISIBLE);
        bindButton.setOnClickListener(this::onBindClick);
        observerRxBus(SubscribeEvent.class, this::onSubscribeEvent);
        // Sends the status from the extras first. Server data from initData can override it later.
        sendStatusToWeb(status);
    }

    @Override
    public void onResume() {
        // Re-checks the bound state on every resume, so returning from WeChat refreshes both the
        // page and the button.
        super.onResume();
        // 发起查询认证状态
        initData();
    }

    public final void initData() {
        // Skips the request when the activity is closing, so no callback has to touch a finishing
        // screen.
        if (isFinishing()) {
            return;
        }
        AresSubscriber mSubscriber = new AresSubscriber<SkillApplyingEntity>() {
            @Override
            public void onSuccess(SkillApplyingEntity mobileExtractExtractEntity) {
                List<SkillApplyingItem> list = mobileExtractExtractEntity.getList();
                if (list == null || list.size() == 0) return;
                for (SkillApplyingItem info : list) {
                    // Only items of type -5 matter, and within them only price infos of type "5".
                    // A true state becomes status "3" and hides the button; false becomes "0" and
                    // shows it.
                    if (info.getTypes() == -5) {
                        SkillApplyingItem.ExtraDTO dt = info.getExtra();
                        // A missing extra stops the whole scan, including any later items in the
                        // list.
                        if (dt == null) return;
                        for (SkillApplyingItem.PriceInfosDTO pi : dt.getPriceInfos()) {
                            if (pi.getType() != null && "5".equals(pi.getType())) {
                                //发送状态到Web，让页面切换状态
                                sendStatusToWeb(pi.getState() ? "3" : "0");
                                bindButton.setVisibility(pi.getState() ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinallyEnd() {
                super.onFinallyEnd();
            }
        };
        // Requests the review data with argument 0. The result is handled by onSuccess above.
        BizLayer.getInstance().getSkillModule().getReview(0, mSubscriber);
    }

    private void onBindClick(View view) {
        // Uses scene 999. The app id, template id and reserved value come from WxConfig.
        requestSubscribeMessage(WxConfig.getAppId(), 999,
                WxConfig.getTemplateId(), WxConfig.getReserved());

    }

    private void onSubscribeEvent(SubscribeEvent event) {
        // Events with any status other than "confirm" are ignored.
        if ("confirm".equals(event.getStatus())) {
            bindButton.setText("去关注兴聊公众号");
            //转发绑定事件
            sendFocusRequest(event.getOpenId(), event.getScene());
        }
    }

    /**
     * 调用页面的 changeStatus 方法
     */
    private void evaluateStatusJs(Map<String, Object> status) {
        // Runs the page's JavaScript by loading a javascript: URL, for example
        // changeStatus({"status":"3"}).
        webView.loadUrl("javascript:changeStatus("
                + JSON.toJSONString(status) + ")");
    }

    private void postStatusJs(Map<String, Object> status) {
        // Queues the call on the WebView's message queue instead of running it right away.
        webView.post(() -> evaluateStatusJs(status));
    }


    /**
     * 发送状态到Web
     */
    public final void sendStatusToWeb(String status) {
        Map<String, Object> result = new HashMap<>();
        result.put("status", status);
        // The no-argument Handler uses the calling thread's looper. The one-second delay means a
        // call from installViews runs after loadUrl has started.
        new Handler().postDelayed(() -> postStatusJs(result), 1000);
    }

    /**
     * 发送关注请求
     */
    public final void sendFocusRequest(String openID, int scene) {
        // The server response is not used. Only the request is sent.
        BizLayer.getInstance().getAccountModule().sendFocusOnWxPublic(openID, scene, new AresSubscriber<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse data) {
            }
        });
    }


    public void updateFullScreen(BaseWebView webView) {
        if (webView == null) {
            return;
        }
        try {
            String appUrl = HttpUrlManager.getAppHttpUrl();
            // Full screen applies only when the URL starts with the app base URL. Any exception,
            // such as a null webUrl, is caught and leaves the full-screen setting unchanged.
            if (webUrl.startsWith(appUrl)) {
                setFullScreen(true);
            } else {
                setFullScreen(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 请求微信订阅消息
     * @param appId 微信 appid
     * @param scene 场景值
     * @param templateID  模版id
     * @param reserved    透传参数
     */
    public void requestSubscribeMessage(String appId, int scene, String templateID, String reserved) {
        // The API is created with signature checking turned off. If WeChat is installed, the
        // request is sent; otherwise a short toast is shown.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, appId, false);
        //是否安装微信
        if (wxapi.isWXAppInstalled()) {
            SubscribeMessage.Req req = new SubscribeMessage.Req();
            req.scene = scene;
            req.templateID = templateID;
            req.reserved = reserved;
            wxapi.sendReq(req);
        } else {
            //用户未安装微信
            Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show();
        }
    }
}
