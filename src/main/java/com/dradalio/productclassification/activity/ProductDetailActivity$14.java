/*
 * Reacts to a choice in the share dialog, using the activity's mPosterBean for both handled
 * choices. COPY_LINK copies the product's share link to the clipboard and confirms it with a
 * toast. GENERATE_POSTER opens the poster generator. Any other choice is ignored.
 */
package com.dradalio.productclassification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.dradalio.productclassification.R;
import com.belmeria.core.bean.ShareBean;
import com.belmeria.core.dialog.businessDialog.GeneratePosterFragment;
import com.belmeria.core.dialog.businessDialog.ShareDialog;

class ProductDetailActivity$14 implements ShareDialog.OnShareItemClickListener{
    final ProductDetailActivity activity;

    ProductDetailActivity$14(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ShareBean shareBean) {
        switch (shareBean) {
            case COPY_LINK: {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is null; only the share URL text goes on the clipboard.
                ClipData clipData = ClipData.newPlainText(null, activity.mPosterBean.getShareUrl());
                clipboardManager.setPrimaryClip(clipData);
                activity.toast(activity.getString(R.string.already_copyed));
            }
            break;
            case GENERATE_POSTER:
                Bundle bundle = new Bundle();
                // The poster fragment receives the whole poster bean as a parcelable under the
                // GeneratePosterBean key and is shown with the Generate_poster tag.
                bundle.putParcelable("GeneratePosterBean", activity.mPosterBean);
                GeneratePosterFragment mPosterFragment = new GeneratePosterFragment();
                mPosterFragment.setArguments(bundle);
                mPosterFragment.show(activity.getSupportFragmentManager(), "Generate_poster");
                break;
            default:
                break;
        }
    }
}
