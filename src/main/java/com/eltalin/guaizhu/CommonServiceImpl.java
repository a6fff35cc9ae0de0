package com.eltalin.guaizhu;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.ICommonService;
import com.eltalin.base.IService.message.IMessageService;
import com.eltalin.imageloader.ImageLoader;

import java.io.IOException;

import callbacks.CommonCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.AsyncRunner;

/**
 * The common services every screen may use. The activity hooks keep count of the activities
 * in view and tell the message service when the app comes to the front or leaves it.
 */
@Route(path = "/common/CommonServiceImpl")
public class CommonServiceImpl implements ICommonService {
    private Context mContext;
    private OkHttpClient mClient;
    private int mVisibleCount;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void clearCache() {
        ImageLoader.clearMemoryCache(mContext);
    }

    @Override
    public String getSessionId() {
        return AppSession.getToken();
    }

    @Override
    public void loadWithCallback(String url, CommonCallback callback) {
        requestWithCallback(url, callback);
    }

    /** Fetches the URL and hands its body to the callback on the main thread. */
    @Override
    public void requestWithCallback(String url, CommonCallback callback) {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                AsyncRunner.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                AsyncRunner.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(body);
                    } else {
                        callback.onError(response.code() + " " + body);
                    }
                });
            }
        });
    }

    /** One more or one less activity in view; the app is visible while any is. */
    private void countVisible(int change) {
        boolean wasVisible = mVisibleCount > 0;
        mVisibleCount = Math.max(0, mVisibleCount + change);
        if (wasVisible != mVisibleCount > 0) {
            ARouter.getInstance().navigation(IMessageService.class).setAppVisible(mVisibleCount > 0);
        }
    }

    @Override
    public void preloadActivity(Activity activity) {
        countVisible(1);
    }

    @Override
    public void attachActivity(Activity activity) {
        countVisible(-1);
    }

    @Override
    public void releaseActivity(Activity activity) {
        countVisible(1);
    }

    @Override
    public void initActivity(Activity activity) {
        countVisible(-1);
    }
}
