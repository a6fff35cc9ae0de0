package com.eltalin.guaizhu;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.IService.ICommonService;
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
 * in view, so the app knows whether it is in front.
 */
@Route(path = "/common/CommonServiceImpl")
public class CommonServiceImpl implements ICommonService {
    private Context mContext;
    private final OkHttpClient mClient = new OkHttpClient();
    private int mVisibleCount;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /** Whether an activity of this process is in view. */
    public boolean isInFront() {
        return mVisibleCount > 0;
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

    @Override
    public void preloadActivity(Activity activity) {
        mVisibleCount++;
    }

    @Override
    public void attachActivity(Activity activity) {
        mVisibleCount = Math.max(0, mVisibleCount - 1);
    }

    @Override
    public void releaseActivity(Activity activity) {
        mVisibleCount++;
    }

    @Override
    public void initActivity(Activity activity) {
        mVisibleCount = Math.max(0, mVisibleCount - 1);
    }
}
