/*
 * Logs in, uploads a small multipart file, then downloads from the URL that getNetLoadPath builds
 * from the path the upload returned. It checks that the downloaded bytes equal the uploaded ones.
 * The download reports through callbacks, so the test waits until the success callback has stored
 * the file.
 */
package com.belmeria.core.constants;

import static org.junit.Assert.assertArrayEquals;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.utils.FileUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An upload answers a path that getNetLoadPath turns into the URL the file is loaded from.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpConstantsTest {

    @Test
    public void uploadedFileLoadsFromItsNetLoadPath() throws Exception {
        ApiTestCalls.login(ApiTestCalls.SALESMAN, ApiTestCalls.SALESMAN_PASSWORD);
        // A short byte array whose exact content can be compared after the round trip.
        byte[] photo = "头像图片".getBytes(StandardCharsets.UTF_8);
        // As UserInfoPresenter.updatePhotoWithProgress builds it
        MultipartBody body = new MultipartBody.Builder()
                .addFormDataPart("type", "b")
                .addFormDataPart("path", "u")
                .addFormDataPart("file", "user_photo.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), photo))
                .build();
        String path = ApiTestCalls.calls().uploadFile(body).blockingFirst().getData();

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Carries the downloaded file from the callback to the test, where waitFor checks it.
        AtomicReference<File> loaded = new AtomicReference<>();
        FileUtils.downLoadFile(HttpConstants.getNetLoadPath(path), dir.getPath(), "loaded.jpg", new FileUtils.DownloadCallback() {
            @Override
            public void onError(BaseBean bean) {
            }

            @Override
            public void downloadError() {
            }

            @Override
            public void downloadSuccess(File file, Response<File> response) {
                loaded.set(file);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, long speed) {
            }
        });
        // Only downloadSuccess sets the reference, and the error callbacks leave it null, so the
        // test continues only after a successful download.
        ApiTestCalls.waitFor(() -> loaded.get() != null);

        assertArrayEquals(photo, Files.readAllBytes(loaded.get().toPath()));
    }
}
