/*
 * Checks the news search: a typed query listed after tapping search, a result opening its article,
 * the prompt given for an empty query and the empty view shown when nothing matches. Requests
 * answer during the tap because HomeTests runs Rx work on the calling thread.
 */
package com.dradalio.homepage.activity;

import static com.dradalio.homepage.HomeTests.lastToast;
import static com.dradalio.homepage.HomeTests.start;
import static com.dradalio.homepage.HomeTests.started;
import static com.dradalio.homepage.HomeTests.tap;
import static com.dradalio.homepage.HomeTests.tapRow;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dradalio.homepage.HomeTests;
import com.dradalio.homepage.R;
import com.dradalio.info.activity.InfoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The news search: the news whose title holds the words, each opening its article.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        HomeTests.setUp();
    }

    @After
    public void tearDown() {
        HomeTests.tearDown();
    }

    @Test
    public void findsTheNewsByTitleAndOpensOne() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("线阵音箱");
        // The search request is answered inside tap, which settles the looper afterwards.
        tap(search.findViewById(R.id.tv_search));

        RecyclerView list = search.findViewById(R.id.rcv);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 3 is the fourth match; its title and id 25 are handed to the article screen.
        tapRow(list, 3);
        Intent article = started(InfoDetailActivity.class);
        assertEquals("线阵音箱的吊挂与调试", article.getStringExtra("title"));
        assertEquals(25, article.getIntExtra("id", 0));
    }

    @Test
    public void asksForWordsAndSaysWhenNothingIsFound() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        // With the field empty, the tap only shows the prompt toast.
        tap(search.findViewById(R.id.tv_search));
        assertEquals("搜索资讯", lastToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("没有这样的标题");
        tap(search.findViewById(R.id.tv_search));
        // An unmatched query leaves the list empty and shows the not-found text in the empty view.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertEquals("没有找到相关资讯", HomeTests.text(search.getWindow().getDecorView(), R.id.tv_empty));
    }
}
