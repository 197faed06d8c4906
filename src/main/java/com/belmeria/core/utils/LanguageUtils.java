/*
 * Applies the language stored under APP_LANGUAGE to resources. getSettinLocal maps "zh_simple" to
 * simplified Chinese, "en" to English, and an empty value to Chinese or English depending on the
 * system locale. attachBaseContext either wraps the context in a new configuration from API 24, or
 * below that rewrites the application's resource configuration through settLanguage.
 */
package com.belmeria.core.utils;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.belmeria.baseui.utils.BaseUtils;

import java.util.Locale;

/**
 * <p>
 * 描述 多语言切换
 */
public class LanguageUtils {

    /**
     * Preference key read by getSettinLocal.
     */
    public static final String APP_LANGUAGE = "applanguage";

    /**
     * From API 24 the returned context carries the locale and must be used in place of the
     * argument. Below it, the argument comes back unchanged after the application resources were
     * updated in place.
     */
    public static Context attachBaseContext(Context context) {
        //系统版本为7.0及以上使用此方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationResources(context);
        } else {
            //系统版本低于7.0使用此方法
           settLanguage();
        }
        return context;
    }



    /**
     * 设置语言
     */
    public static void settLanguage() {
        Log.d("language", "设置的语言：" + SPUtils.getInstance_App().getString(APP_LANGUAGE));
        Application context = BaseUtils.getApp();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Locale settinLocal = getSettinLocal();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(settinLocal);
        } else {
            configuration.locale = settinLocal;
        }
        // Writes the locale into the application-wide Resources, so later lookups through them use
        // it.
        resources.updateConfiguration(configuration, dm);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getSettinLocal());
        // Yields a new context whose resources use this locale. The original context keeps its own
        // resources.
        return context.createConfigurationContext(configuration);
    }


    //判断是不是中文
    public static boolean IsLanguageChinese() {
        // Locale.equals compares language, country and variant, so a zh_TW locale kept from the
        // configuration does not count here.
        return (getSettinLocal()).equals(Locale.SIMPLIFIED_CHINESE);
    }

    /***
     * 获取应用语言类型
     */
    public static Locale getSettinLocal() {
        String lg = SPUtils.getInstance_App().getString(APP_LANGUAGE);
        Application context = BaseUtils.getApp();
        Resources resources = context.getResources();
        Locale locale = resources.getConfiguration().locale;
        if (TextUtils.equals(lg, "zh_simple")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (TextUtils.equals(lg, "en")) {
            locale = Locale.ENGLISH;
        } else if (TextUtils.isEmpty(lg)) {
            if (Build.VERSION.SDK_INT >= 24) {
                //android7.0有多语言设置获取顶部的语言
                locale = resources.getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }
            // Any system locale whose string contains zh, such as zh_TW, becomes simplified
            // Chinese, and every other language becomes English.
            if (locale.toString().contains("zh")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else {
                locale = Locale.ENGLISH;
            }
        }
        return locale;
    }
}
