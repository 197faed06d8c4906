/*
 * Static helpers: null-tolerant checks for lists, maps and page beans, stream closing, list
 * copying, date trimming, password length, network state and login state. Login state lives in
 * Hawk under CommonKey.LOGIN_USERBEAN. saveUserBean writes it and posts the user on the default
 * EventBus, and getUserBean reads it. checkLogin and logout open the login route through ARouter,
 * and logout also clears the stored cookie.
 */
package com.belmeria.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.CommonKey;
import com.belmeria.core.bean.AllPushTypeBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.router.ARouterUtils;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 公共工具类
 */
public class CommonUtils {

    /**
     * 登录页面
     */
    private static final String LOGIN_PATH = "/login/LoginActivity";

    /**
     * 集合是否为空（null 或没有元素）
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    /**
     * Map 是否为空（null 或没有元素）
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !isMapEmpty(map);
    }

    /**
     * 分页数据是否为空（null 或本页没有数据）
     */
    public static boolean isRowsPageIsNull(RowsPageBean rowsPageBean) {
        // A bean with a null or empty list counts as empty, the same as a null bean.
        return rowsPageBean == null || isListEmpty(rowsPageBean.getList());
    }

    /**
     * 关闭流，忽略 null 和关闭时的异常
     */
    public static void closeIo(Closeable closeable) {
        // Lets callers pass a stream that was never opened, as in a finally block.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数组转为可修改的 List，数组为 null 时返回空 List
     */
    public static <T> List<T> array2List(T[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow adding and
        // removing.
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * 从 list 中去掉 removeList 里有的元素（按 equals 比较），返回新的 List
     */
    public static <T> List<T> removeListRepeat(List<T> list, List<T> removeList) {
        List<T> result = new ArrayList<>();
        // A null or empty list gives a new empty list, never null.
        if (isListEmpty(list)) {
            return result;
        }
        result.addAll(list);
        if (isListNotEmpty(removeList)) {
            // removeAll drops every occurrence. For example, [a, b, a] minus [a] gives [b]. The
            // input list itself is left unchanged.
            result.removeAll(removeList);
        }
        return result;
    }

    /**
     * 当前年份
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 服务器时间（yyyy-MM-dd HH:mm:ss）只保留日期（yyyy-MM-dd），
     * 如 "2020-05-01 09:30:00" 返回 "2020-05-01"；不是该格式时原样返回，null 返回 ""
     */
    public static String formatDateStr(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        try {
            // DateFormat.parse(String) reads from the start of the text and may ignore anything
            // after a matching prefix.
            Date date = FormatUtils.getTimeSimpleDateFormat().parse(dateStr);
            return FormatUtils.getDateSimpleDateFormat().format(date);
        } catch (ParseException e) {
            return dateStr;
        }
    }

    /**
     * 密码位数是否符合要求（8~20 位），不符合时提示
     */
    public static boolean checkPwdNum(String pwd) {
        // A null password counts as length 0, so it fails the minimum check and shows the toast.
        int length = pwd == null ? 0 : pwd.length();
        if (length < CommonConstants.MIN_PWD_LENGHT || length > CommonConstants.MAX_PWD_LENGHT) {
            SmartToast.showInCenter("密码长度为" + CommonConstants.MIN_PWD_LENGHT
                    + "~" + CommonConstants.MAX_PWD_LENGHT + "位");
            return false;
        }
        return true;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // getSystemService can return null, in which case the network is reported unavailable.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 登录用户，未登录时为 null
     */
    public static UserBean getUserBean() {
        return Hawk.get(CommonKey.LOGIN_USERBEAN);
    }

    /**
     * 保存登录用户，并通知订阅 UserBean 的页面刷新用户信息
     */
    public static void saveUserBean(UserBean userBean) {
        // A null user is still written, but no event is posted for it.
        Hawk.put(CommonKey.LOGIN_USERBEAN, userBean);
        if (userBean != null) {
            EventBus.getDefault().post(userBean);
        }
    }

    /**
     * 用户信息是否完善：业务员（uType 5）需要真实姓名，其他用户需要真实姓名和所在区域
     */
    public static boolean userInfoIsPerfectEd(UserBean userBean) {
        if (userBean == null) {
            return false;
        }
        // For this user type only the real name is checked; for every other type, an empty area
        // name also makes the profile incomplete.
        if (userBean.getuType() == CommonConstants.USERTYPE_DRADALIO_SALE) {
            return !TextUtils.isEmpty(userBean.getRealName());
        }
        return !TextUtils.isEmpty(userBean.getRealName()) && !TextUtils.isEmpty(userBean.getAreaName());
    }

    /**
     * 是否已登录，未登录时打开登录页面（提示先登录，可返回）
     *
     * @return 已登录返回 true
     */
    public static boolean checkLogin(Activity activity) {
        // Login is judged only by a stored user being present.
        if (getUserBean() != null) {
            return true;
        }
        // The login page is opened with BROWSER_TOLOGIN, and false is returned so the caller can
        // stop its action.
        Bundle bundle = new Bundle();
        bundle.putString(CommonConstants.LOGIN_TYPE, CommonConstants.BROWSER_TOLOGIN);
        ARouterUtils.startWithActivity(activity, LOGIN_PATH, bundle);
        return false;
    }

    /**
     * 退出登录：清除登录用户和 cookie，清空页面栈后打开登录页面
     */
    public static void logout() {
        // The stored user and cookie are cleared before the login page opens, so getUserBean()
        // already returns null when that page starts.
        Hawk.remove(CommonKey.LOGIN_USERBEAN);
        SPUtils.getInstance().clearKey(CommonConstants.COOKIE);
        Bundle bundle = new Bundle();
        // COMMON_TOLOGIN marks this as a logout entry, unlike the BROWSER_TOLOGIN used by
        // checkLogin.
        bundle.putString(CommonConstants.LOGIN_TYPE, CommonConstants.COMMON_TOLOGIN);
        // 登录页作为新的根页面，返回时不再回到退出前的页面
        ARouter.getInstance()
                .build(LOGIN_PATH)
                .with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(BaseUtils.getApp());
    }

    /**
     * 所有推送类型，未保存时为 null
     */
    public static List<AllPushTypeBean> getAllPushTypeBeanList() {
        // Read straight from Hawk, with no copy or default.
        return Hawk.get(CommonKey.All_PUSHTYPEBEAN);
    }
}
