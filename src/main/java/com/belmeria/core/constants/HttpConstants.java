/*
 * Works out two base addresses once, when the class loads, from system properties, and builds full
 * file and share addresses from them. initBaseUrl fills both static finals, so changing a property
 * after the class has loaded has no effect. getNetLoadPath and getShareUrl prepend BASE_URL,
 * getNetLoadPath leaves full http and https addresses as they are, and getShowPhoto picks the
 * first entry from a comma-separated string.
 */
package com.belmeria.core.constants;

import android.text.TextUtils;

import com.belmeria.core.utils.CommonConstants;

/**
 * 服务器地址及图片、文件、分享地址的拼接
 * <p>
 * 服务器地址取自系统属性 api.base.url，未设置时为 http://localhost:8080/，
 * 接口和文件（图片、视频、文档）都在该地址下。期刊文件地址取自系统属性 journal.base.url，
 * 未设置时为 https://journal-data.storage.example/。
 */
public class HttpConstants {

    /**
     * 服务器地址的系统属性名
     */
    private static final String BASE_URL_PROPERTY = "api.base.url";

    /**
     * 未设置系统属性时的服务器地址
     */
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * 服务器地址，以 "/" 结尾
     */
    public static final String BASE_URL = initBaseUrl(BASE_URL_PROPERTY, DEFAULT_BASE_URL);

    /**
     * 期刊文件地址的系统属性名
     */
    private static final String JOURNAL_BASE_URL_PROPERTY = "journal.base.url";

    /**
     * 未设置系统属性时的期刊文件地址
     */
    private static final String DEFAULT_JOURNAL_BASE_URL = "https://journal-data.storage.example/";

    /**
     * 期刊文件地址，以 "/" 结尾
     */
    public static final String JOURNAL_BASE_URL = initBaseUrl(JOURNAL_BASE_URL_PROPERTY, DEFAULT_JOURNAL_BASE_URL);

    /**
     * 分享类型：产品
     */
    private static final int SHARE_TYPE_PRODUCT = 1;

    private static String initBaseUrl(String property, String defaultUrl) {
        String url = System.getProperty(property);
        // TextUtils.isEmpty covers both an unset property (null) and an empty value, and in either
        // case the default is used.
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
        // Retrofit 的 baseUrl 和路径拼接都要求以 "/" 结尾
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * 是否为网络地址（http:// 或 https:// 开头）
     */
    public static boolean isNetPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 服务器返回的文件相对路径转为可加载的完整地址，如 upload/a.jpg 转为 BASE_URL + upload/a.jpg；
     * 已是网络地址的原样返回，空路径原样返回。
     */
    public static String getNetLoadPath(String path) {
        if (TextUtils.isEmpty(path) || isNetPath(path)) {
            return path;
        }
        // Removes one leading slash so that BASE_URL's trailing slash is not doubled:
        // /upload/a.jpg becomes BASE_URL + upload/a.jpg.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return BASE_URL + path;
    }

    /**
     * 多张图片（逗号分隔）时取第一张用于展示，如 "a.jpg,b.jpg" 返回 "a.jpg"
     */
    public static String getShowPhoto(String images) {
        if (TextUtils.isEmpty(images)) {
            return images;
        }
        String[] photos = images.split(CommonConstants.IMAGES_SPLIT_CHAR);
        // String.split drops trailing empty strings. With a comma separator, "," gives an empty
        // array, so "" is returned, and ",a.jpg" gives an empty first element.
        return photos.length > 0 ? photos[0] : "";
    }

    /**
     * 分享地址
     *
     * @param id   产品或体系的 id
     * @param type 1 产品（BASE_URL + share/product?productId=id），2 体系（BASE_URL + share/system?id=id）
     */
    public static String getShareUrl(String id, int type) {
        if (type == SHARE_TYPE_PRODUCT) {
            return BASE_URL + "share/product?productId=" + id;
        }
        // Every type other than 1, not only 2, builds the system link. The id is appended as
        // given, without URL encoding.
        return BASE_URL + "share/system?id=" + id;
    }
}
