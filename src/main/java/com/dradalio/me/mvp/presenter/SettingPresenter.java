/*
 * Measures and clears the app's local caches off the main thread for the settings screen.
 * getCacheData sums the file sizes of four cache directories and returns a formatted size string,
 * and clearCache deletes the same four directories. Each wraps its file work in an Observable run
 * through RxUtils.rxThread. Each also uses its own loading id, GET_CACHEDATE or CLEAR_CACHEDATE,
 * so the view can show and dismiss the right indicator. On both success and error, that indicator
 * is dismissed before the view is updated or a toast is shown.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.R;
import com.dradalio.me.mvp.view.SettingView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.BaseObserver;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingView> {


    public SettingPresenter(SettingView view) {
        super(view);
    }

    /**
     * No HTTP service is needed, because all the work here is local file access.
     */
    @Override
    protected void initService() {

    }

    /**
     * Separate ids passed to showLoading and dismissLoading, so the indicators of the two
     * operations can be told apart.
     */
    public static final int GET_CACHEDATE = 0x11;
    public static final int CLEAR_CACHEDATE = 0x122;


    public void getCacheData() {
        initService();
        mView.showLoading(GET_CACHEDATE);
        RxUtils.rxThread(
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Sizes are summed as a long across the internal, Glide, Picasso and media
                        // cache directories and formatted only once at the end. For example,
                        // directories of 3 MB and 1 MB with the others empty yield one string for
                        // the 4 MB total.
                        long  totalFileSize = 0;
                        //内部缓存
                        totalFileSize = FileUtils.getDirFilesSize(new File(CacheUtils.mCache));
                        //图片缓存
                        totalFileSize += FileUtils.getDirFilesSize(new File(CacheUtils.mGlideCache));
                        totalFileSize += FileUtils.getDirFilesSize(new File(CacheUtils.mPicassoCache));
                        //音视频缓存
                        totalFileSize += FileUtils.getDirFilesSize(new File(CacheUtils.mMediaCache));
                        String fileSizeStr = FileUtils.formatFileSize(totalFileSize);
                        // Exactly one value is emitted and then completion; the observer acts only
                        // on onNext and onError.
                        emitter.onNext(fileSizeStr);
                        emitter.onComplete();
                    }
                })
        ).subscribe(new BaseObserver<String>(mPresenter) {
            @Override
            public void onNext(String result) {
                mView.dismissLoading(GET_CACHEDATE);
                mView.getCacheData(result);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading(GET_CACHEDATE);
                mView.toastTip("获取缓存数据出错:" + e.getLocalizedMessage());
            }
        });
    }

    public void clearCache() {
        initService();
        mView.showLoading(CLEAR_CACHEDATE);
        RxUtils.rxThread(
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        //内部缓存
                        FileUtils.deleteFile(new File(CacheUtils.mCache));
                        //图片缓存
                        FileUtils.deleteFile(new File(CacheUtils.mGlideCache));
                        // These are the same four directories that getCacheData measures, so after
                        // a successful clear a new measurement covers the emptied set.
                        FileUtils.deleteFile(new File(CacheUtils.mPicassoCache));
                        //音视频缓存
                        FileUtils.deleteFile(new File(CacheUtils.mMediaCache));
                        //延时一段时间
                        Thread.sleep(500);
                        // The empty string is only a signal: onNext ignores its value and reports
                        // success.
                        emitter.onNext("");
                    }
                })).subscribe(new BaseObserver<String>(mPresenter) {
            @Override
            public void onNext(String s) {
                mView.dismissLoading(CLEAR_CACHEDATE);
                mView.clearCacheSUccess();
                mView.toastTip(ViewUtils.getString(R.string.clear_cachedata_success));
            }

            @Override
            public void onError(Throwable e) {
                // Any exception from the deletions or the sleep arrives here and shows the failure
                // toast.
                mView.dismissLoading(CLEAR_CACHEDATE);
                mView.toastTip(ViewUtils.getString(R.string.clear_cachedata_failed));
            }
        });
    }
}
