/** Stand-in for OkGo's DownloadManager (com.lzy.okgo.db), not served by any registry: only the members this app calls. */
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

/**
 * Source of saved download records. This stand-in keeps none: nothing in the app saves records,
 * so there is never anything to restore.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** All saved download records; always an empty, modifiable list here. */
    public List<Progress> getAll() {
        // OkGo's own DownloadManager reads these records from its database.
        return new ArrayList<>();
    }
}
