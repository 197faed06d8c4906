/*
 * Drives the About screen end to end for a signed-in user. It first checks the current version and
 * the check-for-update label. A first tap on the confirm button checks for and downloads the newer
 * apk. A second tap, made after install permission is granted, must start an install of that apk.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;

import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.utils.CacheUtils;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;
import com.orhanobut.hawk.Hawk;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * About: the version shown, the check for a newer one and the download of its apk.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAppActivtyTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    @Test
    public void checksAndDownloadsTheNewVersion() throws Exception {
        MeTests.login("13800000002");
        AboutAppActivty about = MeTests.start(AboutAppActivty.class);
        assertEquals("当前版本：2.1.5", MeTests.text(about, R.id.tv_current_version));
        assertEquals("检查更新", MeTests.text(about, R.id.tv_confirm));

        MeTests.tap(about.findViewById(R.id.tv_confirm));
        // The label changes to the install text only once the download is done, so the test polls
        // for that instead of waiting a fixed time.
        MeTests.waitFor(() -> MeTests.text(about, R.id.tv_confirm).equals("立即安装"));
        UpdateBean update = Hawk.get("app_update_bean");
        assertEquals("2.2.0", update.getNativeVersion());
        // The apk in the cache must be exactly as long as the file size in the stored update bean,
        // which shows the download is complete.
        assertEquals(update.getFileSize(), new File(CacheUtils.mCache, "DradaLio.apk").length());

        // Grants the install permission through the Robolectric shadow before the second tap.
        Shadows.shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        MeTests.tap(about.findViewById(R.id.tv_confirm));
        assertEquals("application/vnd.android.package-archive", MeTests.nextStarted().getType());
    }
}
