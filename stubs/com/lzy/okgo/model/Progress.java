/** Stand-in for OkGo's Progress (com.lzy.okgo.model), not served by any registry: only the members this app calls. */
package com.lzy.okgo.model;

/**
 * Plain progress record of one transfer. Whoever reads the body fills the fields in; the same
 * instance is usually updated again and again.
 */
public class Progress {

    /** Status while bytes are being transferred. */
    public static final int LOADING = 2;

    public String tag;
    public String url;
    public String fileName;
    public String filePath;
    public int status;
    /** Share done, from 0 to 1. */
    public float fraction;
    /** Bytes expected in total, or -1 when the server does not say. */
    public long totalSize = -1;
    /** Bytes done so far. */
    public long currentSize;
    /** Bytes per second, when the writer of this record measures it; 0 otherwise. */
    public long speed;

    /**
     * Something to run with a progress record, e.g. to report it.
     */
    public interface Action {
        void call(Progress progress);
    }
}
