/*
 * Tests SmsCodeActivity for each sms_type it is opened with, and the screens it leads to:
 * SetLoginPwdActivity after register, ResetPwdActivity after a forgotten password, and
 * LoginActivity after a reset or phone change. Each flow sends a code, reads it back from the stub
 * server, and types it in. Success is checked through the saved user, the next started intent, and
 * logins made through ApiTestCalls. The last tests cover the local checks and a server refusal.
 */
package com.dradalio.login.activity;

import static com.dradalio.login.LoginTests.assertRoutedTo;
import static com.dradalio.login.LoginTests.lastToast;
import static com.dradalio.login.LoginTests.nextStarted;
import static com.dradalio.login.LoginTests.smsCode;
import static com.dradalio.login.LoginTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.utils.CommonUtils;
import com.dradalio.login.LoginTests;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The SMS screen by sms_type (10 login, 20 register, 30 forgotten password, 40 change phone) and
 * the screens it goes on to, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeActivityTest {

    @Before
    public void setUp() {
        // Turns on ARouter's log so that assertRoutedTo can match the no-route message.
        ARouter.openLog();
    }

    /**
     * Sends a code to the phone typed in, waits for the answer, and types the code the stand-in sent.
     */
    private static void sendAndTypeCode(SmsCodeActivity sms, String phone) throws InterruptedException {
        // The code must be sent first, and isSendSmsCode must turn true, before the stub server's
        // code for that phone is read and typed.
        type(sms.mEtPhone, phone);
        sms.mTvSendsmscode.performClick();
        ApiTestCalls.waitFor(() -> sms.mPresenter.isSendSmsCode());
        type(sms.mPassLayout, smsCode(phone));
    }

    /**
     * The intent's sms_type picks the flow. When it is missing, getIntExtra in the tests reads it
     * as 0.
     */
    private static SmsCodeActivity open(Intent intent) {
        return Robolectric.buildActivity(SmsCodeActivity.class, intent).setup().get();
    }

    @Test
    public void smsLoginFromTheLoginScreenWithTheCountdown() throws InterruptedException {
        // A real login screen is needed so its typed phone is passed on, and so the test can check
        // that it closes together with the SMS screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.mEtAccount, "13800000005");
        login.findViewById(com.dradalio.login.R.id.tv_sms_code_login).performClick();
        Intent intent = nextStarted();
        assertEquals(10, intent.getIntExtra("sms_type", 0));
        SmsCodeActivity sms = open(intent);
        assertEquals("13800000005", sms.getPhoneNum());

        sendAndTypeCode(sms, "13800000005");
        assertEquals("验证码已发送", lastToast());
        // A sent code starts a 60-second countdown on the send button and disables it.
        assertEquals("60s", sms.mTvSendsmscode.getText().toString());
        assertFalse(sms.mTvSendsmscode.isEnabled());
        sms.mTvConfirm.performClick();

        // A successful SMS login closes both the SMS screen and the login screen behind it.
        ApiTestCalls.waitFor(() -> login.isFinishing() && sms.isFinishing());
        assertEquals("13800000005", CommonUtils.getUserBean().getpNum());
        assertRoutedTo("/app/MainActivity");
        // Moving the main looper 61 seconds ahead, past the 60-second countdown, resets the label
        // and enables sending again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", sms.mTvSendsmscode.getText().toString());
        assertTrue(sms.mTvSendsmscode.isEnabled());
    }

    @Test
    public void registerThenSetALoginPassword() throws InterruptedException {
        SmsCodeActivity sms = open(new Intent().putExtra("sms_type", 20));
        sendAndTypeCode(sms, "13900000020");
        // Registering needs the agreement ticked. The last test shows the refusal when it is not.
        sms.mTvLoginAggrement.performClick();
        sms.mTvConfirm.performClick();

        Intent intent = nextStarted();
        assertEquals(SetLoginPwdActivity.class.getName(), intent.getComponent().getClassName());
        // The registered user is saved before the password screen opens, so skipping the password
        // still leaves a logged-in user.
        assertEquals("13900000020", CommonUtils.getUserBean().getpNum());
        SetLoginPwdActivity setPwd = Robolectric.buildActivity(SetLoginPwdActivity.class, intent).setup().get();
        type(setPwd.mEtPwd, "new12345");
        setPwd.mTvConfirm.performClick();

        // Saving the password closes the SMS screen as well as the password screen.
        ApiTestCalls.waitFor(() -> setPwd.isFinishing() && sms.isFinishing());
        assertRoutedTo("/app/MainActivity");
        // The new password is proven by logging in with it on the server.
        assertNotNull(ApiTestCalls.login("13900000020", "new12345"));
    }

    @Test
    public void skippingThePasswordGoesOnAndClosesTheLoginScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SetLoginPwdActivity setPwd = Robolectric.buildActivity(SetLoginPwdActivity.class,
                new Intent().putExtra("account", "13900000021")).setup().get();
        // mZBSZ skips setting a password. No request is awaited, since both screens close on the
        // tap itself.
        setPwd.mZBSZ.performClick();

        assertTrue(login.isFinishing() && setPwd.isFinishing());
        assertRoutedTo("/app/MainActivity");
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCode() throws InterruptedException {
        // The phone has to be a registered account before its password can be reset.
        LoginTests.register("13900000030");
        SmsCodeActivity sms = open(new Intent().putExtra("sms_type", 30));
        sendAndTypeCode(sms, "13900000030");
        sms.mTvConfirm.performClick();

        Intent intent = nextStarted();
        assertEquals(ResetPwdActivity.class.getName(), intent.getComponent().getClassName());
        // The reset screen learns which account to change only from this extra.
        assertEquals("13900000030", intent.getStringExtra("account"));
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        type(reset.mEtPwd, "reset12345");
        type(reset.mEtPwdConfirm, "reset12345");
        reset.mTvConfirm.performClick();

        // After a reset the app goes back to the login screen and asks the user to sign in again.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("密码重置成功，请重新登录", lastToast());
        assertNotNull(ApiTestCalls.login("13900000030", "reset12345"));
    }

    @Test
    public void changingThePhoneLogsOut() throws InterruptedException {
        // Changing the phone needs a logged-in user, so the new account is saved as the current
        // one.
        UserBean user = LoginTests.register("13900000040");
        CommonUtils.saveUserBean(user);
        SmsCodeActivity sms = open(new Intent().putExtra("sms_type", 40));
        // The code goes to the new number, 13900000041, not the old one.
        sendAndTypeCode(sms, "13900000041");
        sms.mTvConfirm.performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(CommonUtils.getUserBean());
        assertEquals("手机号修改成功，请重新登录", lastToast());
        // The new number now logs in as the same user id, so the phone was moved rather than a new
        // account made.
        assertEquals(user.getId(), LoginTests.smsLogin("13900000041").getId());
    }

    @Test
    public void mistakesAreToldBeforeOrByTheServer() throws InterruptedException {
        SmsCodeActivity sms = open(new Intent().putExtra("sms_type", 20));
        // Ten digits fail the phone format check before any code is sent.
        type(sms.mEtPhone, "1390000002");
        sms.mTvSendsmscode.performClick();
        assertEquals("手机号格式不正确", lastToast());
        // Confirming before sending asks for a code first.
        sms.mTvConfirm.performClick();
        assertEquals("请先获取验证码", lastToast());
        sendAndTypeCode(sms, "13900000022");
        // The code is valid here, so the only thing missing is the agreement for a register.
        sms.mTvConfirm.performClick();
        assertEquals("请阅读服务协议与隐私政策并同意", lastToast());

        SmsCodeActivity login = open(new Intent().putExtra("sms_type", 10));
        sendAndTypeCode(login, "13800000005");
        // Replaces the sent code with 000000, which the server refuses. Unlike register, the login
        // type reaches the server without the agreement ticked.
        type(login.mPassLayout, "000000");
        login.mTvConfirm.performClick();
        ApiTestCalls.waitFor(() -> lastToast().startsWith("登录失败"));
        assertEquals("登录失败：验证码错误", lastToast());
        assertNull(CommonUtils.getUserBean());
    }

    @Test
    public void resetPasswordsMustMatch() {
        // The mismatch is caught on the screen itself, so no request or wait is needed.
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent().putExtra("account", "13900000031")).setup().get();
        type(reset.mEtPwd, "reset12345");
        type(reset.mEtPwdConfirm, "reset12346");
        reset.mTvConfirm.performClick();
        assertEquals("两次输入的密码不一致", lastToast());
    }
}
