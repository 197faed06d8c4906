/*
 * Shows a list of files supplied by the presenter and lets the user open or delete them, fetching
 * the list only once storage write permission is granted. onStart and the retry button call
 * reqPermission, which hands a join point to PermissionAspectJ's around advice; if the aspect
 * proceeds, reqPermission_aroundBody0 asks the presenter for data, while pull-to-refresh asks the
 * presenter directly. The presenter answers through the DownloadContentView callbacks:
 * refreshSuccess feeds the diffing adapter, and the no-data, failed, loading and dismiss callbacks
 * switch the shared LoadingLayout. A tap opens a file according to its type, and a long press
 * deletes it after confirmation.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.adapter.DownloadContentViewItem;
import com.dradalio.me.mvp.presenter.DownloadContentPresenter;
import com.dradalio.me.mvp.view.DownloadContentView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.OnItemLongClickListener;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.bean.FileTypeBean;
import com.belmeria.core.dialog.businessDialog.DelDialog;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.permission_request.annotation.NeedPermission;
import com.belmeria.core.permission_request.annotation.PermissionCanceled;
import com.belmeria.core.permission_request.annotation.PermissionDenied;
import com.belmeria.core.permission_request.aop.PermissionAspectJ;
import com.belmeria.core.permission_request.bean.PermissionCancelBean;
import com.belmeria.core.permission_request.bean.PermissionDenyBean;
import com.belmeria.core.permission_request.util.SettingUtil;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.OpenFiles;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/me/DownloadContentActivity")
public class DownloadContentActivity extends BaseMvpActivity<DownloadContentPresenter> implements DownloadContentView {

    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the File rows. It is created in initEvent, so refreshSuccess, showLoading and the
     * observer below rely on initEvent having run first.
     */
    private BaseDifferAdapter<File> mAdapter;

    /**
     * Request code passed to SettingUtil.go2Setting when the user accepts the denied-permission
     * dialog.
     */
    private final static int REQCODE = 273;
    /**
     * Caches the NeedPermission annotation of reqPermission after its first reflective lookup, so
     * later calls skip getDeclaredMethod.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point for reqPermission, filled once by ajc$preClinit during class
     * initialisation and reused on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // Join point descriptor for the permission-checked method.
    private static void ajc$preClinit() {
        // The signature describes the no-argument, void reqPermission of this class, and
        // reqPermission builds each runtime join point from it.
        Factory factory = new Factory("DownloadContentActivity.java", DownloadContentActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "reqPermission", "com.dradalio.me.activity.DownloadContentActivity", "", "", "",
                "void"), 202);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_download_content;
    }

    @Override
    protected DownloadContentPresenter getPresenter() {
        return new DownloadContentPresenter(this);
    }

    /**
     * Left empty because the fetch runs from onStart through reqPermission instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.download_content));

        // Pull-to-refresh goes to the presenter directly, not through reqPermission.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData();
            }
        });

        // The retry button refetches through the permission check, the same path that onStart
        // uses.
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqPermission();
            }
        });

        // Rows are matched by absolute path and compared by length. If the same path grows from
        // 1024 to 2048 bytes, that row is rebound. A renamed file counts as one removal plus one
        // insertion.
        mAdapter = new BaseDifferAdapter<File>(mActivity, new ArrayList<File>(), new DownloadContentViewItem()) {

            @Override
            protected boolean isItemsTheSame(@NonNull File oldBean, @NonNull File newBean) {
                return TextUtils.equals(oldBean.getAbsolutePath(), newBean.getAbsolutePath());
            }

            @Override
            protected boolean isContentsTheSame(@NonNull File oldBean, @NonNull File newBean) {
                return oldBean.length() == newBean.length();
            }
        };
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                File fileBean = mAdapter.getData(position);
                // The type is decided from the file name alone. An unknown type, or one with no
                // open action, gets a toast and is handed to OpenFiles to open with another local
                // app.
                FileTypeBean fileTypeBean = FileUtils.file2TypeBean(fileBean.getName());
                String openPath = fileTypeBean.getOpenAction();
                if (fileTypeBean == FileTypeBean.UNKNOW_FILE || TextUtils.isEmpty(openPath)) {//不支持
                    toast(getString(R.string.cannot_open_this_file_openwith_otherapp));
                    OpenFiles.openWithLocalApp(mActivity, fileBean.getAbsolutePath());
                } else {
                    // Supported types route to the screen named by the open action, passing the
                    // name, absolute path and size under the file_open_* keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("file_open_title", fileBean.getName());
                    bundle.putString("file_open_path", fileBean.getAbsolutePath());
                    bundle.putLong("file_open_size", fileBean.length());
                    ARouterUtils.startWithActivity(mActivity, openPath, bundle);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // Deletion happens only when the user confirms the dialog. The file is deleted
                // from disk and the row at the pressed position is dropped from the adapter
                // without a refetch.
                File fileBean = mAdapter.getData(position);
                DelDialog del = new DelDialog(mActivity);
                del.setCallBack(new SimpleCallBack<String>() {
                    @Override
                    public void onSure(String s) {
                        super.onSure(s);
                        FileUtils.deleteFile(fileBean);
                        mAdapter.removeData(position);
                    }
                });
                del.show();
                return true;
            }
        });
        // Removing the last row switches to the empty state with the default no-data text, since
        // no reload follows. The differ applies the shortened list later, so this waits for it.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (CommonUtils.isListEmpty(mAdapter.getList())) {
                    mLoadLayout.setEmptyText(getString(R.string.nodata));
                    mLoadLayout.showEmpty();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is fetched on every start through the permission-gated method, which picks up
        // files added or deleted while away. The translucent permission screen only pauses this
        // one, so closing it asks and fetches no second time.
        reqPermission();
    }

    /**
     * The fetch only runs once storage write permission is granted; the retry button refetches
     * through it too.
     */
    @NeedPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    private void reqPermission() {
        // Any Throwable from the advice or the body is passed on unchecked through rethrow$.
        try {
            // Each call builds a fresh join point for this instance from the static part. The
            // closure carries this activity and that join point, so the aspect can run the real
            // body when it proceeds.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspectJ aspect = PermissionAspectJ.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DownloadContentActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            // The annotation carries the permission string the aspect needs.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = DownloadContentActivity.class.getDeclaredMethod("reqPermission").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The real reqPermission body, reached only through DownloadContentActivity$AjcClosure1 once
     * the aspect proceeds.
     */
    static final void reqPermission_aroundBody0(DownloadContentActivity activity, JoinPoint joinPoint) {
        activity.mPresenter.getData();
    }

    @PermissionCanceled
    public void dealCancelPermission(PermissionCancelBean permissionCancelBean) {
        // Shows a fixed toast saying the storage permission request was cancelled; nothing is
        // fetched.
        toastTip("sd卡读写权限申请被取消");
    }

    @PermissionDenied
    public void dealDeniedPermission(PermissionDenyBean permissionDenyBean) {
        // On confirmation, SettingUtil.go2Setting is called with REQCODE; the cancel button adds
        // no handling of its own.
        WaringDialog waringDialog = new WaringDialog(mActivity);
        waringDialog.setTitleText(getString(R.string.tip))
                .setContentText(getString(R.string.permision_sdcard))
                .setSureText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setCallBack(new SimpleCallBack<String>() {
                    @Override
                    public void onSure(String tag) {
                        super.onSure(tag);
                        SettingUtil.go2Setting(mActivity, REQCODE);
                    }
                });
        waringDialog.show();
    }

    @Override
    public void refreshSuccess(List<File> list) {
        // The differ compares the new list with the current one using the path and length rules
        // above, and updates only the rows that differ.
        mAdapter.submitList(list);
    }

    @Override
    public void refreshNoData(String msg) {
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(msg);
    }

    @Override
    public void refreshFailed(String msg) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(msg);
    }

    @Override
    public void showLoading(int type) {
        // The full-screen loading view appears only while the list is empty, so a refresh over
        // existing rows keeps them visible.
        if (CommonUtils.isListEmpty(mAdapter.getList())) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int type) {
        // Ends both loading forms, the full-screen view and any pull-to-refresh in progress,
        // whichever one was started.
        mLoadLayout.showContent();
        mRefreshLayout.finishRefresh(0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave reqPermission, whose signature
        // declares none. The RuntimeException return type only lets callers write "throw
        // rethrow$(...)".
        throw (T) thrown;
    }
}
