/*
 * Value object handed to a PermissionDenied method. It holds the request's Context, its request
 * code and the denied permissions, all changeable through setters.
 */
package com.belmeria.core.permission_request.bean;

import android.content.Context;

import java.util.List;

/**
 * 权限被拒绝的回调参数
 */
public class PermissionDenyBean {

    private Context context;

    /**
     * The NeedPermission.requestCode() of the denied request.
     */
    private int requestCode;

    /**
     * The permissions that were denied.
     */
    private List<String> denyList;

    public PermissionDenyBean(Context context, int requestCode, List<String> denyList) {
        this.context = context;
        this.requestCode = requestCode;
        // The list reference is kept, not copied, so later changes to the caller's list show
        // through getDenyList().
        this.denyList = denyList;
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

    public List<String> getDenyList() {
        return denyList;
    }

    public void setDenyList(List<String> denyList) {
        this.denyList = denyList;
    }
}
