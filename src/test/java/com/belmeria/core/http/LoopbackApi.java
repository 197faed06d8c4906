package com.belmeria.core.http;

import com.sun.net.httpserver.HttpServer;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The API server for tests: a JDK HttpServer on a free loopback port, started once per test JVM
 * (surefire listener, before any test) so that api.base.url, and so HttpConstants.BASE_URL,
 * point at it whichever test loads HttpConstants first. A path answers the JSON set for it with
 * {@link #answer}, kept in a system property so it reaches the server from Robolectric's
 * sandbox too; a path with no answer gets 404.
 */
public class LoopbackApi extends RunListener {

    private static final String ANSWER = "loopback.api.answer:";
    private static HttpServer server;

    @Override
    public void testRunStarted(Description description) throws IOException {
        if (System.getProperty("api.base.url") != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String json = System.getProperty(ANSWER + exchange.getRequestURI().getPath());
            byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @Override
    public void testRunFinished(Result result) {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Answers every later request to the path (for example "/city/query_all_city") with the JSON.
     */
    public static void answer(String path, String json) {
        System.setProperty(ANSWER + path, json);
    }
}
