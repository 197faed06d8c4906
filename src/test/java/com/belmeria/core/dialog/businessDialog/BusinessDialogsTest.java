/*
 * Opens the core module's dialogs over a TextActivity and checks their texts, buttons and
 * callbacks. setUp makes the Rx io and main-thread schedulers run work at once on the calling
 * thread, and tearDown restores them. Plain dialogs are driven directly, while DialogFragments go
 * through show. settle runs the main looper for 100 ms after each click so posted work and
 * dismissals finish. List rows are found by the text in their tv view.
 */
package com.belmeria.core.dialog.businessDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.core.R;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.GeneratePosterBean;
import com.belmeria.core.bean.ShareBean;
import com.belmeria.core.utils.CacheUtils;
import com.dradalio.app.activity.TextActivity;
import com.halos.catdrive.qrcode.QRCodeUtil;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The shared dialogs of com.belmeria.core, shown over a screen of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDialogsTest {

    private TextActivity activity;
    /**
     * Each recorder callback appends to this list in call order. All the dialogs of the first test
     * share it.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // trampoline runs each task on the current thread when it is scheduled, so work subscribed
        // on io or observed on the main thread finishes before the next test line.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(TextActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resets the plugin handlers so other test classes get the normal schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void loadingWarningDeleteAndProgressDialogsShowTheirTextsAndReportTheirButtons() {
        LoadingDialog loading = new LoadingDialog(activity).setLoadingTxt("加载中");
        loading.show();
        assertEquals("加载中", text(loading.findViewById(R.id.loadingTextView)));
        // The loading dialog ignores back and is still showing afterwards.
        loading.onBackPressed();
        assertTrue(loading.isShowing());

        WaringDialog waring = new WaringDialog(activity).setTitleText("退出登录").setContentText("确定退出？");
        waring.setCallBack(recorder());
        waring.show();
        assertEquals("退出登录", text(waring.findViewById(R.id.tv_title)));
        assertEquals("确定退出？", text(waring.findViewById(R.id.tv_content)));
        // The close icon dismisses without any callback. Only cancel and sure add entries to
        // calls.
        waring.findViewById(R.id.iv_close).performClick();
        assertFalse(waring.isShowing());
        // The dialog is shown again before each button because every button dismisses it.
        waring.show();
        waring.findViewById(R.id.tv_cancel).performClick();
        waring.show();
        waring.findViewById(R.id.tv_sure).performClick();
        assertFalse(waring.isShowing());

        DelDialog del = new DelDialog(activity);
        del.setCallBack(recorder());
        del.show();
        // DelDialog also ignores back, and only its sure button closes it.
        del.onBackPressed();
        assertTrue(del.isShowing());
        del.findViewById(R.id.tv_sure).performClick();
        assertFalse(del.isShowing());
        // Both sure clicks append an empty string after "sure:", and the close icon added nothing.
        assertEquals(Arrays.asList("cancel", "sure:", "sure:"), calls);

        ProgressDialog progress = new ProgressDialog(activity).setTip("正在下载");
        progress.show();
        progress.setProgress(60);
        assertEquals("正在下载", text(progress.findViewById(R.id.tv)));
        // The progress dialog is the latest one shown and stays open after setProgress(60).
        assertTrue(ShadowDialog.getLatestDialog() == progress && progress.isShowing());
    }

    /**
     * NATIVE graphics mode draws real pixels, which the saved poster needs for its QR code to be
     * read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void shareHandsCopyLinkToTheCallerAndThePosterIsSavedWithItsQrCode() {
        GeneratePosterBean poster = new GeneratePosterBean();
        poster.setTitle("智能面板");
        poster.setContent("一键控制全屋灯光");
        poster.setShareUrl("http://127.0.0.1/share/product?productId=7");
        Bundle args = new Bundle();
        args.putParcelable(GeneratePosterFragment.POSTER_TAG, poster);

        ShareDialog share = new ShareDialog();
        share.setArguments(args);
        List<ShareBean> clicked = new ArrayList<>();
        // Records every item the share dialog reports, including one it also handles itself.
        share.setOnShareItemClickListener(clicked::add);
        show(share);
        RecyclerView rcv = share.getView().findViewById(R.id.rcv);
        row(rcv, "微信好友").performClick();
        // Without the app installed, the friends row shows a toast and keeps the dialog open, yet
        // it still reports the item, as the list check below shows.
        assertEquals("未安装微信", toast());
        assertTrue(share.isAdded());
        row(rcv, "复制链接").performClick();
        // Lets the dismissal finish before isAdded is checked.
        settle();
        assertEquals(Arrays.asList(ShareBean.WECHAT_FRIENDS, ShareBean.COPY_LINK), clicked);
        assertFalse(share.isAdded());

        GeneratePosterFragment generate = new GeneratePosterFragment();
        generate.setArguments(args);
        show(generate);
        assertEquals("智能面板", text(generate.getView().findViewById(R.id.tv_name)));
        generate.getView().findViewById(R.id.tv_save).performClick();
        settle();
        // The poster is saved in CacheUtils.mPosterDir under its title plus .jpg.
        File saved = new File(CacheUtils.mPosterDir, "智能面板.jpg");
        assertEquals("海报已保存到相册", toast());
        // Scanning the saved image must give back the share URL, which shows the QR code was drawn
        // into it.
        assertEquals(poster.getShareUrl(), QRCodeUtil.scanImage(saved.getPath(), 2000).getText());
        assertFalse(generate.isAdded());
    }

    @Test
    public void pictureBrowserClosesOnATapOfThePicture() {
        PicBrowserDialog browser = new PicBrowserDialog();
        Bundle args = new Bundle();
        args.putString(PicBrowserDialog.PICPATH, "http://127.0.0.1:9/upload/a.jpg");
        browser.setArguments(args);
        show(browser);
        View picture = browser.getView().findViewById(R.id.iv);
        assertNotNull(picture);
        // A tap on the picture view dismisses the browser, and settle lets the dismissal finish.
        picture.performClick();
        settle();
        assertFalse(browser.isAdded());
    }

    @Test
    public void chooseCityLoadsTheTreeMarksThePresetPathAndPicksDownToALeaf() {
        ChooseCityDialog dialog = new ChooseCityDialog();
        // The entry under key 0 lists the preset province and city. The dialog shows iv on these
        // rows and hides it on the rest.
        HashMap<Integer, List<CityBean>> preset = new HashMap<>();
        preset.put(0, Arrays.asList(new CityBean("440000", "广东省"), new CityBean("440300", "深圳市")));
        dialog.setHashMapCity(preset);
        List<CityBean> picked = new ArrayList<>();
        dialog.setCallBack(picked::addAll);
        show(dialog);
        RecyclerView list = dialog.getView().findViewById(R.id.rcv_list);
        RecyclerView path = dialog.getView().findViewById(R.id.rcv_select);
        // Before any pick, the path holds one placeholder item.
        assertEquals("请选择", text(path.getChildAt(0).findViewById(R.id.tv)));
        assertEquals(View.VISIBLE, row(list, "广东省").findViewById(R.id.iv).getVisibility());
        assertEquals(View.GONE, row(list, "北京市").findViewById(R.id.iv).getVisibility());

        row(list, "广东省").performClick();
        settle();
        assertEquals("广东省", text(path.getChildAt(0).findViewById(R.id.tv)));
        assertEquals(View.VISIBLE, row(list, "深圳市").findViewById(R.id.iv).getVisibility());
        assertEquals(View.GONE, row(list, "广州市").findViewById(R.id.iv).getVisibility());
        // Once a province is picked, the list holds only its cities, so there is no 北京市 row.
        assertNull(row(list, "北京市"));

        row(list, "广州市").performClick();
        settle();
        // Tapping the province in the path goes back to the provinces with nothing chosen.
        path.getChildAt(0).performClick();
        settle();
        assertEquals(1, path.getAdapter().getItemCount());
        assertEquals("请选择", text(path.getChildAt(0).findViewById(R.id.tv)));
        row(list, "广东省").performClick();
        settle();
        row(list, "广州市").performClick();
        settle();
        // Picking 天河区 ends the choice. The callback gets the province, city and district in that
        // order, and the dialog dismisses itself.
        row(list, "天河区").performClick();
        settle();
        assertEquals("广东省", picked.get(0).getCityName());
        assertEquals("广州市", picked.get(1).getCityName());
        assertEquals("天河区", picked.get(2).getCityName());
        assertEquals(3, picked.size());
        assertFalse(dialog.isAdded());
    }

    /**
     * Each recorder appends to the shared calls list. onSure appends its data as given, so a null
     * would show as "sure:null".
     */
    private SimpleCallBack<String> recorder() {
        return new SimpleCallBack<String>() {
            @Override
            public void onSure(String data) {
                calls.add("sure:" + data);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
    }

    private void show(DialogFragment dialog) {
        // The class's simple name serves as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        settle();
    }

    /** The list row whose text view tv shows the text, or null. */
    static View row(RecyclerView rcv, String text) {
        // Only the rows the RecyclerView has laid out are searched, so a row out of view is not
        // found and null is returned.
        for (int i = 0; i < rcv.getChildCount(); i++) {
            View tv = rcv.getChildAt(i).findViewById(R.id.tv);
            if (tv != null && text.equals(text(tv))) {
                return rcv.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Text of the last toast (SmartToast shows the app's own toast view). */
    static String toast() {
        // Reads the message view inside the toast's own view, so a toast without a view fails
        // here.
        return text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    static void settle() {
        // Advances the main looper's clock by 100 ms, running everything that falls due in that
        // time, such as posted dismissals and short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
