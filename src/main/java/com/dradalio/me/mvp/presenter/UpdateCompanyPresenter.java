/*
 * Collects company details for a business membership application and uploads the business licence
 * image. updateCompanyInfo checks the company name, business scope, address list and licence path
 * in that order, and stops at the first empty one with a toast. Otherwise it copies all four into
 * the shared MeConstants.mBusinessMemberSubmitBean and persists that bean with Hawk under
 * business_member_bean. updateBusinessLicense posts the file as a multipart form wrapped in
 * ProgressRequestBody, whose ProgressEmitter forwards upload progress to the view. On a non-empty
 * server response it stores the returned path and the local path in the same shared bean and
 * persists it.
 */
package com.dradalio.me.mvp.presenter;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.UpdateCompanyView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.UploadProgressInfo;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.loadpic.glide.progress.ProgressRequestBody;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Emitter;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateCompanyPresenter extends BasePresenter<UpdateCompanyView> {

    /**
     * Created lazily by initService from the shared RetrofitClient; updateBusinessLicense calls
     * initService before using it.
     */
    private MeHttpService mService;


    public static final int UPDATE_COMPANYINFO = 0x21;
    /**
     * Loading id that updateBusinessLicense passes to both showLoading and dismissLoading.
     */
    public static final int UPLOAD_BUSLICNSE = 0x11;


    public UpdateCompanyPresenter(UpdateCompanyView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if(mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void updateCompanyInfo(int position) {
        String inputCompany = mView.getInputCompany();
        // The check order decides which toast appears: if both the company name and the scope are
        // empty, only the company-name toast is shown.
        if(TextUtils.isEmpty(inputCompany)) {
            mView.toastTip(ViewUtils.getString(R.string.input_company_isempty));
            return;
        }
        String businessScope = mView.getBusinessScope();
        if(TextUtils.isEmpty(businessScope)) {
            mView.toastTip(ViewUtils.getString(R.string.please_input_business_scope));
            return;
        }
        List<CityBean> inputAddress = mView.getInputAddress();
        if(CommonUtils.isListEmpty(inputAddress)) {
            mView.toastTip(ViewUtils.getString(R.string.please_input_address));
            return;
        }
        String businessLicensePath = mView.businessLicensePath();
        if(TextUtils.isEmpty(businessLicensePath)) {
            mView.toastTip(ViewUtils.getString(R.string.please_upload_business_licence));
            return;
        }
        // The setters run only after every check has passed, so a rejected input never leaves the
        // shared bean partly updated. The bean is then saved so that the values outlive this
        // screen.
        MeConstants.mBusinessMemberSubmitBean.setCompanyName(inputCompany);
        MeConstants.mBusinessMemberSubmitBean.setBusinessScope(businessScope);
        MeConstants.mBusinessMemberSubmitBean.setCityBeanList(inputAddress);
        MeConstants.mBusinessMemberSubmitBean.setBusinessLicensePath(businessLicensePath);
        Hawk.put("business_member_bean",MeConstants.mBusinessMemberSubmitBean);
        mView.setInfoSuccess();
    }


    public void updateBusinessLicense(File bfile) {
        initService();
        mView.showLoading(UPLOAD_BUSLICNSE);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), bfile);
        // The multipart form carries the fixed fields type and path ahead of the file part, which
        // is sent under the file's own name.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "b")
                .addFormDataPart("path", "u")
                .addFormDataPart("file", bfile.getName(), fileBody)
                .build();
        // ProgressRequestBody wraps the multipart body and reports progress to a ProgressEmitter
        // while the request is written.
        ProgressRequestBody body = new ProgressRequestBody(requestBody, new ProgressEmitter());
        RxUtils.rxThread(mService.uploadFile(body))
                .subscribe(new RequestObserver<String>(mPresenter) {
                    @Override
                    protected void onSuccess(String data) {
                        if(isViewAttached()) {
                            mView.dismissLoading(UPLOAD_BUSLICNSE);
                            // An empty response is treated as a failure even though the request
                            // itself succeeded. A non-empty response is taken as the server path
                            // of the licence and is stored together with the local absolute path,
                            // so the persisted bean holds both.
                            if(TextUtils.isEmpty(data)) {
                                mView.toastTip("上传营业执照出错，请稍后再试！");
                            }else{
                                MeConstants.mBusinessMemberSubmitBean.setBusinessLicensePath(data);
                                MeConstants.mBusinessMemberSubmitBean.setBusinessLicenseLocalPath(bfile.getAbsolutePath());
                                Hawk.put("business_member_bean",MeConstants.mBusinessMemberSubmitBean);
                                mView.updateBusinessLicenseSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean netResult) {
                        if(isViewAttached()) {
                            mView.dismissLoading(UPLOAD_BUSLICNSE);
                            mView.toastTip("上传失败：" + netResult.getMsg());
                        }
                    }
                });
    }

    /**
     * An inner class so it can reach the presenter's mView and isViewAttached. Progress updates
     * are dropped once the view has detached, and error and completion cause no action.
     */
    class ProgressEmitter implements Emitter<UploadProgressInfo> {

        @Override
        public void onNext(UploadProgressInfo progressInfo) {
            if(isViewAttached()) {
                mView.uploadProgress(progressInfo);
            }
        }

        @Override
        public void onError(Throwable error) {

        }

        @Override
        public void onComplete() {

        }
    }

}
