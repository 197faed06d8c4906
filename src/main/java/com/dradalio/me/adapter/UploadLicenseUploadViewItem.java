/*
 * An adapter item whose layout is upload_license_upload_layout, bound to an
 * UploadBusinessLicenceBean. Binding is empty, so the view keeps its inflated state and reads
 * nothing from the bean.
 */
package com.dradalio.me.adapter;

import com.dradalio.me.R;
import com.dradalio.me.bean.UploadBusinessLicenceBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class UploadLicenseUploadViewItem extends SimpleIdViewItem<UploadBusinessLicenceBean> {
    @Override
    public int getLayoutId() {
        return R.layout.upload_license_upload_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, UploadBusinessLicenceBean bean) {
    }
}
