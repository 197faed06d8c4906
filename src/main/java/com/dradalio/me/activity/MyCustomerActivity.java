/*
 * Shows the user's customers in five tabs that share one search box. initEvent builds the tab
 * titles and attaches a pager adapter that creates one routed fragment per tab, each with a
 * "CustomerType" argument. The adapter records the page the pager makes primary in mFragment.
 * Pressing done on the keyboard hides it and asks that primary fragment, when it is a
 * MyCustomerFragment, to search. The query text is read back through seachKey.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.fragment.MyCustomerFragment;
import com.belmeria.core.base.activity.BaseActivityImpl;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.utils.SearchCallback;

@Route(path = "/me/MyCustomerActivity")
public class MyCustomerActivity extends BaseActivityImpl implements SearchCallback {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Tab titles in tab order. The array's length of 5 sets the page count and the modulo in
     * getPageTitle.
     */
    private String[] mTitles;
    /**
     * The page the pager last made primary. It is null until the first setPrimaryItem call, and
     * the search action reaches only this page.
     */
    private Fragment mFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        setTitleText(getString(R.string.my_customer));
        mEtSearch.setHint(R.string.search_my_customer);
        mTitles = new String[]{getString(R.string.all), getString(R.string.indidual), getString(R.string.indidual_vip),
                getString(R.string.business), getString(R.string.business_vip)};
        mTablayout.setupWithViewPager(mViewpager, false);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Maps the tab position to the type given to the fragment. Position 0 and any
                // out-of-range position give -1, and positions 1 to 4 pass the same number: for
                // example, the third tab (position 2) yields 2.
                int customerType;
                switch (position) {
                    case 0:
                        customerType = -1;
                        break;
                    case 1:
                        customerType = 1;
                        break;
                    case 2:
                        customerType = 2;
                        break;
                    case 3:
                        customerType = 3;
                        break;
                    case 4:
                        customerType = 4;
                        break;
                    default:
                        customerType = -1;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("CustomerType", customerType);
                // Each call builds a new fragment from the router path and casts it.
                // FragmentPagerAdapter keeps the fragments it has created in the fragment manager,
                // so getItem runs only for pages it has not created yet.
                Fragment fragment = (Fragment) ARouterUtils.findFragment("/me/MyCustomerFragment");
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the index inside the array: for example, position 6 would give
                // mTitles[1].
                return mTitles[position % mTitles.length];
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.setPrimaryItem(container, position, object);
                // ViewPager passes the current page object here, so mFragment follows the visible
                // tab after each swipe.
                mFragment = (Fragment) object;
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action triggers a search; every other editor action does nothing
                // here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyBoardUtils.hideKeyboard(mActivity);
                    if (mFragment != null && mFragment instanceof MyCustomerFragment) {
                        ((MyCustomerFragment) mFragment).seach();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public String seachKey() {
        // Returns the trimmed query, so "  abc " becomes "abc". If reading the field throws, the
        // stack trace is printed and the empty string is returned.
        String key = "";
        try {
            key = mEtSearch.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }
}
