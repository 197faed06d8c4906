/** Stand-in for the app's API server (HttpConstants.BASE_URL), which cannot be had here: a working replacement on the JDK's HTTP server, over an in-memory store seeded from seed.json beside it. */
package com.dradalio.apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * The API stand-in: serves the app's endpoints on a free loopback port (127.0.0.1, port 0).
 * <p>
 * Every answer is the envelope the app's BaseBean reads: {"code":1000,"msg":"success","data":...};
 * 4101 when a request needs a session and its cookie names none, other codes with a message.
 * The session rides on the cookie JSESSIONID that the login, register and SMS answers set.
 * Files (uploads, the apk of the newest version) are served at their stored path, so
 * HttpConstants.getNetLoadPath(path) loads them. SMS codes go to the log, which stands in for
 * the SMS gateway.
 * <p>
 * {@link #start()} starts it once per class loader and sets the system property api.base.url to
 * its URL and journal.base.url to the folder it serves the journals' files in (AppApi), which
 * HttpConstants reads when it loads. Endpoints: a module writes a class with a
 * static register(ApiServer) that calls {@link #on(String, ApiHandler)} for each path its Retrofit
 * interface uses, and the constructor lists it. A handler answering a stored file
 * ({@link ApiStore#file}) sends the file itself instead of the envelope.
 */
public final class ApiServer {

    /** The system property HttpConstants reads the server address from. */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    /** The system property HttpConstants reads the journal files' address from. */
    public static final String JOURNAL_BASE_URL_PROPERTY = "journal.base.url";
    public static final int SUCCESS = 1000;
    /** A business failure with a message. */
    public static final int FAILED = 4000;
    /** The request needs a session and has none. */
    public static final int SESSION_INVALID = 4101;
    static final String COOKIE = "JSESSIONID";

    private static ApiServer sRunning;

    private final Map<String, ApiHandler> mHandlers = new ConcurrentHashMap<>();
    private final List<String> mLog = new CopyOnWriteArrayList<>();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final ApiStore mStore;
    private final HttpServer mServer;
    private final String mBaseUrl;

    private ApiServer() throws IOException {
        mStore = new ApiStore(this);
        UserApi.register(this);
        CoreApi.register(this);
        MeApi.register(this);
        SystemApi.register(this);
        HomeApi.register(this);
        ProductApi.register(this);
        AppApi.register(this);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.start();
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /**
     * Starts the stand-in (once; later calls return the same URL) and sets api.base.url to it,
     * journal.base.url to its journal folder.
     * Call it before HttpConstants loads.
     *
     * @return the base URL, ending in "/"
     */
    public static synchronized String start() {
        if (sRunning == null) {
            try {
                sRunning = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException("API stand-in did not start", e);
            }
            System.setProperty(BASE_URL_PROPERTY, sRunning.mBaseUrl);
            System.setProperty(JOURNAL_BASE_URL_PROPERTY, sRunning.mBaseUrl + AppApi.JOURNAL_FOLDER);
            sRunning.log("API stand-in at " + sRunning.mBaseUrl);
        }
        return sRunning.mBaseUrl;
    }

    /**
     * The store of the running stand-in (started if need be).
     */
    public static ApiStore store() {
        start();
        return sRunning.mStore;
    }

    /**
     * The running stand-in's log lines, SMS codes among them.
     */
    public static List<String> log() {
        start();
        return sRunning.mLog;
    }

    /**
     * The running stand-in (started if need be), e.g. to register a handler that stands for a
     * failing server in a test.
     */
    public static ApiServer running() {
        start();
        return sRunning;
    }

    /**
     * Runs the stand-in until the process is stopped.
     */
    public static void main(String[] args) {
        start();
    }

    /**
     * Registers the handler of one path (as the Retrofit interfaces write it, e.g. "user/login_user").
     */
    public void on(String path, ApiHandler handler) {
        mHandlers.put(path, handler);
    }

    public ApiStore getStore() {
        return mStore;
    }

    void log(String line) {
        mLog.add(line);
        System.out.println("[api-stub] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Decoded as a storage host does, "+" as a space too.
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), "UTF-8");
            ApiHandler handler = mHandlers.get(path);
            if (handler == null) {
                ApiStore.StoredFile file = mStore.file(path);
                if (file != null) {
                    send(exchange, 200, file.contentType, file.bytes);
                } else {
                    log(exchange.getRequestMethod() + " " + path + " -> 404");
                    sendEnvelope(exchange, 404, 404, "没有此接口：" + path, null);
                }
                return;
            }
            ApiRequest request = new ApiRequest(this, exchange);
            Object data = null;
            int code = SUCCESS;
            String msg = "success";
            synchronized (mStore) {
                try {
                    data = handler.handle(request);
                } catch (ApiError e) {
                    code = e.getCode();
                    msg = e.getMessage();
                }
            }
            log(exchange.getRequestMethod() + " " + path + " -> " + code + (code == SUCCESS ? "" : " " + msg));
            if (request.getSetCookie() != null) {
                exchange.getResponseHeaders().add("Set-Cookie", request.getSetCookie());
            }
            if (data instanceof ApiStore.StoredFile) {
                // a download: the file itself, not the envelope
                ApiStore.StoredFile file = (ApiStore.StoredFile) data;
                send(exchange, 200, file.contentType, file.bytes);
                return;
            }
            sendEnvelope(exchange, 200, code, msg, data);
        } catch (RuntimeException e) {
            log("error: " + e);
            sendEnvelope(exchange, 500, 500, "服务器错误：" + e, null);
        } finally {
            exchange.close();
        }
    }

    private void sendEnvelope(HttpExchange exchange, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        byte[] body = mGson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        send(exchange, status, "application/json;charset=UTF-8", body);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
