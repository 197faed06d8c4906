/*
 * Turns an HTTP response into a file on disk by streaming the body into a folder and name. These
 * default to the external storage download directory and to a name derived from the response.
 * Progress is counted only when a callback is set. changeProgress throttles reports by
 * REFRESH_TIME and also reports when the count reaches the content length, and each report is
 * posted to the UI thread.
 */
package com.belmeria.core.okserver.download;

import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class SkFileConvert implements Converter<File> {

    private static final String TAG = "SkFileConvert";

    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;
    /**
     * Shared by every instance because it is static, so changing it alters throttling for all
     * converters.
     */
    public static long REFRESH_TIME = 20;           //回调刷新时间（单位ms）

    private transient long lastRefreshTime;         //上次刷新进度的时间
    private String folder;                          //文件保存的文件夹

    private String fileName;                        //目标文件存储的文件名
    private SkFileCallback callback;

    public SkFileConvert() {
        this(null);
    }

    public SkFileConvert(String fileName) {
        this(Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER, fileName);
    }

    public SkFileConvert(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
        // Starting the clock here means the first progress report waits at least REFRESH_TIME
        // after construction, not after the request starts.
        lastRefreshTime = SystemClock.elapsedRealtime();
    }


    public void setCallback(SkFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public File convertResponse(Response response) throws Throwable{
        String url = response.request().url().toString();
        // Empty values are filled lazily and stored in the fields, so a reused converter keeps the
        // first derived file name.
        if (TextUtils.isEmpty(folder)) folder = Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER;
        if (TextUtils.isEmpty(fileName)) fileName = HttpUtils.getNetFileName(response, url);

        File dir = new File(folder);
        IOUtils.createFolder(dir);
        File file = new File(dir, fileName);
        String dirPath = dir.getCanonicalPath() + File.separator;
        // Rejects names that resolve outside the folder; for example, "../x" has a canonical path
        // that lacks the folder prefix and throws.
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        // Removes any earlier file or folder with that name so the write starts from an empty
        // file.
        IOUtils.delFileOrFolder(file);

        InputStream is = null;
        byte[] buf = new byte[4096];
        FileOutputStream os = null;
        try {
            ResponseBody body = response.body();
            // With no body, nothing is written and the caller receives null.
            if (body == null) return null;
            long total = body.contentLength();
            Log.d(TAG, "contentLength:" + total);

            is = body.byteStream();
            Progress progress = new Progress();
            progress.totalSize = total;
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = Progress.LOADING;
            progress.url = url;
            progress.tag = url;

            os = new FileOutputStream(file);
            int len;
            // currentSize only grows inside changeProgress, so without a callback the loop runs
            // until the stream ends. A zero content length ends the loop before any read.
            while (progress.currentSize != progress.totalSize && (len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                if (callback == null) continue;
                progress = changeProgress(progress, len, total, new Progress.Action() {
                    @Override
                    public void call(Progress progress) {
                        onProgress(progress);
                    }
                });

            }
            os.flush();

            return file;
        } catch (Exception e){
            Log.e(TAG, "download_convert_Exception2:" + e.getLocalizedMessage());
            // Closes the stream before deleting so the partial file is released, then rethrows so
            // the caller sees the failure.
            IOUtils.closeQuietly(os);
            IOUtils.delFileOrFolder(file);
            throw e;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(os);
        }
    }

    private Progress changeProgress(Progress progress, long writeSize, long contentLength, Progress.Action action) {

        progress.totalSize = contentLength;
        progress.currentSize += writeSize;
        long curTime = SystemClock.elapsedRealtime();
        boolean isNotify = (curTime - lastRefreshTime) >= REFRESH_TIME;
        // For example, with the last refresh at 1000 ms and now at 1015 ms, 15 is below 20, so the
        // report is skipped unless the download has just finished.
        if (!isNotify && progress.currentSize != contentLength) return progress;    //进行进度的刷新

        long diffTime = curTime - lastRefreshTime;
        if (diffTime == 0) diffTime = 1;

        // For example, 2048 bytes out of 4096 gives 0.5. With an unknown length of -1, the
        // fraction comes out negative.
        progress.fraction = progress.currentSize * 1.0f / contentLength;
        lastRefreshTime = curTime;

        if (action != null) action.call(progress);      //调用action

        return progress;
    }


    /**
     * Called on the download thread, so the callback is deferred to the UI thread and receives the
     * same Progress instance the loop keeps updating.
     */
    private void onProgress(final Progress progress){
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(progress);
            }
        });
    }
}
