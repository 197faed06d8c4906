package com.belmeria.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.DownLoadMessage;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * FileUtils.downLoadFile against a file server on the loopback, and the size and type rules the
 * download screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Expected download body. setUp fills it with i truncated to a byte, so the bytes run 0..127
     * then -128..-1 and repeat, and any misplaced chunk changes the content.
     */
    private final byte[] apk = new byte[20000];
    private HttpServer server;
    private String base;
    private final Messages messages = new Messages();

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> answer(ex, 200, "application/octet-stream", apk));
        server.createContext("/missing.apk", ex -> answer(ex, 404, "text/plain", "no".getBytes()));
        // A 200 answer whose JSON body carries an error code. The tests expect this to end as a
        // failure rather than be saved as the file.
        server.createContext("/gone.apk", ex -> answer(ex, 200, "application/json",
                "{\"code\":4201,\"msg\":\"文件已删除\"}".getBytes(StandardCharsets.UTF_8)));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Registered before any download so no message is missed. It is unregistered in tearDown
        // because the default bus is shared across tests.
        EventBus.getDefault().register(messages);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(messages);
        server.stop(0);
    }

    @Test
    public void downloadWritesTheFileAndPostsProgressThenSuccess() throws Exception {
        Callback callback = new Callback();
        String dir = tmp.getRoot().getAbsolutePath();
        FileUtils.downLoadFile(base + "/app.apk", dir, "app.apk", callback);
        DownLoadMessage last = awaitEnd();

        assertEquals(30, last.getType());
        assertArrayEquals(apk, Files.readAllBytes(last.getFile().toPath()));
        // The callback gets the very File object that the success message carries.
        assertSame(last.getFile(), callback.file);
        // The message just before success is the last progress one, reporting all 20000 of 20000
        // bytes.
        DownLoadMessage progress = messages.list.get(messages.list.size() - 2);
        assertEquals(20, progress.getType());
        assertEquals(apk.length, progress.getCurrentSize());
        assertEquals(apk.length, progress.getTotalSize());
    }

    @Test
    public void failuresPostType10EvenWithoutACallback() throws Exception {
        String dir = tmp.getRoot().getAbsolutePath();
        // A null callback is allowed; the 404 still ends with a type 10 message.
        FileUtils.downLoadFile(base + "/missing.apk", dir, "a.apk", null);
        assertEquals(10, awaitEnd().getType());

        messages.list.clear();
        Callback callback = new Callback();
        FileUtils.downLoadFile(base + "/gone.apk", dir, "b.apk", callback);
        assertEquals(10, awaitEnd().getType());
        // The callback's error calls arrive through the main looper, so it is idled before
        // checking them. onError gets the server's msg, and downloadError runs once.
        ShadowLooper.idleMainLooper();
        assertEquals("文件已删除", callback.error.getMsg());
        assertEquals(1, callback.downloadErrors);

        // AboutAppActivty passes no callback; the server's error must not throw.
        messages.list.clear();
        FileUtils.downLoadFile(base + "/gone.apk", dir, "c.apk", null);
        assertEquals(10, awaitEnd().getType());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sizeBandsSwitchUnitAtEachPowerOf1024() {
        // Each unit starts at its power of 1024. For example, 1536 / 1024 = 1.5 gives 1.50KB,
        // while 1023 stays in bytes with no decimals. The terabyte case needs a long, since 2^40
        // is past the int range.
        assertEquals("1023B", FileUtils.formatFileSize(1023));
        assertEquals("1.50KB", FileUtils.formatFileSize(1536));
        assertEquals("1.00MB", FileUtils.formatFileSize(1024 * 1024));
        assertEquals("1.00GB", FileUtils.formatFileSize(1024L * 1024 * 1024));
        assertEquals("1.00TB", FileUtils.formatFileSize(1024L * 1024 * 1024 * 1024));
    }

    @Test
    public void extensionsMatchWhateverTheirCase() {
        assertTrue(FileUtils.isFlashFile("intro.FLV"));
        assertTrue(FileUtils.isFlashFile("intro.flv"));
        assertTrue(FileUtils.isPictureFile("a.PNG"));
    }

    /**
     * Polls for up to 10 s of wall time, idling the main looper every 10 ms so main-thread posts
     * run. It returns the last message once that message is not a 20, and otherwise fails with the
     * count of messages seen.
     */
    private DownLoadMessage awaitEnd() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (!messages.list.isEmpty() && messages.list.get(messages.list.size() - 1).getType() != 20) {
                return messages.list.get(messages.list.size() - 1);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no end message: " + messages.list.size());
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, int code, String type, byte[] body)
            throws java.io.IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        // Passing the body's length makes the server send a fixed Content-Length, so the client
        // can report a total size. Closing the stream ends the exchange.
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static class Messages {
        final List<DownLoadMessage> list = new ArrayList<>();

        @Subscribe
        public void onEvent(DownLoadMessage message) {
            list.add(message);
        }
    }

    /**
     * Records the last error bean, the count of downloadError calls and the downloaded file;
     * progress calls are ignored.
     */
    private static class Callback implements FileUtils.DownloadCallback {
        File file;
        BaseBean error;
        int downloadErrors;

        @Override
        public void onError(BaseBean bean) {
            error = bean;
        }

        @Override
        public void downloadError() {
            downloadErrors++;
        }

        @Override
        public void downloadSuccess(File file, Response<File> response) {
            this.file = file;
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, long speed) {
        }
    }
}
