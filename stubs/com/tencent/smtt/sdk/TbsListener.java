package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent's X5 kernel download/install listener: only the callbacks this app
 * implements.
 */
public interface TbsListener {

    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
