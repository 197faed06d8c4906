/*
 * Receives JPush events and turns some of them into app actions. A custom message is repackaged as
 * a local broadcast carrying the title, the message and, when the extras are valid non-empty JSON,
 * the extras string. Tapping a notification parses its extras JSON and, depending on pageType,
 * opens a routed screen with a Bundle built from the payload. Registration sends a global
 * broadcast, and the remaining callbacks only log. Malformed JSON or an unparsable id is logged,
 * and no screen opens.
 */
package com.dradalio.app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dradalio.productclassification.bean.IndustryBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.gson.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver{
    private static final String TAG = "PushMessageReceiver";
    Intent intent;
    Bundle bundle;
    Class clazz;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG,"[onMessage] "+customMessage);
        processCustomMessage(context,customMessage);
    }
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG,"[onNotifyMessageOpened] "+ message);
        notifyMessageOpened(context, message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG,"[onMultiActionClicked] 用户点击了通知栏按钮");
        // The button's action extra is read from the intent's extras; the only check below is for
        // null.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            // A null extra is logged at debug level and nothing else happens.
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known button value only writes a log line; none of them navigates.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG,"[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG,"[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG,"[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG,"[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG,"[onNotifyMessageArrived] "+message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG,"[onNotifyMessageDismiss] "+message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG,"[onRegister] "+registrationId);
        // The broadcast carries only the fixed action and no extras, so the registration id is not
        // included.
        context.sendBroadcast(new Intent("com.jiguang.demo.register"));
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG,"[onConnected] "+isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG,"[onCommandResult] "+cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // super runs first, so the base receiver handles the check before the log line.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG,"[onNotificationSettingsCheck] isOn:"+isOn+",source:"+source);
    }

    //以本地广播转发自定义消息
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        String messge = customMessage.message;
        String title = customMessage.title;
        String extrasStr = customMessage.extra;
        // The intent goes out through LocalBroadcastManager, so only receivers registered in this
        // app for this action string get it.
        Intent intent = new Intent("com.dradalio.app.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("title", title);
        intent.putExtra("message", messge);
        // Extras are attached as the raw string only when they parse as JSON with at least one
        // key. For example, "{}" parses but has length 0, so no extras are added. Malformed text
        // is logged, and the message is still sent without extras.
        if (!TextUtils.isEmpty(extrasStr)) {
            try {
                JSONObject extrasJson = new JSONObject(extrasStr);
                if (extrasJson.length() > 0) {
                    intent.putExtra("extras", extrasStr);
                }
            } catch (JSONException e) {
                Log.e(TAG,"e:"+e.getLocalizedMessage());
            }
        }
        // The broadcast is sent whether or not the extras were attached.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private String getPushSDKName(byte type) {
        String name = "jpush";
        switch (type) {
            case 3:
                name = "meizu";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 8:
                name = "fcm";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 2:
                name = "huawei";
                break;
            case 6:
                name = "asus";
                break;
        }
        return name;
    }

    private void notifyMessageOpened(Context context, NotificationMessage message) {
        Log.i("PushMessageReceiver","点击了通知消息，准备进入MainAct");

        String notificationExtras = message.notificationExtras;
        try {
            // Malformed extras make the JSONObject constructor throw JSONException, which is
            // caught at the end.
            JSONObject me = new JSONObject(notificationExtras);
            // optString returns "" for a missing key, so a notification with no pageType skips
            // every branch.
            String pageType = me.optString("pageType");
            if (!pageType.equals("")) {

                // Only exact pageType values match. Unknown values, and "yhzx" whose branch is
                // empty, open nothing.
                if (pageType.equals("xwzx")) {        //新闻资讯

                    // A missing or non-numeric id makes parseInt throw NumberFormatException,
                    // which the catch below logs, so no screen is opened.
                    int id = Integer.parseInt(me.optString("id"));
                    String pageUrl = me.optString("pageUrl");
                    String title = me.optString("title");
                    String image = me.optString("images");
                    // pageUrl is passed under the key "url", while title and images keep their own
                    // names.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putString("url", pageUrl);
                    bundle.putString("title", title);
                    bundle.putString("images", image);
                    ARouterUtils.startWithContext(context, "/info/InfoDetailActivity", bundle);

                } else if (pageType.equals("xp")) {    //新品发布
                    Bundle bundle = new Bundle();
                    // The title is a fixed string; only the url comes from the payload.
                    bundle.putString("title", "新品发布");
                    bundle.putString("url", me.optString("pageUrl"));
                    ARouterUtils.startWithContext(context, "/app/HtmlActivity", bundle);
                } else if (pageType.equals("yhzx")) {  //用户中心

                } else if (pageType.equals("xtxx")) {  //消息中心
                    Bundle bundle = new Bundle();
                    // xxcount is passed as the string "1", not as an int.
                    bundle.putString("xxcount", "1");
                    ARouterUtils.startWithContext(context, "/me/MessageActivity", bundle);

                } else if (pageType.equals("scene")) {     //行业场景
                    String id = me.optString("sceneId");
                    String images = me.optString("sceneImage");
                    String name = me.optString("name");
                    String introduction = me.optString("introduction");
                    String solution = me.optString("solution");
                    // The scene fields are copied into an IndustryBean and serialized with Gson
                    // into a single "item" string. A non-numeric sceneId throws at parseInt, is
                    // caught below, and no screen opens.
                    IndustryBean bean = new IndustryBean();
                    bean.setId(Integer.parseInt(id));
                    bean.setImages(images);
                    bean.setName(name);
                    bean.setIntroduction(introduction);
                    bean.setSolution(solution);
                    Bundle bundle = new Bundle();
                    bundle.putString("item", GsonUtils.getGson(true).toJson(bean));
                    ARouterUtils.startWithContext(context, "/production/ProductListActivty3", bundle);
                } else if (pageType.equals("pro")) {
                    String id = me.optString("proId");
                    Bundle bundle = new Bundle();
                    // A missing proId makes parseLong throw, which the catch below logs.
                    bundle.putLong("pId", Long.parseLong(id));
                    ARouterUtils.startWithContext(context, "/production/ProductDetailActivity", bundle);
                }
            }
        } catch (JSONException e) {
            Log.e("PushMessageReceiver",e.toString());
        } catch (NumberFormatException e) {
            Log.e("PushMessageReceiver",e.toString());
        }
    }
}
