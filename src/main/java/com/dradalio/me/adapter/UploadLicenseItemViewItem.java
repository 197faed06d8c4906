/*
 * Shows one uploaded licence image with a close icon, loading it from local storage or from the
 * server depending on its path. Paths under the external storage root are used as they are; any
 * other path is expanded with getNetLoadPath. Close-icon clicks go to the view holder.
 */
package com.dradalio.me.adapter;

import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.dradalio.me.R;
import com.dradalio.me.bean.UploadBusinessLicenceBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class UploadLicenseItemViewItem extends SimpleIdViewItem<UploadBusinessLicenceBean> {

    /**
     * Used as the context for image loading, tying the load to this activity.
     */
    private FragmentActivity mFragmentActivity;

    public UploadLicenseItemViewItem(FragmentActivity fragmentActivity){
        mFragmentActivity=fragmentActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.upload_license_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, UploadBusinessLicenceBean data) {

        ImageView imageView=(ImageView)holder.findViewById(R.id.iv);
        ImageView del=(ImageView)holder.findViewById(R.id.iv_close);

        String path=data.getPath();
        // A path starting with the external storage directory loads as a local file; any other
        // path is expanded to a server address first. The path must not be null, since startsWith
        // is called on it.
        if(!path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())){
            path= HttpConstants.getNetLoadPath(path);
        }

        PicLoader.getInstance().loadPic(mFragmentActivity,new PicConfig.Builder()
                .setUrl(path)
                .setImageView(imageView)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setError(R.color.main_top_red).build());
        // The holder receives the close click, so removal is handled outside this item.
        del.setOnClickListener(holder);
    }

}
