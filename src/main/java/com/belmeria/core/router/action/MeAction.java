/*
 * Route paths for the "me" group, each the "/me/" prefix plus a target name, grouped by feature:
 * settings and account, profile edits, authentication, customers, collections and messages. Routes
 * are matched as exact strings. Renaming a target class therefore leaves its route unchanged
 * unless the constant and the path registered on the target change together.
 */
package com.belmeria.core.router.action;

/**
 * 我的module的路由路径
 */
public class MeAction {
    private static final String APP = "/me/";

    public static final String SETTING = APP + "SettingActivity";
    public static final String BROWSE_HISTORY = APP + "BrowseHistoryActivity";
    public static final String MESSAGE = APP + "MessageActivity";

    public static final String MY_CONSULT = APP + "MyConsultActivity";
    /**
     * These two values use an upper-case key where the others use a class name; the router
     * compares only the string, so the path registered for each target must carry the same text.
     */
    public static final String MY_CONSULT_DETAIL = APP + "MY_CONSULT_DETAIL";
    public static final String MY_REPLY_DETAIL = APP + "MY_REPLY_DETAIL";

    public static final String ACCOUNT_SAFE = APP + "AccountISafeActivity";
    public static final String ABOUT_APP = APP + "AboutAppActivty";
    public static final String CHANGE_PWD = APP + "ChangePwdActivity";
    public static final String USER_INFO = APP + "UserInfoActivity";

    public static final String CHANGE_FULLNAME = APP + "ChangeFullNameActivity";
    public static final String CHANGE_EMAIL = APP + "ChangeEmailActivity";
    public static final String UPDATE_RESPONSE_AREA = APP + "UpdateResponseAreaActivity";
    public static final String UPDATE_USER_AREA = APP + "UpdateUserAreaActivity";
    public static final String UPDATE_COMPANY = APP + "UpdateCompanyActivity";
    public static final String UPDATE_RESPONSE_PEOPLE = APP + "UpdateResponsePeopleActivity";


    public static final String AUTHENTICATION = APP + "AuthenticationActivity";
    public static final String AUTHENTICATION_RESULT = APP + "AuthenticationResultActivity";
    public static final String AUTHENTICATION_MEMEBER_INFO = APP + "AuthenticationMemberInfoActivity";

    public static final String MY_CUSTOMER = APP + "MyCustomerActivity";
    public static final String BUSINESS_CUSTOMER = APP + "BusinessCustomerActivity";
    public static final String INDIVIDUAL_CUSTOMER = APP + "IndividualCustomerActivity";

    public static final String FRAGMENT_ME = APP + "MeFragment";
    //我的收藏
    public static final String MY_COLLECTION = APP + "MyCollectionActivity";
    //下载内容
    public static final String DOWNLOAD_CONTENT = APP + "DownloadContentActivity";

    /**
     * 认证模块
     */
    /*fragment*/
    public static final String FRAGMENT_AUTHENFAILED = APP + "AuthenticationFailedFragment";
    /**
     * These authentication fragment routes share the "/me/" group with the activity routes above,
     * so ARouter loads all of their route entries together the first time any "/me/" path is used.
     */
    public static final String FRAGMENT_AUTHENFSUCCESS_SKSALE = APP + "AuthentSkSaleSuccssFragment";
    public static final String FRAGMENT_AUTHENFSUCCESS_BUSMEMBER = APP + "AuthenBusMmeberSuccssFragment";


    public static final String MESSAGE_DETAIL = APP + "MessageDetailActivity";
    public static final String MESSAGE_CONSULT_DETAIL = APP + "MessageDetailConsultActivity";

    /**
     * 我的客户Fragment
     */
    public static final String FRAGMENT_MY_CUSTOMER = APP + "MyCustomerFragment";
    public static final String FRAGMENT_INDIVIDUALVIP = APP + "IndividualVipFragment";

}
