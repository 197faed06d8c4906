/*
 * Caches one wrapper per SharedPreferences file name in a static map and offers typed save and get
 * helpers over it. getInstance returns the wrapper for "share_data" and getInstance_App the one
 * for "share_data_app", both opened in private mode through the application context. Each write
 * uses apply(), which returns at once and writes to disk in the background, while reads from the
 * same preferences see the new value immediately.
 */
package com.belmeria.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belmeria.baseui.utils.BaseUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * <pre>
 *     desc  : SharedPreferences相关工具类
 * </pre>
 */
public class SPUtils {

    private static String CONFIG = "share_data";

    private static String CONFIG_APP = "share_data_app";

    /**
     * Keyed by file name, so repeated calls return the same wrapper and the same SharedPreferences
     * object.
     */
    private static Map<String, SPUtils> sSPMap = new HashMap<>();

    private SharedPreferences mSp;

    public static SPUtils getInstance() {
        return getInstance(CONFIG);
    }

    public static SPUtils getInstance_App() {
        return getInstance(CONFIG_APP);
    }

    private static SPUtils getInstance(String spName) {
        // An empty name falls back to the default "share_data" file.
        if (TextUtils.isEmpty(spName)) {
            spName = CONFIG;
        }
        SPUtils spUtils = sSPMap.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            sSPMap.put(spName, spUtils);
        }
        return spUtils;
    }

    private SPUtils(String spName) {
        mSp = BaseUtils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串类型的值
     */
    public void saveString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    /**
     * 保存整形 type的值
     */
    public void saveInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    /**
     * 保存长整形long类型的值
     */
    public void saveLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    /**
     * 保存布尔类型的值
     */
    public void saveBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    /**
     * 从文件中根据key取出字符串的数据
     */
    public String getString(String key) {
        // A missing key yields an empty string rather than null.
        return mSp.getString(key, "");
    }

    public String getString(String key, String spValue) {
        return mSp.getString(key, spValue);
    }

    /**
     * 从文件中根据key取出整形数据
     */
    public int getInt(String key, int spValue) {
        return mSp.getInt(key, spValue);
    }

    /**
     * 从文件中根据key取出长整形数据
     */
    public long getLong(String key, long spValue) {
        return mSp.getLong(key, spValue);
    }

    /**
     * 从文件中根据key取出布尔类型的数据
     */
    public boolean getBoolean(String key, boolean spValue) {
        return mSp.getBoolean(key, spValue);
    }

    public void saveSet(String key, Set<String> set) {
        mSp.edit().putStringSet(key, set).apply();
    }

    public Set<String> getSet(String key) {
        // Returns null when the key has never been saved.
        return mSp.getStringSet(key, null);
    }

    /**
     * 是否存在某个Key值
     */
    public boolean containsKey(String key) {
        return mSp.contains(key);
    }

    public void clearKey(String key) {
        // Removes one key from this file only; clearAll below empties the whole file.
        mSp.edit().remove(key).apply();
    }

    /**
     * 清空文件数据
     */
    public void clearAll() {
        mSp.edit().clear().apply();
    }
}
