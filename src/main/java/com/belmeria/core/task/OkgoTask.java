/*
 * Prepares OkGo networking and the download queue. It initializes OkGo with the app and swaps in
 * an OkHttp client that has a cookie-adding interceptor, 30-second timeouts and no proxy. It then
 * restores saved downloads and limits them to one concurrent thread.
 */
package com.belmeria.core.task;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.http.util.AddCookieInterceptor;
import com.belmeria.core.okserver.OkDownload;
import com.belmeria.core.taskdispatcher.MainTask;
import com.belmeria.core.utils.CacheUtils;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkgoTask extends MainTask {
    private static final String TAG = "RetrofitClient";
    @Override

    public void run() {
        //必须调用初始化
        OkGo.getInstance().init(BaseUtils.getApp());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //添加cookie拦截器
        builder.addInterceptor(new AddCookieInterceptor());
        // 1000 * 30 milliseconds is 30,000 ms, which gives 30 seconds each for connect, read and
        // write.
        builder.connectTimeout(1000 * 30, TimeUnit.MILLISECONDS)
                .readTimeout(1000 * 30, TimeUnit.MILLISECONDS)
                .writeTimeout(1000 * 30, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
        ;

        // This replaces the client OkGo uses, so the settings above apply only to requests made
        // after this line.
        OkGo.getInstance().setOkHttpClient(builder.build());

        //使用DownloadManager恢复保存的下载任务
        OkDownload.restore(DownloadManager.getInstance().getAll());
        //获取OkDownload对象
        OkDownload okDownload = OkDownload.getInstance();
        //设置下载文件夹
        okDownload.setFolder(CacheUtils.mDownload);
        //设置同时下载的线程数
        okDownload.getThreadPool().setCorePoolSize(1);

        Log.e("TASK",Thread.currentThread() + "--OkgoTask InitSuccess");
    }
}
