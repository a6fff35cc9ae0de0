/*
 * Application class that sets up services per process and handles app-wide activity events.
 * onCreate stops early in processes other than main and remote, except on first install. Otherwise
 * it registers itself as lifecycle listener and as AppInitializer's callback, and starts
 * AppInitializer unless this is the first install or visitor mode is on. RYunInit, the callback
 * method, runs init: main-process message store and SDK setup, a per-process WebView directory,
 * album setup, a global RxJava error handler, and registration of the services each process
 * exposes. It also pins the font scale to 1.0 and applies the screenshot block and ICommonService
 * hooks to activities.
 */
package com.eltalin.guaizhu;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gu.toolargetool.TooLargeTool;
import com.eltalin.base.IService.ICommonService;
import com.eltalin.base.IService.call.ICallService;
import com.eltalin.base.base.BaseApplication;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.rxbus.im.RongYunLoginEvent;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.message.ConversationStore;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import io.reactivex.plugins.RxJavaPlugins;

import util.ActivityStack;
import fc.AppUtils;
import util.AsyncRunner;
import util.LocalPreferenceStore;
import fc.ProcessUtils;

import java.util.Locale;

import dispatcher.CallEventDispatcher;

import n7.SdkInitializer;

import of.DeviceServiceImpl;
import of.MediaServiceImpl;

import rx.functions.Action1;

import mc.StatsServiceImpl;

import app.common.AppInitializer;
import app.common.AppMode;
import app.common.DebugFlags;

import io.reactivex.functions.Consumer;

import app.AppGlobals;
import config.DeviceInfoProvider;
import w7.IDeviceService;
import w7.ILoginService;
import w7.IMediaService;
import w7.IPushService;
import w7.IStatsService;

import wc.LoginServiceImpl;
import wc.PushServiceImpl;

@Keep
public class GuaiZhuApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks, AppInitializer.InitCallback {



    private void init(Application context) {
        // Only the main process sets up the conversation store, reconnects messaging on each login
        // event and starts the SDK.
        if (DebugFlags.isMainProcess()) {

            ConversationStore.getInstance().init(AppGlobals.application);
            RxBus.getDefault().observerRxBus(RongYunLoginEvent.class, new Action1<RongYunLoginEvent>() {
                @Override
                public void call(RongYunLoginEvent rongYunLoginEvent) {
                    ConversationStore.getInstance().connectIm();
                }
            });
            SdkInitializer.init(context);
        }
        try {
            String processName = ProcessUtils.getProcessName(context);

            // WebView data may not be shared between processes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Secondary processes get their own process name as the WebView data suffix. The
                // API-level check is needed because setDataDirectorySuffix exists only from
                // Android P onward.
                String mainProcessName = AppUtils.getMainProcessName();
                if (!mainProcessName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            // Any exception in this block is caught, so the error handler and service registration
            // below still run.
            AlbumConfig config = AlbumConfig.newBuilder(context)
                    .setAlbumLoader(new AlbumMediaLoader())
                    .setLocale(Locale.getDefault())
                    .build();
            Album.initialize(config);
        } catch (Exception e) {

        }
        // Replaces RxJava's default handling of undeliverable errors, which rethrows them to the
        // thread and can end the process, with a printed stack trace.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable ex) {
                ex.printStackTrace();
            }
        });

        registerRemoteService();
    }

    private void registerRemoteService() {
        if (DebugFlags.isMainProcess()) {
            // The main process registers login, stats and media services through AsyncRunner
            // instead of inline. The remote process registers push and device services
            // immediately. Any other process registers none.
            AsyncRunner.post(() -> {
                CallEventDispatcher.registerService(ILoginService.class, LoginServiceImpl.getInstance());
                CallEventDispatcher.registerService(IStatsService.class, StatsServiceImpl.getInstance());
                CallEventDispatcher.registerService(IMediaService.class, MediaServiceImpl.getInstance());
            });
        } else if (DebugFlags.isRemoteProcess()) {
            CallEventDispatcher.registerService(IPushService.class, PushServiceImpl.getInstance());
            CallEventDispatcher.registerService(IDeviceService.class, DeviceServiceImpl.newInstance());
        }
    }

    @Override
    public void RYunInit(Application context) {
        // Device info is initialized before init so it is ready for the steps that follow.
        DeviceInfoProvider.getInstance().init(context);
        init(context);
    }

    // keep the font scale fixed at 1.0
    @Override
    public Resources getResources() {
        // Whenever the configured scale differs from 1.0, the shared configuration is rewritten.
        // For example, a system scale of 1.3 becomes 1.0, so sp text ignores the user's font-size
        // setting.
        Resources res = super.getResources();
        if (res != null) {
            if (res.getConfiguration().fontScale != 1.0f) {
                Configuration config = res.getConfiguration();
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The preference defaults to true, so unless it is stored as false every new activity gets
        // FLAG_SECURE, which blocks screenshots and screen recording.
        boolean isopen = LocalPreferenceStore.getInstance().getBoolean("isStartPrivacyProtection", Boolean.TRUE);
        if (isopen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // On first install both the start and stop hooks are skipped. The main process and other
        // processes call different ICommonService methods.
        if (!AppInitializer.isFirstInstalled()) {
            if (DebugFlags.isMainProcess()) {
                ARouter.getInstance().navigation(ICommonService.class).releaseActivity(activity);
            } else {
                ARouter.getInstance().navigation(ICommonService.class).preloadActivity(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!AppInitializer.isFirstInstalled()) {
            if (DebugFlags.isMainProcess()) {
                ARouter.getInstance().navigation(ICommonService.class).attachActivity(activity);
            } else {
                ARouter.getInstance().navigation(ICommonService.class).initActivity(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Resets the readiness flags once the activity stack has one entry or none.
        if (ActivityStack.activities.size() <= 1) {
            DeviceInfoProvider.getInstance().deviceReady = false;
            DeviceInfoProvider.getInstance().networkReady = false;
            DeviceInfoProvider.getInstance().adsReady = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TooLargeTool.startLogging(this);
        // Runs in every process, before the process check below.
        ARouter.getInstance().navigation(ICallService.class).preInitCall(this);
        // After the first install, any process other than main and remote returns here. On first
        // install every process continues.
        if (!AppInitializer.isFirstInstalled()) {
            DebugFlags.attachApplication(this);
            String currentProcess = "currentProcessBefore:" + DebugFlags.getCurrentProcessName();
            if (!DebugFlags.isMainProcess() && !DebugFlags.isRemoteProcess()) {
                return;
            }
        }
        String currentProcess = "currentProcessAfter:" + DebugFlags.getCurrentProcessName();
        DeviceInfoProvider.getInstance().init(this);
        AppInitializer.callback = this;
        registerActivityLifecycleCallbacks(this);
        CallEventDispatcher.registerListener(this);

        // On first install, the setup here is left to SplashActivity's privacy agreement, which
        // sets the callback, registers these lifecycle callbacks and starts AppInitializer itself.
        if (!AppInitializer.isFirstInstalled() && !AppMode.isVisitorMode()) {
            AppInitializer.init(GuaiZhuApplication.this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        String trim = "onTrimMemory" + level;
        // When the UI is hidden the image memory cache is cleared completely; every level is also
        // passed on to ImageLoader.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            ImageLoader.clearMemoryCache(this);
        }
        ImageLoader.onTrimMemory(this, level);
    }
}
