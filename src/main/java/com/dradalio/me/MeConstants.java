/*
 * Shared constants for the me module, plus two static submit beans that act as process-wide state:
 * AuthenticationActivity replaces them with stored copies or fresh instances, and any screen that
 * reads them sees that last assignment.
 */
package com.dradalio.me;

import com.dradalio.me.bean.BusinessMemberSubmitBean;
import com.dradalio.me.bean.SkSaleSubmitBean;

public class MeConstants {

    /**
     * Authentication status codes numbered 0 to 3.
     */
    public static final int AUTHENTICATION_NEED = 0;
    public static final int AUTHENTICATION_ING = 1;
    public static final int AUTHENTICATION_SUCCESS = 2;
    public static final int AUTHENTICATION_FAILED = 3;

    /**
     * 修改昵称的场景
     */
    public static final int TYPE_CHANGENAME_INUSERINFO = 110;
    public static final int TYPE_CHANGENAME_WITHCOMPANY = 120;

    /**
     * 商务会员认证
     */
    public static BusinessMemberSubmitBean mBusinessMemberSubmitBean = new BusinessMemberSubmitBean();

    /**
     * 音王销售认证
     */
    public static SkSaleSubmitBean mSkSaleSubmitBean = new SkSaleSubmitBean();
}
