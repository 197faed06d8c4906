/*
 * Login helpers: a minimum-length password check, and navigation to the main screen that also
 * posts an event for closing the login activity.
 */
package com.dradalio.login;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dradalio.login.bean.CloseLoginActivityMessage;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.router.ARouterUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {

    /**
     * Mutable static read by gotoMain; any value other than the two named cases goes to the
     * default branch.
     */
    public static String loginType = "common_tologin";

    /**
     * check pwd correct
     * @param pwd password to be checked
     * @return boolean
     */
    public static boolean checkPwd(String pwd){
        // Null or empty fails; otherwise only length counts, so 8 characters pass and 7 fail.
        if(TextUtils.isEmpty(pwd)){
            return false;
        }else {
            return pwd.length()>=8;
        }
    }

    public static void gotoMain(FragmentActivity activity, UserBean user){
        // Both cases and the default open the same route.
        switch (loginType){
            case "browser_tologin":
                ARouterUtils.startWithActivity(activity,"/app/MainActivity");
                break;
            case "common_tologin":
            default:
                ARouterUtils.startWithActivity(activity,"/app/MainActivity");
                break;
        }

        // finish login activity. send msg to close
        EventBus.getDefault().post(new CloseLoginActivityMessage());
    }
}
