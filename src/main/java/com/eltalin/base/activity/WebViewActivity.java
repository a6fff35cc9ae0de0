/*
 * In-app web page screen that builds its target URL from the launching intent and then carries out
 * the page's requests to open other screens or apps. Requests arrive two ways. onJsRouter receives
 * a method name and a parameter map. RxBus route, status and script events are observed from
 * onCreate. onJsRouter handles its own names and passes any other name to handleWebRoute with an
 * empty JSONObject. handleWebRoute opens screens, posts RxBus events or switches main tabs after a
 * 100 ms delay. The share, dialog and external-app callbacks start intents or copy text to the
 * clipboard.
 */
package com.eltalin.base.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.chatroom.IChatRoomService;
import com.eltalin.base.R;
import com.eltalin.base.base.BaseWebViewActivity;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.config.HttpUrlManager;
import com.eltalin.base.network.entity.sayu.RedBagConfig;
import com.eltalin.base.rxbus.main.MainSwitchPageEvent;
import com.eltalin.base.rxbus.main.MainTaskEvent;
import com.eltalin.base.rxbus.main.SignInEvent;
import com.eltalin.base.rxbus.main.WebEvaluateJsEvent;
import com.eltalin.base.rxbus.main.WebRouterEvent;
import com.eltalin.base.rxbus.main.WebStatusEvent;
import com.eltalin.base.rxbus.sayu.SayuReviewPassedEvent;
import com.eltalin.guaizhu.pbase.util.ToastUtil;

import navigator.AccountSettings;
import navigator.CoinRankNavigator;
import navigation.LoginHelpNavigator;
import router.MusicLibraryLauncher;
import f8.RoomUtils;

import permission.PermissionHelper;

import utils.DomainUtils;
import utils.PackageUtils;
import util.StringUtils;
import utils.UrlUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import app.common.AppInitializer;
import common.BaseChatFragment;

import registry.BooleanCallbackRegistry;

import dialog.WebPageDialog;

/**
 * Base class for TransWebViewActivity. getLoadUrl and getHeadGson return the url and headGson
 * fields, so both return null until installViews has filled them.
 */
public class WebViewActivity extends BaseWebViewActivity {
    public static final String TAG = AppWebViewActivity.class.getSimpleName();
    /**
     * Final page address once installViews resolves it. It stays null when the intent has no
     * extras.
     */
    public String url;
    /**
     * Raw string from the "mHeadGson" extra, returned unchanged by getHeadGson. It is read only
     * when url is non-empty.
     */
    public String headGson;

    @Override
    public String getLoadUrl() {
        return url;
    }

    @Override
    public String getHeadGson() {
        return headGson;
    }

    @Override
    public boolean enableWebFeatures() {
        return true;
    }

    /**
     * Resolves url from the "mUrl" extra before handing over to super.installViews(). Absolute
     * file, http and https addresses pass through unchanged. Anything else is treated as a path on
     * the HttpUrlManager app base and joined with exactly one slash.
     */
    @Override
    public void installViews() {
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("mUrl");
        }
        if (!TextUtils.isEmpty(url)) {
            String api_domain = HttpUrlManager.getAppHttpUrl();
            // 相对路径拼接到应用域名
            if (!url.startsWith("file://")
                    && !url.startsWith("http://")
                    && !url.startsWith("https://")) {
                // This runs only on relative paths, so the "://" of an absolute URL is never
                // collapsed. Within a path, "a//b" becomes "a/b".
                url = url.replaceAll("//", "/");
                // Join rules for a base B and a path p. "B/" with "/p" drops one slash and gives
                // "B/p". "B" with "p" inserts File.separator, which is "/" on Android, and gives
                // "B/p". The mixed cases already have one slash and are simply concatenated.
                if (api_domain.endsWith("/") && url.startsWith("/")) {
                    url = api_domain.substring(0, api_domain.length() - 1) + url;
                } else if (!api_domain.endsWith("/") && !url.startsWith("/")) {
                    url = api_domain + File.separator + url;
                } else {
                    url = api_domain + url;
                }
            }
            // The header extra is read only inside this branch, so it stays null when no URL was
            // passed.
            headGson = getIntent().getExtras().getString("mHeadGson");
            // When this is not the first install and DomainUtils reports a custom domain, the
            // computed URL is replaced by the resolved api_domain string resource, and the
            // intent's path is dropped.
            if (!AppInitializer.isFirstInstalled() && DomainUtils.isCustomDomain()) {
                url = DomainUtils.resolveDomain(mActivity.getString(R.string.api_domain));
            }
        }
        // Forwards full-screen toggles to onFullScreenToggled. The callback is registered before
        // the base setup runs.
        BooleanCallbackRegistry.of(this)
                .register(isFullScreen -> onFullScreenToggled(isFullScreen));
        // Called last, so url and headGson already hold their resolved values when the base setup
        // runs.
        super.installViews();
    }

    public static void onFullScreenToggled(boolean isFullScreen) {
    }

    /**
     * Sends an RxBus WebRouterEvent through the same dispatch that onJsRouter's fallback uses.
     */
    private void handleRouterEvent(WebRouterEvent event) {
        handleWebRoute(event.getEventName(), event.getJson());
    }

    private void handleStatusEvent(WebStatusEvent event) {
        // The event's gone flag sets full-screen mode, with white passed as the color.
        setFullScreen(event.isGone(), R.color.white);
    }

    private void handleEvaluateJs(WebEvaluateJsEvent event) {
        // Runs the event's script in the current page.
        evaluateJs(event.getScript());
    }

    /**
     * Dispatch for route names. Names not listed are ignored, because there is no default branch.
     * eventName must be non-null, since a switch on a null string throws NullPointerException.
     * When called from onJsRouter, json is an empty object, so lookups such as getString("type")
     * return null.
     */
    public void handleWebRoute(String eventName, JSONObject json) {
        switch (eventName) {
            case "sayu_list":
                // Tab switches run prepareNavigation first. The MainSwitchPageEvent is then posted
                // 100 ms later on mHandler, so it is sent after this method returns.
                LoginHelpNavigator.prepareNavigation();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchToSayu();
                    }
                }, 100);
                break;
            case "chat_room_list":
                LoginHelpNavigator.prepareNavigation();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchToChatRoom();
                    }
                }, 100);
                break;
            case "rank_page":
                // onJsRouter handles rank_page itself, so this case is reached only from a
                // WebRouterEvent. A missing "type" there gives null, which openCoinRank treats the
                // same as "1".
                openCoinRank(json.getString("type"));
                break;
            case "home_page":
                LoginHelpNavigator.prepareNavigation();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchToNearbyPage();
                    }
                }, 100);
                break;
            case "open_small_game":
                AppSession.getInstance();
                // Calls chatRoomShare with argument 1. The subscriber returns false from
                // onErrorToast and does nothing with the success value.
                BizLayer
                        .getInstance()
                        .getChatRoomModule()
                        .chatRoomShare(1, new
                                AresSubscriber() {
                                    @Override
                                    public boolean onErrorToast() {
                                        return false;
                                    }

                                    @Override
                                    public void onSuccess(Object o) {
                                    }
                                });
                break;
            case "sign_in_page":
                RxBus.getDefault().post(new SignInEvent());
                break;
            case "set_basic_tech":
                AccountSettings.openBasicTechSettings();
                // Unlike set_password, this branch also closes the web page after opening the
                // settings.
                finish();
                break;
            case "set_password":
                AccountSettings.openPasswordSettings();
                break;
            case "user_info_edit":
                RoomUtils.openEditInfo(AppSession.getUid());
                break;
            case "sayu_red_bag":
                // The whole JSON object is serialised again and parsed into a RedBagConfig, then
                // broadcast in a SayuReviewPassedEvent. When reached through onJsRouter's
                // fallback, the parsed text is "{}".
                RedBagConfig redBagConfig = JSON.parseObject(json.toString(), RedBagConfig.class);
                RxBus.getDefault().post(new SayuReviewPassedEvent(redBagConfig));
                break;
            case "feadback":
                MusicLibraryLauncher.openFeedback();
                break;
            case "open_page":
                // The JSON object is passed unchanged to BaseChatFragment.openPage.
                BaseChatFragment.openPage(json);
                break;

        }
    }

    /**
     * Each switch helper posts a MainSwitchPageEvent with a fixed menu key. switchToNearby and
     * switchToNearbyPage post the same key, and so do switchToChatRoom and switchToChatRoomMenu.
     */
    public static void switchToSayu() {
        RxBus.getDefault().post(new MainSwitchPageEvent("menuSayu"));
    }

    public static void switchToChatRoom() {
        RxBus.getDefault().post(new MainSwitchPageEvent("menuChatRoom"));
    }

    public static void switchToNearbyPage() {
        RxBus.getDefault().post(new MainSwitchPageEvent("menuNearby"));
    }

    public static void switchToNearby() {
        RxBus.getDefault().post(new MainSwitchPageEvent("menuNearby"));
    }

    public static void switchToChatRoomMenu() {
        RxBus.getDefault().post(new MainSwitchPageEvent("menuChatRoom"));
    }

    /**
     * An empty or null type and "1" both open the coin rank screen. Any other value, such as "2",
     * only shows a toast.
     */
    public void openCoinRank(String type) {
        if (TextUtils.isEmpty(type)) {
            CoinRankNavigator.openRank();
        } else if (TextUtils.equals(type, "1")) {
            CoinRankNavigator.openRank();
        } else {
            ToastUtil.showMessage("打开U币排行榜");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
        // These subscriptions let other parts of the app drive this page by RxBus: routing,
        // full-screen status and JavaScript evaluation.
        observerRxBus(WebRouterEvent.class, event -> handleRouterEvent(event));
        observerRxBus(WebStatusEvent.class, event -> handleStatusEvent(event));
        observerRxBus(WebEvaluateJsEvent.class, event -> handleEvaluateJs(event));
    }

    @Override
    public void onJsRouter(final String method, Map<String, String> paramMap) {
        switch (method) {
            case "out_app":
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(URLDecoder.decode(paramMap.get("url"), "utf-8")));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showMessage("未找到相关应用");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case "sayu_home":
                break;
            case "share":
                break;
            case "home_page":
                LoginHelpNavigator.prepareNavigation();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchToNearby();
                    }
                }, 100);
                break;
            case "rank_page":
                openCoinRank(paramMap.get("type"));
                break;
            case "sign_in_dialog":
                RxBus.getDefault().post(new MainTaskEvent());
                // The MainTaskEvent is posted first, and then this page closes.
                finish();
                break;
            case "chat_room_list":
                LoginHelpNavigator.prepareNavigation();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchToChatRoomMenu();

                    }
                }, 100);
                break;

            case "rank":
                ToastUtil.showMessage("TYPE_RANK");
                break;
            case "radio":
                break;
            case "tel"://跳转到拨号界面
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. A tel value of "12345" becomes the URI tel:12345.
                Intent dialer = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paramMap.get("tel")));
                dialer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialer);
                break;
            case "1v1_video":
                break;
            case "short_video":
                ToastUtil.showMessage("TYPE_SHORT_VIDEO");
                break;
            case "chat_room":
                // Voice in a room needs both audio permissions. The room is opened only from the
                // granted callback, using the "roomid" parameter and an IChatRoomService fetched
                // from ARouter at that moment.
                String[] permissionManifest = {
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                };

                PermissionHelper.getInstance().requestPermissions(mActivity,//在那里调用
                        permissionManifest,//需要申请的权限数组
                        "聊天室中的语音",//申请的权限名字
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void open(List<String> list) {
                                //资源在当前内已获得，在list里面
                                ARouter.getInstance().navigation(IChatRoomService.class).openRoom(paramMap.get("roomid"));

                            }

                            @Override
                            public void notOpen(List<String> list, String s) {
                                //申请失败list，没有授予的资源
                            }

                        });
                break;
            case "personal_center":
                //跳转到用户中心
                RoomUtils.openUserProfile(paramMap.get("uid"));
                break;
            case "set_basic_tech":
                AccountSettings.openBasicTechSettings();
                finish();
                break;
            case "set_password":
                AccountSettings.openPasswordSettings();
                break;
            case "feadback":
                MusicLibraryLauncher.openFeedback();
                break;
            default:
                // For example, "sign_in_page" falls through here and handleWebRoute posts a
                // SignInEvent. An unknown name such as "foo" reaches handleWebRoute and is ignored
                // there.
                JSONObject json = new JSONObject();
                handleWebRoute(method, json);
        }
    }

    @Override
    public void onShare(String platfrom, String title, String description, String imgUrl, String shareUrl) {
        // For every platform, the package name and "channelCode=appShare" are appended and the
        // result is stored with BaseChatFragment.setShareUrl. Only platform "4" does anything
        // more: it copies title, description and URL joined with no separator. For example, title
        // "T", description "D" and URL "u?id=1" give
        // "TDu?id=1&package=<package>&channelCode=appShare".
        shareUrl = shareUrl + "&package=" + PackageUtils.getPackageName(this) + "&channelCode=appShare";
        BaseChatFragment.setShareUrl(shareUrl);
        switch (platfrom) {
            // 复制链接
            case "4":
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(title + description + shareUrl);
                ToastUtil.showMessage("复制成功");
                break;
        }
    }

    @Override
    public void onShowWebDialog(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        DialogLauncher.showDialog(mActivity, WebPageDialog.class, bundle);
    }

    @Override
    public void onAlipay(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("请安装支付宝最新版！");
        }
    }

    @Override
    public void onWechatPay(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("请安装微信最新版");
        }
    }

    @Override
    public void onOpenWechat(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("请安装微信最新版");
        }
    }

    @Override
    public void onShareOpenUrl(String url) {
        // Empty URLs are dropped. Otherwise the URL goes through UrlUtils.normalize, and
        // BaseChatFragment.openUrl opens the normalised form.
        if (StringUtils.isEmpty(url)) return;
        url = UrlUtils.normalize(url);
        BaseChatFragment.openUrl(url);
    }
}
