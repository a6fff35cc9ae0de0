/*
 * Builds Retrofit service proxies over one lazily created OkHttpClient, and separately keeps a
 * long-read client for server-sent events. The constructor prepares fresh builders.
 * generateHttpClient builds the shared client once, using timeouts from TimeoutConfig. build()
 * creates the Retrofit instance on first use with the RxJava call adapter and the RetrofitFactory
 * converter, then reuses it for every later service. reset() drops the shared client and the
 * Retrofit instance so the next build() starts from new builders and timeouts, while the SSE
 * client is kept.
 */
package com.eltalin.network;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.net.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import netconfig.TimeoutConfig;

import netfactory.RetrofitFactory;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    protected Retrofit.Builder mRbuilder;

    protected OkHttpClient.Builder mOKBuilder;

    private Retrofit mRetrofit;

    private OkHttpClient mHttpClient;

    private OkHttpClient sseHttpClient;

    public ApiClient() {
        initOKBuilder();
        mRbuilder = new Retrofit.Builder();
    }



    /**
     * Creates a proxy for the given service interface; after the first call the cached Retrofit,
     * and with it the cached client, serves every service.
     */
    public <T> T build(Class<T> serviceCls) {
        OkHttpClient okHttpClient = generateHttpClient();
        if (mRetrofit == null) {
            mRetrofit = mRbuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(RetrofitFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return mRetrofit.create(serviceCls);
    }

    public synchronized OkHttpClient generateHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Timeouts are read from TimeoutConfig only when the client is first built, so later
        // changes take effect only after reset().
        if (mHttpClient == null) {
            mHttpClient = mOKBuilder
                    .retryOnConnectionFailure(true)
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(TimeoutConfig.getInstance().getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(TimeoutConfig.getInstance().getReadTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(TimeoutConfig.getInstance().getWriteTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        return mHttpClient;
    }

    public synchronized OkHttpClient generateSSEHttpClient() {
        if (sseHttpClient == null) {
            // A read timeout of 0 disables the read timeout so an event stream can stay open
            // indefinitely; this client is limited to HTTP/1.1 and is not built from the NO_PROXY
            // builder.
            sseHttpClient = new OkHttpClient.Builder()
                    .readTimeout(0, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build();
        }
        return sseHttpClient;
    }



    public void initOKBuilder() {
        // ignore HTTP Proxy
        this.mOKBuilder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY);
    }

    public void reset() {
        initOKBuilder();
        mRbuilder = new Retrofit.Builder();

        mHttpClient = null;
        mRetrofit = null;
    }
}
