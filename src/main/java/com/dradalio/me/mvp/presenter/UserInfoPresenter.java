/*
 * Uploads a new avatar image, then records the returned path on the user profile, using two
 * chained requests. Both public methods show loading, upload the file, and stop with a toast if
 * the returned path is empty. Otherwise they send the user id and the path to the user-info
 * update. When that succeeds, the stored user gets the new photo and the view is told.
 * updatePhotoWithProgress wraps its form body so upload progress reaches the view, while
 * updatePhoto sends a plain part with no progress. Each success or server-error callback acts only
 * while the view is attached.
 */
package com.dradalio.me.mvp.presenter;

import android.text.TextUtils;

import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.UserInfoView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UploadProgressInfo;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.loadpic.glide.progress.ProgressRequestBody;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Emitter;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改用户头像信息
 * <p>
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView userInfoView) {
        super(userInfoView);
    }

    /**
     * Built by initService from RetrofitClient's shared instance; null until the first upload
     * call.
     */
    private MeHttpService mService;

    public static final int UPLOAD_PHOTO = 17;
    public static final int SETUSER_PHOTO = 33;

    @Override
    protected void initService() {
        if (null == mService) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    /**
     * Sends the file together with two fixed text form fields. The whole form is wrapped so its
     * write progress is emitted to the view.
     */
    public void updatePhotoWithProgress(File file) {
        initService();
        mView.showLoading(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "b")
                .addFormDataPart("path", "u")
                .addFormDataPart("file", file.getName(), requestBody)
                .build();
        // Only onNext is handled. Loading ends through the request observer below, not through
        // this emitter's onError or onComplete.
        ProgressRequestBody body = new ProgressRequestBody(multipartBody, new Emitter<UploadProgressInfo>() {
            @Override
            public void onNext(UploadProgressInfo value) {
                // Progress can arrive after the screen is gone, so updates are dropped once the
                // view detaches.
                if (isViewAttached()) {
                    mView.uploadProgress(value);
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onComplete() {

            }
        });
        RxUtils.rxThread(mService.uploadFile(body)).subscribe(new RequestObserver<String>(mPresenter) {
            @Override
            protected void onSuccess(final String headPhoto) {
                if (isViewAttached()) {
                    // An empty path counts as failure and returns before the profile update, so
                    // the stored photo stays unchanged.
                    if (TextUtils.isEmpty(headPhoto)) {
                        mView.dismissLoading(0);
                        mView.toastTip("上传头像出错，请稍后再试！");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    // The user id is read from the stored record at the moment the upload
                    // finishes.
                    map.put("id", CommonUtils.getUserBean().getId());
                    map.put("hPhoto", headPhoto);

                    // The second request starts only after a successful upload, so loading stays
                    // visible across both calls.
                    RxUtils.rxThread(mService.updateUserInfo(initJsonRequestBody(map))).subscribe(new RequestObserver<Object>(mPresenter) {
                        @Override
                        protected void onSuccess(Object o) {
                            if (isViewAttached()) {
                                // Re-reads the stored user at this point and saves it with only
                                // hPhoto changed.
                                UserBean userBean = CommonUtils.getUserBean();
                                userBean.sethPhoto(headPhoto);
                                CommonUtils.saveUserBean(userBean);
                                mView.dismissLoading(0);
                                mView.updatePhotoSuccess(headPhoto);
                            }
                        }

                        @Override
                        protected void onNetServerError(BaseBean baseBean) {
                            if (isViewAttached()) {
                                mView.dismissLoading(0);
                                // This message marks a failure in the profile-update step, unlike
                                // the upload-step message below.
                                mView.toastTip("上传头像出错：" + baseBean.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                if (isViewAttached()) {
                    mView.dismissLoading(0);
                    mView.toastTip("上传失败：" + baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Same two-step flow as updatePhotoWithProgress, but the file is sent as an image part through
     * uploadPhoto, with no progress reporting.
     */
    public void updatePhoto(File file) {
        initService();

        mView.showLoading(0);
        RequestBody photoBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), photoBody);
        // A fixed text value sent as its own body alongside the file part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "b");
        RxUtils.rxThread(mService.uploadPhoto(part, requestBody)).subscribe(new RequestObserver<String>(mPresenter) {
            @Override
            protected void onSuccess(final String headPhoto) {
                if (isViewAttached()) {
                    if (TextUtils.isEmpty(headPhoto)) {
                        mView.dismissLoading(0);
                        mView.toastTip("上传头像出错，请稍后再试！");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", CommonUtils.getUserBean().getId());
                    map.put("hPhoto", headPhoto);

                    RxUtils.rxThread(mService.updateUserInfo(initJsonRequestBody(map))).subscribe(new RequestObserver<Object>(mPresenter) {
                        @Override
                        protected void onSuccess(Object o) {
                            if (isViewAttached()) {
                                UserBean userBean = CommonUtils.getUserBean();
                                userBean.sethPhoto(headPhoto);
                                CommonUtils.saveUserBean(userBean);
                                mView.dismissLoading(0);
                                mView.updatePhotoSuccess(headPhoto);
                            }
                        }

                        @Override
                        protected void onNetServerError(BaseBean baseBean) {
                            if (isViewAttached()) {
                                mView.dismissLoading(0);
                                mView.toastTip("上传头像出错：" + baseBean.getMsg());
                            }
                        }
                    });
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                if (isViewAttached()) {
                    mView.dismissLoading(0);
                    mView.toastTip("上传失败：" + baseBean.getMsg());
                }
            }
        });
    }
}
