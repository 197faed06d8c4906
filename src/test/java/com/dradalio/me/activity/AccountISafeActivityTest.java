/*
 * Covers the account-safety screen's routes and the password rules. A user created by
 * MeTests.newUser sees no current-password field; once they log in again with a password, the
 * field appears. Both tests change server-side state: the password change logs the user out, and
 * deregistration removes the account.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.utils.CommonUtils;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Account safety: the phone change (SMS screen type 40), the password change with and without a
 * current password, and deregistration.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountISafeActivityTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    @Test
    public void changesPasswordThenAsksForTheCurrentOne() throws Exception {
        // A fresh user starts with no password, which is why the current-password field is hidden
        // on the first change.
        UserBean user = MeTests.newUser();
        AccountISafeActivity safe = MeTests.start(AccountISafeActivity.class);
        assertEquals(user.getpNum(), MeTests.text(safe, R.id.tv_phone));
        MeTests.tap(safe.findViewById(R.id.ll_pwd));
        MeTests.assertRoutedTo("/me/ChangePwdActivity");

        ChangePwdActivity change = MeTests.start(ChangePwdActivity.class);
        assertEquals(View.GONE, change.findViewById(R.id.et_originalpwd).getVisibility());
        MeTests.type(change, R.id.et_newpwd, "abc12345");
        MeTests.type(change, R.id.et_confirmpwd, "abc12346");
        MeTests.tap(change.findViewById(R.id.tv_right));
        // Mismatched new and confirm values (ending 5 versus 6) are rejected on the device before
        // any request.
        assertEquals("两次输入的新密码不一致", MeTests.lastToast());
        MeTests.type(change, R.id.et_confirmpwd, "abc12345");
        MeTests.tap(change.findViewById(R.id.tv_right));
        assertEquals("密码修改成功，请重新登录", MeTests.lastToast());
        // A successful change clears the saved user and routes to login, so the old session cannot
        // be reused.
        assertNull(CommonUtils.getUserBean());
        MeTests.assertRoutedTo("/login/LoginActivity");

        // Logging in with the new password proves the server stored it, and saving the result
        // makes the next screen see a user who now has a password.
        CommonUtils.saveUserBean(ApiTestCalls.login(user.getpNum(), "abc12345"));
        change = MeTests.start(ChangePwdActivity.class);
        assertEquals(View.VISIBLE, change.findViewById(R.id.et_originalpwd).getVisibility());
        MeTests.type(change, R.id.et_originalpwd, "wrong999");
        MeTests.type(change, R.id.et_newpwd, "xyz12345");
        MeTests.type(change, R.id.et_confirmpwd, "xyz12345");
        MeTests.tap(change.findViewById(R.id.tv_right));
        // The failure toast carries the server's reason after the colon, here the wrong original
        // password.
        assertEquals("修改密码失败:原密码错误", MeTests.lastToast());
    }

    @Test
    public void opensThePhoneChangeAndDeregisters() throws Exception {
        UserBean user = MeTests.newUser();
        AccountISafeActivity safe = MeTests.start(AccountISafeActivity.class);
        MeTests.tap(safe.findViewById(R.id.ll_phone));
        MeTests.assertRoutedTo("/login/SmsCodeActivity");

        MeTests.tap(safe.findViewById(R.id.ll_zx));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deregistration request and its callbacks finish before the toast and the stored
        // user are checked.
        MeTests.settle();
        assertEquals("注销成功", MeTests.lastToast());
        assertNull(CommonUtils.getUserBean());
        // A login with any password now returns null, showing the account itself is gone and not
        // just the local session.
        assertNull(ApiTestCalls.login(user.getpNum(), "any"));
        assertTrue(safe.findViewById(R.id.ll_zx).isShown());
    }
}
