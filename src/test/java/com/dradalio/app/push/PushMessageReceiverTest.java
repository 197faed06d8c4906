/*
 * Checks the push receiver under Robolectric by calling it directly with hand-built messages. An
 * opened notification whose extras JSON names a pageType starts the matching screen with values
 * copied from the JSON. A custom message that arrives while an app activity tops the running task
 * shows a ConfirmDialog holding the extra's content. Each test then reads either the shadow
 * application's queue of started activities or the latest shadow dialog.
 */
package com.dradalio.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belmeria.core.dialog.businessDialog.ConfirmDialog;
import com.belmeria.core.router.ArouterHost;
import com.dradalio.app.R;
import com.dradalio.app.activity.HtmlActivity;
import com.dradalio.app.activity.TextActivity;
import com.dradalio.info.activity.InfoDetailActivity;
import com.dradalio.me.activity.MessageActivity;
import com.dradalio.productclassification.activity.ProductDetailActivity;
import com.dradalio.productclassification.activity.ProductListActivty3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Push: an opened notification goes to the screen its pageType names, and a custom message that
 * arrives while the app is in front shows the in-app dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    /**
     * The Robolectric application is the Context handed to the receiver, and its shadow records
     * every activity the receiver starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Rebinds the router before each test, so screens the receiver starts by route resolve as
        // they do on a device.
        ArouterHost.rebind();
    }

    /**
     * Delivers one opened notification with these extras and pops the next started intent from the
     * queue, or null if nothing started. Because each call consumes its own start, the five calls
     * in one test never see each other's intents.
     */
    private Intent open(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        new PushMessageReceiver().onNotifyMessageOpened(app, message);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationGoesToThePageItsTypeNames() {
        // "xp" opens the web screen with a fixed title, and pageUrl becomes its url extra.
        Intent newProduct = open("{\"pageType\":\"xp\",\"pageUrl\":\"http://127.0.0.1/new.html\"}");
        assertEquals(HtmlActivity.class.getName(), newProduct.getComponent().getClassName());
        assertEquals("新品发布", newProduct.getStringExtra("title"));
        assertEquals("http://127.0.0.1/new.html", newProduct.getStringExtra("url"));

        // The id arrives as the JSON string "5" and comes out as an int extra.
        Intent article = open("{\"pageType\":\"xwzx\",\"id\":\"5\",\"pageUrl\":\"http://127.0.0.1/a.html\",\"title\":\"行业资讯\",\"images\":\"a.jpg\"}");
        assertEquals(InfoDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(5, article.getIntExtra("id", 0));
        assertEquals("http://127.0.0.1/a.html", article.getStringExtra("url"));

        // The JSON carries no count, yet the message screen still gets xxcount "1".
        Intent messages = open("{\"pageType\":\"xtxx\"}");
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("1", messages.getStringExtra("xxcount"));

        // The scene fields travel as one JSON string in the item extra, so only the name pair is
        // looked for.
        Intent scene = open("{\"pageType\":\"scene\",\"sceneId\":\"3\",\"name\":\"智慧会议\",\"sceneImage\":\"s.jpg\"}");
        assertEquals(ProductListActivty3.class.getName(), scene.getComponent().getClassName());
        assertTrue(scene.getStringExtra("item").contains("\"name\":\"智慧会议\""));

        // proId "12" becomes the long extra pId.
        Intent product = open("{\"pageType\":\"pro\",\"proId\":\"12\"}");
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(12L, product.getLongExtra("pId", 0));
    }

    @Test
    public void customMessageWhileTheAppIsInFrontShowsTheInAppDialog() {
        TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        // A single running task whose top activity is the started TextActivity is how the app is
        // made to look in front here.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        Shadows.shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        CustomMessage message = new CustomMessage();
        message.title = "新品发布";
        message.message = "智能面板上市";
        message.extra = "{\"type\":2,\"content\":\"智能面板今日上市\"}";
        new PushMessageReceiver().onMessage(app, message);
        // The dialog may be shown through posted work, so the main looper runs it before the
        // dialog is read.
        ShadowLooper.idleMainLooper();

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ConfirmDialog && tip.isShowing());
        // The dialog shows the content field of the extra JSON, not the message title or body.
        assertEquals("智能面板今日上市", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
    }
}
