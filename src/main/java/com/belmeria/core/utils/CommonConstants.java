/*
 * Shared constants: validation regexes, paging keys and sizes, user-type and status codes, adapter
 * view types, download states, intent-style keys and a one-day duration.
 */
package com.belmeria.core.utils;

/**
 * 公共常量
 */
public class CommonConstants {
    /**
     * 第一页
     */
    public static final int FIRST_PAGE = 1;
    /**
     * 以后没有数据了
     */
    public static final int NOMORE_PAGE = 0;
    /**
     * 地区链接符
     */
    public static final String AREA_LINK_CHAR = "-";
    /**
     * 是否显示（此接口是用于是否，1显示，0不显示）
     */
    public static final int IS_SHOW = 1;
    /**
     * 手机号正则
     */
    public static final String PHONE_MATCHER = "^[1]([3-9])[0-9]{9}$";
    /**
     * 用户名正则
     */
    public static final String USERNAME_MATCHER = "^[a-zA-Z0-9\\u4E00-\\u9FA5_-]*";
    /**
     * 字母正则
     */
    public static final String LETTER_MATCHER = "^[a-zA-Z]*";
    /**
     * Digits only. The star allows zero characters, and only the start is anchored, so a full
     * match needs Matcher.matches.
     */
    public static final String NUM_MATCHER = "^[0-9]*";
    /**
     * Accepts letters, digits, underscore and hyphen. Password length is bounded by the separate
     * MIN and MAX constants, 8 and 20.
     */
    public static final String PWD_CHAR_MATCHER = "^[a-zA-Z0-9_-]*";
    // 验证邮箱地址
    public static final String EMAIL_MATCHER = "^[a-z0-9A-Z]+([._+-][a-z0-9A-Z]+)*[@][a-z0-9A-Z]+([-.][a-z0-9A-Z]+)*[.][a-z]{2,}$";
    /**
     * Either 15 characters (14 digits and one alphanumeric) or 18 characters (17 digits and one
     * alphanumeric). It has no anchors, so length is enforced only when the whole string must
     * match.
     */
    public static final String CHINA_IDCARD_MATCHER = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";

    /**
     * 密码最大长度
     */
    public static final int MAX_PWD_LENGHT = 20;
    /**
     * 密码最小长度
     */
    public static final int MIN_PWD_LENGHT = 8;

    /**
     * 图片分隔符,
     */
    public static final String IMAGES_SPLIT_CHAR = ",";
    /**
     * Paired string codes, kept as the literal values the code compares against.
     */
    public static final String ACTIVITIE_HOLDTYPE_PREVIOUS = "wq";
    public static final String ACTIVITIE_HOLDTYPE_NEAR = "jq";
    /**
     * 全部类型
     */
    public static final int USERTYPE_ALL = -1;
    /**
     * 普通散户个人用户
     */
    public static final int USERTYPE_INDIVIDUAL_MEMBER = 1;
    /**
     * VIP散户个人用户
     */
    public static final int USERTYPE_INDIVIDUAL_VIP = 2;
    /**
     *  普通散户商业用户
     */
    public static final int USERTYPE_BUSINESS_MEMBER = 3;
    /**
     *  VIP散户商业用户
     */
    public static final int USERTYPE_BUSINESS_VIP = 4;
    /**
     * 商家业务员
     */
    public static final int USERTYPE_DRADALIO_SALE = 5;
    /**
     * 登录类型
     */
    public static final String LOGIN_TYPE = "loginType";
    //加载更多相关
    /**
     * 加载更多
     */
    public static final String ROWS = "rows";

    /**
     * Request key for the page number, used alongside ROWS.
     */
    public static final String PAGE = "page";

    // 加载更多状态
    /**
     * 加载更多显示消息提示
     */
    public static final String LOADMORE_TYPE_SHOW = "show_message";
    /**
     * 加载更多消息提示消失
     */
    public static final String LOADMORE_TYPE_HIDE = "hide_message";
    /**
     * 加载更多显示没有更多数据
     */
    public static final String LOADMORE_TYPE_NOMOREDATA = "no_data";
    /**
     * 加载更多显示加载错误
     */
    public static final String LOADMORE_TYPE_LOADERROR = "load_error";
    /**
     * 加载更多
     */
    public static final String LOADMORE_TYPE_LOADING = "load_ing";
    /**
     * 需要重新认证附件信息
     */
    public static final int NEED_REQ_ATTACHMENT_CODE=4201;
    /**
     * session失效
     */
    public static final int SESSION_INVALIDATE_CODE=4101;
    /**
     * cookie
     */
    public static final String COOKIE="set_cookie";
    /**
     * 浏览器跳转登录页面
     */
    public static final String BROWSER_TOLOGIN="browser_tologin";
    /**
     * 请求接口跳转登录页面
     */
    public static final String COMMON_TOLOGIN="common_tologin";

    /**
     * Row counts are held as strings, 40 per page and 600 at most, rather than ints.
     */
    public static final String ROW_COUNT = "40";
    public static final String ROW_MAXCOUNT = "600";

    /**
     * Adapter view-type codes; each value is distinct so item types never collide.
     */
    public static final int ADAPTER_HEADER = -10;
    public static final int ADAPTER_TITLE = 10;
    public static final int ADAPTER_ITEM = 0;
    public static final int ADAPTER_ITEM_GRID = 5;
    public static final int ADAPTER_BOTTOM = 20;
    public static final int ADAPTER_VIDEO = 30;

    /**
     * Download state codes 0, 10, 20 and 30, all distinct.
     */
    public static final int DOWNLOAD_TYPE_ERROR = 10;
    public static final int DOWNLOAD_TYPE_NORMAL = 0;
    public static final int DOWNLOAD_TYPE_DOWNLOADING = 20;
    public static final int DOWNLOAD_TYPE_SUCCESS = 30;
    /**
     * Sex codes are strings, not ints.
     */
    public static final String SEX_MAN = "1";
    public static final String SEX_WOMAN = "2";
    public static final String APP_NEWNAME = "Tonehall.apk";
    /**
     * Keys for passing a file's path, title and size together.
     */
    public static final String FILE_OPEN_PATH ="file_open_path";
    public static final String FILE_OPEN_TITLE ="file_open_title";
    public static final String FILE_OPEN_SIZE ="file_open_size";

    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000. It is computed in int arithmetic,
     * which stays below 2,147,483,647, and then widened to long. It is not final, so it can be
     * reassigned.
     */
    public static  long  ONEDAYTIME= 24*3600*1000;

}
