/*
 * ARouter-provided contract for checking, with an activity, whether the user is logged in, and for
 * checking and then starting login.
 */
package com.eltalin.base.IService.account;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 账号服务接口
 */
public interface IAccountService extends IProvider {

    boolean isLoggedIn(Activity activity);

    boolean checkAndLogin(Activity activity);
}
