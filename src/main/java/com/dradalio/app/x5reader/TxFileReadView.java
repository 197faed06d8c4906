/*
 * A FrameLayout that hosts a TbsReaderView to render a local document and reports through
 * DisplayFileCallback whether it could be shown. The reader is created in the constructor and
 * stretched to fill this layout. displayFile checks the file's extension with preOpen, then either
 * opens the file or reports false. Later results arrive in onCallBackAction. On detach the reader
 * is stopped, removed and nulled, and displayFile builds a new one if it is called again.
 */
package com.dradalio.app.x5reader;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belmeria.core.utils.log.LogUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TxFileReadView extends FrameLayout implements TbsReaderView.ReaderCallback {
    /**
     * Null after onDetachedFromWindow; displayFile recreates it on demand.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * Optional; while it is null, preOpen failures and reader actions are only logged.
     */
    private DisplayFileCallback mDisplayFileCallback;

    public void setmDisplayFileCallback(DisplayFileCallback mDisplayFileCallback) {
        this.mDisplayFileCallback = mDisplayFileCallback;
    }

    public TxFileReadView(Context context) {
        this(context, null);
    }

    public TxFileReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxFileReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //根布局
        initTbsReaderView();
        addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void initTbsReaderView() {
        // Passing this registers onCallBackAction as the reader's callback.
        mTbsReaderView = new TbsReaderView(getContext(), this);
        mTbsReaderView.setClipToPadding(false);
    }

    /**
     * mFile must be non-null because its absolute path is read unconditionally; the reader
     * receives that path and a temp directory through the bundle.
     */
    public void displayFile(File mFile) {
        String bsReaderTemp = "/storage/emulated/0/TbsReaderTemp";
        File bsReaderTempFile = new File(bsReaderTemp);
        // The temp directory is created if absent; the result of mkdirs is not checked.
        if (!bsReaderTempFile.exists()) {
            bsReaderTempFile.mkdirs();
        }
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", mFile.getAbsolutePath());
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        // Rebuilds the reader after a detach cleared it; it is added only if it has no parent.
        if (mTbsReaderView == null) {
            initTbsReaderView();
            if (mTbsReaderView.getParent() == null) {
                addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        // The type is the path's extension, e.g. "/docs/report.pdf" gives "pdf". When preOpen
        // returns false the file is never opened and the callback gets false.
        boolean result = mTbsReaderView.preOpen(getFileType(mFile.toString()), false);
        LogUtils.e("txFileReadView displayFile:", result + "");
        if (result) {
            mTbsReaderView.openFile(localBundle);
        } else {
            if (null != mDisplayFileCallback) {
                mDisplayFileCallback.callBack(false);
            }
        }
    }

    public void scroll2Top() {
        if (mTbsReaderView != null) {
            mTbsReaderView.scrollTo(0, 0);
        }
    }

    /**
     * Returns the text after the last dot, e.g. "archive.tar.gz" gives "gz". It returns "" for
     * null or empty input, for a path with no dot, and for a trailing dot.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = paramString.substring(i + 1);
        return str;
    }

    /**
     * 实现 {@link TbsReaderView.ReaderCallback} 的回调
     *
     * @param actionType 动作类型
     * @param args       动作类型为 19 时，"0" 表示成功
     * @param result     未使用
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
        LogUtils.e("txFileReadView canOpenFile:", actionType + "," + args + "," + result);
        if (null != mDisplayFileCallback) {
            // Type 12 counts as success whatever args holds. Type 19 depends on args. Any other
            // type produces no callback.
            if (actionType == 12) {
                mDisplayFileCallback.callBack(true);
            } else {
                if (actionType == 19) {
                    if (args != null && TextUtils.equals("0", args.toString())) {
                        mDisplayFileCallback.callBack(true);
                    } else {
                        mDisplayFileCallback.callBack(false);
                    }
                }
            }

        }
    }

    /**
     * Stops the reader before removing it, then nulls the field so the next displayFile starts
     * fresh.
     */
    private void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            removeView(mTbsReaderView);
            mTbsReaderView = null;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        onStopDisplay();
        super.onDetachedFromWindow();
    }

    public interface DisplayFileCallback {
        /**
         * TX显示文件回调
         *
         * @param b true：成功加载处理文件
         */
        void callBack(boolean b);
    }

}
