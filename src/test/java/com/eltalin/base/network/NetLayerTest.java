/*
 * Runs BizLayer module calls end to end against the StubServer that StubServerRule provides.
 * Result captures what an AresSubscriber receives. Each helper starts a call, and await then idles
 * until onFinallyEnd has fired, so tests read mData, mCode and mMsg only after the call has
 * finished. The tests cover entity parsing, server error codes and messages reaching onError, and
 * moving the base URL with HttpUrlManager. They also cover the register, code-check,
 * password-reset and login flow.
 */
package com.eltalin.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.config.HttpUrlManager;
import com.eltalin.base.network.entity.login.CheckVerifyCode;
import com.eltalin.base.network.entity.login.GetSMSCodeRequest;
import com.eltalin.base.network.entity.login.LoginOrRegisterRequest;
import com.eltalin.base.network.entity.login.PostVerifySMSCodeRequest;
import com.eltalin.base.network.entity.login.UserLoginInfo;
import com.eltalin.base.network.entity.sysconfig.SystemConfigEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.StubServerRule;
import utils.PasswordEncryptor;

@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {

    @Rule
    public StubServerRule mStub = new StubServerRule();

    /** Records what a call delivered; onFinallyEnd marks it done. */
    private static class Result<T> extends AresSubscriber<T> {
        T mData;
        int mCode;
        String mMsg;
        /**
         * Counts onFinallyEnd calls. await requires exactly one per call.
         */
        int mEnds;

        @Override
        public void onSuccess(T data) {
            mData = data;
        }

        @Override
        public void onError(int code, String msg) {
            // super is kept so AresSubscriber's own error handling still runs before the code and
            // message are recorded.
            super.onError(code, msg);
            mCode = code;
            mMsg = msg;
        }

        @Override
        public boolean onErrorToast() {
            return false;
        }

        @Override
        public void onFinallyEnd() {
            mEnds++;
        }

        Result<T> await() {
            // idleUntil returns once an end has been seen. The assert then fails if a second end
            // arrived during the same idling.
            StubServerRule.idleUntil(() -> mEnds > 0);
            assertEquals(1, mEnds);
            return this;
        }
    }

    private static Result<SystemConfigEntity> sysConfig() {
        Result<SystemConfigEntity> result = new Result<>();
        BizLayer.getInstance().getSystemModule().getSysConfig(result);
        return result.await();
    }

    private static Result<UserLoginInfo> login(String mobile, String password, String code) {
        LoginOrRegisterRequest request = new LoginOrRegisterRequest();
        request.setMobile(mobile);
        request.setPassWord(password);
        request.setNationCode(86);
        request.setVerifyCode(code);
        Result<UserLoginInfo> result = new Result<>();
        BizLayer.getInstance().getAccountModule().postLogin(request, result);
        return result.await();
    }

    private String sendCode(String mobile, int smsType) {
        GetSMSCodeRequest request = new GetSMSCodeRequest();
        request.setRegionCode("86");
        request.setPhone(mobile);
        request.setSmsType(smsType);
        request.setType(1);
        Result<Object> result = new Result<>();
        BizLayer.getInstance().getAccountModule().getVerifyCode(request, result);
        // A null message means onError never ran, so the code was sent. The stub server is then
        // asked which code it generated for this mobile.
        assertNull(result.await().mMsg);
        return mStub.server().lastSmsCode(mobile);
    }

    @Test
    public void moduleCallDeliversParsedEntity() {
        mStub.server().setStartPagePic("http://img.test/adv.png");
        SystemConfigEntity config = sysConfig().mData;
        assertEquals("1", config.getPrivacyVersion());
        assertEquals("http://img.test/adv.png", config.getStartPageAdv().getPic());
    }

    @Test
    public void errorStatusReachesOnErrorWithServerCodeAndMessage() {
        Result<UserLoginInfo> unknown = login("13911112222", PasswordEncryptor.encrypt("123456"), "");
        assertNull(unknown.mData);
        // 302 and the message are the server's own values, passed through to onError unchanged.
        assertEquals(302, unknown.mCode);
        assertEquals("该手机号未注册", unknown.mMsg);

        Result<UserLoginInfo> wrong = login("13800000001", PasswordEncryptor.encrypt("654321"), "");
        assertEquals("密码错误", wrong.mMsg);
        assertEquals("阿星", login("13800000001", PasswordEncryptor.encrypt("123456"), "").mData.getNickName());
    }

    @Test
    public void changedUrlMovesNextCallToNewHost() throws Exception {
        StubServer other = new StubServer().start();
        try {
            other.setStartPagePic("http://other.test/p.png");
            // Before the switch, the call still reaches the rule's server. Its start-page picture
            // was never set and reads as an empty string.
            assertEquals("", sysConfig().mData.getStartPageAdv().getPic());
            // Only calls made after this go to the other server, as the next sysConfig shows with
            // its picture.
            HttpUrlManager.saveHttpUrl(other.url());
            assertEquals("http://other.test/p.png", sysConfig().mData.getStartPageAdv().getPic());
        } finally {
            // This server was started here rather than by the rule, so it is stopped here even
            // when an assert fails.
            other.stop();
        }
    }

    /** Code login registers a new mobile; a reset password (sent plain) then works for password login. */
    @Test
    public void codeLoginRegistersThenResetPasswordLogsIn() {
        String mobile = "13700001111";
        String code = sendCode(mobile, 1);
        // Builds a code that surely differs from the real one: "111111" if the sent code is
        // "000000", otherwise "000000". The server answers it with 313.
        assertEquals(313, login(mobile, "", "000000".equals(code) ? "111111" : "000000").mCode);
        UserLoginInfo registered = login(mobile, "", code).mData;
        assertEquals("register", registered.getEvent());
        assertNotNull(registered.getToken());

        PostVerifySMSCodeRequest check = new PostVerifySMSCodeRequest();
        check.setPhone(mobile);
        check.setRegionCode("86");
        check.setSmsType(2);
        check.setVerifyCode(sendCode(mobile, 2));
        Result<CheckVerifyCode> checked = new Result<>();
        BizLayer.getInstance().getAccountModule().postCheckVerifyCode(check, checked);
        // The cookie from the code check is what modifyPwd is given along with the mobile.
        String cookie = checked.await().mData.getCookie();

        Result<Object> modified = new Result<>();
        BizLayer.getInstance().getAccountModule().modifyPwd(mobile, cookie, "newpass1", modified);
        assertNull(modified.await().mMsg);

        // The reset sent newpass1 plain, while login still takes the encrypted form.
        UserLoginInfo loggedIn = login(mobile, PasswordEncryptor.encrypt("newpass1"), "").mData;
        assertEquals("login", loggedIn.getEvent());
        // The same uid shows that the password login reaches the account the code login created.
        assertEquals(registered.getUid(), loggedIn.getUid());
    }
}
