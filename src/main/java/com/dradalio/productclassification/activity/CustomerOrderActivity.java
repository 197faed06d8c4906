/*
 * Lists customer orders in four tabs and lets the user search them. A pager adapter gets one
 * fragment per tab from the router and passes it an order type in its arguments. setPrimaryItem
 * records the visible page, so the keyboard's done action can call seach on that fragment. The
 * activity also acts as the SearchCallback: seachKey returns the trimmed text of the search field.
 */
package com.dradalio.productclassification.activity;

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
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.R2;
import com.dradalio.productclassification.fragment.CustomerOrderFragment;
import com.belmeria.core.base.activity.BaseActivityImpl;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.utils.SearchCallback;

/**
 * 客户订单列表
 */
@Route(path = "/production/CustomerOrderActivity")
public class CustomerOrderActivity extends BaseActivityImpl implements SearchCallback {
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.tablayout)
    TabLayout mTablayout;
    @BindView(R2.id.viewpager)
    ViewPager mViewpager;

    /**
     * The tab labels. Their count sets the page count, so a new tab needs a label here and a case
     * in getItem.
     */
    private String[] mTitles;
    /**
     * The fragment of the page most recently made primary. It is null until the pager sets one,
     * and a search before that does nothing.
     */
    private Fragment mFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_order;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        setTitleText(getString(R.string.customer_order));
        mEtSearch.setHint(R.string.search_customer_order);
        // The label order must match the position-to-type mapping in getItem.
        mTitles = new String[]{getString(R.string.all), getString(R.string.need_confirm),
                getString(R.string.already_confirmed), getString(R.string.already_canceled)};
        // With false, the tabs are not rebuilt on later notifyDataSetChanged calls on the adapter.
        mTablayout.setupWithViewPager(mViewpager, false);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Position 0 keeps -1 for the "all" tab. Positions 1, 2 and 3 map to types 0, 1
                // and 2. For example, the third tab (position 2) sends type 1.
                int type = -1;
                switch (position) {
                    case 1:
                        type = 0;
                        break;
                    case 2:
                        type = 1;
                        break;
                    case 3:
                        type = 2;
                        break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("CustomerOrderType", type);
                // The router returns a fragment on each call. FragmentPagerAdapter calls getItem
                // only when the fragment manager has no fragment for that position yet.
                Fragment fragment = ARouterUtils.findFragment("/production/CustomerOrderFragment");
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
                // The modulo keeps the index in range. With four titles, position 5 would show the
                // second title.
                return mTitles[position % mTitles.length];
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.setPrimaryItem(container, position, object);
                // The pager calls this whenever the current page settles, so mFragment follows the
                // visible tab.
                mFragment = (Fragment) object;
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action hides the keyboard and starts a search. Returning false
                // leaves the action unconsumed, so the system's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyBoardUtils.hideKeyboard(mActivity);
                    if (mFragment != null && mFragment instanceof CustomerOrderFragment) {
                        ((CustomerOrderFragment) mFragment).seach();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public String seachKey() {
        // Any failure here, such as a null field, is logged and the query becomes an empty string.
        try {
            return mEtSearch.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
