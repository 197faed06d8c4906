package com.dradalio.apistub;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts and session: user/* of LoginHttpService, MeHttpService and CoreHttpService. The app
 * sends each as a JSON body (BasePresenter.initJsonRequestBody), but user/delete_logical_user as
 * query parameters; the account is the phone number, and "captcha" carries the SMS code, or the
 * password for a password login and for user/change_password_for_code.
 */
final class UserApi {

    private static final String PHONE = "^1[3-9][0-9]{9}$";
    /** The profile fields user/update_user_info takes. */
    private static final String[] PROFILE = {"realName", "email", "hPhoto", "area", "territory", "companyName", "city", "position"};
    private static final int LOGIN_PASSWORD = 0;
    private static final int LOGIN_SMS = 1;
    private static final int LOGIN_WECHAT = 2;
    /** A WeChat login whose openid is bound to no phone yet. */
    private static final int WECHAT_UNBOUND = 4102;

    private UserApi() {
    }

    static void register(ApiServer server) {
        server.on("user/send_sms_verification_message", UserApi::sendSmsCode);
        server.on("user/validate_sms_code", UserApi::validateSmsCode);
        server.on("user/register_user", UserApi::registerUser);
        server.on("user/registerWechatUser", UserApi::registerWechatUser);
        server.on("user/login_user", UserApi::login);
        server.on("user/change_password_for_code", UserApi::setPasswordAfterCode);
        server.on("user/change_password", UserApi::changePassword);
        server.on("user/get_is_set_password", request -> ownAccount(request).password != null);
        server.on("user/change_phone", UserApi::changePhone);
        server.on("user/update_user_info", UserApi::updateUserInfo);
        server.on("user/get_user_info", UserApi::getUserInfo);
        server.on("user/query_client_list", UserApi::queryClientList);
        server.on("user/delete_logical_user", UserApi::deleteUser);
    }

    /**
     * Sends a code to the phone (to the log) and keeps the request's session, or opens one.
     */
    private static Object sendSmsCode(ApiRequest request) throws ApiError {
        request.getStore().newSmsCode(phone(request, "account"));
        request.keepSession();
        return null;
    }

    /**
     * Checks the code; the session then may set the phone's password (forgotten password).
     */
    private static Object validateSmsCode(ApiRequest request) throws ApiError {
        String phone = phone(request, "account");
        request.getStore().useSmsCode(phone, request.required("captcha"));
        request.keepSession().verifiedPhone = phone;
        return null;
    }

    private static Object registerUser(ApiRequest request) throws ApiError {
        String phone = phone(request, "account");
        ApiStore store = request.getStore();
        if (store.userByPhone(phone) != null) {
            throw new ApiError("该手机号已注册");
        }
        store.useSmsCode(phone, request.required("captcha"));
        ApiStore.User user = store.newUser(phone);
        request.setSession(store.newSession(user.id));
        return user;
    }

    /**
     * Binds the WeChat openid ("account") to the phone's user, or to a new user of that phone,
     * and logs the request's session in.
     */
    private static Object registerWechatUser(ApiRequest request) throws ApiError {
        String phone = phone(request, "phone");
        String openid = request.required("account");
        ApiStore store = request.getStore();
        store.useSmsCode(phone, request.required("captcha"));
        ApiStore.User bound = store.userByOpenid(openid);
        if (bound != null) {
            bound.openid = null;
        }
        ApiStore.User user = store.userByPhone(phone);
        if (user == null) {
            user = store.newUser(phone);
        }
        user.openid = openid;
        if (user.realName == null) {
            user.realName = request.param("realName");
        }
        request.keepSession().userId = user.id;
        return user;
    }

    private static Object login(ApiRequest request) throws ApiError {
        ApiStore store = request.getStore();
        String account = request.required("account");
        ApiStore.User user;
        switch (request.intParam("loginType", LOGIN_PASSWORD)) {
            case LOGIN_PASSWORD:
                user = store.userByPhone(account);
                if (user == null || user.password == null || !user.password.equals(request.param("captcha"))) {
                    throw new ApiError("账号或密码错误");
                }
                break;
            case LOGIN_SMS:
                store.useSmsCode(account, request.required("captcha"));
                user = store.userByPhone(account);
                if (user == null) {
                    throw new ApiError("该手机号未注册");
                }
                break;
            case LOGIN_WECHAT:
                user = store.userByOpenid(account);
                if (user == null) {
                    throw new ApiError(WECHAT_UNBOUND, "请绑定手机号");
                }
                break;
            default:
                throw new ApiError("不支持的登录方式");
        }
        request.setSession(store.newSession(user.id));
        return user;
    }

    /**
     * Sets the password ("captcha") of the session's user, or of the phone whose code the
     * session has checked; no SMS code comes with it.
     */
    private static Object setPasswordAfterCode(ApiRequest request) throws ApiError {
        String phone = request.required("account");
        ApiStore.Session session = request.session();
        ApiStore.User user = request.getStore().userByPhone(phone);
        boolean loggedIn = session != null && user != null && user.id.equals(session.userId);
        if (session == null || !loggedIn && !phone.equals(session.verifiedPhone)) {
            throw new ApiError(ApiServer.SESSION_INVALID, "请先验证手机号");
        }
        if (user == null) {
            throw new ApiError("该手机号未注册");
        }
        user.password = request.required("captcha");
        session.verifiedPhone = null;
        return null;
    }

    /**
     * Changes the password; the old one ("captcha") is checked only when one is set.
     */
    private static Object changePassword(ApiRequest request) throws ApiError {
        ApiStore.User user = ownAccount(request);
        if (user.password != null && !user.password.equals(request.param("captcha"))) {
            throw new ApiError("原密码错误");
        }
        user.password = request.required("newPassword");
        return null;
    }

    private static Object changePhone(ApiRequest request) throws ApiError {
        ApiStore.User user = ownId(request, "id");
        String phone = phone(request, "account");
        ApiStore store = request.getStore();
        if (store.userByPhone(phone) != null) {
            throw new ApiError("该手机号已注册");
        }
        store.useSmsCode(phone, request.required("captcha"));
        user.pNum = phone;
        return null;
    }

    /**
     * Sets the profile fields sent; a new area also sets its name (省-市-区).
     */
    private static Object updateUserInfo(ApiRequest request) throws ApiError {
        ApiStore.User user = ownId(request, "id");
        for (String field : PROFILE) {
            String value = request.param(field);
            if (value == null) {
                continue;
            }
            switch (field) {
                case "realName": user.realName = value; break;
                case "email": user.email = value; break;
                case "hPhoto": user.hPhoto = value; break;
                case "area":
                    user.area = value;
                    user.areaName = request.getStore().areaName(value);
                    break;
                case "territory": user.territory = value; break;
                case "companyName": user.companyName = value; break;
                case "city": user.city = value; break;
                default: user.position = value; break;
            }
        }
        return null;
    }

    /**
     * The user of the account: one's own, or, for a salesman, one's customer's; null data when
     * no user has that phone.
     */
    private static Object getUserInfo(ApiRequest request) throws ApiError {
        ApiStore.User me = request.user();
        ApiStore.User user = request.getStore().userByPhone(request.required("account"));
        if (user != null && user != me && !me.id.equals(user.salesmanId)) {
            throw new ApiError("无权查看该用户");
        }
        return user;
    }

    /**
     * A salesman's customers, filtered by name ("realName", part of it) and type ("userTypeId"),
     * paged.
     */
    private static Object queryClientList(ApiRequest request) throws ApiError {
        ApiStore.User me = request.user();
        if (me.uType != 5) {
            throw new ApiError("仅业务员可查看客户");
        }
        String name = request.param("realName");
        String type = request.param("userTypeId");
        List<ApiStore.User> customers = new ArrayList<>();
        for (ApiStore.User user : request.getStore().users()) {
            if (user.deleted || !me.id.equals(user.salesmanId)) {
                continue;
            }
            if (name != null && !name.isEmpty() && (user.realName == null || !user.realName.contains(name))) {
                continue;
            }
            if (type != null && !type.isEmpty() && !type.equals(String.valueOf(user.uType))) {
                continue;
            }
            customers.add(user);
        }
        return request.page(customers);
    }

    /**
     * Deletes the account logically (it can no longer log in) and ends its sessions.
     */
    private static Object deleteUser(ApiRequest request) throws ApiError {
        ApiStore.User user = ownId(request, "userId");
        user.deleted = true;
        request.getStore().endSessions(user.id);
        return null;
    }

    private static String phone(ApiRequest request, String name) throws ApiError {
        String phone = request.required(name);
        if (!phone.matches(PHONE)) {
            throw new ApiError("手机号格式不正确");
        }
        return phone;
    }

    /**
     * The session's user, who must be the one whose phone is "account".
     */
    private static ApiStore.User ownAccount(ApiRequest request) throws ApiError {
        ApiStore.User user = request.user();
        if (!user.pNum.equals(request.required("account"))) {
            throw new ApiError("只能操作自己的账号");
        }
        return user;
    }

    /**
     * The session's user, who must be the one of that id parameter.
     */
    private static ApiStore.User ownId(ApiRequest request, String name) throws ApiError {
        ApiStore.User user = request.user();
        if (!user.id.equals(request.required(name))) {
            throw new ApiError("只能操作自己的账号");
        }
        return user;
    }
}
