/*
 * Listens for custom push broadcasts and turns their JSON extras into a PushBean. When the hosting
 * activity is on top of the screen, it offers a confirm dialog that opens a web page through the
 * router. onReceive parses and logs the message, then showDialog decides whether to show anything.
 * The latest message's title, text and bean live in fields that the dialog's callback reads later.
 * isActivityInTheForeground compares the top activity of the first running task with a class name.
 */
package com.belmeria.core.receive;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.core.R;
import com.belmeria.core.bean.PushBean;
import com.belmeria.core.dialog.businessDialog.ConfirmDialog;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public class JpushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_RECEIVED_ACTION = "com.dradalio.app.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String NOTIFICATION_RECEIVED_ACTION = "com.dradalio.app.NOTIFICATION_RECEIVED_ACTION";
    private JpushMessageReceiver mMessageReceiver;
    /**
     * Overwritten by every handled message, so a dialog tapped later passes the latest title and
     * message.
     */
    String title, message;
    StringBuilder showMsg;
    public Activity activity;
    /**
     * This receiver keeps at most one dialog; a newer message closes the one still showing.
     */
    ConfirmDialog confirmDialog;
    PushBean pushBean; // 推送消息实体


    public JpushMessageReceiver(Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.i("PushMessageReceiver", "MessageReceiver_action:" + intent.getAction());
            // Any other action, including the notification action, is only logged.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                title = intent.getStringExtra(KEY_TITLE);
                message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                // Reset first, so a message without extras does not reuse the bean of an earlier
                // one.
                pushBean = null;
                showMsg = new StringBuilder();
                showMsg.append(KEY_TITLE + " : " + title + "\n");
                showMsg.append(KEY_MESSAGE + " : " + message + "\n");
                if (!TextUtils.isEmpty(extras)) {
                    // Malformed extras throw a JSONException, which the catch below logs, so no
                    // dialog appears. Missing keys read as 0 or an empty string through optInt and
                    // optString.
                    JSONObject extraJson = new JSONObject(extras);
                    pushBean = new PushBean();
                    pushBean.setId(extraJson.optInt("id"));
                    pushBean.setType(extraJson.optInt("type"));
                    pushBean.setTypeStr(extraJson.optString("typeStr"));
                    pushBean.setContent(extraJson.optString("content"));
                    pushBean.setImages(extraJson.optString("images"));
                    pushBean.setRelId(extraJson.optString("relId"));
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
                Log.i("PushMessageReceiver", "收到消息：" + showMsg.toString());
                showDialog(context);
            }
        } catch (Exception e) {
            Log.e("PushMessageReceiver", "MessageReceiver_e:" + e.getLocalizedMessage());
        }
    }

    private void showDialog(Context context) {
        Log.i("PushMessageReceiver", "在这里显示dialog标识收到自定义消息，点击去打开网页");
        CommonUtils.getAllPushTypeBeanList();
        // Messages without extras leave pushBean null, so they never show a dialog.
        if (null == pushBean) {
            return;
        }
        pushBean.getType();

        // 只有当前 activity 处于前台时才显示 dialog，让用户选择是否跳转
        Log.d("PushMessageReceiver", "act:" + activity + "--" + activity.getClass().getName() + "---" + isActivityInTheForeground(context, activity.getClass().getName()));
        if (null != activity && isActivityInTheForeground(context, activity.getClass().getName())) {
            // Closes a dialog still open from an earlier message before the reference is replaced,
            // so the old one is not left on screen.
            if (null != confirmDialog && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = new ConfirmDialog(activity);
            confirmDialog
                    .setContentText(pushBean.getContent())
                    .setSureText("去查看")
                    .setTitleText(activity.getString(R.string.tip));
            confirmDialog.setCallBack(new SimpleCallBack<String>() {
                @Override
                public void onSure(String data) {
                    super.onSure(data);
                    // The bundle carries the push title and message under the keys title and
                    // content, with a fixed url for the web view route.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("content", message);
                    bundle.putString("url", "https://api.vendor.example/api/privacy_policy");
                    ARouterUtils.startWithActivity(activity, "/app/WebViewActivity", bundle);
                }
            });
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            confirmDialog.show();
        }
    }

    public static boolean isActivityInTheForeground(Context context, String activityFullName) {
        if (context == null || TextUtils.isEmpty(activityFullName)) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for every task; the list is ordered most recent first, so index 0 holds the task in
        // front.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(Integer.MAX_VALUE);
        if (tasks != null && tasks.size() > 0) {
            ComponentName topActivity = tasks.get(0).topActivity;
            // Only the exact fully qualified class name matches, so a different activity of the
            // same app on top yields false.
            if (activityFullName.equals(topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
