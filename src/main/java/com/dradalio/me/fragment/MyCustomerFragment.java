/*
 * A paged customer list that refreshes and loads more through MyCustomerPresenter. The fragment
 * reads a customer type from its arguments and takes the search text from its host activity. The
 * presenter pulls its query inputs back through searchKey and customerType, so both answer
 * whenever a refresh runs. Tapping a row opens one of two detail screens, chosen by the customer's
 * uType, and passes the bean along as a parcelable.
 */
package com.dradalio.me.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.adapter.MyCustomerAdapter;
import com.dradalio.me.mvp.presenter.MyCustomerPresenter;
import com.dradalio.me.mvp.view.MyCustomerView;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.base.fragment.BaseRefreshLoadMoreFragment2;
import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.SearchCallback;

import java.util.HashMap;
import java.util.List;

@Route(path = "/me/MyCustomerFragment")
public class MyCustomerFragment extends BaseRefreshLoadMoreFragment2<MyCustomerPresenter,CustomerBean> implements MyCustomerView
{

    /**
     * Stays -1 when no "CustomerType" argument is supplied, and customerType returns it unchanged.
     */
    private int currentType = -1;

    @Override
    protected MyCustomerPresenter getPresenter()
    {
        return new MyCustomerPresenter(this,this);
    }

    @Override
    protected int getCreateViewId()
    {
        return R.layout.fragment_my_customer;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState)
    {
        super.initEvent(savedInstanceState);

        // Arguments must be set before this runs, since getArguments() returns null for a fragment
        // created without a Bundle.
        currentType = getArguments().getInt("CustomerType",-1);
        Log.i(TAG,"currentType:"+currentType);
    }

    @Override
    public HashMap<String, String> queryParams()
    {
        return new HashMap<>();
    }

    @Override
    protected void loadData()
    {

    }

    /**
     * Each return to this fragment reloads the list, whatever the value of dataChanged.
     */
    @Override
    protected void fragmentShowAgain(boolean dataChanged)
    {
        super.fragmentShowAgain(dataChanged);
        refresh();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-applies the visible hint only when the fragment is already marked visible, so a
        // hidden fragment is not made visible on resume.
        if(getUserVisibleHint())
            setUserVisibleHint(true);
    }

    @Override
    protected BaseChildDifferDelegateAdapter<CustomerBean> createLogiAdapter(List<CustomerBean> data)
    {
        MyCustomerAdapter adapter=new MyCustomerAdapter(mActivity,data,mRcv);
        adapter.setItemClickListener(new OnVItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, View view, int itemPos)
            {
                CustomerBean bean=(CustomerBean) mLogicAdapter.getData(itemPos);
                int uType=bean.getuType();

                // uType 1 or 2 opens the individual customer screen and 3 or 4 opens the business
                // one. Any other value does nothing.
                switch (uType)
                {
                    case 1:
                    case 2:
                        Bundle iBundle=new Bundle();
                        iBundle.putParcelable("CustomerBean",bean);
                        ARouterUtils.startWithActivity(mActivity,"/me/IndividualCustomerActivity",iBundle);
                        break;
                    case 3:
                    case 4:
                        Bundle bBundle=new Bundle();
                        bBundle.putParcelable("CustomerBean",bean);
                        ARouterUtils.startWithActivity(mActivity,"/me/BusinessCustomerActivity",bBundle);
                        break;
                }
            }
        });
        return adapter;
    }

    public void seach()
    {
        // Re-runs the query so the presenter reads the current searchKey.
        refresh();
    }


    @Override
    public String searchKey() {
        // Falls back to an empty key when the host activity does not implement SearchCallback.
        if(mActivity!=null&&mActivity instanceof SearchCallback)
        {
            return ((SearchCallback) mActivity).seachKey();
        }
        else {
            return "";
        }

    }


    @Override
    public int customerType()
    {
        return currentType;
    }
}
