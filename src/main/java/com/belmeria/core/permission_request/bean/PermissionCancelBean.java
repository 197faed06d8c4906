/*
 * Value object handed to a PermissionCanceled method. It holds the Context the request was made
 * with and its request code, both changeable through setters after construction.
 */
package com.belmeria.core.permission_request.bean;

import android.content.Context;

/**
 * 权限申请取消的回调参数
 */
public class PermissionCancelBean {

    private Context context;

    /**
     * The NeedPermission.requestCode() of the cancelled request.
     */
    private int requestCode;

    /**
     * Both values are stored as given, with no null check on the context.
     */
    public PermissionCancelBean(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
