package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in server, account area: password login, SMS codes, code login that registers a new
 * mobile, and the password reset. Seed users carry plain passwords; the server keeps their MD5,
 * which is what password login sends.
 */
class AccountArea implements StubServer.Area {

    static final int STATUS_NOT_REGISTERED = 302;

    static final int STATUS_WRONG_PASSWORD = 303;

    static final int STATUS_WRONG_CODE = 313;

    static final int STATUS_BAD_COOKIE = 314;

    private final SecureRandom mRandom = new SecureRandom();

    /** mobile -> {code, smsType} of the last code sent. */
    private final Map<String, String[]> mCodes = new HashMap<>();

    /** reset cookie -> mobile. */
    private final Map<String, String> mCookies = new HashMap<>();

    private StubServer mServer;

    @Override
    public void register(StubServer server) {
        mServer = server;
        for (int i = 0; i < server.users().size(); i++) {
            JSONObject user = server.users().getJSONObject(i);
            user.put("password", StubServer.md5(user.getString("password")));
        }
        server.on("api/login/login", this::login);
        server.on("api/login/sendSmsCode", this::sendSmsCode);
        server.on("api/login/checkSmsCode", this::checkSmsCode);
        server.on("api/login/modifyPwd", this::modifyPwd);
    }

    String lastSmsCode(String mobile) {
        String[] code = mCodes.get(mobile);
        return code == null ? null : code[0];
    }

    private JSONObject userByMobile(String mobile) {
        for (int i = 0; i < mServer.users().size(); i++) {
            if (mServer.users().getJSONObject(i).getString("mobile").equals(mobile)) {
                return mServer.users().getJSONObject(i);
            }
        }
        return null;
    }

    /** With a verifyCode: code login, registering an unknown mobile; else password login. */
    private Object login(StubServer.Request request) {
        String mobile = request.body().getString("mobile");
        String verifyCode = request.body().getString("verifyCode");
        JSONObject user = userByMobile(mobile);
        String event = "login";
        if (verifyCode != null && !verifyCode.isEmpty()) {
            takeCode(mobile, 1, verifyCode);
            if (user == null) {
                user = register(mobile, request.body().getIntValue("nationCode"));
                event = "register";
            }
        } else if (user == null) {
            throw new StubServer.Failure(STATUS_NOT_REGISTERED, "该手机号未注册");
        } else if (!user.getString("password").equals(request.body().getString("passWord"))) {
            throw new StubServer.Failure(STATUS_WRONG_PASSWORD, "密码错误");
        }
        JSONObject userInfo = (JSONObject) user.clone();
        userInfo.remove("password");
        userInfo.put("userName", user.getString("nickName"));
        JSONObject info = new JSONObject();
        info.put("token", mServer.newToken(user.getLongValue("uid")));
        info.put("uid", user.getString("uid"));
        info.put("nickName", user.getString("nickName"));
        info.put("event", event);
        info.put("userInfo", userInfo);
        return info;
    }

    private JSONObject register(String mobile, int nationCode) {
        long uid = 10000;
        for (int i = 0; i < mServer.users().size(); i++) {
            uid = Math.max(uid, mServer.users().getJSONObject(i).getLongValue("uid"));
        }
        uid++;
        JSONObject user = new JSONObject();
        user.put("uid", uid);
        user.put("accid", String.valueOf(uid));
        user.put("mobile", mobile);
        user.put("nationCode", nationCode);
        user.put("password", "");
        user.put("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("gender", 0);
        user.put("avatar", "");
        mServer.users().add(user);
        return user;
    }

    /** smsType 1 login or register, 2 reset (the mobile must be registered). */
    private Object sendSmsCode(StubServer.Request request) {
        String phone = request.body().getString("phone");
        int smsType = request.body().getIntValue("smsType");
        if (phone == null || !phone.matches("\\d{6,}")) {
            throw new StubServer.Failure(301, "手机号格式错误");
        }
        if (smsType == 2 && userByMobile(phone) == null) {
            throw new StubServer.Failure(STATUS_NOT_REGISTERED, "该手机号未注册");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(phone, new String[]{code, String.valueOf(smsType)});
        // No SMS goes out here: the code is only printed and kept for lastSmsCode, unlike the
        // app's server, which texts it to the phone.
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object checkSmsCode(StubServer.Request request) {
        String phone = request.body().getString("phone");
        takeCode(phone, request.body().getIntValue("smsType"), request.body().getString("verifyCode"));
        String cookie = UUID.randomUUID().toString();
        mCookies.put(cookie, phone);
        JSONObject result = new JSONObject();
        result.put("cookie", cookie);
        return result;
    }

    /** Sets the password (received in plain text, kept as MD5) of the mobile the cookie was made for. */
    private Object modifyPwd(StubServer.Request request) {
        String mobile = request.body().getString("mobile");
        String owner = mCookies.get(request.body().getString("cookie"));
        JSONObject user = userByMobile(mobile);
        if (owner == null || !owner.equals(mobile) || user == null) {
            throw new StubServer.Failure(STATUS_BAD_COOKIE, "验证已失效，请重新获取验证码");
        }
        mCookies.remove(request.body().getString("cookie"));
        user.put("password", StubServer.md5(request.body().getString("password")));
        return null;
    }

    /** Uses up the code last sent to the mobile for that smsType, or fails with 313. */
    private void takeCode(String mobile, int smsType, String code) {
        String[] sent = mCodes.get(mobile);
        if (sent == null || !sent[0].equals(code) || !sent[1].equals(String.valueOf(smsType))) {
            throw new StubServer.Failure(STATUS_WRONG_CODE, "验证码错误");
        }
        mCodes.remove(mobile);
    }
}
