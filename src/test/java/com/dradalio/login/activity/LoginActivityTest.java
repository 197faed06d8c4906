/*
 * Tests LoginActivity against the API, with its real presenter. It covers password login, the
 * local input checks and the order in which they run, the show-password toggle, a wrong password
 * reported by the server, and WeChat login. For WeChat, UMShareAPI is given the next authorization
 * result, and an unbound account is sent to SmsCodeActivity to bind a phone. Successful logins are
 * checked by the user saved in CommonUtils and by the route that follows.
 */
package com.dradalio.login.activity;

import static com.dradalio.login.LoginTests.assertRoutedTo;
import static com.dradalio.login.LoginTests.lastToast;
import static com.dradalio.login.LoginTests.nextStarted;
import static com.dradalio.login.LoginTests.smsCode;
import static com.dradalio.login.LoginTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.utils.CommonUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Password and WeChat login on LoginActivity, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A new activity is built before each test, so typed text and agreement state never carry
     * over.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        // Turning on ARouter's log is what lets assertRoutedTo find the no-route message when no
        // screen has the path.
        ARouter.openLog();
        // setup() runs create, start and resume, so the views and presenter are ready.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginSavesTheUserAndGoesToTheMainScreen() throws InterruptedException {
        type(login.mEtAccount, "13800000002");
        type(login.mEtPwd, "user12345");
        // With an account and a 9-character password the button is enabled. A 7-character password
        // disables it, as checked below.
        assertTrue(login.mTvConfirm.isEnabled());
        // Ticks the service agreement, without which the confirm tap only shows a toast.
        login.mTvLoginAggrement.performClick();
        login.mTvConfirm.performClick();

        // The login reply comes back asynchronously, so the test polls until the activity
        // finishes.
        ApiTestCalls.waitFor(() -> login.isFinishing());
        assertEquals("13800000002", CommonUtils.getUserBean().getpNum());
        assertRoutedTo("/app/MainActivity");
    }

    @Test
    public void mistakesAreToldAndNothingIsSent() {
        type(login.mEtAccount, "13800000002");
        type(login.mEtPwd, "user1234");
        // The 8-character password still lets the tap through, so the agreement is the first check
        // it fails.
        login.mTvConfirm.performClick();
        assertEquals("请阅读服务协议与隐私政策并同意", lastToast());
        type(login.mEtPwd, "user123");
        assertFalse(login.mTvConfirm.isEnabled());

        login.mTvLoginAggrement.performClick();
        type(login.mEtPwd, "");
        // The button is disabled with an empty password, so the presenter's login is called
        // directly to reach its checks.
        login.mPresenter.login();
        assertEquals("请输入密码", lastToast());
        type(login.mEtAccount, "12800000002");
        // The password is still empty, yet the phone-format message wins, so the account is
        // checked before the password. "12800000002" fails the format check.
        login.mPresenter.login();
        assertEquals("手机号格式不正确", lastToast());
        type(login.mEtAccount, "");
        login.mPresenter.login();
        assertEquals("请输入手机号", lastToast());
        // None of the refused attempts saved a user or closed the screen.
        assertNull(CommonUtils.getUserBean());
        assertFalse(login.isFinishing());
    }

    @Test
    public void showPasswordShowsAndHidesIt() {
        View show = login.findViewById(com.dradalio.login.R.id.iv_showpwd);
        show.performClick();
        // Running the main looper applies any work the click posted before the transformation
        // method is read.
        ShadowLooper.idleMainLooper();
        assertFalse(login.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(login.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void wrongPasswordIsToldFromTheServer() throws InterruptedException {
        type(login.mEtAccount, "13800000002");
        type(login.mEtPwd, "wrong12345");
        login.mTvLoginAggrement.performClick();
        login.mTvConfirm.performClick();

        // The server's refusal arrives later, so the test waits for the toast prefix before
        // comparing the whole text.
        ApiTestCalls.waitFor(() -> lastToast().startsWith("登录失败："));
        assertEquals("登录失败：账号或密码错误", lastToast());
        assertNull(CommonUtils.getUserBean());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginOfABoundAccount() throws InterruptedException {
        // Makes UMShareAPI hand back this profile on the next WeChat authorization. The server
        // binds this openid to the account checked below.
        UMShareAPI.setNextAuthResult(profile("wx-openid-6", "赵微信"));
        login.findViewById(com.dradalio.login.R.id.tv_wx).performClick();
        // WeChat login is refused until the agreement is ticked, like password login.
        assertEquals("请阅读服务协议与隐私政策并同意", lastToast());

        login.mTvLoginAggrement.performClick();
        login.findViewById(com.dradalio.login.R.id.tv_wx).performClick();

        ApiTestCalls.waitFor(() -> login.isFinishing());
        assertEquals("13800000006", CommonUtils.getUserBean().getpNum());
        assertRoutedTo("/app/MainActivity");
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhone() throws InterruptedException {
        UMShareAPI.setNextAuthResult(profile("wx-openid-new", "钱新"));
        login.mTvLoginAggrement.performClick();
        login.findViewById(com.dradalio.login.R.id.tv_wx).performClick();

        // An openid with no account goes to SmsCodeActivity with sms_type 50, to bind a phone.
        Intent bind = nextStarted();
        assertEquals(SmsCodeActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(50, bind.getIntExtra("sms_type", 0));
        // Robolectric does not launch started activities, so the captured intent is built into one
        // by hand.
        SmsCodeActivity sms = Robolectric.buildActivity(SmsCodeActivity.class, bind).setup().get();
        type(sms.mEtPhone, "13900000050");
        sms.mTvSendsmscode.performClick();
        // The code is read only after the presenter records that it was sent. Typing earlier would
        // have no code to use.
        ApiTestCalls.waitFor(() -> sms.mPresenter.isSendSmsCode());
        type(sms.mPassLayout, smsCode("13900000050"));
        sms.mTvConfirm.performClick();

        ApiTestCalls.waitFor(() -> CommonUtils.getUserBean() != null);
        UserBean user = CommonUtils.getUserBean();
        assertEquals("13900000050", user.getpNum());
        // The new account takes its real name from the WeChat profile's name.
        assertEquals("钱新", user.getRealName());
        // The last dialog shown has been dismissed by the time the user is saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertRoutedTo("/app/MainActivity");
    }

    /**
     * Builds the fake WeChat profile, with the openid and name keys the login flow reads.
     */
    private static Map<String, String> profile(String openid, String name) {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("name", name);
        return profile;
    }
}
