/*
 * Robolectric tests for SystemDetailActivity, opened with a "sid" extra and an "isFromh5" flag.
 * The tall 3000dp screen lets the list lay out all of its rows, which matters because the helpers
 * only count shown views. open() builds the activity and waits for the call button, waitForTitle()
 * waits for the loaded system. texts() and pictures() walk the list's view tree, dialog() looks
 * fragments up by tag, and tapText() clicks by visible label. Routing is checked by calling
 * RouteAssert.watch() before a tap and RouteAssert.assertNavigatedTo() after it.
 */
package com.dradalio.systemdisplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belmeria.core.bean.UserBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.router.RouteAssert;
import com.belmeria.core.utils.CommonUtils;
import com.dradalio.systemdisplay.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A system's detail against the API stand-in (sys_show/query_sys_details and
 * basic_info/query_basic_info): its sections, sharing, the contact button and the close of a
 * screen opened from a link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SystemDetailActivityTest {

    /**
     * Set by open(); every helper that reads mActivity needs open() to have run first.
     */
    private ActivityController<SystemDetailActivity> mController;
    private SystemDetailActivity mActivity;

    @Before
    public void setUp() {
        // Runs before each test so that each starts with fresh routing.
        ArouterHost.rebind();
        // ButterKnife's click debounce is static; a test that ended before its re-enable ran
        // leaves it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Taps a view bound by ButterKnife and lets its debounce end.
     */
    private void tap(int viewId) {
        // ButterKnife's debounce drops every click after the first until a re-enable posted to the
        // main thread runs.
        mActivity.findViewById(viewId).performClick();
        // Idling runs that re-enable, so a later tap in the same test is not dropped.
        ShadowLooper.idleMainLooper();
    }

    private void open(int sid, boolean fromH5) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemDetailActivity.class)
                .putExtra("sid", sid).putExtra("isFromh5", fromH5);
        mController = Robolectric.buildActivity(SystemDetailActivity.class, intent).setup();
        mActivity = mController.get();
        // open() returns once the call button is shown; the unknown-system test also passes
        // through this wait before looking for its error view.
        ApiTestCalls.waitFor(() -> mActivity.findViewById(R.id.iv_callphone).isShown());
    }

    private void waitForTitle(String title) throws InterruptedException {
        ApiTestCalls.waitFor(() -> title.equals(((TextView) mActivity.findViewById(R.id.tv_title)).getText().toString()));
        // Idling after the title appears lets rows bound in the same pass be laid out before they
        // are read.
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<String> texts, Class<?> type) {
        // Only shown views count, so rows hidden for empty sections are left out.
        if (type.isInstance(view) && view.isShown()) {
            // For types that are not TextViews an empty string is added, so for images only the
            // size of the list is used.
            texts.add(view instanceof TextView ? ((TextView) view).getText().toString() : "");
        }
        if (view instanceof ViewGroup) {
            // Parents are visited before their children, in child order, so the texts come out in
            // layout order, top to bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, type);
            }
        }
    }

    /**
     * The texts shown in the detail's list, top to bottom.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(mActivity.findViewById(R.id.rcv), texts, TextView.class);
        return texts;
    }

    /**
     * The pictures of the sections after the banner.
     */
    private int pictures() {
        List<String> pictures = new ArrayList<>();
        collect(mActivity.findViewById(R.id.rcv), pictures, ImageView.class);
        // The banner sits inside the list, so its images would be counted twice. For example, 6
        // shown images in the list and 2 in the banner give 4 section pictures.
        List<String> banner = new ArrayList<>();
        collect(mActivity.findViewById(R.id.banner), banner, ImageView.class);
        return pictures.size() - banner.size();
    }

    private DialogFragment dialog(String tag) {
        // Idling first lets pending fragment transactions commit; the lookup returns null once a
        // dialog is gone, which the share test relies on.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            ((View) root.getParent()).performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void showsTheSystemWithEverySection() throws InterruptedException {
        open(101, false);
        waitForTitle("全数字会议讨论系统");

        // The whole list must match in order, so any added, dropped or reordered row fails the
        // test.
        assertEquals(List.of("1/2", "系统介绍", "全数字传输的会议讨论系统，支持发言、表决与同声传译。",
                "会议主机通过数字总线连接各会议单元，音频与控制信号同线传输。", "系统拓扑", "软件构成",
                "会议管理软件：签到、表决、发言管理。", "硬件构成", "会议主机、主席单元、代表单元。",
                "会议室", "多功能厅"), texts());
        // theory, topology, software and hardware
        assertEquals(4, pictures());
    }

    @Test
    public void sectionsWithoutContentAreLeftOut() throws InterruptedException {
        // System 201 has a topology section but no software or hardware content, so those headers
        // are absent and only one section picture is shown.
        open(201, false);
        waitForTitle("剧院专业扩声系统");

        List<String> texts = texts();
        assertTrue(texts.containsAll(List.of("系统拓扑", "剧场剧院", "音乐厅")));
        assertFalse(texts.contains("软件构成"));
        assertFalse(texts.contains("硬件构成"));
        assertEquals(1, pictures());
    }

    @Test
    public void aPictureOpensInThePictureBrowser() throws InterruptedException {
        open(201, false);
        waitForTitle("剧院专业扩声系统");

        // findViewById returns the first iv_img found in the tree, which for system 201 is its
        // only section picture.
        mActivity.findViewById(R.id.iv_img).performClick();

        // The browser is given the full load path that HttpConstants.getNetLoadPath builds from
        // the picture's relative path.
        assertEquals(HttpConstants.getNetLoadPath("upload/system/201-topology.png"),
                dialog("pic_browser").getArguments().getString("picPath"));
    }

    @Test
    public void anUnknownSystemShowsTheServerMessage() throws InterruptedException {
        open(999, false);
        // The error view is added only after the response arrives, so its presence is polled
        // before it is read.
        ApiTestCalls.waitFor(() -> mActivity.findViewById(com.belmeria.baseui.R.id.tv_error) != null);
        TextView error = mActivity.findViewById(com.belmeria.baseui.R.id.tv_error);
        assertTrue(error.isShown());
        assertEquals("该系统不存在或已下架", error.getText().toString());
    }

    @Test
    public void shareCopiesTheLinkOrMakesThePoster() throws InterruptedException {
        // An empty UserBean is enough for the screen to treat the user as logged in.
        CommonUtils.saveUserBean(new UserBean());
        open(101, false);
        waitForTitle("全数字会议讨论系统");

        tap(R.id.iv_share);
        tapText(dialog("share").getDialog().getWindow().getDecorView(), "复制链接");

        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share URL for system "101" with type 2.
        assertEquals(HttpConstants.getShareUrl("101", 2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Idling lets the toast be posted before it is read.
        ShadowLooper.idleMainLooper();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("已复制", toast.getText().toString());
        // Copying the link also dismisses the share dialog.
        assertNull(dialog("share"));

        tap(R.id.iv_share);
        tapText(dialog("share").getDialog().getWindow().getDecorView(), "生成海报");

        // The poster dialog, looked up by its tag, shows the system's name and a drawn QR code.
        View poster = dialog("Generate_poster").getDialog().getWindow().getDecorView();
        assertEquals("全数字会议讨论系统", ((TextView) poster.findViewById(com.belmeria.core.R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) poster.findViewById(com.belmeria.core.R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void contactAsksForLoginFirst() throws InterruptedException {
        open(101, false);

        // watch() is called again before each tap, so each assert sees only that tap's navigation.
        RouteAssert.watch();
        tap(R.id.iv_callphone);
        RouteAssert.assertNavigatedTo("/login/LoginActivity");

        // Saving a user between the taps changes the contact button's route from login to the
        // contact screen.
        CommonUtils.saveUserBean(new UserBean());
        RouteAssert.watch();
        tap(R.id.iv_callphone);
        RouteAssert.assertNavigatedTo("/production/ContactDradalioActivity");
    }

    @Test
    public void closingAScreenOpenedFromALinkOpensTheMainScreen() throws InterruptedException {
        open(101, true);

        RouteAssert.watch();
        // A recreation alone must neither start an activity nor close the screen.
        mController.recreate();
        assertNull("a recreation left the page", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // finish() is called before the teardown so that the destroy is a real close rather than a
        // recreation; only that close routes to the main screen.
        mController.get().finish();
        mController.pause().stop().destroy();
        RouteAssert.assertNavigatedTo("/app/MainActivity");
    }
}
