/*
 * A share sheet anchored to the bottom of the screen that lists four ShareBean targets in a
 * horizontal RecyclerView. A tap first notifies the optional OnShareItemClickListener and then
 * runs startShare. The two WeChat targets check that WeChat is installed, build a web link from
 * the GeneratePosterBean passed under GeneratePosterFragment.POSTER_TAG, and send it with the
 * Umeng ShareAction. The poster and copy-link targets only close the sheet, so any follow-up work
 * is left to the listener.
 */
package com.belmeria.core.dialog.businessDialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.bean.GeneratePosterBean;
import com.belmeria.core.bean.ShareBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.base.BaseDialogFragment;
import com.belmeria.core.utils.PackageUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialogFragment {


    //DATA
    private GeneratePosterBean mPosterBean;

    //VIEW
    private TextView mCancelTv;

    private RecyclerView mRcv;

    private BaseAdapter<ShareBean> mAdapter;

    private OnShareItemClickListener mOnShareItemClickListener;

    public void setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        mOnShareItemClickListener = onShareItemClickListener;
    }

    @Override
    protected int createView() {
        return R.layout.dialog_share_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // The bean is optional at this point, but getShareWeb dereferences it, so a caller must
        // supply it before either WeChat entry is tapped.
        if (bundle != null) {
            mPosterBean = bundle.getParcelable(GeneratePosterFragment.POSTER_TAG);
        }
        mCancelTv = mContentView.findViewById(R.id.tv_cancel);
        mRcv = mContentView.findViewById(R.id.rcv);

        initGravity(Gravity.BOTTOM);

        // The order of this list is the on-screen order from left to right. QR_CODE has a case in
        // startShare but is not offered here.
        List<ShareBean> list = new ArrayList<>();

        list.add(ShareBean.WECHAT_FRIENDS);
        list.add(ShareBean.WECHAT_CIRCLE);
        list.add(ShareBean.GENERATE_POSTER);
        list.add(ShareBean.COPY_LINK);
        mAdapter = new BaseAdapter<>(getActivity(), list, new ShareViewItem());
        mRcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRcv.setAdapter(mAdapter);

        // The listener is called before startShare, so the caller gets the tapped item even when
        // startShare then dismisses the sheet or shows the not-installed toast.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnShareItemClickListener != null) {
                    mOnShareItemClickListener.onItemClick(mAdapter.getData(position));
                }
                startShare(mAdapter.getData(position));
            }
        });
    }

    /**
     * Builds the link card from the bean's share URL, title and content. The thumbnail path goes
     * through getNetLoadPath, as on the poster screen.
     */
    private UMWeb getShareWeb() {
        UMWeb web = new UMWeb(mPosterBean.getShareUrl());
        web.setTitle(mPosterBean.getTitle());

        

        web.setDescription(mPosterBean.getContent());
        web.setThumb(new UMImage(mActivity, HttpConstants.getNetLoadPath(mPosterBean.getPicUrl())));  //缩略图
        return web;
    }


    /**
     * Every callback is empty, so share starts, results, errors and cancellations are not acted on
     * by this dialog.
     */
    private class ShareCallBack implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    }

    /**
     * The WeChat targets dismiss only after a share has been launched; if WeChat is missing, the
     * sheet stays open and shows a toast. Every other target just dismisses.
     */
    private void startShare(ShareBean item) {
        switch (item) {
            case WECHAT_FRIENDS:
                if (!PackageUtils.isWeiXinInstalled()) {
                    SmartToast.showInCenter(ViewUtils.getString(R.string.weixin_not_installed));
                } else {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(getShareWeb())
                            .setCallback(new ShareCallBack()).share();
                    dismiss();
                }
                break;
            case WECHAT_CIRCLE:
                if (!PackageUtils.isWeiXinInstalled()) {
                    SmartToast.showInCenter(ViewUtils.getString(R.string.weixin_not_installed));
                } else {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(getShareWeb())
                            .setCallback(new ShareCallBack()).share();
                    dismiss();
                }
                break;
            case GENERATE_POSTER:
                dismiss();
                break;
            case COPY_LINK:
                dismiss();
                break;
            case QR_CODE:
                dismiss();
                break;
        }
    }

    @Override
    protected void initListener() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Receives the tapped ShareBean before the dialog's own share handling runs.
     */
    public interface OnShareItemClickListener {

        void onItemClick(ShareBean shareBean);
    }

}
