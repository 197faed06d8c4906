package com.belmeria.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import com.belmeria.core.utils.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;

/**
 * 全局异常捕获
 * <p>
 * Logs an uncaught exception and, when the log folder CacheUtils.mLog exists, writes it to
 * mLog/yyyy-MM-dd/crash_HH-mm-ss.txt (DeleteLogTask removes these day folders after a week). The
 * exception is then handed on to the handler that was the default when this one was built.
 */
public class SkCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "SkCrashHandler";

    private final Context mContext;

    /**
     * The default handler at construction time; it normally ends the process.
     */
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * @param context used to read the app version for the crash file
     */
    public SkCrashHandler(Context context) {
        // Keeps the application context so this handler does not hold an Activity alive, and falls
        // back to context when there is none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Captured when this is built, so this object must be created before it is made the
        // default; crashes are passed on to that earlier handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String crashInfo = getCrashInfo(t, e);
        // Logs before saving, so the crash is still reported if writing the file fails.
        LogUtils.e(TAG, crashInfo, e);
        // A failure while saving must not stop the hand-off below, which ends the process.
        try {
            saveCrashInfo(crashInfo);
        } catch (Throwable saveError) {
            saveError.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            // With no earlier handler, the process is ended here directly.
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Time, app version, device and the stack trace, as text.
     */
    private String getCrashInfo(Thread t, Throwable e) {
        StringBuilder builder = new StringBuilder();
        builder.append("time: ").append(FormatUtils.getTimeSimpleDateFormat().format(new Date())).append("\n");
        try {
            // If the version lookup fails, only the package name is written.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            builder.append("app: ").append(mContext.getPackageName())
                    .append(" ").append(info.versionName)
                    .append(" (").append(info.versionCode).append(")\n");
        } catch (Exception ignore) {
            builder.append("app: ").append(mContext.getPackageName()).append("\n");
        }
        builder.append("device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE)
                .append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        // A null thread gives an empty name.
        builder.append("thread: ").append(t == null ? "" : t.getName()).append("\n\n");
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        if (e != null) {
            e.printStackTrace(printWriter);
        }
        // Closing flushes the PrintWriter into the StringWriter before the text is read.
        printWriter.close();
        builder.append(writer.toString());
        return builder.toString();
    }

    /**
     * Writes the text to a new file in today's folder under CacheUtils.mLog; does nothing when
     * that log folder does not exist.
     */
    private void saveCrashInfo(String crashInfo) throws Exception {
        File logDir = new File(CacheUtils.mLog);
        // Without the log folder, crash files are not kept; this method never creates logDir
        // itself.
        if (!FileUtils.isUsefulDir(logDir)) {
            return;
        }
        Date now = new Date();
        File dayDir = new File(logDir, FormatUtils.getDateSimpleDateFormat().format(now));
        if (!dayDir.exists()) {
            dayDir.mkdirs();
        }
        // Colons are not allowed in file names on some file systems, so a time of 14:05:09 becomes
        // crash_14-05-09.txt.
        String time = FormatUtils.getHourSimpleDateFormat().format(now).replace(":", "-");
        File crashFile = new File(dayDir, "crash_" + time + ".txt");
        OutputStreamWriter writer = null;
        try {
            // Append mode means two crashes in the same second share one file instead of
            // overwriting it.
            writer = new OutputStreamWriter(new FileOutputStream(crashFile, true), "UTF-8");
            writer.write(crashInfo);
            writer.flush();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
