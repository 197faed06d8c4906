/*
 * Receives upload progress and the final photo path from UserInfoPresenter's avatar upload.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.bean.UploadProgressInfo;
import com.belmeria.core.mvp.base.BaseView;

/**
 * desc 修改用户信息接口
 * <p>
 */
public interface UserInfoView extends BaseView {

    void updatePhotoSuccess(String hPhoto);

    void uploadProgress(UploadProgressInfo progressInfo);
}
