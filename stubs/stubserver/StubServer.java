package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's API server (the real one can't be had): a small HTTP server on loopback
 * holding its data in memory, loaded from seed.json beside this file. It serves only the endpoints
 * the app's jobs call, each replying in the app's envelope {status, content, data}.
 * <p>
 * Each area is one {@link Area} class listed in {@link #AREAS}; it registers its paths with
 * {@link #on} and reads its part of the seed through {@link #seed()}. Tests start it on a free port
 * and point the app at {@link #url()} (HttpUrlManager.saveHttpUrl). Run alone:
 * {@code java -cp <classes and fastjson> stubserver.StubServer [port]}.
 */
public class StubServer {

    /** One endpoint: returns the reply's data, or throws {@link Failure}. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** The endpoints of one area of the app. */
    public interface Area {
        void register(StubServer server);
    }

    /** A reply with a status other than 200. */
    public static class Failure extends RuntimeException {

        final int mStatus;

        public Failure(int status, String content) {
            super(content);
            mStatus = status;
        }
    }

    /** The areas, in the order they register. */
    private static final Class<?>[] AREAS = {SystemArea.class, AccountArea.class};

    /** Key the app encrypts its common request header with (RequestHeaderBuilder). */
    private static final String HEADER_KEY = "YOUR_ENCRYPT_KEY";

    private final JSONObject mSeed;

    private final Map<String, Endpoint> mEndpoints = new HashMap<>();

    private final Map<Class<?>, Area> mAreas = new LinkedHashMap<>();

    private final Map<String, Long> mTokens = new HashMap<>();

    private HttpServer mServer;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            mSeed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (Class<?> cls : AREAS) {
                Area area = (Area) cls.getDeclaredConstructor().newInstance();
                area.register(this);
                mAreas.put(cls, area);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server seed", e);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub] API server at " + server.url());
    }

    /** Starts on a free loopback port. */
    public StubServer start() throws IOException {
        return start(0);
    }

    public StubServer start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::dispatch);
        mServer.start();
        return this;
    }

    /** Base URL for the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Serves the path (without the leading "/", e.g. "api/sys/getSysConfig"). */
    public void on(String path, Endpoint endpoint) {
        mEndpoints.put(path, endpoint);
    }

    /** The seed data; an area keeps its own part and changes it in place. */
    public JSONObject seed() {
        return mSeed;
    }

    @SuppressWarnings("unchecked")
    public <T extends Area> T area(Class<T> cls) {
        return (T) mAreas.get(cls);
    }

    /** The users (seed "users"), registered ones included. */
    public JSONArray users() {
        return mSeed.getJSONArray("users");
    }

    public JSONObject userByUid(long uid) {
        for (int i = 0; i < users().size(); i++) {
            if (users().getJSONObject(i).getLongValue("uid") == uid) {
                return users().getJSONObject(i);
            }
        }
        return null;
    }

    /** A new session token for the user. */
    public synchronized String newToken(long uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, uid);
        return token;
    }

    /** Sets the start page ad picture of the system config ("" for none). */
    public synchronized void setStartPagePic(String pic) {
        area(SystemArea.class).setStartPagePic(pic);
    }

    /** The last SMS code sent to the mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return area(AccountArea.class).lastSmsCode(mobile);
    }

    /** Lowercase hex MD5 of the UTF-8 text, the form passwords are kept and sent in. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Endpoint endpoint = mEndpoints.get(path);
        int httpCode = 200;
        JSONObject reply = new JSONObject(true);
        String text;
        if (endpoint == null) {
            System.err.println("[stub] no endpoint for " + path);
            httpCode = 404;
            reply.put("status", 404);
            reply.put("content", "no endpoint " + path);
            text = reply.toJSONString();
        } else {
            Request request = new Request(exchange);
            synchronized (this) {
                try {
                    Object data = endpoint.handle(request);
                    reply.put("status", 200);
                    reply.put("content", "success");
                    reply.put("data", data);
                } catch (Failure f) {
                    reply.put("status", f.mStatus);
                    reply.put("content", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply.put("status", 500);
                    reply.put("content", String.valueOf(e));
                }
                text = reply.toJSONString();
            }
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its query, its JSON body and the caller's common header. */
    public class Request {

        private final Map<String, String> mQuery = new HashMap<>();

        private final Map<String, String> mCommon = new HashMap<>();

        private final JSONObject mBody;

        Request(HttpExchange exchange) throws IOException {
            parsePairs(exchange.getRequestURI().getRawQuery(), mQuery, true);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            mBody = body.trim().startsWith("{") ? JSON.parseObject(body) : new JSONObject();
            String common = exchange.getRequestHeaders().getFirst("common");
            if (common != null && !common.isEmpty()) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HEADER_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
                    byte[] plain = cipher.doFinal(Base64.getDecoder().decode(URLDecoder.decode(common, "UTF-8")));
                    parsePairs(new String(plain, StandardCharsets.UTF_8), mCommon, false);
                } catch (Exception e) {
                    System.err.println("[stub] unreadable common header: " + e);
                }
            }
        }

        /** A query parameter, or null. */
        public String query(String name) {
            return mQuery.get(name);
        }

        /** The JSON body (empty when there is none). */
        public JSONObject body() {
            return mBody;
        }

        /** A common header parameter (uid, versioncode, channel, package, token...), or null. */
        public String common(String name) {
            return mCommon.get(name);
        }

        /** The uid of the session whose token the request carries, or null. */
        public Long uid() {
            synchronized (StubServer.this) {
                return mTokens.get(mCommon.get("token"));
            }
        }

        private void parsePairs(String text, Map<String, String> into, boolean decode) throws IOException {
            if (text == null) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String value = pair.substring(eq + 1);
                    into.put(pair.substring(0, eq), decode ? URLDecoder.decode(value, "UTF-8") : value);
                }
            }
        }
    }
}
