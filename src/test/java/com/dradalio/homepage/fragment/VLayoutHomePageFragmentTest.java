package com.dradalio.homepage.fragment;

import static com.dradalio.homepage.HomeTests.host;
import static com.dradalio.homepage.HomeTests.lastToast;
import static com.dradalio.homepage.HomeTests.started;
import static com.dradalio.homepage.HomeTests.tap;
import static com.dradalio.homepage.HomeTests.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belmeria.baseui.Gestures;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.custombanner.CustomBanner;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.message.MessageListBean;
import com.belmeria.core.permission_request.PermissionRequestActivity;
import com.belmeria.core.router.RouteStandIn;
import com.dradalio.app.activity.TextActivity;
import com.dradalio.homepage.HomeTests;
import com.dradalio.homepage.R;
import com.dradalio.homepage.activity.HomePageMessageActivity;
import com.dradalio.homepage.activity.SearchActivity;
import com.dradalio.homepage.bean.InformationListBeans;
import com.dradalio.homepage.http.HomePageHttpService;
import com.dradalio.info.activity.InfoDetailActivity;
import com.halos.catdrive.qrcode.activity.CaptureActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home page: one tab per news category with its banner and paged news, the unread badge, and
 * the top bar's search, messages, match orders and scan.
 */
@RunWith(RobolectricTestRunner.class)
public class VLayoutHomePageFragmentTest {

    @Before
    public void setUp() {
        HomeTests.setUp();
    }

    @After
    public void tearDown() {
        HomeTests.tearDown();
    }

    @Test
    public void oneTabPerCategoryWithItsBannerAndNews() {
        VLayoutHomePageFragment home = host(new VLayoutHomePageFragment());
        TabLayout tabs = home.getView().findViewById(R.id.tablayout);
        // Three category tabs, of which the second is the company news.
        assertEquals(3, tabs.getTabCount());
        assertEquals("公司新闻", tabs.getTabAt(1).getText().toString());

        RecyclerView news = newsList(home);
        // The banner row plus the first page of 20 articles.
        assertEquals(1 + 20, news.getAdapter().getItemCount());
        assertEquals(InformationListBeans.TYPE_BANNER, news.getAdapter().getItemViewType(0));
        CustomBanner banner = news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner);
        // Tapped at its centre, the banner opens its first item's article, id 1.
        Gestures.tap(banner, banner.getWidth() / 2f, banner.getHeight() / 2f);
        assertEquals(1, started(InfoDetailActivity.class).getIntExtra("id", 0));
        // Position 3 is the third article after the banner, and it carries id 3.
        tapRow(news, 3);
        assertEquals(3, started(InfoDetailActivity.class).getIntExtra("id", 0));

        // The refresh layout is found through the list's parent.
        SmartRefreshLayout refresh = ((View) news.getParent()).findViewById(R.id.refreshLayout1);
        refresh.autoRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(refresh.isRefreshing());
        // Refreshing reloads the first page in place, so the count stays at 21.
        assertEquals(1 + 20, news.getAdapter().getItemCount());
    }

    /** The banner row is no article: the category's 21st article still comes with the next page. */
    @Test
    public void loadMoreBringsTheLastArticleOfACategory() {
        RecyclerView news = newsList(host(new VLayoutHomePageFragment()));
        news.scrollToPosition(20);
        // Scrolling to the last article asks for the next page, and two seconds let it answer. 1 +
        // 21 means that page added exactly one article.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        HomeTests.settle();
        assertEquals(1 + 21, news.getAdapter().getItemCount());
    }

    @Test
    public void badgeShowsTheUnreadMessagesOfTheUserLoggedIn() {
        View guest = host(new VLayoutHomePageFragment()).getView();
        // With no user saved, the badge is hidden.
        assertEquals(View.GONE, guest.findViewById(R.id.tv_xiaoxi_count).getVisibility());

        HomeTests.login();
        MessageListBean messages = RetrofitClient.getInstance().create(HomePageHttpService.class)
                .findMsgMap().blockingFirst().getData();
        // The badge is expected to show the sum of the three kinds' unread counts.
        int unread = messages.getConsulationMsg().getUnreadCount() + messages.getNewProdMsg().getUnreadCount()
                + messages.getSystemMsg().getUnreadCount();
        // A fresh fragment hosted after login reads the badge for that user.
        View home = host(new VLayoutHomePageFragment()).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_xiaoxi_count).getVisibility());
        assertEquals(unread + "", HomeTests.text(home, R.id.tv_xiaoxi_count));
    }

    @Test
    public void topBarOpensSearchMessagesAndMatchOrdersAfterLogin() {
        // Login and add-match-order are stood in so their starts can be read.
        RouteStandIn.standIn("/login/LoginActivity", "/production/AddMatchOrderActivity");
        View home = host(new VLayoutHomePageFragment()).getView();
        tap(home.findViewById(R.id.et_search));
        started(SearchActivity.class);
        tap(home.findViewById(R.id.ll_message));
        // With no one logged in, the messages screen is passed a count of "0".
        assertEquals("0", started(HomePageMessageActivity.class).getStringExtra("xxcount"));

        tap(home.findViewById(R.id.tv_orderlist));
        // A guest tapping the match orders is sent to login with loginType browser_tologin.
        assertEquals("browser_tologin", started(RouteStandIn.StandInActivity.class).getStringExtra("loginType"));
        HomeTests.login();
        tap(home.findViewById(R.id.tv_orderlist));
        // After login, the same tap opens the match-order route instead.
        started(RouteStandIn.StandInActivity.class);
    }

    /** A product link opens the product, a system link the system, another URL the web page, text the text. */
    @Test
    public void scanResultOpensWhatItNames() {
        RouteStandIn.standIn("/production/ProductDetailActivity", "/system/SystemDetailActivity", "/app/HtmlActivity");
        // Granting both permissions lets the scan tap go straight to the scanner.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VLayoutHomePageFragment home = host(new VLayoutHomePageFragment());

        // A share URL of type 1 opens the product with long pId 12; one of type 2 opens the system
        // with int sid 7.
        assertEquals(12L, scan(home, HttpConstants.getShareUrl("12", 1)).getLongExtra("pId", 0));
        assertEquals(7, scan(home, HttpConstants.getShareUrl("7", 2)).getIntExtra("sid", 0));
        // Any other URL opens the web page with the URL unchanged, even one on BASE_URL that is
        // not a share link.
        assertEquals("http://127.0.0.1:1/page", scan(home, "http://127.0.0.1:1/page").getStringExtra("url"));
        assertEquals(HttpConstants.BASE_URL + "news/list", scan(home, HttpConstants.BASE_URL + "news/list").getStringExtra("url"));
        // Text that is not a URL opens the text screen with that text as content.
        Intent text = scan(home, "你好");
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("你好", text.getStringExtra("content"));

        // An empty result starts nothing, and the helper's null return is ignored here; only the
        // toast is checked.
        scan(home, "");
        assertEquals("未识别到二维码", lastToast());
    }

    /** Refused, the scanner does not start: once, the cancel is told; for good, a dialog leads to the settings. */
    @Test
    public void refusedCameraStartsNoScanner() {
        // Both permissions are refused in the result handed to the request screen.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).denyPermissions(permissions);
        // A rationale that should be shown marks the camera as refused once.
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        View home = host(new VLayoutHomePageFragment()).getView();
        tap(home.findViewById(R.id.tv_scan));
        // The request screen is built from the intent the scan tap fired, and its result callback
        // is called directly with the refusals.
        Robolectric.buildActivity(PermissionRequestActivity.class, started(PermissionRequestActivity.class)).setup().get()
                .onRequestPermissionsResult(0, permissions, refused);
        assertEquals("已取消相机权限申请", lastToast());
        // The only start left is the permission request the screen made while it was set up;
        // nothing follows it, so the scanner never started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Shadows.shadowOf(app).getNextStartedActivity().getAction());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        // With no rationale to show, the refusal counts as lasting, and the dialog pointing to
        // settings appears instead of the toast.
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        tap(home.findViewById(R.id.tv_scan));
        Robolectric.buildActivity(PermissionRequestActivity.class, started(PermissionRequestActivity.class)).setup().get()
                .onRequestPermissionsResult(0, permissions, refused);
        assertEquals("没有相机权限，请在设置中开启",
                HomeTests.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
    }

    /** Taps scan, lets the scanner's stand-in read the text and hands its result back. */
    private static Intent scan(Fragment home, String text) {
        tap(home.getView().findViewById(R.id.tv_scan));
        Intent capture = started(CaptureActivity.class);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(capture).putExtra("qr_scan_result", text)).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(scanner);
        // Hands the scanner's result code and intent back to the host activity as the result of
        // the capture request.
        Shadows.shadowOf(home.getActivity()).receiveResult(capture, shadow.getResultCode(), shadow.getResultIntent());
        HomeTests.settle();
        // The next started screen, or null when the result opened nothing.
        return Shadows.shadowOf(home.getActivity().getApplication()).getNextStartedActivity();
    }

    /** The news list of the tab shown. */
    private static RecyclerView newsList(VLayoutHomePageFragment home) {
        // Picks the child page whose user-visible hint is set and whose view exists, which is the
        // tab shown; it fails if there is none.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page.getView().findViewById(R.id.mRv);
            }
        }
        throw new AssertionError("no news page");
    }
}
