/*
 * Supplies the inputs for editing company details: company name, address cities, business scope
 * and the license image path. While the license image uploads, it receives progress and then the
 * uploaded image's path. Saving is reported through updateSuccess or setInfoSuccess.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.UploadProgressInfo;
import com.belmeria.core.mvp.base.BaseView;

import java.util.List;

/**
 * 修改企业信息
 * <p>
 */
public interface UpdateCompanyView extends BaseView {

    String getInputCompany();

    /**
     * @return 选择的地址城市信息
     */
    List<CityBean> getInputAddress();

    String getBusinessScope();

    void updateSuccess();

    void setInfoSuccess();

    /**
     * 图片上传进度
     * @param progressInfo
     */
    void uploadProgress(UploadProgressInfo progressInfo);

    /**
     * 上传图片成功，返回的地址
     * @param singlePath
     */
    void updateBusinessLicenseSuccess(String singlePath);

    /**
     * @return 营业执照
     */
    String businessLicensePath();
}
