/*
 * Hands out one Retrofit service per interface. Each is built on first request by a shared
 * ApiClient and cached in a map, with lookup and clearing both guarded by the instance lock. The
 * client reads the base URL from HttpUrlManager only on its first build after creation or a reset.
 * A changed stored URL therefore reaches new calls only after changUrl(). An interceptor adds the
 * common header to every request.
 */
package com.eltalin.base.network;

import com.eltalin.base.network.config.HttpUrlManager;
import com.eltalin.base.network.service.AccountService;
import com.eltalin.base.network.service.CallService;
import com.eltalin.base.network.service.ChatRoomService;
import com.eltalin.base.network.service.DynamicService;
import com.eltalin.base.network.service.GiftService;
import com.eltalin.base.network.service.MainService;
import com.eltalin.base.network.service.MessageService;
import com.eltalin.base.network.service.MineService;
import com.eltalin.base.network.service.RechargeService;
import com.eltalin.base.network.service.SayuService;
import com.eltalin.base.network.service.SkillService;
import com.eltalin.base.network.service.SystemService;
import com.eltalin.base.network.service.UnionService;
import com.eltalin.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import app.common.RequestHeaderBuilder;
import okhttp3.Request;

/**
 * The Retrofit services, built on the stored base URL (HttpUrlManager.getAppHttpUrl()) and kept
 * until changUrl().
 */
public class NetLayer {

    /** Header that carries RequestHeaderBuilder's encrypted common parameters (token included). */
    public static final String HEADER_COMMON = "common";

    /**
     * Eager singleton, so every caller shares the client and the service cache below.
     */
    private static final NetLayer sInstance = new NetLayer();

    private final AppApiClient mApiClient = new AppApiClient();

    /**
     * Keyed by interface class; it holds at most one proxy per interface until changUrl() clears
     * it.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public static NetLayer getInstance() {
        return sInstance;
    }

    /** Drops the client and the services, so the next call goes to the stored URL. */
    public synchronized void changUrl() {
        // Reset comes first so the next build rereads the base URL; clearing the map then makes
        // every getter build anew on that reset client.
        mApiClient.reset();
        mServices.clear();
    }

    /**
     * Synchronized so two threads asking for the same interface at once cannot build two proxies.
     * For example, the first getMainService() builds and stores the proxy, and later calls return
     * that stored instance.
     */
    @SuppressWarnings("unchecked")
    private synchronized <T> T service(Class<T> serviceCls) {
        Object service = mServices.get(serviceCls);
        if (service == null) {
            service = mApiClient.build(serviceCls);
            mServices.put(serviceCls, service);
        }
        return (T) service;
    }

    /**
     * Each getter below only returns the cached service for its interface.
     */
    public AccountService getAccountService() {
        return service(AccountService.class);
    }

    public CallService getCallService() {
        return service(CallService.class);
    }

    public ChatRoomService getChatRoomService() {
        return service(ChatRoomService.class);
    }

    public DynamicService getDynamicService() {
        return service(DynamicService.class);
    }

    public GiftService getGiftService() {
        return service(GiftService.class);
    }

    public MainService getMainService() {
        return service(MainService.class);
    }

    public MessageService getMessageService() {
        return service(MessageService.class);
    }

    public MineService getMineService() {
        return service(MineService.class);
    }

    public RechargeService getRechargeService() {
        return service(RechargeService.class);
    }

    public SayuService getSayuService() {
        return service(SayuService.class);
    }

    public SkillService getSkillService() {
        return service(SkillService.class);
    }

    public SystemService getSystemService() {
        return service(SystemService.class);
    }

    public UnionService getUnionService() {
        return service(UnionService.class);
    }

    /**
     * ApiClient on the app's base URL, read when the Retrofit instance is built; every request
     * carries the common header.
     */
    private static class AppApiClient extends ApiClient {

        /**
         * Whether baseUrl has been applied to the Retrofit builder since creation or the last
         * reset.
         */
        private boolean mUrlSet;

        @Override
        public <T> T build(Class<T> serviceCls) {
            // Applied once, so the URL read at the first build serves every later service until
            // changUrl().
            if (!mUrlSet) {
                mRbuilder.baseUrl(HttpUrlManager.getAppHttpUrl());
                mUrlSet = true;
            }
            return super.build(serviceCls);
        }

        @Override
        public void initOKBuilder() {
            super.initOKBuilder();
            // The header value is computed per request, not when the client is built, so each call
            // carries the current common parameters.
            mOKBuilder.addInterceptor(chain -> {
                Request request = chain.request().newBuilder()
                        .header(HEADER_COMMON, RequestHeaderBuilder.buildSignedQuery())
                        .build();
                return chain.proceed(request);
            });
        }

        @Override
        public void reset() {
            super.reset();
            // Cleared after super.reset() so the next build applies the stored URL again.
            mUrlSet = false;
        }
    }
}
