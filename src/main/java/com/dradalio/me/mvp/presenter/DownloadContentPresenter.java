/*
 * Lists the files in the local download cache folder and shows them, without any network request.
 * getData wraps the folder scan in an Observable, passes it through RxUtils.rxThread, and delivers
 * the resulting list to an observer that chooses success, no data or failure for the view. Loading
 * uses id 0 and is dismissed in both outcomes while the view is attached.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.R;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.DownloadContentView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.BaseObserver;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public class DownloadContentPresenter extends BasePresenter<DownloadContentView>{

    private MeHttpService mService;

    public DownloadContentPresenter(DownloadContentView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void getData() {
        initService();
        mView.showLoading(0);
        Observable<List<File>> observable = Observable.create(new ObservableOnSubscribe <List<File>>() {
            @Override
            public void subscribe(ObservableEmitter<List<File>> emitter) throws Exception {
                // The folder is created when missing so the scan below runs on an existing
                // directory.
                File file = new File(CacheUtils.mDownload);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Only entries for which FileUtils.isUsefulFile returns true are kept; the filter
                // rebuilds each child path from the folder and the entry name to test it.
                List<File> fileList = CommonUtils.array2List(file.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        File childFilePath = new File(dir, name);
                        return FileUtils.isUsefulFile(childFilePath);
                    }
                }));
                // Exactly one list is emitted before completion, so onNext below runs once per
                // getData call.
                emitter.onNext(fileList);
                emitter.onComplete();
            }
        });
        RxUtils.rxThread(observable).subscribe(new BaseObserver <List<File>>(mPresenter) {
            @Override
            public void onNext(List<File> fileList) {
                // The BaseObserver handling runs first, before the view is updated.
                super.onNext(fileList);
                if (isViewAttached()) {
                    mView.dismissLoading(0);
                    // An empty list, such as right after the folder was created, shows the no-data
                    // text.
                    if (CommonUtils.isListNotEmpty(fileList)) {
                        mView.refreshSuccess(fileList);
                    } else {
                        mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (isViewAttached()) {
                    mView.dismissLoading(0);
                    // Any exception from the scan produces the same generic error text.
                    mView.refreshFailed(ViewUtils.getString(R.string.error_occured));
                }
            }
        });

    }
}
