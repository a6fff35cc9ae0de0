/*
 * Launch screen that decides where the app goes next. On first launch it shows the privacy dialog.
 * Agreeing finishes application startup, asks whether a device id may be read, and fetches the
 * system config. On later launches it skips the dialog, reads the open id only if consent was
 * stored, and goes straight on. Every path that continues ends in initAndNavigate, which routes to
 * the start-page ad, home or login and finishes the activity.
 */
package com.eltalin.guaizhu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.eltalin.base.AppSession;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;
import com.eltalin.commonwidget.CommonDialog;
import com.zx.sdk.api.Callback;
import com.zx.sdk.api.ZXApi;

import navigation.LoginHelpNavigator;
import navigation.LoginNavigator;
import f8.RoomUtils;

import fc.AppUtils;
import util.AsyncRunner;
import util.LocalPreferenceStore;
import fc.ObjectCache;

import app.dialog2.PrivacyDialog;

import rx.Subscription;

import app.common.AlertDialogHelper;
import app.common.AppInitializer;
import app.common.AppMode;
import app.common.StatsManager;
import app.common.ZxSdkHolder;

import app.AppGlobals;
import config.DeviceInfoProvider;

public class SplashActivity extends AppCompatActivity {

    public Subscription subscription;
    public CommonDialog dialog;
    public Handler handler = new Handler();
    public int launchState = 0;

    public static void showPrivacyDialog(FragmentActivity activity, int mode, String content) {
        final FragmentActivity currentActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("intent_content", content);
        bundle.putInt("mode", mode);
        // Mode and content travel to the dialog through the "mode" and "intent_content" bundle
        // keys.
        PrivacyDialog dialog = DialogLauncher.showDialog(activity, PrivacyDialog.class, bundle);
        dialog.setListener(new PrivacyDialog.Listener() {
            @Override
            public void onAgree() {
                // Repeats the setup that GuaiZhuApplication.onCreate skips on first install.
                // Clearing the first-install flag afterwards makes later launches take the normal
                // path.
                AppInitializer.callback = ((GuaiZhuApplication) AppGlobals.application);
                ((GuaiZhuApplication) AppGlobals.application).registerActivityLifecycleCallbacks(((GuaiZhuApplication) AppGlobals.application));
                AppInitializer.init((GuaiZhuApplication) AppGlobals.application);

                AppInitializer.setFirstInstalled(false);
                StatsManager.logEvent(currentActivity, "PRIVACY_CLICK", "隐私协议点击同意");
                String oii = activity.getString(R.string.oaid_tips);
                // Both answers store isCanGetOaid, which onCreate reads on the next launch, and
                // every outcome ends in startConfigFetch.
                AlertDialogHelper.showConfirm(activity, oii, "拒绝", "接受", false, new AlertDialogHelper.ConfirmListener() {
                    @Override
                    public void onSureClick() {
                        LocalPreferenceStore.getInstance().put("isCanGetOaid", Boolean.TRUE);
                        ZXApi zxApi = ZxSdkHolder.zxApi;
                        if (zxApi != null) {
                            zxApi.getOpenID(new Callback() {
                                @Override
                                public void onFailed(int code, String desc) {
                                    // A failed lookup still continues startup, only without an
                                    // open id.
                                    AsyncRunner.post(() -> proceedWithoutOaid(currentActivity));
                                }

                                @Override
                                public void onSuccess(String openid) {
                                    AsyncRunner.post(() -> proceedOnSuccess(openid, currentActivity));
                                }
                            }, activity);

                        } else {
                            AsyncRunner.post(() -> proceedWithoutOaid(currentActivity));
                        }
                    }

                    @Override
                    public void onCancelClick() {
                        LocalPreferenceStore.getInstance().put("isCanGetOaid", Boolean.FALSE);
                        AsyncRunner.post(() -> proceedOnCancel(currentActivity));
                    }

                    private void proceedOnSuccess(String openID, FragmentActivity currentActivity) {
                        // The open id goes into the static DeviceInfoProvider.openId before the
                        // config fetch starts.
                        DeviceInfoProvider.openId = openID;
                        startConfigFetch(currentActivity);
                    }

                    private void proceedWithoutOaid(FragmentActivity currentActivity) {
                        startConfigFetch(currentActivity);
                    }

                    private void proceedOnCancel(FragmentActivity currentActivity) {
                        startConfigFetch(currentActivity);
                    }
                });


            }

            @Override
            public void onDisagree() {
                // Refusing closes this screen, initializes stats and then exits the app.
                currentActivity.finish();
                StatsManager.getInstance().initialize(currentActivity);
                AppUtils.exitApp(currentActivity);
            }

            @Override
            public void onVisitor() {
                currentActivity.startActivity(new Intent(currentActivity, VisitorMainActivity.class));
                currentActivity.finish();
            }

            @Override
            public void onPrivacyClick() {
                // The page URL comes from a string resource format filled with api_domain.
                String url = String.format(activity.getString(R.string.user_privacy_url), activity.getString(R.string.api_domain));
                LoginHelpNavigator.openWebPage(url);
            }

            @Override
            public void onProtocolClick() {
                String url = String.format(activity.getString(R.string.user_protocol_url), activity.getString(R.string.api_domain));
                LoginHelpNavigator.openWebPage(url);
            }
        });
    }

    public static void navigateAfterConfig(FragmentActivity activity) {
        SystemConfigEntity entity = DeviceInfoProvider.getInstance().getSystemConfig();
        // The ad page opens only for a logged-in user whose config has a start-page ad with a
        // non-empty picture. For example, a logged-in user with an empty picture goes to home. The
        // config is cached under "systemConfig" before the ad activity launches.
        if (AppSession.isLoggedIn() && entity != null && entity.getStartPageAdv() != null && !TextUtils.isEmpty(entity.getStartPageAdv().getPic())) {
            ObjectCache.put("systemConfig", entity);
            SplashAdvActivity.launch(activity);
        } else if (AppSession.isLoggedIn()) {
            LoginHelpNavigator.navigateToHome();
        } else {
            LoginNavigator.navigateToLogin(false, "", "", "");
        }
        // Runs in every branch, so the splash screen never stays behind the next screen.
        activity.finish();
    }

    public static void startConfigFetch(FragmentActivity ctx) {
        fetchSystemConfig(ctx);
    }

    public static void initAndNavigate(FragmentActivity activity) {
        // Startup data and privacy state are initialized before routing reads the session and
        // config.
        DeviceInfoProvider.getInstance().initStartupData();
        DeviceInfoProvider.getInstance().initPrivacyState();
        navigateAfterConfig(activity);
    }

    public static void fetchSystemConfig(FragmentActivity activity) {
        DeviceInfoProvider.ResultCallback<SystemConfigEntity> callback = new DeviceInfoProvider.ResultCallback<SystemConfigEntity>() {
            @Override
            public void onSuccess(SystemConfigEntity data) {
                // The privacy version is read from the config held by DeviceInfoProvider, not from
                // the data argument, and stored as private_code.
                String currentPrivacyCode = DeviceInfoProvider.getInstance().getSystemConfig().getPrivacyVersion();
                LocalPreferenceStore.getInstance().put("private_code", currentPrivacyCode);
                SplashActivity.initAndNavigate(activity);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // A failed fetch still navigates, so config errors never stall the launch.
                SplashActivity.initAndNavigate(activity);
            }
        };
        AppInitializer.fetchSystemConfig(callback, null);
    }

    private void proceedToNext() {
        SplashActivity.initAndNavigate(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Visitor mode clears visitor data and finishes without going anywhere.
        if (AppMode.isVisitorMode()) {
            RoomUtils.clearVisitorData();
            finish();
            return;
        }

        // launched again while the task already runs
        int flags = getIntent().getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Later launches skip fetchSystemConfig and go straight to initAndNavigate, either after
        // the open id lookup when consent was stored or directly otherwise.
        if (AppInitializer.isFirstLaunch()) {
            showPrivacyDialog(this, 0, "欢迎使用！");
        } else if (LocalPreferenceStore.getInstance().getBoolean("isCanGetOaid", Boolean.FALSE)) {
            ZXApi api = ZxSdkHolder.zxApi;
            if (api != null) {
                api.getOpenID(new Callback() {
                    @Override
                    public void onFailed(int code, String desc) {
                        // Both outcomes reach initAndNavigate; only success sets the open id.
                        AsyncRunner.post(this::proceedOnFailed);
                    }

                    @Override
                    public void onSuccess(String openid) {
                        AsyncRunner.post(() -> proceedOnSuccess(openid));
                    }

                    private void proceedOnSuccess(String openID) {
                        DeviceInfoProvider.openId = openID;
                        SplashActivity.initAndNavigate(SplashActivity.this);
                    }

                    private void proceedOnFailed() {
                        SplashActivity.initAndNavigate(SplashActivity.this);
                    }
                }, this);
            } else {
                AsyncRunner.post(() -> proceedToNext());
            }
        } else  {
            AsyncRunner.post(() -> proceedToNext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the subscription and any showing dialog so neither outlives the activity.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
}
