/*
 * Response body wrapper that counts bytes as the consumer reads them and reports whole percentages
 * to the ProgressListener registered for its URL. source() wraps the original source once and
 * caches it, so all reads share one counter. The listener is looked up on every read and called
 * only when the length is known and the percentage changes.
 */
package com.belmeria.core.loadpic.glide.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 统计读取字节数的 ResponseBody，百分比变化时回调该地址的 ProgressListener
 */
public class ProgressResponseBody extends ResponseBody {

    private final String url;
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.url = url;
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so repeated source() calls return the same buffered source. Wrapping again would
        // restart the count and lose bytes already buffered.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {

        private long totalBytesRead = 0;
        /**
         * Starts at -1 so that the first computed value, even 0, is always reported.
         */
        private int currentProgress = -1;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = contentLength();
            // A return of -1 marks end of stream and is not added to the count.
            if (bytesRead != -1) {
                totalBytesRead += bytesRead;
            }
            ProgressListener listener = ProgressInterceptor.getListener(url);
            // 长度未知时无法计算百分比
            if (listener != null && fullLength > 0) {
                // For example, 3,000 bytes read of 12,000 gives 25. The multiplication is done in
                // long, so large files do not overflow before the division.
                int progress = (int) (100 * totalBytesRead / fullLength);
                if (progress != currentProgress) {
                    currentProgress = progress;
                    listener.onProgress(progress);
                }
            }
            return bytesRead;
        }
    }
}
