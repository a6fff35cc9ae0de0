package com.eltalin.guaizhu.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Robolectric keeps ARouter's static state from one test to the next (same sandbox class loader),
 * so ARouter.init would be a no-op after the first test and keep the first test's Application
 * (navigation() without a Context would start activities in a dead Application) and its providers.
 * Each Application.onCreate -> ARouter.init therefore forgets the last test's routes, providers
 * and interceptors and runs the real init again.
 */
@Implements(value = ARouter.class, isInAndroidSdk = false)
public class ShadowARouter {

    @Implementation
    protected static void init(Application application) {
        LogisticsCenter.suspend();                            // Warehouse.clear()
        reflector(InterceptorServiceReflector.class).setInterceptorHasInit(false);
        reflector(ARouterReflector.class).setHasInit(false);
        reflector(ARouterReflector.class).init(application);  // the real ARouter.init
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static @Accessor("hasInit")
        void setHasInit(boolean hasInit);

        @Static @Direct
        void init(Application application);
    }

    @ForType(InterceptorServiceImpl.class)
    interface InterceptorServiceReflector {
        @Static @Accessor("interceptorHasInit")
        void setInterceptorHasInit(boolean hasInit);
    }
}
