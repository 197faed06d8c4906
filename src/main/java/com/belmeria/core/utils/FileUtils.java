/*
 * Groups static helpers for classifying files by extension, measuring, copying and deleting files,
 * formatting byte counts, installing an APK, downloading through OkGo, and turning a content or
 * file Uri into a filesystem path. Each isXxxFile check reduces the name to a lowercase extension
 * with getFileExt and looks it up in one of the extension tables, and file2TypeBean runs several
 * of these checks in a fixed order so the first match wins. The size and delete helpers recurse
 * through directories, using isUsefulFile and isUsefulDir as their gates. downLoadFile reports
 * each download stage twice: to the optional DownloadCallback and as a DownLoadMessage posted on
 * the default EventBus. Uri resolution branches on scheme, API level and document authority, and
 * most branches end in a query of the data column.
 */
package com.belmeria.core.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.DownLoadMessage;
import com.belmeria.core.bean.FileTypeBean;
import com.belmeria.core.okserver.download.SkFileCallback;
import com.belmeria.core.utils.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileUtils {


    //以下是文件类型
    private static String[] fileTypeApk = new String[]{"apk"};
    /**
     * Entries are lowercase because getFileExt lowercases before lookup. Some extensions sit in
     * more than one table, such as flv in fileTypeFlv and fileTypeVideo, and h in fileTypeTxt and
     * fileTypeHtml, so one name can pass several checks.
     */
    private static String[] fileTypeFont = new String[]{"fon", "otf", "ttf", "font", "ttc"};
    private static String[] fileTypeFlv = new String[]{"flv", "fla", "swf"};
    private static String[] fileTypeZip = new String[]{"zip", "rar", "tar", "gzip", "uue", "7-zip", "jar", "iso", "dmg", "7z", "cab", "compressed", "uue"};
    private static String[] fileTypePsd = new String[]{"psd"};
    private static String[] fileTypeKey = new String[]{"key"};
    private static String[] fileTypePages = new String[]{"pages"};
    private static String[] fileTypeNumbers = new String[]{"numbers"};
    private static String[] fileTypePic = new String[]{"jpg", "png", "jpeg", "gif", "bmp", "ico", "webp", "tiff", "tif", "nef", "cr2"};
    private static String[] fileTypeVideo = new String[]{"mp4", "wmv", "vob", "ts", "m2ts", "divx", "asf", "3g2", "3gp", "avi", "flv", "rmvb", "mpeg", "mpg", "rm", "mkv", "mov", "ffcat"};
    private static String[] fileTypeAudio = new String[]{"ape", "mp3", "aac", "flac", "wav", "wma", "ogg", "m4a"};
    private static String[] fileTypeTxt = new String[]{"txt", "h", "c", "log", "java"};
    private static String[] fileTypeHtml = new String[]{"html", "xml", "php", "js", "css", "h", "apsx", "jsp"};
    private static String[] fileTypePpt = new String[]{"ppt", "pps", "pptx", "dps"};
    private static String[] fileTypeWord = new String[]{"docx", "doc"};
    private static String[] fileTypeExcel = new String[]{"xls", "xlsx"};
    private static String[] fileTypePdf = new String[]{"pdf"};

    /**
     * 获取文件扩展名的方法1
     */
    public static String getFileExt(String filename) {
        // A null name yields the empty string, which matches no table entry.
        if (filename == null) {
            return "";
        }
        // The text after the last dot is taken only when a dot exists and is not the final
        // character. For example "Report.PDF" gives "pdf", while "README" or "name." return the
        // whole name lowercased, so such a name matches a table only if it equals an extension, as
        // "mp3" does.
        if (filename.contains(".") && (filename.lastIndexOf(".") < filename.length() - 1)) {
            return filename.substring(filename.lastIndexOf(".") + 1).toLowerCase();
        } else {
            return filename.toLowerCase();
        }
    }


    /**
     * The checks run in the order document, text, audio, video, picture, and the first table
     * holding the extension decides. An extension found in none of them, including the empty
     * string from a null name, yields UNKNOW_FILE.
     */
    public static FileTypeBean file2TypeBean(String fileName) {
        if (isDocFile(fileName)) {
            return FileTypeBean.DOC_FILE;
        } else if (isTxtFile(fileName)) {
            return FileTypeBean.TXT_FILE;
        } else if (isAudioFile(fileName)) {
            return FileTypeBean.AUDIO_FILE;
        } else if (isVideoFile(fileName)) {
            return FileTypeBean.VIDEO_FILE;
        } else if (isPictureFile(fileName)) {
            return FileTypeBean.PIC_FILE;
        } else {
            return FileTypeBean.UNKNOW_FILE;
        }
    }

    /**
     * Builds a fresh list on each call from the Word, Excel, PowerPoint and PDF tables, so a
     * caller can modify it without touching the tables. isDocFile rebuilds it on every check.
     */
    public static List<String> getFileAllDoc() {
        List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(fileTypeWord));
        list.addAll(Arrays.asList(fileTypeExcel));
        list.addAll(Arrays.asList(fileTypePpt));
        list.addAll(Arrays.asList(fileTypePdf));
        return list;
    }

    public static boolean isTxtFile(String fileName) {
        return Arrays.asList(fileTypeTxt).contains(getFileExt(fileName));
    }

    public static boolean isDocFile(String fileName) {
        return getFileAllDoc().contains(getFileExt(fileName));
    }

    public static boolean isPptFile(String fileName) {
        return Arrays.asList(fileTypePpt).contains(getFileExt(fileName));
    }

    public static boolean isPdfFile(String fileName) {
        return Arrays.asList(fileTypePdf).contains(getFileExt(fileName));
    }

    public static boolean isExcelFile(String fileName) {
        return Arrays.asList(fileTypeExcel).contains(getFileExt(fileName));
    }

    public static boolean isWordFile(String fileName) {
        return Arrays.asList(fileTypeWord).contains(getFileExt(fileName));
    }

    public static boolean isFlashFile(String fileName) {
        return Arrays.asList(fileTypeFlv).contains(getFileExt(fileName));
    }

    public static boolean isVideoFile(String fileName) {
        return Arrays.asList(fileTypeVideo).contains(getFileExt(fileName));
    }

    public static boolean isAudioFile(String fileName) {
        return Arrays.asList(fileTypeAudio).contains(getFileExt(fileName));
    }

    public static boolean isPictureFile(String fileName) {
        return Arrays.asList(fileTypePic).contains(getFileExt(fileName));
    }

    public static boolean isUsefulFile(File file) {
        // A zero-length file counts as unusable, so install and the download success path treat an
        // empty file like a missing one.
        return file != null && file.exists() && file.isFile() && file.length() > 0;
    }

    public static boolean isUsefulDir(File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFile(String oldPath, String newPath) {
        // Any exception is caught and printed, so the caller gets no result or signal, and a
        // missing source is skipped without a message.
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);

            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                // FileOutputStream creates newPath or truncates it, so an existing target is
                // overwritten.
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];

                // Copies in 1024-byte chunks and writes only the count read each time, so the
                // final partial chunk is not padded.
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }


    /**
     * Starts the installer from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set on every intent here.
     */
    public static void install(File file) {
        if (!FileUtils.isUsefulFile(file)) {
            LogUtils.e("install", "安装文件不存在!");
            return;
        }
        Application application = BaseUtils.getApp();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Below API 24 a plain file Uri is passed. From 24 on, a FileProvider content Uri is built
        // with the package name as its authority, which needs a provider with that authority
        // declared in the manifest, and the receiver is granted read access to it.
        if (Build.VERSION.SDK_INT < 24) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            application.startActivity(intent);
        } else {
            Uri apkUri = FileProvider.getUriForFile(application, application.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //授予目录临时共享权限
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            if (Build.VERSION.SDK_INT < 26) {
                application.startActivity(intent);
            } else {
                //先判断是否有安装未知来源应用的权限
                boolean installAllowed = application.getPackageManager().canRequestPackageInstalls();
                // Without the install permission, only the settings screen opens and the install
                // intent is never sent, so install has to be called again after the user grants
                // access.
                if (!installAllowed) {
                    //跳转至“安装未知应用”权限界面
                    Intent settingIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(settingIntent);
                } else {
                    application.startActivity(intent);
                }
            }
        }
    }


    /**
     * Sums the lengths of non-empty regular files recursively. A null, missing or non-directory
     * argument gives 0.
     */
    public static final long getDirFilesSize(File dirFile) {

        if (!isUsefulDir(dirFile)) {
            return 0;
        }

        long currentFileSizes = 0;

        for (File childFile : dirFile.listFiles()) {
            if (isUsefulFile(childFile)) {
                currentFileSizes += childFile.length();
            } else if (isUsefulDir(childFile)) {
                currentFileSizes += getDirFilesSize(childFile);
            }
        }

        return currentFileSizes;
    }


    /**
     * Recurses depth first so children are handled before their directory. With deleteSelf false,
     * only files are removed and every directory in the tree is kept. With true, subdirectories
     * and dirFile itself go too. A plain file argument is deleted whatever the flag says.
     */
    public static final void deleteFile(File dirFile, boolean deleteSelf) {

        if (isUsefulDir(dirFile)) {
            File[] files = dirFile.listFiles();

            for (File file : files) {
                deleteFile(file, deleteSelf);
            }

            if (deleteSelf) {
                // This runs after the loop because File.delete does not remove a directory that
                // still has entries.
                dirFile.delete();
            }

        } else if (dirFile != null && dirFile.isFile()) {
            dirFile.delete();
        }
    }


    /**
     * Clears the files but keeps the directory tree.
     */
    public static final void deleteFile(File dirFile) {
        deleteFile(dirFile, false);
    }


    /**
     * Bands are half-open ranges of powers of 1024, and anything from 1024^4 upward, however
     * large, is shown in TB.
     */
    public static String formatFileSize(long size) {
        String formatSize = "";
        // Each band divides by its own power of 1024 and rounds half up to two places, e.g. 1536
        // gives "1.50KB" and 1048576 gives "1.00MB".
        if (size < 1024) {
            // Negative sizes also land in this band, giving for example "-5B".
            formatSize = size + "B";
        } else if (1024 <= size && size < 1024 * 1024) { //1kb~1mb
            BigDecimal temp = new BigDecimal(size / 1024.0);
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP);
            formatSize = temp + "KB";
        } else if (1024 * 1024 <= size && size < Math.pow(1024, 3)) {
            BigDecimal temp = new BigDecimal(size / Math.pow(1024, 2));
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP);
            formatSize = temp + "MB";
        } else if (Math.pow(1024, 3) <= size && size < Math.pow(1024, 4)) {
            BigDecimal temp = new BigDecimal(size / Math.pow(1024, 3));
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP);
            formatSize = temp + "GB";
        } else {
            BigDecimal temp = new BigDecimal(size / Math.pow(1024, 4));
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP);
            formatSize = temp + "TB";
        }
        return formatSize;
    }


    /**
     * Starts an asynchronous GET tagged with the URL itself, so OkGo can find or cancel the
     * request by that URL. fileDir and fileName are handed to SkFileCallback. callback may be
     * null, and every use of it is guarded.
     */
    public static void downLoadFile(final String downloadUrl, final String fileDir, final String fileName, final DownloadCallback callback) {
        OkGo.<File>get(downloadUrl)
                .tag(downloadUrl)
                .execute(new SkFileCallback(fileDir, fileName) {
                    @Override
                    public void onError(BaseBean response) {
                        if (callback != null) {
                            callback.onError(response);
                        }
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.d("downLoadFile", "下载成功");
                        DownLoadMessage message = new DownLoadMessage();
                        message.setUrl(downloadUrl);
                        File file = response.body();
                        if (FileUtils.isUsefulFile(file)) {
                            if (callback != null) {
                                callback.downloadSuccess(file, response);
                            }
                            message.setType(30);
                            message.setFile(file);
                        } else {
                            if (callback != null) {
                                callback.downloadError();
                            }
                            message.setType(10);
                        }
                        // Posted in both branches, so subscribers hear one outcome message per
                        // successful response for this URL.
                        EventBus.getDefault().post(message);

                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Calls super first, then posts a type 10 message, logs the failure and
                        // finally calls downloadError.
                        super.onError(response);
                        DownLoadMessage message = new DownLoadMessage();
                        message.setUrl(downloadUrl);
                        message.setType(10);
                        EventBus.getDefault().post(message);
                        //失败
                        Log.d("下载失败", response.getException().getMessage() + "--" + response.message());
                        if (callback != null) {
                            callback.downloadError();
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Each progress tick posts a type 20 message with the current and total
                        // sizes. Speed is passed only to the callback and is never set on the
                        // message.
                        super.downloadProgress(progress);
                        final long totalSize = progress.totalSize;
                        final long currentSize = progress.currentSize;
                        final long speed = progress.speed;
                        //进度
                        DownLoadMessage message = new DownLoadMessage();
                        message.setUrl(downloadUrl);
                        message.setType(20);
                        message.setCurrentSize(currentSize);
                        message.setTotalSize(totalSize);
                        EventBus.getDefault().post(message);
                        if (callback != null) {
                            callback.downloadProgress(currentSize, totalSize, speed);
                        }
                    }
                });
    }

    /**
     * Returns the empty string for any scheme other than content or file. The lookups themselves
     * can also yield an empty string, or null when the data column is null.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return getRealPathFromUriAboveApi19(context, uri);
            } else {
                return getRealPathFromUriBelowAPI19(context, uri);
            }

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return "";
    }


    @SuppressLint("NewApi")
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = "";
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的uri，则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            // A media document id has the form type:rowId, such as "image:42". The part before the
            // colon picks the image, video or audio table, and the part after it is the _ID
            // matched by the selection.
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[0];

                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {documentId.split(":")[1]};

                Uri mediaUri = null;
                if ("image".equals(id)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(id)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(id)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // For any other type, mediaUri stays null, and getDataColumn catches the resulting
                // query exception and returns the empty path.
                filePath = getDataColumn(context, mediaUri, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // The document id is parsed as a numeric row id and appended to the public
                // downloads Uri. A non-numeric id throws NumberFormatException, which is logged
                // and leaves the path empty.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(documentId));
                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    Log.e("getRealPathFromUri", "error" + e.getLocalizedMessage());
                }
            } else if (isExternalStorageDocument(uri)) {
                // An id such as "primary:Download/a.pdf" maps to the primary external storage
                // directory plus the part after the colon. Other volumes are left unresolved with
                // an empty path.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }


    /**
     * Below KitKat there are no document Uris, so the content Uri is queried directly.
     */
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }


    /**
     * 获取数据库表中的 _data 列，返回 Uri 对应的文件路径
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Asks for the single data column and reads only the first row. A null cursor, zero rows
        // or any thrown exception leaves the empty string.
        String path = "";
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            Log.e("getDataColumn", "error" + e.getLocalizedMessage());
        } finally {
            // The cursor is closed in finally so it is released even when the read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Reads input to its end into memory and returns the filled buffer, leaving input exhausted
     * and unclosed. An IOException prints its trace and returns null. The buffer's bytes can be
     * turned into as many fresh streams as needed.
     */
    public static ByteArrayOutputStream cloneInputStream(InputStream input) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int rc = 0;
            while ((rc = input.read(buff)) > -1) {
                baos.write(buff, 0, rc);
            }
            baos.flush();
            return baos;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Receives the downLoadFile events. onError gets the BaseBean from SkFileCallback's own error
     * path, downloadError covers both failed requests and empty or missing results,
     * downloadSuccess only ever gets a non-empty file, and downloadProgress gets byte counts and
     * speed from OkGo's Progress.
     */
    public interface DownloadCallback {
        void onError(BaseBean bean);

        void downloadError();

        void downloadSuccess(File file, Response<File> response);

        void downloadProgress(long currentSize, long totalSize, long speed);
    }
}
