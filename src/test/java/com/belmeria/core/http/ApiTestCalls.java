package com.belmeria.core.http;

import static org.junit.Assert.assertTrue;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RetrofitClient;
import com.dradalio.login.http.LoginHttpService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Test help for calls to the API stand-in through the app's RetrofitClient (its interceptors keep
 * and send the session cookie).
 */
public final class ApiTestCalls {

    /**
     * Endpoints whose Retrofit interfaces are still out of the build: CoreHttpService's
     * queryUserInfo and uploadFile as declared there, and MeHttpService's queryMyCustomer (its
     * CustomerBean is not written yet, so read as UserBean, whose fields it shares).
     */
    public interface Calls {
        @POST("user/get_user_info")
        Observable<BaseBean<UserBean>> queryUserInfo(@Body RequestBody param);

        @POST("files/upload/image")
        Observable<BaseBean<String>> uploadFile(@Body RequestBody body);

        @POST("user/query_client_list")
        Observable<BaseBean<RowsPageBean<UserBean>>> queryMyCustomer(@Body RequestBody body);
    }

    /** The seeded salesman (uType 5) and his password. */
    public static final String SALESMAN = "13800000001";
    public static final String SALESMAN_PASSWORD = "sales12345";

    private ApiTestCalls() {
    }

    public static Calls calls() {
        return RetrofitClient.getInstance().create(Calls.class);
    }

    /**
     * A JSON body as BasePresenter.initJsonRequestBody makes it, from name, value pairs.
     */
    public static RequestBody json(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
    }

    /**
     * Password login (loginType 0, the password sent as captcha), as LoginPresenter sends it.
     */
    public static UserBean login(String phone, String password) {
        return RetrofitClient.getInstance().create(LoginHttpService.class)
                .loginUser(json("account", phone, "captcha", password, "loginType", "0"))
                .blockingFirst().getData();
    }

    /**
     * Runs the main looper's posted work until the condition holds (at most 10 s).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
