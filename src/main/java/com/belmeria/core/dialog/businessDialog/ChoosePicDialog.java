/*
 * Offers camera capture, album pick or cancel, and delivers the chosen picture as a File through
 * ChoosePicCallBack. initView reads the NEED_NAIL and FILE_NAME arguments, recreates an empty file
 * of that name in the cache path and builds takePhotoUri for it. The camera path goes through
 * PermissionAspectJ, which gets a closure ending in doStartCapture. onActivityResult routes each
 * result by request code to startPhotoZoom, which either starts a 200 by 200 crop or hands a file
 * over at once. A finished crop reaches uploadPhoto, which copies the file into CacheUtils.mCache
 * and hands over the copy.
 */
package com.belmeria.core.dialog.businessDialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialogFragment;
import com.belmeria.core.permission_request.annotation.NeedPermission;
import com.belmeria.core.permission_request.annotation.PermissionCanceled;
import com.belmeria.core.permission_request.annotation.PermissionDenied;
import com.belmeria.core.permission_request.aop.PermissionAspectJ;
import com.belmeria.core.permission_request.bean.PermissionCancelBean;
import com.belmeria.core.permission_request.bean.PermissionDenyBean;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.CropUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.IntentUtils;
import com.belmeria.core.utils.SDCardUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择图片
 */
public class ChoosePicDialog extends BaseDialogFragment {

    /**
     * Request codes that onActivityResult branches on; results with any other code are ignored.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO=1;
    private static final int REQUEST_CODE_ALBUM=2;
    private static final int REQUEST_CODE_CROUP_PHOTO=3;

    public static final String NEED_NAIL="need_nail";
    public static final String FILE_NAME = "file_name";
    /**
     * NeedPermission annotation of startCapture, read by reflection on the first call and reused
     * after that.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private TextView albumTv;
    private TextView captureTv;
    private TextView cancelTv;
    private Uri takePhotoUri;
    /**
     * Whether to crop; it stays true only when no arguments Bundle is given, since a Bundle
     * without NEED_NAIL yields false.
     */
    private boolean needNail=true;
    private String fileName = "user_photo.jpg";
    private ChoosePicCallBack mChoosePicCallBack;
    /**
     * Receives the camera output, is passed to the crop intent, and is the source that uploadPhoto
     * copies.
     */
    private File file;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChoosePicDialog.java", ChoosePicDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startCapture", "com.belmeria.core.dialog.businessDialog.ChoosePicDialog", "", "",
                        "", "void"), 113);
    }

    public interface ChoosePicCallBack {
        void onChooseFile(File file);
    }

    @Override
    protected int createView() {
        return R.layout.dialogfragment_choose_pic_layout;
    }

    @Override
    protected void initView() {
        setCancelable(true);
        initGravity(Gravity.BOTTOM);
        captureTv = mContentView.findViewById(R.id.captureTextView);
        albumTv =  mContentView.findViewById(R.id.albumTextView);
        cancelTv =  mContentView.findViewById(R.id.cancelTv);

        Bundle bundle = getArguments();
        if (bundle != null) {
            needNail = bundle.getBoolean(NEED_NAIL, false);
            fileName = bundle.getString(FILE_NAME, "user_photo.jpg");
        }

        file = new File(SDCardUtils.getCachePath(getActivity()), fileName);
        // A file left from an earlier use is deleted so each dialog starts from an empty file; a
        // failed create is only printed and setup goes on.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Below API 24 a file Uri is used; from 24 on, FileProvider gives a content Uri whose
        // authority here is the package name, so a provider with that authority must be declared.
        if (Build.VERSION.SDK_INT < 24) {
            takePhotoUri = Uri.fromFile(file);
        } else {
            takePhotoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), file);
        }
    }

    @Override
    protected void initListener() {
        captureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapture();
            }
        });

        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any app that picks images can answer; the result returns as REQUEST_CODE_ALBUM.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 经 PermissionAspectJ 申请相机权限后再执行 doStartCapture
    @NeedPermission(Manifest.permission.CAMERA)
    private void startCapture() {
        try {
            // Join point for this execution of startCapture, kept in the closure state next to the
            // dialog.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspectJ aspect = PermissionAspectJ.aspectOf();
            Object[] state = {this, joinPoint};
            // Proceeding with this closure is what runs doStartCapture, through
            // ChoosePicDialog$AjcClosure1.run.
            ProceedingJoinPoint proceedingJoinPoint = new ChoosePicDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ChoosePicDialog.class.getDeclaredMethod("startCapture").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // The advice decides whether doStartCapture runs; the dialog does not check the
            // permission itself.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    static final void doStartCapture(ChoosePicDialog dialog, JoinPoint joinPoint) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("orientation", 0);
        // The camera writes the full image to takePhotoUri, which points at file, so the result
        // Intent is not read for the photo.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dialog.takePhotoUri);
        dialog.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    @PermissionCanceled
    private void onCameraPermissionCancel(PermissionCancelBean cancelBean) {
        SmartToast.show(R.string.permision_camera_cancel);
    }

    @PermissionDenied
    private void onCameraPermissionDenied(PermissionDenyBean cancelBean) {
        SmartToast.show(R.string.permision_camera);
        // Opens this app's detail settings page so the permission can be granted there.
        Intent settingIntent = IntentUtils.getAppDetailSettingIntent(getActivity());
        getActivity().startActivity(settingIntent);
    }

    public void setChoosePicCallBack(ChoosePicCallBack choosePicCallBack) {
        mChoosePicCallBack = choosePicCallBack;
    }

    private void startPhotoZoom(int requestCode,Uri uri) {
        // A null Uri returns with the dialog still open.
        if (uri == null) {
            return;
        }

        if (needNail) {
            // file is passed to the crop intent; the crop result returns as
            // REQUEST_CODE_CROUP_PHOTO, and uploadPhoto copies from file.
            Intent intent = IntentUtils.getPhotoZoomIntent(uri, file, 200, 200);
            startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
        } else {
            if (mChoosePicCallBack != null) {

                File file_ = null;
                // Album picks resolve the Uri to a path; camera captures are already in file.
                switch (requestCode) {
                    case REQUEST_CODE_ALBUM:
                        String filePathByUri = FileUtils.getFilePathByUri(getActivity(), uri);
                        file_ = new File(filePathByUri);
                        break;
                    case REQUEST_CODE_TAKE_PHOTO:
                        file_ = file;
                        break;
                }

                Log.d(TAG, "choosePic--->" + file_.getAbsolutePath());

                // Only a file that FileUtils accepts is handed over; otherwise a toast reports the
                // failure.
                if (FileUtils.isUsefulFile(file_)) {
                    mChoosePicCallBack.onChooseFile(file_);
                }else {
                    SmartToast.showInCenter(ViewUtils.getString(R.string.choosepic_failed ,"file is not exist"));
                }
            }
            // Closes on this branch whether or not a callback is set.
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED: a cancelled camera, album or crop leaves the dialog open and
        // changes nothing.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO://图片捕获，从拍照获取
                startPhotoZoom(REQUEST_CODE_TAKE_PHOTO,takePhotoUri);
                break;
            case REQUEST_CODE_ALBUM://图片捕获，从相册获取
                Uri zoomUri;
                // Below API 24 the picked Uri becomes a file Uri built from the path CropUtils
                // finds; from 24 on it is used as returned.
                if (Build.VERSION.SDK_INT < 24) {
                    zoomUri = Uri.parse("file:///" + CropUtils.getPath(getActivity(), data.getData()));
                } else {
                    zoomUri = data.getData();
                }
                startPhotoZoom(REQUEST_CODE_ALBUM,zoomUri);
                break;
            case REQUEST_CODE_CROUP_PHOTO:
                uploadPhoto();
                break;
        }

    }

    private void uploadPhoto() {
        // Closes first, so the dialog is gone even if the copy fails.
        dismiss();

        // The copy keeps fileName and replaces any earlier file of that name in CacheUtils.mCache.
        File file1 = new File(CacheUtils.mCache, fileName);
        if (file1.exists()) {
            file1.delete();
        }
        try {
            file1.createNewFile();
            FileUtils.copyFile(file.getAbsolutePath(), file1.getAbsolutePath());

            Log.d(TAG, "choosePic--->" + file.getAbsolutePath());
            if (mChoosePicCallBack != null) {
                // The callback receives the copy, not the crop output file.
                mChoosePicCallBack.onChooseFile(file1);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the callback is not called, and the message is shown in a toast.
            SmartToast.showInCenter(ViewUtils.getString(R.string.choosepic_failed ,e.getMessage()));
        }
    }

    // 原样抛出受检异常，不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast do nothing at runtime, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
