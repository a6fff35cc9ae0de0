package app.common;

import android.app.Application;

import com.eltalin.base.AppSession;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;
import com.eltalin.base.rxbus.im.RongYunLoginEvent;

import config.DeviceInfoProvider;
import util.LocalPreferenceStore;

/**
 * First-run state and the start-up that waits for privacy consent. The first install and the first
 * launch are one stored flag.
 */
public class AppInitializer {
    private static final String KEY_FIRST_INSTALLED = "isFirstInstalled";

    public static InitCallback callback;

    public interface InitCallback {
        void RYunInit(Application application);
    }

    /** Runs the application's set-up, then connects the IM for a stored login. */
    public static void init(Application application) {
        if (callback != null) {
            callback.RYunInit(application);
        }
        if (AppSession.isLoggedIn()) {
            RxBus.getDefault().post(new RongYunLoginEvent());
        }
    }

    public static boolean isFirstInstalled() {
        return LocalPreferenceStore.getInstance().getBoolean(KEY_FIRST_INSTALLED, Boolean.TRUE);
    }

    public static void setFirstInstalled(boolean firstInstalled) {
        LocalPreferenceStore.getInstance().putBoolean(KEY_FIRST_INSTALLED, firstInstalled);
    }

    /** Until privacy consent is given, every launch is the first. */
    public static boolean isFirstLaunch() {
        return isFirstInstalled();
    }

    /**
     * Fetches the system config, keeps it in DeviceInfoProvider and hands it on.
     *
     * @param source who asks, for the log; may be null
     */
    public static void fetchSystemConfig(DeviceInfoProvider.ResultCallback<SystemConfigEntity> callback, String source) {
        BizLayer.getInstance().getSystemModule().getSysConfig(new AresSubscriber<SystemConfigEntity>() {
            @Override
            public void onSuccess(SystemConfigEntity data) {
                DeviceInfoProvider.getInstance().systemConfig = data;
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(new IllegalStateException("getSysConfig " + code + " " + msg + " (" + source + ")"));
            }

            @Override
            public boolean onErrorToast() {
                return false;
            }
        });
    }
}
