/*
 * Receives the outcome of an attachment download started by ProductDetailActivity and reports it
 * to the user. Success shows a toast, failure only logs, and progress updates the activity's
 * progress dialog while it exists. Server errors are split by code. One code opens a dialog whose
 * confirmation requests permission for the same attachment through ProductDetailActivity$16$1.
 */
package com.dradalio.productclassification.activity;

import android.util.Log;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.lzy.okgo.model.Response;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.utils.FileUtils;

import java.io.File;

class ProductDetailActivity$16 implements FileUtils.DownloadCallback{
    /**
     * Kept so that a permission request made after a rejected download targets the same
     * attachment.
     */
    final ProductModelDataData productAttachmentBean;
    final ProductDetailActivity activity;

    ProductDetailActivity$16(ProductDetailActivity activity, ProductModelDataData productAttachmentBean) {
        this.activity = activity;
        this.productAttachmentBean = productAttachmentBean;
    }

    @Override
    public void downloadSuccess(File file, Response<File> response) {
        Log.d(activity.TAG, "下载成功：" + file.getAbsolutePath());
        activity.toast(activity.getString(R.string.download_attachment_success));
    }

    @Override
    public void downloadError() {
        Log.d(activity.TAG, "下载失败：");
    }

    @Override
    public void downloadProgress(long currentSize, long totalSize, long progress) {
        Log.d(activity.TAG, "下载中：currentSize:" + currentSize + ",totalSize:" + totalSize);
        if (activity.mProgressDialog != null) {
            // The percentage is computed in float and then truncated; for example, 512 of 2048
            // bytes gives 25.
            activity.mProgressDialog.setProgress((int) (100f * currentSize / totalSize));
        }
    }

    @Override
    public void onError(BaseBean errorBean) {
        // Code 4101 shows a centred toast. Code 4201 asks the user whether to request access. Any
        // other code shows the server message inside a failure text.
        switch (errorBean.getCode()) {
            case 4101:
                SmartToast.showInCenter(ViewUtils.getString(com.belmeria.core.R.string.account_invalidate_tip));
                break;
            case 4201:
                WaringDialog waringDialog = new WaringDialog(activity.mActivity);
                waringDialog.setTitleText(activity.getString(R.string.download_req))
                        .setContentText(activity.getString(R.string.download_req_content))
                        .setCancelText(activity.getString(R.string.cancel))
                        .setSureText(activity.getString(R.string.sure));
                waringDialog.setCallBack(new ProductDetailActivity$16$1(this));
                waringDialog.show();
                break;
            default:
                SmartToast.showInCenter(ViewUtils.getString(R.string.download_attchment_permission_failed, errorBean.getMsg()));
        }
    }
}
