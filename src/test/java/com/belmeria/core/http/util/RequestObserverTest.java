package com.belmeria.core.http.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.utils.CommonConstants;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;
import com.belmeria.core.utils.SPUtils;
import com.dradalio.login.http.LoginHttpService;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The envelope's error path against the API stand-in: 4101 (no valid session) logs the user out,
 * other codes only reach onNetServerError with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestObserverTest {

    private UserBean mUser;

    @Before
    public void storeUserWithoutSession() {
        mUser = ApiTestCalls.login(ApiTestCalls.SALESMAN, ApiTestCalls.SALESMAN_PASSWORD);
        CommonUtils.saveUserBean(mUser);
        SPUtils.getInstance().clearKey(CommonConstants.COOKIE);
    }

    @Test
    public void invalidSessionLogsTheUserOut() throws InterruptedException {
        BaseBean failure = send(ApiTestCalls.calls().queryUserInfo(ApiTestCalls.json("account", mUser.getpNum())));

        assertEquals(4101, failure.getCode());
        assertNull(CommonUtils.getUserBean());
    }

    @Test
    public void otherFailureKeepsTheUser() throws InterruptedException {
        BaseBean failure = send(RetrofitClient.getInstance().create(LoginHttpService.class).loginUser(
                ApiTestCalls.json("account", mUser.getpNum(), "captcha", "wrong-password", "loginType", "0")));

        assertEquals("账号或密码错误", failure.getMsg());
        assertNotNull(CommonUtils.getUserBean());
    }

    /**
     * Sends the call as the presenters do and returns the failure onNetServerError received.
     */
    private static <T> BaseBean send(Observable<BaseBean<T>> call) throws InterruptedException {
        AtomicReference<BaseBean> failure = new AtomicReference<>();
        RxUtils.rxThread(call).subscribe(new RequestObserver<T>(null) {
            @Override
            protected void onSuccess(T data) {
            }

            @Override
            protected void onNetServerError(BaseBean result) {
                failure.set(result);
            }
        });
        ApiTestCalls.waitFor(() -> failure.get() != null);
        return failure.get();
    }
}
