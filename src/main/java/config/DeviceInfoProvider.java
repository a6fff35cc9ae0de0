package config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.eltalin.base.network.entity.sayu.ScreenEntity;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;

import java.util.ArrayList;
import java.util.List;

import util.LocalPreferenceStore;

/**
 * Device facts and the startup data: the device id, the server's system config (kept for later
 * launches) and the filters picked in search. No device-id or push SDK runs here: the device id
 * is the system's ANDROID_ID and there is no push id.
 */
public class DeviceInfoProvider {
    private static final String KEY_SYSTEM_CONFIG = "system_config";
    private static final DeviceInfoProvider sInstance = new DeviceInfoProvider();

    /** The advertising (OAID) id, when the user allowed reading it. */
    public static String openId;

    /** The last fetched system config; AppInitializer sets it. */
    public SystemConfigEntity systemConfig;
    public boolean deviceReady;
    public boolean networkReady;
    public boolean adsReady;
    public boolean isOnLoginPage;
    public List<ScreenEntity> dynamicFilterCache = new ArrayList<>();
    public List<ScreenEntity> friendFilterCache = new ArrayList<>();

    private Context mContext;
    private String mDeviceId = "";

    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onError(Throwable t);
    }

    public static DeviceInfoProvider getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        refreshDeviceInfo();
    }

    /** Reads the device id again. */
    @SuppressLint("HardwareIds")
    public void refreshDeviceInfo() {
        if (mContext != null) {
            String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            mDeviceId = id == null ? "" : id;
            deviceReady = true;
        }
    }

    /** Keeps a freshly fetched config for later launches, or takes back the kept one. */
    public void initStartupData() {
        LocalPreferenceStore store = LocalPreferenceStore.getInstance();
        if (systemConfig != null) {
            store.putString(KEY_SYSTEM_CONFIG, JSON.toJSONString(systemConfig));
        } else {
            String kept = store.getString(KEY_SYSTEM_CONFIG, "");
            if (!TextUtils.isEmpty(kept)) {
                systemConfig = JSON.parseObject(kept, SystemConfigEntity.class);
            }
        }
        networkReady = true;
    }

    /** After privacy consent the consent-bound parts count as started (no ad SDK runs here). */
    public void initPrivacyState() {
        adsReady = true;
    }

    public SystemConfigEntity getSystemConfig() {
        return systemConfig;
    }

    public String getShumeiDeviceId() {
        return mDeviceId;
    }

    public String getGeTuiPushId() {
        return "";
    }

    /** Whether "about us" in settings carries the new-version dot; there is no update check here. */
    public boolean getAboutUsTip() {
        return false;
    }
}
