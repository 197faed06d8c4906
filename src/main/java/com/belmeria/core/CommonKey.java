/*
 * Collects string key constants in one class so every caller uses the same literal; no lookup or
 * storage logic lives here.
 */
package com.belmeria.core;

public class CommonKey {

    public static final String AGREE_USER_AGGREMENT = "agree_user_aggrement";

    /**
     * This value does not mirror its constant name, so search by the value when tracing where it
     * is used.
     */
    public static final String SK_SALE_BEAN = "dradalio_sale_bean";

    public static final String APP_UPDATE_BEAN = "app_update_bean";

    public static final String UPDATE_CONFIRM_DIALOG_SHOW = "update_confirm_dialog_show";
    public static final String WIFI_AUTO_DOWNLOAD = "wifi_auto_download";
    public static final String BUSINESS_MEMEBER_BEAN = "business_member_bean";
    public static final String All_PUSHTYPEBEAN = "all_pushtypebean";
    public static final String LOGIN_USERBEAN = "login_userbean";
}
