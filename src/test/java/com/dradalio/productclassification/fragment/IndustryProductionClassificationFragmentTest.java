/*
 * @Before routes to IndustryListActivity, takes the first fragment in its manager as the industry
 * fragment, and waits until its adapter holds five rows. The tests read the fragment's own fields
 * (mAdapter, mRcv, mVerticaltablayout, mPresenter) directly, so renaming any of them breaks these
 * tests. For the first scene, row 1 holds the advantages text with its toggle and row 3 the first
 * sub-scene.
 */
package com.dradalio.productclassification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.activity.IndustryListActivity;
import com.dradalio.productclassification.activity.ProductListActivty3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Industry scenes: the scenes as tabs, the chosen scene's system advantages (folded when long) and
 * sub-scenes; a sub-scene opens the scene screen with the scene looked up by id.
 */
@RunWith(RobolectricTestRunner.class)
public class IndustryProductionClassificationFragmentTest {

    private IndustryProductionClassificationFragment mFragment;

    @Before
    public void openIndustryList() throws InterruptedException {
        ProductTests.host();
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/production/IndustryListActivity");
        Intent intent = ProductTests.started(IndustryListActivity.class);
        IndustryListActivity activity = Robolectric.buildActivity(IndustryListActivity.class, intent).setup().get();
        // get(0) relies on the industry fragment being the first fragment the activity adds.
        mFragment = (IndustryProductionClassificationFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The first scene, "酒店", fills five rows.
        ApiTestCalls.waitFor(() -> mFragment.mAdapter != null && mFragment.mAdapter.getItemCount() == 5);
    }

    @Test
    public void scenesAdvantagesAndSubSceneOpenTheScene() throws InterruptedException {
        assertEquals("酒店", ProductTests.tabs(mFragment.mVerticaltablayout).get(0).getText().toString());
        View advantages = ProductTests.row(mFragment.mRcv, 1);
        TextView toggle = advantages.findViewById(R.id.tv_open_close);
        TextView text = advantages.findViewById(R.id.tv);
        assertEquals("查看详情", toggle.getText().toString());
        // While folded, the text is cut to 200 characters and the toggle reads "查看详情". After a tap
        // the toggle reads "收起" and the full text, including "03 / 品质保障", is shown.
        assertEquals(200, text.getText().length());
        toggle.performClick();
        assertEquals("收起", toggle.getText().toString());
        assertTrue(text.getText().toString().contains("03 / 品质保障"));

        TextView subScene = ProductTests.row(mFragment.mRcv, 3).findViewById(R.id.tv_textpic_industry_title);
        assertEquals("酒店大堂", subScene.getText().toString());
        ((View) subScene.getParent()).performClick();
        // The scene is looked up on the server before ProductListActivty3 starts, so the test
        // waits for the start instead of checking right away.
        ApiTestCalls.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String item = ProductTests.started(ProductListActivty3.class).getStringExtra("item");
        // The item extra is the scene as JSON. Id 11 and its solution page path show the scene was
        // looked up by the sub-scene's id. The JSON is the failure message.
        assertTrue(item, item.contains("\"id\":11") && item.contains("scene/11/solution.html"));
    }

    @Test
    public void sceneWithoutContentShowsNoData() throws InterruptedException {
        // Tab 2 is a scene without content. Its single row has view type 0, the no-data row.
        ProductTests.tabs(mFragment.mVerticaltablayout).get(2).performClick();
        ApiTestCalls.waitFor(() -> mFragment.mAdapter.getItemCount() == 1);
        assertEquals(0, mFragment.mAdapter.getData(0).getViewType());
    }

    @Test
    public void unknownSceneOpensNothing() throws InterruptedException {
        // Id 999 matches no scene.
        mFragment.mPresenter.findSceneById(999);
        // There is no condition to wait for, so fifty rounds of a 10 ms sleep and a looper idle
        // (about half a second) give the reply time to arrive and be handled.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
