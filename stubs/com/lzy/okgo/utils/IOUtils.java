/** Stand-in for OkGo's IOUtils (com.lzy.okgo.utils), not served by any registry: only the members this app calls. */
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Small file and stream helpers used when writing downloads.
 */
public class IOUtils {

    private IOUtils() {
    }

    /** Closes the stream, ignoring null and any error. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Makes the folder and any missing parents; a plain file in its place is deleted first.
     *
     * @return whether the folder exists afterwards
     */
    public static boolean createFolder(File folder) {
        if (folder == null) return false;
        if (folder.exists() && !folder.isDirectory()) folder.delete();
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     *
     * @return whether nothing is left at that path
     */
    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) delFileOrFolder(child);
            }
        }
        return file.delete();
    }
}
