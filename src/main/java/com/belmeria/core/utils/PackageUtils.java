/*
 * Reads version code, version name and package name either from the running app or from an APK
 * file on disk, and uses them to decide whether a downloaded APK is a newer build of the same app,
 * to launch the system installer for it, and to check which packages are installed. Each reader
 * catches its own exception and returns a fallback (0, "" or "0.0.0") instead of throwing, so
 * callers such as isNewAppVersion test for empty values rather than catching. The install path
 * needs a FileProvider whose authority is the app's own package name on API 24+, and on API 26+ it
 * may open the unknown-sources settings page instead of the installer.
 */
package com.belmeria.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.R;
import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.utils.log.LogUtils;

import java.io.File;
import java.util.List;

public class PackageUtils {

    /**
     * 获取应用包的信息
     */
    public static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = BaseUtils.getApp().getPackageManager();

        // Flags 0 asks for no extra sections; throws NameNotFoundException if the app's own
        // package cannot be resolved.
        return packageManager.getPackageInfo(BaseUtils.getApp().getPackageName(), 0);
    }

    /**
     * 获取APK的信息
     */
    public static PackageInfo getPackageInfo(String path) throws Exception {
        PackageManager packageManager = BaseUtils.getApp().getPackageManager();
        // getPackageArchiveInfo parses the APK at path and returns null when it cannot be parsed;
        // the path-based readers below then hit a NullPointerException, which their catch-all
        // turns into the fallback value.
        return packageManager.getPackageArchiveInfo(path,PackageManager.GET_ACTIVITIES);
    }

    /**
     * 获取本地 APP 的 版本 Code
     */
    public static long getAppVersionCode() {
        try {
            PackageInfo packageInfo = getPackageInfo();
            // getLongVersionCode exists only from API 28; older releases expose just the int
            // versionCode, which is widened to long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return packageInfo.getLongVersionCode();
            } else {
                return packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 0 means the lookup failed, which sorts below any real version code.
        return 0;
    }

    /**
     * 获取本地APP的版本名称
     */
    public static String getAppVersionName() {
        try {
            PackageInfo packageInfo = getPackageInfo();

            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取APP的包名
     */
    public static String getAppPackageName() {
        try {
            PackageInfo packageInfo = getPackageInfo();
            return packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取下载好的 App的 版本 Code
     */
    public static long getAppVersionCode(String path) {
        try {
            // A missing or unparsable file reaches the catch through the null PackageInfo and
            // yields 0.
            PackageInfo packageInfo = getPackageInfo(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return packageInfo.getLongVersionCode();
            } else {
                return packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 获取下载好的 App的 版本名称
     */
    public static String getAppVersionName(String path) {
        try {
            PackageInfo packageInfo = getPackageInfo(path);

            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback here is "0.0.0" rather than "", so isNewAppVersion still splits it into
        // numbers: against an installed "1.2.3" the first segments compare 0 with 1 and the result
        // is false.
        return "0.0.0";
    }

    /**
     * 获取已经下载的 APP 包名
     */
    public static String getAppPackageName(String path) {
        try {
            PackageInfo packageInfo = getPackageInfo(path);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 判断已经下载的APP是否是新版本
     */
    public static boolean isNewAppVersion(String path) {//本地版本和安装包版本
        String appPackageName = getAppPackageName();
        String fileAppPackageName = getAppPackageName(path);

        // An empty name means one of the lookups failed, so no upgrade decision is possible.
        if (TextUtils.isEmpty(appPackageName) || TextUtils.isEmpty(fileAppPackageName))
            return false;

        // Only an APK with the same package name can count as an upgrade of this app.
        if (!TextUtils.equals(appPackageName, fileAppPackageName))
            return false;

        String appVersionName = getAppVersionName();
        String fileVersionName = getAppVersionName(path);
        //版本名按点分段后逐段按数字比较
        String[] appParts = appVersionName.split("\\.");
        String[] fileParts = fileVersionName.split("\\.");

        try {
            for (int i = 0; i < Math.max(appParts.length, fileParts.length); i++) {
                int appSeg = i < appParts.length ? Integer.parseInt(appParts[i]) : 0;
                int fileSeg = i < fileParts.length ? Integer.parseInt(fileParts[i]) : 0;
                if (fileSeg != appSeg) {
                    return fileSeg > appSeg;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Reached when every segment matches, so an equal version is not treated as new.
        return false;
    }

    /**
     * Returns false only when the file is not usable; true means some activity was started, either
     * the installer or the permission settings page.
     */
    public static boolean install(FragmentActivity activity, File file){
        if (!FileUtils.isUsefulFile(file)) {
            LogUtils.e("==", "安装文件不存在!");
            return false;
        }
        //通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
            // Lets the installer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            //如果操作系统版本号大于或者等于26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //获得是否具有安装apk的权限，
                boolean hasInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
                // Without permission only the settings page opens and the install intent is not
                // sent, so the caller has to call install again after the user grants it.
                if (!hasInstallPermission) {
                    //打开设置页面让用户开启允许安装应用的权限（注意：不同Rom的设置界面可能不一样，就导致找不到开启权限的页面，需要适配）
                    Intent intent4 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent4);
                } else {
                    activity.startActivity(intent);
                }
            } else {
                activity.startActivity(intent);
            }
        } else {
            // Before API 24 a plain file URI is accepted by the installer.
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        }

        return true;
    }

    /**
     * 判断安装包是否可以安装
     */
    public static boolean isApkFileCanInstall(UpdateBean updateBean, File file) {

        // All four checks must pass: a non-null bean, a usable file, a newer build of the same
        // package, and an exact byte length. Example: a partial download of 3,000,000 bytes
        // against an expected 5,000,000 gives false.
        if (updateBean != null && FileUtils.isUsefulFile(file) && isNewAppVersion(file.getAbsolutePath()) && file.length() == updateBean.getFileSize()) {
            return true;
        }
        return false;
    }

    public static void launchAppDetailGoogle(FragmentActivity activity) { //detail里面写包名
        // The store app com.android.vending must be installed; otherwise a centered toast is shown
        // instead.
        if (isApplicationAvilible(activity, "com.android.vending")) {
            try {
                Uri uri = Uri.parse("market://details?id=com.halos.catdrive");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SmartToast.showInCenter(R.string.googleplayotinstall);
        }
    }

    /**
     * 判断手机中是否安装某apk,例：google play的安装包"com.android.vending"
     *
     * @param context
     * @return
     */
    public static boolean isApplicationAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Linear scan with an exact, case-sensitive match on packageName.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packageName.equals(packName))
                    return true;
            }
        }
        return false;
    }


    /**
     * 判断是否安装微信
     */
    public static boolean isWeiXinInstalled() {
        // Delegates with the application context and a fixed package name.
        return isApplicationAvilible(BaseUtils.getApp(), "com.tencent.mm");
    }
}
