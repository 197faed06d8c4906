/*
 * Drives a paged list screen under Robolectric, with the list query fed from a queue the test
 * fills. Each request takes the next queued answer and records its "page" parameter in pagesAsked,
 * which the tests compare at the end. Rx work is forced onto the calling thread and the main
 * looper is idled by settle(). The adapter's differ still finishes off the main thread, so
 * waitForRows() polls. The static queue and log are cleared before every test, and answers must be
 * queued before the activity is built, because building it sends the first refresh.
 */
package com.belmeria.core.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

/**
 * A paged list through BaseRefreshLoadmorePresenter and BaseRefreshLoadMoreActivity2; the list
 * query answers what each test queues, one answer per request.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRefreshLoadMoreActivity2Test {

    /**
     * FIFO of responses, one used per request; ArrayDeque.poll() returns null once a test has
     * queued too few. It is static because the presenter is created by the activity and the test
     * has no handle on it.
     */
    static final Deque<Observable<BaseBean<RowsPageBean<String>>>> answers = new ArrayDeque<>();
    /**
     * The "page" values in request order, so a retried page shows up twice.
     */
    static final List<String> pagesAsked = new ArrayList<>();

    private PagedActivity activity;

    @Before
    public void setUp() {
        // Trampoline runs IO, computation and main-thread Rx work inline, so a queued answer is
        // handled before the call that asked for it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Both collections are static and outlive a test, so they are emptied here.
        answers.clear();
        pagesAsked.clear();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so these handlers do not leak into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void refreshShowsPageOneAndScrollingToTheEndAppendsTheNextPageUntilNoMore() throws Exception {
        // Page 1 holds 行0..行39 out of a total of 50. The next request gets error code 5000. The
        // one after gets page 2 with 行40..行49, bringing the list to 50 rows.
        answers.add(page(1, 50, 40));
        answers.add(Observable.just(new BaseBean<>(5000, "服务器忙")));
        answers.add(page(2, 50, 10));
        // setup() runs create, start and resume, which fires the refresh that consumes the first
        // answer.
        activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        settle();
        assertEquals(40, activity.mLogicAdapter.getList().size());
        assertEquals("行0", ((TextView) activity.mRcv.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        // Reaching the end asks for page 2 and gets the queued failure.
        scrollToEnd();
        assertEquals("加载失败", footerText());

        // The retry asks for page 2 again, so pagesAsked ends as 1, 2, 2.
        scrollToEnd();
        waitForRows(50);
        // Scrolls again so that the rows added by page 2 are laid out before the last row is read.
        scrollToEnd();
        assertEquals("行49", lastRowText());

        // This scroll sends no request; pagesAsked still has three entries.
        scrollToEnd();
        assertEquals("没有更多了", footerText());
        assertEquals(Arrays.asList("1", "2", "2"), pagesAsked);
    }

    @Test
    public void failedRefreshShowsTheErrorAndItsRetryShowsTheEmptyState() throws Exception {
        // The first refresh fails with "服务器忙". The retry returns an empty page 1 (total 0), which
        // should give the empty state with emptyTxt().
        answers.add(Observable.just(new BaseBean<>(5000, "服务器忙")));
        answers.add(page(1, 0, 0));
        activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        settle();
        TextView error = activity.findViewById(com.belmeria.baseui.R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("服务器忙", error.getText().toString());

        // Tapping the error view sends a new page-1 request.
        error.performClick();
        settle();
        TextView empty = activity.findViewById(com.belmeria.baseui.R.id.tv_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("暂无列表", empty.getText().toString());
        assertEquals(Arrays.asList("1", "1"), pagesAsked);
    }

    /** An edit made before the differ has applied the one before builds on it, so none is lost. */
    @Test
    public void editsInQuickSuccessionAllLand() throws Exception {
        answers.add(page(1, 40, 40));
        activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        waitForRows(40);
        // Two removals back to back, by index (行39) and then by value (行0): 40 rows become 38, and
        // 行1 becomes the first row.
        activity.mLogicAdapter.removeData(39);
        activity.mLogicAdapter.removeData("行0");
        waitForRows(38);
        assertEquals("行1", ((TextView) activity.mRcv.getChildAt(0).findViewById(R.id.tv)).getText().toString());
    }

    /** A page of rows 行n, page size 40. */
    private static Observable<BaseBean<RowsPageBean<String>>> page(int page, int total, int count) {
        // Row names continue across pages: index = (page - 1) * 40 + i, so page 2 with count 10
        // gives 行40..行49.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add("行" + ((page - 1) * 40 + i));
        }
        // The page is built from JSON with the keys list, page, rows and total, and Gson fills the
        // bean from them. The TypeToken keeps String as the element type of the list.
        String json = "{\"list\":" + new Gson().toJson(rows) + ",\"page\":" + page + ",\"rows\":40,\"total\":" + total + "}";
        RowsPageBean<String> bean = new Gson().fromJson(json, new TypeToken<RowsPageBean<String>>() { }.getType());
        // The page is wrapped with the success code and an empty message.
        return Observable.just(new BaseBean<>(BaseBean.successCode(), "", bean));
    }

    private void scrollToEnd() {
        // The small upward scroll first means the large downward scroll always moves the list,
        // even when it already sits at the end, so the scroll callbacks run again.
        activity.mRcv.scrollBy(0, -50);
        settle();
        activity.mRcv.scrollBy(0, 100000);
        settle();
    }

    private String footerText() {
        // The footer is the last child laid out.
        return ((TextView) lastChild().findViewById(R.id.tv_loadmore)).getText().toString();
    }

    private String lastRowText() {
        RecyclerView rcv = activity.mRcv;
        // getChildCount() - 2 skips the footer and reads the last data row.
        return ((TextView) rcv.getChildAt(rcv.getChildCount() - 2).findViewById(R.id.tv)).getText().toString();
    }

    private View lastChild() {
        return activity.mRcv.getChildAt(activity.mRcv.getChildCount() - 1);
    }

    /** The list's differ works off the main thread; waits until it has the rows. */
    private void waitForRows(int rows) throws InterruptedException {
        // Polls at most 200 times, sleeping 10 ms and idling 50 ms each time. The assertion below
        // then fails with the actual size if the rows never arrive.
        for (int i = 0; i < 200 && activity.mLogicAdapter.getList().size() != rows; i++) {
            Thread.sleep(10);
            settle();
        }
        assertEquals(rows, activity.mLogicAdapter.getList().size());
    }

    private static void settle() {
        // Advances the main looper's clock by 50 ms and runs the tasks that fall due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Calls no service. Each query records the requested page and hands back the next queued
     * answer.
     */
    static class PagedPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<String>> {
        PagedPresenter(BaseRefreshLoadmoreView view) {
            super(view);
        }

        @Override
        protected void initService() {
        }

        @Override
        protected Observable<BaseBean<RowsPageBean<String>>> refreshLoadmoreQuery(HashMap<String, String> params) {
            // Reads the page number from the parameters passed in; the activity's queryParams()
            // adds none itself.
            pagesAsked.add(params.get("page"));
            return answers.poll();
        }

        @Override
        protected String emptyTxt() {
            return "暂无列表";
        }

        @Override
        protected String refreshErrorTxt() {
            return "";
        }

        @Override
        protected String loadMoreErrorTxt() {
            return "";
        }
    }

    /** A list screen whose view tree is built in code: refresh layout, loading layout, list. */
    public static class PagedActivity extends BaseRefreshLoadMoreActivity2<PagedPresenter, String> {
        @Override
        protected int getContentViewId() {
            return 0;
        }

        @Override
        public void setContentView(int layoutResID) {
            SmartRefreshLayout refresh = new SmartRefreshLayout(this);
            refresh.setId(R.id.refreshLayout);
            LoadingLayout load = new LoadingLayout(this);
            load.setId(R.id.loadLayout);
            BaseRecyclerView rcv = new BaseRecyclerView(this);
            rcv.setId(R.id.rcv);
            load.addView(rcv, new ViewGroup.LayoutParams(-1, -1));
            refresh.addView(load, new ViewGroup.LayoutParams(-1, -1));
            setContentView(refresh);
        }

        @Override
        protected PagedPresenter getPresenter() {
            return new PagedPresenter(this);
        }

        @Override
        public HashMap<String, String> queryParams() {
            return new HashMap<>();
        }

        @Override
        protected BaseChildDifferDelegateAdapter<String> createLogiAdapter(List<String> list) {
            return new RowAdapter(this, list, mRcv);
        }
    }

    /**
     * Each row is one TextView from layout_commontext_viewitem. Identity and content both compare
     * the string, so a changed row counts as a removal plus an insertion.
     */
    static class RowAdapter extends BaseChildDifferDelegateAdapter<String> {
        RowAdapter(Context context, List<String> list, RecyclerView rcv) {
            super(context, list, rcv);
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_commontext_viewitem;
        }

        @Override
        protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
            ((TextView) holder.findViewById(R.id.tv)).setText(getData(position));
        }

        @Override
        protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        }

        @Override
        protected boolean isItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        protected boolean isContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    }
}
