/*
 * Abstract progress listener for downloaded File results, holding an immutable tag supplied at
 * construction.
 */
package com.belmeria.core.okserver.download;

import com.belmeria.core.okserver.ProgressListener;

import java.io.File;

public abstract class DownloadListener implements ProgressListener<File> {

    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }
}
