/*
 * Works out whether the running process is the app's main process by resolving its name. The name
 * comes first from ActivityManager's running-process list, matched by pid, and otherwise from
 * /proc/<pid>/cmdline. The result is cached in a static field, so later calls skip both lookups.
 */
package com.belmeria.core.taskdispatcher.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

public class Utils {

    /**
     * 判断是否为主进程
     *
     * @return
     */
    public static boolean isMainProcess(Context context) {
        // A name containing a colon counts as a secondary process. Only a name equal to the
        // package name counts as main, and a null name gives false.
        String curProcessName = getCurProcessName(context);
        if (curProcessName != null && curProcessName.contains(":")) {
            return false;
        } else if (curProcessName != null && curProcessName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Cache for the resolved name. A null or empty value means not yet resolved, so a failed /proc
     * read is retried on the next call.
     */
    private static String sCurProcessName;

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        try {
            // If the list lookup throws or finds no matching pid, control falls through to the
            // /proc read below.
            int pid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> infos = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) {
                    sCurProcessName = info.processName;
                    return sCurProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sCurProcessName = getCurProcessNameFromProc();
        return sCurProcessName;
    }

    /**
     * 从/proc/[pid]文件夹下读取进程信息
     * @return 进程名
     */
    private static String getCurProcessNameFromProc() {
        BufferedReader reader = null;
        String result = "";
        try {
            // ISO-8859-1 maps each byte to one char, so the loop copies raw bytes. Reading stops
            // at EOF (-1) or at the first NUL (0), which ends the first argument in cmdline.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            int readByte;
            while (true) {
                readByte = reader.read();
                if (readByte <= 0) {
                    break;
                }
                result += (char) readByte;
            }
            return result;
        } catch (Throwable t) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
            // Any read failure returns null, and that null is also stored in the cache field by
            // the caller.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }
}
