/*
 * Requests runtime permissions through this activity. permissionRequest keeps the listener in a
 * static field and starts the activity with the permissions and request code as extras, and
 * onCreate asks the system. onRequestPermissionsResult clears the listener, closes the activity
 * without animation, and reports granted, canceled or denied. Only one request can be pending at a
 * time, since a new call replaces the stored listener.
 */
package com.belmeria.core.permission_request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.belmeria.core.permission_request.interf.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 透明的权限申请页：申请 NeedPermission 的权限，把结果交给 IPermission 后关闭
 * <p>
 * 拒绝时，还可以再次申请的算取消（permissionCanceled），选了“不再询问”的算拒绝（permissionDenied）。
 */
public class PermissionRequestActivity extends Activity {

    private static final String PERMISSIONS = "permissions";
    private static final String REQUEST_CODE = "requestCode";

    /**
     * 当前申请的回调，结果返回后清空
     */
    private static IPermission permissionListener;

    /**
     * 是否已有全部权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty permissions array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开申请页申请 permissions，结果回调 listener
     */
    public static void permissionRequest(Context context, String[] permissions, int requestCode, IPermission listener) {
        permissionListener = listener;
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(PERMISSIONS, permissions);
        intent.putExtra(REQUEST_CODE, requestCode);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(PERMISSIONS);
        int requestCode = getIntent().getIntExtra(REQUEST_CODE, 0);
        // Finishes at once when the extras are missing or no listener is stored; no callback is
        // made in that case.
        if (permissions == null || permissionListener == null) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is taken and cleared before anything else, so a second result cannot report
        // twice.
        IPermission listener = permissionListener;
        permissionListener = null;
        finish();
        // Passing 0 and 0 turns off the closing animation.
        overridePendingTransition(0, 0);
        if (listener == null) {
            return;
        }
        List<String> deniedList = new ArrayList<>();
        boolean canAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            // A missing grantResults entry counts as denied, since the result arrays can be
            // shorter than the request.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[i]);
                // shouldShowRequestPermissionRationale is true when the user denied but can still
                // be asked again, and false once "don't ask again" is chosen.
                canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        // For example, CAMERA denied with rationale true and STORAGE granted gives
        // permissionCanceled. An empty permissions array skips both branches and reaches
        // permissionDenied with an empty list.
        if (permissions.length > 0 && deniedList.isEmpty()) {
            listener.permissionGranted();
        } else if (canAskAgain) {
            listener.permissionCanceled(requestCode);
        } else {
            listener.permissionDenied(requestCode, deniedList);
        }
    }
}
