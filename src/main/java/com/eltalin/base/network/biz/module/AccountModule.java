/*
 * Wraps the account calls: one-key login, password or code login, SMS code request, code check and
 * password reset. Each method turns its request bean or a hand-built JSONObject into a JSON body
 * with getRequestBody, takes the matching call from NetLayer's account service and passes it to
 * toSubscribe. The subscriber then receives only the reply's data, on the main thread.
 */
package com.eltalin.base.network.biz.module;

import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.NetLayer;
import com.eltalin.base.network.biz.BaseModule;
import com.eltalin.base.network.entity.login.CheckVerifyCode;
import com.eltalin.base.network.entity.login.GetSMSCodeRequest;
import com.eltalin.base.network.entity.login.LoginOrRegisterRequest;
import com.eltalin.base.network.entity.login.OneKeyLoginRequest;
import com.eltalin.base.network.entity.login.PostVerifySMSCodeRequest;
import com.eltalin.base.network.entity.login.UserLoginInfo;

/**
 * 账号
 */
public class AccountModule extends BaseModule {

    /**
     * 一键登录
     */
    public void postOneKeyLogin(OneKeyLoginRequest request, AresSubscriber<UserLoginInfo> subscriber) {
        // The bean is turned into JSON through its getters, so a field without a getter is not
        // sent.
        toSubscribe(NetLayer.getInstance().getAccountService().postOneKeyLogin(getRequestBody(request)), subscriber);
    }

    /**
     * 登录: with a password, or with a verify code (a new mobile is registered)
     */
    public void postLogin(LoginOrRegisterRequest request, AresSubscriber<UserLoginInfo> subscriber) {
        toSubscribe(NetLayer.getInstance().getAccountService().postLogin(getRequestBody(request)), subscriber);
    }

    /**
     * 获取短信验证码
     */
    public void getVerifyCode(GetSMSCodeRequest request, AresSubscriber<Object> subscriber) {
        toSubscribe(NetLayer.getInstance().getAccountService().getVerifyCode(getRequestBody(request)), subscriber);
    }

    /**
     * 校验短信验证码
     */
    public void postCheckVerifyCode(PostVerifySMSCodeRequest request, AresSubscriber<CheckVerifyCode> subscriber) {
        toSubscribe(NetLayer.getInstance().getAccountService().postCheckVerifyCode(getRequestBody(request)), subscriber);
    }

    /**
     * 重置密码, authorized by the cookie of postCheckVerifyCode
     */
    public void modifyPwd(String mobile, String cookie, String password, AresSubscriber<Object> subscriber) {
        // There is no request bean here, so the body is built by hand; the keys are written
        // exactly as given, and renaming one changes the JSON that is sent.
        JSONObject object = new JSONObject();
        object.put("mobile", mobile);
        object.put("cookie", cookie);
        object.put("password", password);
        toSubscribe(NetLayer.getInstance().getAccountService().modifyPwd(getRequestBody(object)), subscriber);
    }
}
