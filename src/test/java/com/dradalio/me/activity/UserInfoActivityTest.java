/*
 * Checks the profile screens against the server: each edit is made through its own screen, then
 * read back with serverUser and on a newly started profile screen. Dialog results are fed in by
 * reading, with reflection, the callback that a dialog fragment holds and calling it directly, so
 * no camera, gallery or city list is involved. The forced-mode tests start the profile screen with
 * the isNeedPerfectInfo extra. They check that back does not finish it, that confirm names the
 * fields still missing, and that exit logs out.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.dialog.businessDialog.ChooseCityDialog;
import com.belmeria.core.dialog.businessDialog.ChoosePicDialog;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.utils.CommonUtils;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The profile: avatar, name, email and area saved on the server and shown; the forced mode after
 * registration.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    private static UserBean serverUser(UserBean user) {
        // Looks the user up on the server by phone number. blockingFirst waits for the first
        // response, so the returned bean shows what the server has saved.
        return ApiTestCalls.calls().queryUserInfo(ApiTestCalls.json("account", user.getpNum())).blockingFirst().getData();
    }

    @Test
    public void changesAvatarNameEmailAndArea() throws Exception {
        UserBean user = MeTests.newUser();
        UserInfoActivity info = MeTests.start(UserInfoActivity.class);

        MeTests.tap(info.findViewById(R.id.ll_photoheader));
        // The header tap shows the picture dialog under the tag choosepic. Its mChoosePicCallBack
        // is then called with a three-byte file, as if a picture had been chosen.
        Fragment dialog = info.getSupportFragmentManager().findFragmentByTag("choosepic");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "user_photo.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ReflectionHelpers.<ChoosePicDialog.ChoosePicCallBack>getField(dialog, "mChoosePicCallBack").onChooseFile(picture);
        // The upload completes after the callback returns, so the test waits until the stored user
        // has a photo and then compares it with the server's.
        MeTests.waitFor(() -> CommonUtils.getUserBean().gethPhoto() != null);
        assertEquals(CommonUtils.getUserBean().gethPhoto(), serverUser(user).gethPhoto());

        MeTests.tap(info.findViewById(R.id.ll_fullname));
        Intent name = MeTests.assertRoutedTo("/me/ChangeFullNameActivity");
        // The name screen is started with the intent the route produced, so it receives the same
        // extras it would get in the app.
        ChangeFullNameActivity changeName = MeTests.start(ChangeFullNameActivity.class, name);
        MeTests.type(changeName, R.id.et_fullname, "周新名");
        MeTests.tap(changeName.findViewById(R.id.tv_right));
        assertEquals("修改成功", MeTests.lastToast());
        assertTrue(changeName.isFinishing());

        ChangeEmailActivity changeEmail = MeTests.start(ChangeEmailActivity.class);
        // An address with nothing after the @ is refused with a format toast and the screen stays
        // open. A full address is accepted and the screen finishes.
        MeTests.type(changeEmail, R.id.et_email, "zhou@");
        MeTests.tap(changeEmail.findViewById(R.id.tv_right));
        assertEquals("邮箱格式不正确", MeTests.lastToast());
        MeTests.type(changeEmail, R.id.et_email, "zhou.li@mail.com");
        MeTests.tap(changeEmail.findViewById(R.id.tv_right));
        assertTrue(changeEmail.isFinishing());

        UpdateUserAreaActivity area = MeTests.start(UpdateUserAreaActivity.class);
        MeTests.tap(area.findViewById(R.id.et_area));
        Fragment picker = area.getSupportFragmentManager().findFragmentByTag("SelectCity");
        // Three levels (province, city and district) are passed to the city callback, and the
        // field joins their names with hyphens.
        ReflectionHelpers.<ChooseCityDialog.OnCitySelectCallBack>getField(picker, "mCallBack").onCitySelect(Arrays.asList(
                new CityBean("440000", "广东省"), new CityBean("440300", "深圳市"), new CityBean("440305", "南山区")));
        assertEquals("广东省-深圳市-南山区", MeTests.text(area, R.id.et_area));
        MeTests.tap(area.findViewById(R.id.tv_right));
        assertTrue(area.isFinishing());

        UserBean saved = serverUser(user);
        assertEquals("周新名", saved.getRealName());
        assertEquals("zhou.li@mail.com", saved.getEmail());
        assertEquals("广东省-深圳市-南山区", saved.getAreaName());
        // A new profile screen is started so the values it shows come from what the edits saved,
        // not from the earlier instance's views.
        info = MeTests.start(UserInfoActivity.class);
        assertEquals("周新名", MeTests.text(info, R.id.tv_fullname));
        assertEquals("zhou.li@mail.com", MeTests.text(info, R.id.tv_email));
        assertEquals("广东省-深圳市-南山区", MeTests.text(info, R.id.tv_area));
    }

    @Test
    public void forcedModeKeepsTheUserUntilTheProfileIsComplete() throws Exception {
        MeTests.newUser();
        UserInfoActivity info = MeTests.start(UserInfoActivity.class,
                new Intent().putExtra("isNeedPerfectInfo", true).putExtra("isFromRegister", true));

        // In forced mode back is ignored, so the screen does not finish.
        info.onBackPressed();
        assertFalse(info.isFinishing());
        MeTests.tap(info.findViewById(R.id.confirm));
        assertEquals("请填写姓名和所在地区", MeTests.lastToast());

        // The test fills the fields by saving the stored user bean directly, and confirm answers
        // according to which fields are set. With neither name nor area it asks for both; with
        // only the name it asks for the area.
        UserBean user = CommonUtils.getUserBean();
        user.setRealName("周新名");
        CommonUtils.saveUserBean(user);
        MeTests.tap(info.findViewById(R.id.confirm));
        assertEquals("请选择所在地区", MeTests.lastToast());

        user.setAreaName("广东省-深圳市-南山区");
        CommonUtils.saveUserBean(user);
        // With both fields filled, confirm routes to the main screen and finishes the profile
        // screen.
        MeTests.tap(info.findViewById(R.id.confirm));
        MeTests.assertRoutedTo("/app/MainActivity");
        assertTrue(info.isFinishing());
    }

    @Test
    public void exitInForcedModeLogsOut() throws Exception {
        MeTests.newUser();
        UserInfoActivity info = MeTests.start(UserInfoActivity.class, new Intent().putExtra("isNeedPerfectInfo", true));
        // Exit in forced mode clears the stored user and routes to login.
        MeTests.tap(info.findViewById(R.id.tv_exit));
        assertNotNull(info);
        assertEquals(null, CommonUtils.getUserBean());
        MeTests.assertRoutedTo("/login/LoginActivity");
    }
}
