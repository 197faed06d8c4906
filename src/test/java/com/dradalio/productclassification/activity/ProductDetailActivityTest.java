/*
 * Opens ProductDetailActivity against the ApiServer stub and checks the screen and the server log.
 * shown() builds the screen and waits until its list has more than two rows. texts() and row()
 * then search that list by collecting every TextView's text from each row's view tree. Each test
 * starts as a guest with the host set and no session; tests log in as the user they need. Results
 * are read from toasts, dialog fragments found by tag, started activities and ApiServer.log()
 * lines.
 */
package com.dradalio.productclassification.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmeria.baseui.Gestures;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.RouteAssert;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.CommonConstants;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.SPUtils;
import com.dradalio.apistub.ApiServer;
import com.dradalio.me.activity.MyConsultActivity;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Product detail: its sections; collect, add to the match order, the count, share, contact,
 * consult; the attachment download behind its permission; the browsing time sent on leaving;
 * failures that must leave the page as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /** A business user with nothing collected and an empty match order. */
    private static final String BUSINESS = "13800000004";

    @Before
    public void guest() {
        ProductTests.host();
        CommonUtils.logout();
    }

    @Test
    public void sectionsShowTheProductAndOpenPicturesAndRelatedProducts() throws InterruptedException {
        ProductDetailActivity activity = shown(1001).get();
        List<String> texts = texts(activity.mRcv);
        // The whole text list is the failure message, so a miss shows what the screen did show.
        assertTrue(texts.toString(), texts.containsAll(List.of("¥6800", "SK-1001", "岩板餐桌", "核心参数",
                "1600mm", "规格参数", "碳素钢", "适用场景", "别墅", "适用属性", "耐高温", "岩板餐椅", "附件下载",
                "岩板餐桌安装说明.pdf", "实木书柜", "应用场景", "酒店", "安装方式", "落地摆放，无需安装。")));
        assertFalse("高度 has no value", texts.contains("高度"));
        assertFalse("a spec group without a name", texts.contains("颜色"));
        // the part's first photo is asked for, not its whole images value
        ApiTestCalls.waitFor(() -> ApiServer.log().contains("GET upload/p/parts-7.jpg -> 404"));

        // Row 0 is the banner. A tap at (100, 100) on it opens the "pic_browser" fragment with the
        // first picture's path.
        View banner = ProductTests.row(activity.mRcv, 0);
        assertEquals(View.VISIBLE, banner.findViewById(R.id.banner_video).getVisibility());
        Gestures.tap(banner.findViewById(R.id.banner), 100, 100);
        DialogFragment browser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pic_browser");
        assertEquals(HttpConstants.getNetLoadPath("upload/p/1001.jpg"), browser.getArguments().getString("picPath"));

        // For the related products, row() returns the horizontal list, and its first row opens
        // product 1002.
        RecyclerView related = (RecyclerView) row(activity.mRcv, "实木书柜");
        ProductTests.row(related, 0).performClick();
        assertEquals(1002, ProductTests.started(ProductDetailActivity.class).getLongExtra("pId", -1));
    }

    @Test
    public void collectAddToMatchOrderShareContactAndConsult() throws InterruptedException {
        ProductTests.login(BUSINESS, ProductTests.PASSWORD);
        ProductDetailActivity activity = shown(1001).get();
        // "已配单(0)" comes from BUSINESS's empty match order.
        ApiTestCalls.waitFor(() -> "已配单(0)".equals(activity.tvMatchOrderListNum.getText().toString())
                && activity.mLoadingCollectIv.getChildAt(0).getVisibility() == View.VISIBLE); // the collect state is in

        activity.mLoadingCollectIv.performClick();
        ApiTestCalls.waitFor(() -> activity.isCollected);
        assertEquals("收藏成功", ProductTests.toast());
        // Cleared between the two taps so the second tap is not ignored.
        ProductTests.singleClickIntervalPassed();
        activity.mLoadingCollectIv.performClick();
        ApiTestCalls.waitFor(() -> !activity.isCollected);
        assertEquals("已取消收藏", ProductTests.toast());

        activity.findViewById(R.id.tv_add).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment count = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("addorder_count");
        // One tap on plus, then add. The count label becomes 已配单(1) and the log records
        // add_match_order -> 1000.
        count.getDialog().findViewById(R.id.iv_plus).performClick();
        count.getDialog().findViewById(R.id.tv_addorder).performClick();
        ApiTestCalls.waitFor(() -> "已配单(1)".equals(activity.tvMatchOrderListNum.getText().toString()));
        assertTrue(ApiServer.log().toString(), ApiServer.log().stream().anyMatch(line -> line.contains("add_match_order -> 1000")));

        // Item 3 copies HttpConstants.getShareUrl("1001", 1) to the clipboard.
        share(activity, 3);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(HttpConstants.getShareUrl("1001", 1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ProductTests.toast());
        activity.findViewById(R.id.tv_peidan_num).performClick();
        ProductTests.started(AddMatchOrderActivity.class);
        // Item 2 shows the "Generate_poster" fragment.
        share(activity, 2);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Generate_poster") != null);
        activity.findViewById(R.id.iv_callphone).performClick();
        ProductTests.started(ContactDradalioActivity.class);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.iv_consult).performClick();
        ProductTests.started(MyConsultActivity.class);
    }

    /**
     * Taps the share button, then the share item at that position (2 poster, 3 copy link).
     */
    private static void share(ProductDetailActivity activity, int item) {
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the looper has run
        activity.findViewById(R.id.iv_share).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share");
        ProductTests.row(share.getDialog().findViewById(R.id.rcv), item).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void attachmentDownloadAsksForPermissionThenDownloads() throws InterruptedException {
        // Granted up front so the download does not stop at the permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // For ProductTests.USER, tapping the attachment opens the "申请下载" dialog, and confirming
        // submits a request instead of downloading.
        ProductTests.login(ProductTests.USER, ProductTests.PASSWORD);
        ProductDetailActivity activity = shown(1001).get();
        row(activity.mRcv, "岩板餐桌安装说明.pdf").performClick();
        ApiTestCalls.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("申请下载", title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ApiTestCalls.waitFor(() -> "已提交下载申请".equals(ProductTests.toast()));

        // Removed first, so the length check below sees only the file this download wrote.
        File file = new File(CacheUtils.mDownload, "岩板餐桌安装说明.pdf");
        file.delete();
        // As VIP the same tap downloads the file, and the stub serves 2048 bytes.
        ProductTests.login(ProductTests.VIP, ProductTests.PASSWORD);
        ProductDetailActivity granted = shown(1001).get();
        ProductTests.singleClickIntervalPassed();
        row(granted.mRcv, "岩板餐桌安装说明.pdf").performClick();
        ApiTestCalls.waitFor(() -> "附件下载成功".equals(ProductTests.toast()));
        assertEquals(2048, file.length());
    }

    @Test
    public void browsingTimeIsSentOnEveryLeaving() throws InterruptedException {
        ProductTests.login(BUSINESS, ProductTests.PASSWORD);
        ActivityController<ProductDetailActivity> screen = shown(1003);
        // Each pause and stop sends one browsing record. The second record, after restarting, is
        // expected to end in " 0s".
        screen.pause().stop();
        ApiTestCalls.waitFor(() -> history("1003").size() == 1);
        screen.restart().start().resume().pause().stop();
        ApiTestCalls.waitFor(() -> history("1003").size() == 2);
        assertTrue(history("1003").toString(), history("1003").get(1).endsWith(" 0s"));
    }

    /** Opened from a link, a recreation keeps the user on the page; closing it opens the main screen. */
    @Test
    public void aPageOpenedFromALinkOpensTheMainScreenOnlyWhenClosed() throws InterruptedException {
        // isFromh5 marks the page as opened from a link. The recreate must start nothing; only
        // finishing and destroying it navigates to /app/MainActivity.
        ActivityController<ProductDetailActivity> screen = Robolectric.buildActivity(ProductDetailActivity.class,
                detail(1003).putExtra("isFromh5", true)).setup();
        RouteAssert.watch();
        screen.recreate();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.get().finish();
        screen.pause().stop().destroy();
        RouteAssert.assertNavigatedTo("/app/MainActivity");
    }

    @Test
    public void failuresBesideTheDetailLeaveThePage() throws InterruptedException {
        ProductTests.login(BUSINESS, ProductTests.PASSWORD);
        // Product 999 shows the error layout. Tapping it sends exactly one more detail query, and
        // leaving still sends history/save, which the log records with 4000. Child 2 of the
        // collect icon stays GONE.
        ActivityController<ProductDetailActivity> screen = Robolectric.buildActivity(ProductDetailActivity.class, detail(999)).setup();
        ProductDetailActivity missing = screen.get();
        ApiTestCalls.waitFor(() -> error(missing) != null && error(missing).getVisibility() == View.VISIBLE);
        long queries = detailQueries();
        error(missing).performClick();
        ApiTestCalls.waitFor(() -> detailQueries() == queries + 1);
        screen.pause().stop();
        ApiTestCalls.waitFor(() -> ApiServer.log().stream().anyMatch(line -> line.contains("history/save -> 4000")));
        assertEquals("the collect icon", View.GONE, missing.mLoadingCollectIv.getChildAt(2).getVisibility());

        ProductDetailActivity activity = shown(1005).get();
        // With the cookie cleared, the match order query fails with the "获取配单失败" toast, and the
        // list stays visible.
        SPUtils.getInstance().clearKey(CommonConstants.COOKIE);
        activity.mPresenter.queryMatchOrderList();
        ApiTestCalls.waitFor(() -> ProductTests.toasts().contains("获取配单失败"));
        assertEquals(View.VISIBLE, activity.mRcv.getVisibility());
    }

    private static Intent detail(long pId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("pId", pId);
    }

    /**
     * More than two rows in the list is taken as the detail having loaded.
     */
    private static ActivityController<ProductDetailActivity> shown(long pId) throws InterruptedException {
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class, detail(pId)).setup();
        ProductDetailActivity activity = controller.get();
        ApiTestCalls.waitFor(() -> activity.mRcv.getAdapter() != null && activity.mRcv.getAdapter().getItemCount() > 2);
        return controller;
    }

    private static View error(ProductDetailActivity activity) {
        // The error view is taken from the loading layout's map by layout id; the callers check it
        // for null before it has been shown.
        return activity.mLoadLayout.getLayouts().get(R.layout.baseui_error_layout);
    }

    private static long detailQueries() {
        // Counts every detail request the stub has logged so far.
        return ApiServer.log().stream().filter(line -> line.contains("query_product_details_new")).count();
    }

    private static List<String> history(String proId) {
        List<String> lines = new ArrayList<>();
        for (String line : ApiServer.log()) {
            // Browsing records are the log lines starting "浏览记录 4 <id> ".
            if (line.startsWith("浏览记录 4 " + proId + " ")) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * The texts of every row of the list.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            collect(ProductTests.row(list, i), texts);
        }
        return texts;
    }

    /**
     * Depth first, so texts come out in view-tree order; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The row showing that text; for a row holding a horizontal list, the list.
     */
    private static View row(RecyclerView list, String text) {
        // Returns the first row whose tree holds that exact text, and throws AssertionError if
        // none does.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = ProductTests.row(list, i);
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            if (texts.contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
