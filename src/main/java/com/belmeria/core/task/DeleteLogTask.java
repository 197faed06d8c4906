/*
 * Prunes the log cache directory, where each entry is expected to be named by a date; any entry
 * whose date is more than seven days before now is deleted recursively. Nothing happens unless the
 * log directory passes the directory check. A name that fails to parse is logged and skipped, and
 * the loop continues.
 */
package com.belmeria.core.task;

import android.util.Log;

import com.belmeria.core.taskdispatcher.Task;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.CommonConstants;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.FormatUtils;
import com.belmeria.core.utils.log.LogUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeleteLogTask extends Task {
    @Override
    public void run() {
        File file = new File(CacheUtils.mLog);
        if (FileUtils.isUsefulDir(file)) {
            // Only names that pass the same directory check are kept, so plain files are never
            // considered.
            String[] fileStrName = file.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return FileUtils.isUsefulDir(new File(dir, name));
                }
            });
            SimpleDateFormat sdf = FormatUtils.getDateSimpleDateFormat();
            for (String fileName : fileStrName) {
                try {
                    // A name that does not match the shared date format throws here and lands in
                    // the catch, which leaves that entry untouched.
                    Date date = sdf.parse(fileName);
                    //日期格式
                    if (date.getTime() + CommonConstants.ONEDAYTIME * 7L < System.currentTimeMillis()) {
                        //日志超过一周 ,则删除
                        File deleteFile = new File(file, fileName);
                        FileUtils.deleteFile(deleteFile, true);
                        LogUtils.d("DeleteLogTask", "删除日志：" + deleteFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("--", "DeleteLogTask:" + e.getLocalizedMessage());
                }
            }
        }
    }
}
