/*
 * Checks that a custom-message broadcast, received while one of the app's activities is the top
 * task, opens a ConfirmDialog. The dialog must show the content field from the message's extras
 * JSON, and its button must start WebViewActivity carrying the title and message extras.
 */
package com.belmeria.core.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.dialog.businessDialog.ConfirmDialog;
import com.dradalio.app.activity.TextActivity;
import com.dradalio.app.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The in-app push tip: a custom message broadcast while a screen of the app is on top.
 */
@RunWith(RobolectricTestRunner.class)
public class JpushMessageReceiverTest {

    @Test
    public void customMessageShowsTheTipWhoseButtonOpensTheWebPage() {
        TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        // The shadow ActivityManager reports this activity as the top of the only running task, so
        // the app counts as on top when the message arrives.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        Intent message = new Intent(JpushMessageReceiver.MESSAGE_RECEIVED_ACTION);
        message.putExtra(JpushMessageReceiver.KEY_TITLE, "新品发布");
        message.putExtra(JpushMessageReceiver.KEY_MESSAGE, "智能面板上市");
        // The dialog text comes from the content field of this JSON, not from the message extra;
        // the message extra goes to the web page instead.
        message.putExtra(JpushMessageReceiver.KEY_EXTRAS,
                "{\"id\":3,\"type\":2,\"content\":\"智能面板今日上市\",\"images\":\"upload/a.jpg\",\"relId\":\"7\"}");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(message);
        // Local broadcasts are delivered through the main looper, so idling it runs the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ConfirmDialog && tip.isShowing());
        assertEquals("智能面板今日上市", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("去查看", ((TextView) tip.findViewById(R.id.tv_sure)).getText().toString());

        // The button's start also goes through the main looper, and it is recorded on the
        // activity's shadow rather than the Application's.
        tip.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("新品发布", started.getStringExtra("title"));
        assertEquals("智能面板上市", started.getStringExtra("content"));
    }
}
