package com.eltalin.base.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import app.AppGlobals;
import util.ActivityStack;

/**
 * The application every process starts with: publishes itself in AppGlobals, starts ARouter and
 * keeps the stack of living activities.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.application = this;
        AppGlobals.context = this;
        AppGlobals.appContext = getApplicationContext();
        ARouter.init(this);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }
}
