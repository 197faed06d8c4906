/*
 * Reaches SkJournalActivity the way a user does. setUp opens MainActivity, switches to the company
 * tab, taps the journal link and builds the activity from the intent that tap started. It then
 * opens the journal fragment's year popup, picks 2025 and waits until the list has rows, leaving
 * mActivity and mJournals for the tests. open() and text() work on list rows by adapter position,
 * so those rows must be bound, which the last idle in setUp ensures. The tests cover row content,
 * the document and video intents, the single title bar, a journal download and the refusal of an
 * unknown file type.
 */
package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belmeria.core.bean.ChooseYearBean;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.utils.CacheUtils;
import com.dradalio.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The journal screen, opened from the company tab's journal link, lists the shown journals of
 * the year picked in its year popup, and opens a journal by its file type.
 */
@RunWith(RobolectricTestRunner.class)
public class SkJournalActivityTest {

    /**
     * Both fields are set in setUp and read by every test.
     */
    private SkJournalActivity mActivity;
    private RecyclerView mJournals;

    @Before
    public void setUp() throws Exception {
        ArouterHost.rebind();
        // MainActivity is built only to start the journal screen, which also checks that its link
        // leads to SkJournalActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_sk).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_sk_journal).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SkJournalActivity.class.getName(), intent.getComponent().getClassName());
        mActivity = Robolectric.buildActivity(SkJournalActivity.class, intent).setup().get();
        mJournals = mActivity.findViewById(R.id.rcv);

        // The seeded journals are of 2025.
        mActivity.findViewById(R.id.tv_time).performClick();
        Fragment journal = mActivity.getSupportFragmentManager().findFragmentByTag("/app/SKJournalFragment");
        // The popup is a private field of the fragment, read by reflection, so renaming that field
        // breaks this setup.
        PopupWindow years = ReflectionHelpers.getField(journal, "mChooseYearPopupWindow");
        // Advances the main looper by 500 ms so work the popup posted with a delay runs before its
        // list is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        RecyclerView yearList = years.getContentView().findViewById(R.id.rcv);
        BaseAdapter<ChooseYearBean> adapter = (BaseAdapter<ChooseYearBean>) yearList.getAdapter();
        int position = 0;
        // Searches by year rather than a fixed index, so the order of years in the popup does not
        // matter.
        while (adapter.getData(position).getTime() != 2025) {
            position++;
        }
        // Scrolling and idling lay the row out; findViewHolderForAdapterPosition returns null for
        // a row that is not laid out.
        yearList.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        yearList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The journal list is filled asynchronously after a year is picked.
        ApiTestCalls.waitFor(() -> mJournals.getAdapter().getItemCount() > 0);
        // One more idle binds the new rows so text() and open() find their view holders.
        ShadowLooper.idleMainLooper();
    }

    private Intent open(int position) {
        mJournals.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns null when the click started no activity, which the unknown-type test relies on.
        return Shadows.shadowOf(mActivity).getNextStartedActivity();
    }

    private String text(int position, int id) {
        return ((TextView) mJournals.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheShownJournalsOfTheChosenYearAndOpensOneByItsFileType() {
        // Of 2025's four journals the third is not shown.
        assertEquals(3, mJournals.getAdapter().getItemCount());
        assertEquals("音王期刊·春", text(0, R.id.tv_name));
        assertEquals("2025年第1期", text(0, R.id.tv_time));
        assertEquals("48", text(0, R.id.tv_viewcount));

        Intent document = open(0);
        assertEquals(DocViewActivity.class.getName(), document.getComponent().getClassName());
        assertEquals("音王期刊·春", document.getStringExtra("file_open_title"));
        // The path is the journal base URL followed by the journal's percent-encoded file name.
        assertEquals(HttpConstants.JOURNAL_BASE_URL + "%E9%9F%B3%E7%8E%8B%E6%9C%9F%E5%88%8A%202025-1.pdf",
                document.getStringExtra("file_open_path"));
        // The journal's size, 204800 bytes, is passed on as file_open_size.
        assertEquals(204800L, document.getLongExtra("file_open_size", 0));

        // The second row is expected to open the video player, by its file type.
        assertEquals(VideoPlayActivity.class.getName(), open(1).getComponent().getClassName());
    }

    @Test
    public void showsOneTitleBar() {
        // The activity's own bar comes first in its layout; the journal fragment's 期刊 bar shows.
        assertFalse(mActivity.findViewById(R.id.tv_title).isShown());
        // Searching inside fragment_container finds the fragment's own tv_title; the activity's
        // findViewById returns its own bar, which comes first.
        TextView title = mActivity.findViewById(R.id.fragment_container).findViewById(R.id.tv_title);
        assertTrue(title.isShown());
        assertEquals("期刊", title.getText().toString());
    }

    @Test
    public void aTappedJournalIsDownloadedWithProgressAndOpenedInTheReader() throws InterruptedException {
        // The intent from the tapped row goes straight into DocViewActivity, so this covers the
        // whole path from the list to the reader.
        DocViewActivity document = Robolectric.buildActivity(DocViewActivity.class, open(0)).setup().get();
        ApiTestCalls.waitFor(() -> !DocViewActivityTest.readerShows(document).isEmpty());
        assertEquals("正在加载：100%", ((TextView) document.findViewById(R.id.tv_loading)).getText().toString());
        // readerShows gives the cache file's name, so together with the cache directory it locates
        // the download, whose length must equal the size in the intent.
        assertEquals(204800L, new File(CacheUtils.mCache, DocViewActivityTest.readerShows(document)).length());
    }

    @Test
    public void aJournalOfAnUnknownFileTypeIsNotOpened() {
        // Position 2 is the row with the unknown file type; a null intent means nothing was
        // started.
        assertEquals(null, open(2));
        // Idling lets the toast posted on the main thread appear before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("无法打开此文件，文件名：音王期刊 2025-4.abc", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
    }
}
