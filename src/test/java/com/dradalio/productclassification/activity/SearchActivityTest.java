/*
 * One test searches through the IME search action of the edit field and checks both the result
 * list and the history labels in mLabelview. It then searches again from a label, opens a result
 * and clears the history. search() sets the text and then fires the editor action the way a
 * keyboard search key does. label() reads history labels by index and title() reads the first
 * result's title.
 */
package com.dradalio.productclassification.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Search: a key searches the product titles and is kept in the history, newest first; a history
 * label searches again; the history can be cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void keysSearchAndStayInTheHistory() throws InterruptedException {
        ProductTests.host();
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/production/SearchActivity");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                ProductTests.started(SearchActivity.class)).setup().get();
        RecyclerView results = activity.findViewById(R.id.rcv);

        search(activity, "岩板");
        // "岩板" matches two product titles.
        ApiTestCalls.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        // Keeps the two searches apart in time, so the newer key can sort first in the history.
        Thread.sleep(5);
        search(activity, "书柜");
        // Two keys are kept, and the newer one, "书柜", is label 0.
        ApiTestCalls.waitFor(() -> activity.mLabelview.getChildCount() == 2);
        assertEquals("书柜", label(activity, 0).getText().toString());
        ApiTestCalls.waitFor(() -> title(results).equals("SK-1002　实木书柜"));

        // Label 1 is the older key. Tapping it puts "岩板" back in the field and searches again.
        label(activity, 1).performClick();
        assertEquals("岩板", activity.mEtSearch.getText().toString());
        ApiTestCalls.waitFor(() -> title(results).equals("SK-1001　岩板餐桌"));
        ProductTests.row(results, 0).performClick();
        assertEquals(1001, ProductTests.started(ProductDetailActivity.class).getLongExtra("pId", -1));

        // iv_del clears the history. Once no labels remain, the empty text "暂无搜索记录" shows.
        activity.findViewById(R.id.iv_del).performClick();
        ApiTestCalls.waitFor(() -> activity.mLabelview.getChildCount() == 0);
        TextView empty = activity.mSearchloadLayout.findViewById(R.id.tv_empty);
        assertEquals("暂无搜索记录", empty.getText().toString());
    }

    private static void search(SearchActivity activity, String key) {
        activity.mEtSearch.setText(key);
        // Setting the text alone does not search. The search runs when IME_ACTION_SEARCH is fired.
        activity.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static TextView label(SearchActivity activity, int index) {
        return (TextView) activity.mLabelview.getChildAt(index);
    }

    private static String title(RecyclerView results) {
        View row = ProductTests.row(results, 0);
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
