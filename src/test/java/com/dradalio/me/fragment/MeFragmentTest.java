/*
 * Hosts the me tab for a signed-in user and for a guest, and checks its labels and the routes its
 * rows take.
 */
package com.dradalio.me.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belmeria.core.utils.CommonUtils;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The me tab: the user's name, type, authentication state and unread count, and where its rows
 * lead.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    @Test
    public void showsUserAndOpensRows() throws Exception {
        // For the seeded user of this number, the tab is expected to show a user type, the
        // authentication-detail text and two unread messages.
        MeTests.login("13800000004");
        MeFragment fragment = MeTests.host(new MeFragment());
        View root = fragment.getView();

        assertEquals("陈建国", MeTests.text(fragment.getActivity(), R.id.tv_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_usertype).getVisibility());
        assertEquals("认证详情", MeTests.text(fragment.getActivity(), R.id.tv_authen_state));
        // The customer row is hidden for this user.
        assertEquals(View.GONE, root.findViewById(R.id.tv_my_customer).getVisibility());
        assertEquals("2", MeTests.text(fragment.getActivity(), R.id.tv_xiaoxi_count));

        MeTests.tap(root.findViewById(R.id.tv_browsing_history));
        MeTests.assertRoutedTo("/me/BrowseHistoryActivity");
        MeTests.tap(root.findViewById(R.id.tv_collection));
        MeTests.assertRoutedTo("/production/ProductCollectActivity");
    }

    @Test
    public void leadsAGuestToLoginForRowsOfAUser() throws Exception {
        // logout routes to login by itself, so that route is asserted before the tab is shown.
        CommonUtils.logout();
        MeTests.assertRoutedTo("/login/LoginActivity");
        View root = MeTests.host(new MeFragment()).getView();
        // Each of these rows needs a signed-in user, so for a guest every tap routes to login
        // instead.
        for (int row : new int[]{R.id.tv_collection, R.id.tv_browsing_history, R.id.tv_collect_articles}) {
            MeTests.tap(root.findViewById(row));
            MeTests.assertRoutedTo("/login/LoginActivity");
        }
    }
}
