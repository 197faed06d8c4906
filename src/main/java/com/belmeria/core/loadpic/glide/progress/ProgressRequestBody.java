package com.belmeria.core.loadpic.glide.progress;

import com.belmeria.core.bean.UploadProgressInfo;

import java.io.IOException;

import io.reactivex.Emitter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 上传进度 (placeholder for core-a: writes the body, reports no progress)
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody mBody;

    public ProgressRequestBody(RequestBody body, Emitter<UploadProgressInfo> emitter) {
        mBody = body;
    }

    @Override
    public MediaType contentType() {
        return mBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        mBody.writeTo(sink);
    }
}
