/*
 * Request body wrapper that reports upload progress. writeTo sends the wrapped body's bytes
 * through a counting sink and, after each chunk reaches the underlying sink, emits an
 * UploadProgressInfo with the running byte count and the total. Content type and length come from
 * the wrapped body.
 */
package com.belmeria.core.loadpic.glide.progress;

import com.belmeria.core.bean.UploadProgressInfo;

import java.io.IOException;

import io.reactivex.Emitter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传进度：包装上传的 RequestBody，每写出一段数据就把已写字节数 / 总字节数发给 emitter
 * <p>
 * 进度在 OkHttp 写请求体的线程上发出。
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final Emitter<UploadProgressInfo> emitter;

    public ProgressRequestBody(RequestBody requestBody, Emitter<UploadProgressInfo> emitter) {
        this.requestBody = requestBody;
        this.emitter = emitter;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // total is the wrapped body's contentLength, which can be -1 when the length is unknown,
        // so consumers cannot assume a valid ratio.
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            private long current = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                current += byteCount;
                // One event is emitted per chunk. current starts at zero on each writeTo call, so
                // a repeated write reports from zero again.
                emitter.onNext(new UploadProgressInfo(current, total));
            }
        });
        requestBody.writeTo(progressSink);
        // Flushing pushes the last buffered bytes through the counting sink, so the final event
        // covers all the bytes written.
        progressSink.flush();
    }
}
