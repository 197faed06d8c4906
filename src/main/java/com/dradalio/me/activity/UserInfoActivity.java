/*
 * Shows the stored user's profile (photo, real name, email, area) from CommonUtils.getUserBean.
 * The fields are refreshed in onResume, so changes made on the edit screens show when the user
 * returns. Each row opens an edit screen through an ARouter path, and the photo row opens
 * ChoosePicDialog and passes the chosen file to the presenter for upload. When started with
 * isNeedPerfectInfo, the back key does nothing and the back icon is hidden, while Confirm and Exit
 * are shown. Confirm checks that the profile is complete before finishing, and Exit logs out.
 */
package com.dradalio.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.UserInfoPresenter;
import com.dradalio.me.mvp.view.UserInfoView;
import com.belmeria.baseui.view.imageview.CircleImageView;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.UploadProgressInfo;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.ChoosePicDialog;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.log.LogUtils;
import com.belmeria.core.view.ConfirmTextView;

import java.io.File;

@Route(path = "/me/UserInfoActivity")
public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoView {


    @BindView(R2.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R2.id.ll_photoheader)
    LinearLayout mLlPhotoheader;
    @BindView(R2.id.tv_fullname)
    TextView mTvFullname;
    @BindView(R2.id.ll_fullname)
    LinearLayout mLlFullname;
    @BindView(R2.id.tv_email)
    TextView mTvEmail;
    @BindView(R2.id.ll_email)
    LinearLayout mLlEmail;
    @BindView(R2.id.tv_area)
    TextView mTvArea;
    @BindView(R2.id.ll_area)
    LinearLayout mLlArea;
    @BindView(R2.id.confirm)
    ConfirmTextView mConfirm;
    @BindView(R2.id.tv_exit)
    TextView mTvExit;
    private static final String CHOOSE_PIC_TAG = "choosepic";
    /**
     * Reloaded on every onResume. When it is null, nothing on screen is updated.
     */
    private UserBean mUserBean;
    /**
     * 是否需要完善信息
     */
    private boolean isNeedPerfectInfo = false;
    /**
     * 标记是否从注册那跳来的
     */
    private boolean isFromRegister = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoPresenter getPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.write_info));
        Intent intent = getIntent();
        // Without an intent both flags keep their false defaults, so the screen acts as a plain
        // profile view.
        if (intent != null) {
            isNeedPerfectInfo = intent.getBooleanExtra("isNeedPerfectInfo", false);
            isFromRegister = intent.getBooleanExtra("isFromRegister", false);
        }
        if (isNeedPerfectInfo) {
            mConfirm.setVisibility(View.VISIBLE);
            mConfirm.setEnableClcik(true);
            mTvExit.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            toast(getString(R.string.perfect_userinfo_tips));
        } else {
            mConfirm.setVisibility(View.GONE);
            mTvExit.setVisibility(View.GONE);
            mIvBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the new intent so that later getIntent calls return it instead of the one that
        // started the activity.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // The branch is empty, so the back key is ignored while the profile still needs
        // completing.
        if (isNeedPerfectInfo) {//需要完善信息的话，屏蔽返回键
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUserBean = CommonUtils.getUserBean();
        if (mUserBean == null) {
            return;
        }

        String realName = mUserBean.getRealName();
        // An empty value leaves whatever the text view already shows, so an empty name never
        // clears text shown earlier.
        if (!TextUtils.isEmpty(realName)) {
            mTvFullname.setText(realName);
        }
        String email = mUserBean.getEmail();
        if (!TextUtils.isEmpty(email)) {
            mTvEmail.setText(email);
        }
        String areaName = mUserBean.getAreaName();
        if (!TextUtils.isEmpty(areaName)) {
            mTvArea.setText(areaName);
        }
        String photo = mUserBean.gethPhoto();
        if (!TextUtils.isEmpty(photo)) {
            // The stored photo path goes through getNetLoadPath before loading, and the default
            // icon shows while loading and on failure.
            PicLoader.getInstance().loadPic(mActivity, new PicConfig.Builder()
                    .setUrl(HttpConstants.getNetLoadPath(photo))
                    .setPlaceHolder(R.mipmap.icon_photo_default)
                    .setError(R.mipmap.icon_photo_default)
                    .setImageView(mIvHeader)
                    .build());
        }
        // The area row is hidden for user type 5 and shown for any other type, which matches
        // Confirm not asking type 5 users for an area.
        mLlArea.setVisibility(mUserBean.getuType() == 5 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading(int loadTag) {
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int loadTag) {
        dismissLoadingDialog();
    }

    @Override
    public void toastTip(String tip) {
        toast(tip);
    }


    @OnClick({R2.id.ll_photoheader, R2.id.ll_fullname, R2.id.ll_email, R2.id.ll_area, R2.id.confirm, R2.id.tv_exit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_photoheader) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Reuses a ChoosePicDialog already held under the tag, or else creates one.
            ChoosePicDialog dialog = (ChoosePicDialog) supportFragmentManager.findFragmentByTag(CHOOSE_PIC_TAG);
            Bundle bundle = new Bundle();
            bundle.putBoolean("need_nail", true);
            bundle.putString("file_name", "user_photo.jpg");
            if (dialog == null) {
                dialog = new ChoosePicDialog();
            }
            dialog.setArguments(bundle);
            dialog.setChoosePicCallBack(new ChoosePicDialog.ChoosePicCallBack() {
                @Override
                public void onChooseFile(File file) {
                    // The chosen file goes straight to the presenter for upload, and
                    // updatePhotoSuccess then reloads the header.
                    mPresenter.updatePhotoWithProgress(file);
                }
            });
            dialog.show(supportFragmentManager, CHOOSE_PIC_TAG);
        } else if (id == R.id.ll_fullname) {
            Bundle bundle = new Bundle();
            // Passes type 110 to the full-name screen.
            bundle.putInt("type", 110);
            ARouterUtils.startWithActivity(mActivity, "/me/ChangeFullNameActivity", bundle);
        } else if (id == R.id.ll_email) {
            ARouterUtils.startWithActivity(mActivity, "/me/ChangeEmailActivity");
        } else if (id == R.id.ll_area) {
            ARouterUtils.startWithActivity(mActivity, "/me/UpdateUserAreaActivity");
        } else if (id == R.id.confirm) {
            // Reads the stored user again instead of mUserBean, so changes made since the last
            // onResume are checked.
            UserBean userBean = CommonUtils.getUserBean();
            if (CommonUtils.userInfoIsPerfectEd(userBean)) {
                // Opens the main screen only when coming from registration. In every complete case
                // this screen then finishes.
                if (isFromRegister) {
                    ARouterUtils.startWithActivity(mActivity, "/app/MainActivity");
                }
                finish();
            } else {//信息不全
                // Picks one tip for users other than type 5: both name and area empty gives tips2,
                // only the name empty gives the real-name tip, and only the area empty gives the
                // area tip. If both are present but the profile is still incomplete, no toast
                // shows. Type 5 users always get the real-name tip.
                if (userBean.getuType() != 5){
                    String realName = userBean.getRealName();
                    String areaName = userBean.getAreaName();
                    if (TextUtils.isEmpty(realName) && TextUtils.isEmpty(areaName)) {
                        toast(getString(R.string.perfect_userinfo_tips2));
                    }else if (TextUtils.isEmpty(realName)){
                        toast(getString(R.string.perfect_userinfo_tips_realname));
                    }else if (TextUtils.isEmpty(areaName)){
                        toast(getString(R.string.perfect_userinfo_tips_area));
                    }
                }else{
                    toast(getString(R.string.perfect_userinfo_tips_realname));
                }
            }
        } else if (id == R.id.tv_exit) {
            // Logs the user out.
            CommonUtils.logout();
        }
    }

    @Override
    public void updatePhotoSuccess(String photoPath) {
        // Loads the returned path into the header through loadRealTimeUpdatePic, using the same
        // default icon for placeholder and error.
        PicLoader.getInstance().loadRealTimeUpdatePic(mActivity, new PicConfig.Builder()
                .setImageView(mIvHeader)
                .setPlaceHolder(R.mipmap.icon_photo_default)
                .setError(R.mipmap.icon_photo_default)
                .setUrl(HttpConstants.getNetLoadPath(photoPath))
                .build());
    }

    @Override
    public void uploadProgress(UploadProgressInfo uploadProgressInfo) {
        // Progress is only logged, together with the current thread, and nothing on screen
        // changes.
        LogUtils.d("上传进度", uploadProgressInfo.toString() + Thread.currentThread());
    }
}
