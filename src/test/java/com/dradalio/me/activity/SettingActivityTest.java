/*
 * Checks the settings screen for a signed-in user and for a guest, and each test starts from
 * MeTests.before(). The cache test deletes old cache files, writes one file of known size, and
 * reads the size label before and after clearing. The other tests tap rows and check the stored
 * switch preference, the route each tap records, and that logout leaves no stored user.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.Switch;

import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.CommonUtils;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Settings: the cache's size and its clearing, the Wi-Fi download switch, the agreement pages and
 * logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        MeTests.login("13800000002");
        // The write permission is granted before the screen starts, so any check the screen makes
        // on it already sees it held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Left by earlier tests: cached files, and the pictures Glide keeps on the card.
        for (String dir : new String[]{CacheUtils.mCache, CacheUtils.mGlideCache}) {
            // listFiles returns null when the directory does not exist, hence the null test in the
            // loop condition. Only the files directly inside each directory are removed.
            File[] left = new File(dir).listFiles();
            for (int i = 0; left != null && i < left.length; i++) {
                left[i].delete();
            }
        }
        // This 2048-byte file is the only content left, so the label must read 2048 / 1024 =
        // 2.00KB.
        File cached = new File(CacheUtils.mCache, "page.html");
        // Files.write does not create parent directories and throws when the cache directory is
        // missing.
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = MeTests.start(SettingActivity.class);
        MeTests.waitFor(() -> MeTests.text(setting, R.id.tv_cache).equals("2.00KB"));

        // Clearing empties the cache directory: the label drops to 0B, a toast is shown and the
        // seeded file no longer exists.
        MeTests.tap(setting.findViewById(R.id.ll_clearcache));
        MeTests.waitFor(() -> MeTests.text(setting, R.id.tv_cache).equals("0B"));
        assertEquals("缓存已清除", MeTests.lastToast());
        assertFalse(cached.exists());
    }

    @Test
    public void switchesWifiDownloadAndOpensPages() throws Exception {
        MeTests.login("13800000002");
        SettingActivity setting = MeTests.start(SettingActivity.class);
        Switch wifi = setting.findViewById(R.id.switch_autodwnload);
        // The preference starts unset, so the switch is off. A tap turns it on and writes true
        // under wifi_auto_download, which Hawk.get would otherwise default to false.
        assertFalse(wifi.isChecked());
        MeTests.tap(wifi);
        assertTrue(wifi.isChecked());
        assertTrue(Hawk.get("wifi_auto_download", false));

        // Both agreement rows open the same web screen and differ only in the path at the end of
        // the url extra.
        MeTests.tap(setting.findViewById(R.id.tv_user_aggrement));
        Intent page = MeTests.assertRoutedTo("/app/WebViewActivity");
        assertEquals("服务协议", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/api/service_agreement"));
        MeTests.tap(setting.findViewById(R.id.tv_privacy_policy));
        assertTrue(MeTests.assertRoutedTo("/app/WebViewActivity").getStringExtra("url").endsWith("/api/privacy_policy"));
        MeTests.tap(setting.findViewById(R.id.tv_privacy_policy_app));
        MeTests.assertRoutedTo("/app/PolicyActivity");

        MeTests.tap(setting.findViewById(R.id.logout));
        assertNull(CommonUtils.getUserBean());
        MeTests.assertRoutedTo("/login/LoginActivity");
    }

    @Test
    public void leadsAGuestToLoginForTheAccount() throws Exception {
        // logout routes to login by itself, so that route is asserted first and is not mistaken
        // for the one the account row makes.
        CommonUtils.logout();
        MeTests.assertRoutedTo("/login/LoginActivity");
        SettingActivity setting = MeTests.start(SettingActivity.class);
        MeTests.tap(setting.findViewById(R.id.tv_accountsafe));
        MeTests.assertRoutedTo("/login/LoginActivity");
    }
}
