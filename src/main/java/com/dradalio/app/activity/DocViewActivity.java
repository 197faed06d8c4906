/*
 * Shows one document inside a TxFileReadView, taking its title, path and expected byte size from
 * the launching intent. A path under the external storage root is opened directly. A network path
 * is mapped to a name in CacheUtils.mCache and reused when the cached file's length equals the
 * expected size; otherwise it is downloaded there with progress shown. The reader's callback and
 * the download callbacks move the LoadingLayout between loading, content, error and empty states,
 * and onDestroy cancels the OkGo request tagged with the path.
 */
package com.dradalio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dradalio.app.R;
import com.dradalio.app.x5reader.TxFileReadView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.CircleProgressView;
import com.belmeria.core.base.activity.BaseActivityImpl;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/app/DocViewActivity")
public class DocViewActivity extends BaseActivityImpl {
    @BindView(R.id.txFileReaderView)
    TxFileReadView mTxFileReaderView;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;

    private CircleProgressView mCircleProgressView;
    private TextView mTvLoading;

    private String mFilePath;
    private String mTitle;
    /**
     * Defaults to 0 when the extra is missing, in which case a non-empty cached file never matches
     * and is downloaded again.
     */
    private long mFileSize;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("file_open_title");
        mFilePath = intent.getStringExtra("file_open_path");
        mFileSize = intent.getLongExtra("file_open_size",0);
        setTitleText(mTitle);
        mLoadLayout.setLoading(R.layout.progress_loading);
        mLoadLayout.showLoading();
        // The progress view comes from the loading layout's inflated map; if it is absent,
        // mCircleProgressView stays null and downloadProgress skips its updates.
        View view = mLoadLayout.getLayouts().get(R.layout.progress_loading);
        if (view != null) {
            mCircleProgressView = (CircleProgressView) view.findViewById(R.id.circleProgress);
            mTvLoading = (TextView) view.findViewById(R.id.tv_loading);
            mTvLoading.setTextColor(ViewUtils.getColor(R.color._333333));
        }

        //   隐藏带有 QQ浏览器  或者  最近文件    字样的控件
        mActivity.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                dismissTxView("QQ浏览器");
                dismissTxView("最近文件");
            }
        });

        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole local, cache or download choice rather than only the
                // download.
                loadFle();
            }
        });
        mTxFileReaderView.setmDisplayFileCallback(new TxFileReadView.DisplayFileCallback() {
            @Override
            public void callBack(boolean isSuccess) {
                // Only the reader's result decides between content and error, for local, cached
                // and downloaded files alike.
                if (isSuccess) {
                    mLoadLayout.showContent();
                    mTxFileReaderView.scroll2Top();
                } else {
                    mLoadLayout.setErrorText("预览失败");
                    mLoadLayout.showError();
                }

            }
        });
        // An empty or null path ends here with the empty state, so loadFle, which calls startsWith
        // on the path, is only reached with a non-empty path.
        if (TextUtils.isEmpty(mFilePath)) {
            Log.d("文档预览-网络", "预览失败：" + mFilePath);
            mLoadLayout.setEmptyText("预览失败");
            mLoadLayout.showEmpty();
        } else {
            loadFle();
        }
    }

    private void loadFle() {
        // Local files under external storage are shown as they are, with no size check.
        if (mFilePath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            File file = new File(mFilePath);
            mTxFileReaderView.displayFile(file);
        } else if (HttpConstants.isNetPath(mFilePath)) {
            // The name keeps its leading slash and the suffix starts at the first dot; for
            // ".../a/report.v2.pdf" the name is "/report.v2.pdf", the suffix ".v2.pdf", and the
            // cache name is the MD5 of "/report.v2.pdf" followed by ".v2.pdf".
            String fileName = mFilePath.substring(mFilePath.lastIndexOf("/"), mFilePath.length());
            if (fileName.contains(".")) {
                String suffix = fileName.substring(fileName.indexOf("."), fileName.length());
                fileName = StringUtils.encodeWithMD5(fileName) + suffix;
            }
            File file = new File(CacheUtils.mCache, fileName);
            // A cached copy counts only if its length equals the size passed in the intent, so a
            // partial or changed file is fetched again.
            if (FileUtils.isUsefulFile(file) && file.length() == mFileSize) {
                mTxFileReaderView.displayFile(file);
            } else {
                downloadFile(fileName);
            }
        }
    }

    private void downloadFile(String fileName) {
        FileUtils.downLoadFile(mFilePath, CacheUtils.mCache, fileName, new FileUtils.DownloadCallback() {
            @Override
            public void downloadSuccess(File file, Response<File> response) {
                // Each download callback checks mActivity before touching views, since it can
                // arrive after the screen has gone.
                if (mActivity != null) {
                    mTxFileReaderView.displayFile(file);
                }
            }

            @Override
            public void downloadError() {
                if (mActivity != null) {
                    mLoadLayout.setErrorText("预览失败");
                    mLoadLayout.showError();
                }
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, long networkSpeed) {
                if (mActivity != null && mCircleProgressView != null) {
                    // Percent is computed in long arithmetic before the int cast; 512 of 2048
                    // bytes gives 51200 / 2048 = 25.
                    mCircleProgressView.setProgress((int) ((currentSize * 100) / totalSize));
                    mTvLoading.setText("正在加载：" + (int) ((currentSize * 100) / totalSize) + "%");
                }
            }

            @Override
            public void onError(BaseBean baseBean) {
                if (mActivity != null) {
                    mLoadLayout.setErrorText("预览失败:" + baseBean.getMsg());
                    mLoadLayout.showError();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the request before the base class tears down, so callbacks stop for a closed
        // screen.
        OkGo.getInstance().cancelTag(mFilePath);
        super.onDestroy();
    }

    /**
     * 隐藏刻意的view  不让他展示给用户看见
     */
    private void dismissTxView(String text) {
        ArrayList<View> mArrayListTx = new ArrayList<>();
        // Flag 1 is View.FIND_VIEWS_WITH_TEXT, which matches views whose text contains the given
        // string, case-insensitively.
        mActivity.getWindow().getDecorView().findViewsWithText(mArrayListTx, text, 1);
        for (View mTxView : mArrayListTx) {
            mTxView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_doc_view;
    }
}
