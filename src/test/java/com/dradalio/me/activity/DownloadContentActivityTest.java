/*
 * Covers the downloads screen: files written into CacheUtils.mDownload appear as rows, and each
 * row's tap is checked by the file's extension. A long press followed by the dialog's confirm
 * removes a row. Rows are found by their file-name text among the laid-out children. The
 * permission test refuses storage and delivers the result to PermissionRequestActivity by hand,
 * once with a rationale and once without. Toasts, routes and waits go through MeTests.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.permission_request.PermissionRequestActivity;
import com.belmeria.core.utils.CacheUtils;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Downloads: the files downloaded, each opened by its type's screen, deleted by a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadContentActivityTest {

    /**
     * CacheUtils' folders are fixed when it loads, so they outlive a test: each starts empty.
     */
    @Before
    public void setUp() {
        MeTests.before();
        // With storage granted, the screen reads the folder without asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // listFiles() returns null when the folder does not exist, hence the null check; only
        // files directly inside the folder are removed.
        File[] left = new File(CacheUtils.mDownload).listFiles();
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
    }

    /**
     * Searches only the children currently laid out, and throws AssertionError when no row shows
     * that name.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_filename)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void opensAndDeletesDownloadedFiles() throws Exception {
        MeTests.login("13800000002");
        File folder = new File(CacheUtils.mDownload);
        folder.mkdirs();
        File manual = new File(folder, "manual.pdf");
        File photo = new File(folder, "photo.jpg");
        File unknown = new File(folder, "data.xyz");
        // Each file gets 100 zero bytes; only the name and extension matter to the rows.
        for (File file : new File[]{manual, photo, unknown}) {
            Files.write(file.toPath(), new byte[100]);
        }
        DownloadContentActivity downloads = MeTests.start(DownloadContentActivity.class);
        RecyclerView list = downloads.findViewById(R.id.rcv);
        // The listing arrives after start, so the test waits for all three rows.
        MeTests.waitFor(() -> list.getAdapter().getItemCount() == 3);

        MeTests.tap(row(list, "manual.pdf"));
        // A .pdf is routed to /app/DocViewActivity.
        Intent open = MeTests.assertRoutedTo("/app/DocViewActivity");
        MeTests.tap(row(list, "data.xyz"));
        // An unknown extension opens nothing and shows this toast instead.
        assertEquals("无法打开此文件，请用其他应用打开", MeTests.lastToast());

        row(list, "photo.jpg").performLongClick();
        // The dialog's tv_sure confirms the delete asked for by the long press.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        MeTests.settle();
        // The file is gone from disk and the list drops to two rows.
        assertFalse(photo.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting the remaining two leaves the list empty, so tv_empty shows "暂无数据".
        for (String name : new String[]{"manual.pdf", "data.xyz"}) {
            row(list, name).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            MeTests.settle();
        }
        assertTrue(downloads.findViewById(R.id.tv_empty).isShown());
        assertEquals("暂无数据", MeTests.text(downloads, R.id.tv_empty));
    }

    @Test
    public void retryListsTheFilesAgain() throws Exception {
        MeTests.login("13800000002");
        DownloadContentActivity downloads = MeTests.start(DownloadContentActivity.class);
        File folder = new File(CacheUtils.mDownload);
        folder.mkdirs();
        // Written after the screen has started, so only a new listing can show it.
        Files.write(new File(folder, "later.pdf").toPath(), new byte[100]);
        // Puts the screen in its error state, and tapping tv_error lists the folder again.
        downloads.refreshFailed("出错了");
        View error = downloads.findViewById(R.id.tv_error);
        MeTests.tap(error);
        RecyclerView list = downloads.findViewById(R.id.rcv);
        MeTests.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Refused, the files are not read: once, the cancel is told; for good, a dialog leads to the settings. */
    @Test
    public void refusedStorageReadsNoFiles() throws Exception {
        // Denied while a rationale should show counts as refused once. Setting the rationale to
        // false below counts as refused for good.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).denyPermissions(storage);
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        new File(CacheUtils.mDownload).mkdirs();
        Files.write(new File(CacheUtils.mDownload, "manual.pdf").toPath(), new byte[100]);
        ActivityController<DownloadContentActivity> screen = Robolectric.buildActivity(DownloadContentActivity.class).setup();
        DownloadContentActivity downloads = screen.get();
        // Instead of reading the folder, the screen starts PermissionRequestActivity.
        Intent ask = MeTests.nextStarted();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        // The denial is delivered straight to the request screen with request code 0.
        Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get()
                .onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("sd卡读写权限申请被取消", MeTests.lastToast());
        MeTests.settle();
        // manual.pdf exists, yet no row is shown.
        assertEquals(0, ((RecyclerView) downloads.findViewById(R.id.rcv)).getAdapter().getItemCount());
        // The request screen's own platform permission request is still queued behind it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, MeTests.nextStarted().getAction());
        // the permission screen closing only resumes the list: it is not asked again
        screen.pause().resume();
        assertNull(MeTests.nextStarted());

        // Without a rationale, a denial leads to the dialog pointing to the settings.
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
        MeTests.start(DownloadContentActivity.class);
        Robolectric.buildActivity(PermissionRequestActivity.class, MeTests.nextStarted()).setup().get()
                .onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有存储权限，请在设置中开启", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
