/*
 * Exercises DocViewActivity under Robolectric. Each test builds the activity from an intent
 * carrying a title, a path and an expected size, then checks what the reader view shows, the
 * cached file's length and the status texts. cacheFile rebuilds the cache name the activity is
 * expected to use, so a test can put a full or partial copy in place before launch and check the
 * downloaded size afterwards. Downloads finish asynchronously, so the tests poll with
 * ApiTestCalls.waitFor before asserting. SkJournalActivityTest also uses readerShows to wait for a
 * document to open.
 */
package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.StringUtils;
import com.dradalio.apistub.ApiServer;
import com.dradalio.app.R;
import com.dradalio.app.x5reader.TxFileReadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * DocViewActivity downloads a document from the API stand-in into the cache, showing the
 * progress, then hands it to the reader; a complete cached copy is opened without a download.
 */
@RunWith(RobolectricTestRunner.class)
public class DocViewActivityTest {

    /**
     * The size extra is what a cached copy's length is measured against: the second test passes a
     * size equal to the copy on disk in one case and larger than it in the other.
     */
    private static Intent open(String path, long size) {
        return new Intent(RuntimeEnvironment.getApplication(), DocViewActivity.class)
                .putExtra("file_open_title", "产品手册")
                .putExtra("file_open_path", path)
                .putExtra("file_open_size", size);
    }

    /** The name the reader's stand-in shows, once it has opened a file. */
    static String readerShows(DocViewActivity activity) {
        // Returns "" until the reader has added a child view, which is the condition the waitFor
        // calls poll on.
        TxFileReadView reader = activity.findViewById(R.id.txFileReaderView);
        View tbs = reader.getChildAt(0);
        // Once a file is open, the first child of that child is a TextView holding the opened
        // file's name.
        return tbs == null ? "" : String.valueOf(((TextView) ((android.view.ViewGroup) tbs).getChildAt(0)).getText());
    }

    /** The cache file DocViewActivity keeps a download of the url in. */
    private static File cacheFile(String url) {
        // Keeps the last path segment with its leading slash, e.g. ".../upload/doc/gone.pdf" gives
        // "/gone.pdf".
        String name = url.substring(url.lastIndexOf("/"));
        // The name is the MD5 of that segment plus everything from its first dot, so "/gone.pdf"
        // becomes md5("/gone.pdf") + ".pdf"; a segment without a dot would make substring throw.
        return new File(CacheUtils.mCache, StringUtils.encodeWithMD5(name) + name.substring(name.indexOf(".")));
    }

    @Test
    public void downloadsTheDocumentWithProgressAndHandsItToTheReader() throws Exception {
        // Only the length of the content matters; the bytes are all zero.
        byte[] document = new byte[300_000];
        String url = HttpConstants.getNetLoadPath(ApiServer.store().putFile("doc", "产品手册.pdf", document));

        DocViewActivity activity = Robolectric.buildActivity(DocViewActivity.class, open(url, document.length)).setup().get();
        // The download runs off the main thread, so the test waits until the reader reports an
        // opened file.
        ApiTestCalls.waitFor(() -> !readerShows(activity).isEmpty());

        assertEquals(cacheFile(url).getName(), readerShows(activity));
        assertEquals(document.length, cacheFile(url).length());
        // The progress text must have reached 100% by the time the reader has the file.
        assertEquals("正在加载：100%", ((TextView) activity.findViewById(R.id.tv_loading)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txFileReaderView).getVisibility());
    }

    @Test
    public void aCompleteCachedCopyIsOpenedWithoutDownloadingAndAnIncompleteOneIsReplaced() throws Exception {
        // Not on the stand-in: only the cached copy can be opened.
        String gone = HttpConstants.getNetLoadPath("upload/doc/gone.pdf");
        // A copy whose length equals the expected 1000 bytes. The URL is not on the server, so the
        // reader can only open it from the cache.
        write(cacheFile(gone), 1000);
        DocViewActivity cached = Robolectric.buildActivity(DocViewActivity.class, open(gone, 1000)).setup().get();
        // There is no wait here: the complete cached copy is expected to be open once setup
        // returns.
        assertEquals(cacheFile(gone).getName(), readerShows(cached));

        byte[] document = new byte[2000];
        String url = HttpConstants.getNetLoadPath(ApiServer.store().putFile("doc", "说明.docx", document));
        // A 10-byte copy is shorter than the expected 2000, so the activity must download again; a
        // final length of 2000 shows the copy was replaced.
        write(cacheFile(url), 10);
        DocViewActivity partial = Robolectric.buildActivity(DocViewActivity.class, open(url, document.length)).setup().get();
        ApiTestCalls.waitFor(() -> !readerShows(partial).isEmpty());
        assertEquals(document.length, cacheFile(url).length());
    }

    @Test
    public void anEmptyPathOrAFailedDownloadShowsThePreviewFailed() throws Exception {
        // An empty path is expected to show the failure text straight after setup, with no wait.
        DocViewActivity empty = Robolectric.buildActivity(DocViewActivity.class, open("", 0)).setup().get();
        assertEquals("预览失败", ((TextView) empty.findViewById(R.id.tv_empty)).getText().toString());

        String missing = HttpConstants.getNetLoadPath("upload/doc/missing.pdf");
        // Removing any cached copy forces a download attempt, which fails because the file is not
        // on the server.
        cacheFile(missing).delete();
        DocViewActivity failed = Robolectric.buildActivity(DocViewActivity.class, open(missing, 10)).setup().get();
        // tv_error may not exist until the failure view is shown, hence the null check before
        // isShown.
        ApiTestCalls.waitFor(() -> failed.findViewById(R.id.tv_error) != null
                && failed.findViewById(R.id.tv_error).isShown());
        // Only the prefix is checked, so whatever text follows the failure message does not
        // matter.
        assertEquals(true, ((TextView) failed.findViewById(R.id.tv_error)).getText().toString().startsWith("预览失败"));
    }

    private static void write(File file, int length) throws IOException {
        // Creates the cache directory when nothing has been cached yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] bytes = new byte[length];
            // Fills the buffer so the file has exactly length bytes; only the size is read back.
            Arrays.fill(bytes, (byte) 'x');
            out.write(bytes);
        }
    }
}
