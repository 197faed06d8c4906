/*
 * Screen that shows the current app version and drives a self-update. The presenter's check result
 * is cached in Hawk, the package is downloaded into the cache directory as DradaLio.apk, and
 * download progress arrives as EventBus DownLoadMessage events on the main thread. A single state
 * code, lastType, decides both what the confirm button shows and what a tap on it does: 0 check,
 * 10 retry, 20 downloading, 30 install. When the screen opens, a cached update bean with an
 * installable local file jumps straight to the install state.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.AboutAppPresenter;
import com.dradalio.me.mvp.view.AboutAppView;
import com.belmeria.baseui.view.textview.ProgressTextView;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.DownLoadMessage;
import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.PackageUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/AboutAppActivty")
public class AboutAppActivty extends BaseMvpActivity<AboutAppPresenter> implements AboutAppView {

    @BindView(R2.id.tv_progress)
    ProgressTextView mTvProgress;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R2.id.tv_current_version)
    TextView mTvCurrentVersion;

    /**
     * Starts at -1, so the first changeType call, whatever its value, always sets up the views.
     */
    private int lastType = -1;//0检测更新,10下载失败，20 下载中，30 安装
    private UpdateBean mUpdateBean;
    /**
     * Expected location of the downloaded package; it is replaced by the file reported when a
     * download completes.
     */
    private File apkFile;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_app_activty;
    }

    @Override
    protected AboutAppPresenter getPresenter() {
        return new AboutAppPresenter(this);
    }

    @Override
    public void checkUpdateFailed() {
    }

    @OnClick(R2.id.tv_confirm)
    public void onViewClicked() {
        // Acts on the current state: 0 and 10 start a new check, 20 ignores the tap while the
        // button is hidden, and 30 launches the installer.
        switch (lastType){
            case 0:
            case 10:
                mPresenter.checkUpdate();
                break;

            case 20:

                break;

            case 30:
                // An install that cannot start (no usable package file) offers the download again.
                if (!PackageUtils.install(this, apkFile)) {
                    changeType(10);
                }
                break;
        }
    }

    @Override
    public void checkUpdateSuccess(UpdateBean updateInfo) {
        // A null result means there is no newer version; otherwise the bean is stored under
        // app_update_bean so initEvent can restore it on the next visit.
        if(updateInfo != null){
            mUpdateBean = updateInfo;
            Hawk.put("app_update_bean",mUpdateBean);
            apkFile = new File(CacheUtils.mCache, "DradaLio.apk");

            // A local file that already matches the cached bean skips the download and offers
            // installation at once.
            if(PackageUtils.isApkFileCanInstall(mUpdateBean,apkFile)){
                //本地安装包已存在并且没有被安装过
                changeType(30);
            }else {
                toast(getString(R.string.check_new_appversion,mUpdateBean.getNativeVersion()));
                download(mUpdateBean);
            }
        }else {
            toast(getString(R.string.no_newappversion));
        }
    }

    private void download(UpdateBean updateBean){
        String path = updateBean.getJumpAddress();
        // Any OkGo request tagged with this address is cancelled before the new download starts,
        // so an earlier request under that tag does not keep running alongside it.
        OkGo.getInstance().cancelTag(path);
        FileUtils.downLoadFile(HttpConstants.getNetLoadPath(path), CacheUtils.mCache, "DradaLio.apk", null);
    }


    /**
     * Each message type also goes to changeType, so the download status codes double as button
     * states.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownLoadMessage message) {
        switch (message.getType()) {
            case 30://下载完成
                // Keeps the finished file so that a later tap on install uses it.
                apkFile = message.getFile();
                break;
            case 0:
                break;
            case 20://下载中
                long current = message.getCurrentSize();
                long total = message.getTotalSize();
                mTvProgress.setText(FileUtils.formatFileSize(current) + "/" + FileUtils.formatFileSize(total));
                // Percentage from bytes: 5 MB of 20 MB gives 0.25 × 100 = 25. A total of 0 makes
                // the float result infinite or NaN, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                mTvProgress.setProgress((int) (current * 1.0F / total * 100.0F));

                break;
            case 10:
                break;

        }
        // Called for every type, including 0, which changeType handles as the default check state.
        changeType(message.getType());
    }

    private void changeType(int type){
        // Repeated progress events of type 20 stop here, so the views are restyled only when the
        // state actually changes.
        if(lastType == type){
            return ;
        }
        switch (type){
            case 10://下载失败，重新下载
                mTvConfirm.setVisibility(View.VISIBLE );
                mTvProgress.setVisibility(View.INVISIBLE);
                mTvConfirm.setText(getString(R.string.downloadfailed_retry));
                break;
            case 20://下载中
                mTvConfirm.setVisibility(View.INVISIBLE);
                mTvProgress.setVisibility(View.VISIBLE);
                break;
            case 30://下载完成--安装
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvProgress.setVisibility(View.INVISIBLE);
                mTvConfirm.setText(getString(R.string.install_now));
                break;
            // Covers 0 and any unknown code.
            default://检测更新
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvProgress.setVisibility(View.INVISIBLE);
                mTvConfirm.setText(R.string.check_newversion);
        }
        lastType = type;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.about_dradalio_app));

        mTvCurrentVersion.setText(getString(R.string.current_version, PackageUtils.getAppVersionName()));
        // Restores the bean saved by checkUpdateSuccess; it is null if no check has succeeded yet.
        mUpdateBean = Hawk.get("app_update_bean");
        apkFile = new File(CacheUtils.mCache, "DradaLio.apk");

        // Without an installable local package, the screen starts in the check state.
        if(PackageUtils.isApkFileCanInstall(mUpdateBean,apkFile)) {
            changeType(30);
        }else {
            changeType(0);
        }
    }

    @Override
    public void showLoading(int typeCode) {
        // typeCode is ignored: every request uses the common loading dialog.
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int typeCode) {
        dismissLoadingDialog();
    }

    @Override
    public void toastTip(String message) {
        toast(message);
    }
}
