/*
 * Shows a paged, refreshable list of customer orders filtered by an order type from the fragment
 * arguments and by a search key supplied by the host activity. CustomerOrderPresenter receives
 * this fragment, and orderStatus and searchKey expose the current filters. The list refreshes each
 * time the fragment is shown again, and the host can also trigger it through seach. Tapping an
 * order opens its detail screen and passes the order along with its position.
 */
package com.dradalio.productclassification.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.v.CustomerOrderAdapter;
import com.dradalio.productclassification.bean.CustomerOrderBean;
import com.dradalio.productclassification.mvp.presenter.CustomerOrderPresenter;
import com.dradalio.productclassification.mvp.view.CustomerOrderView;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.base.fragment.BaseRefreshLoadMoreFragment2;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.SearchCallback;

import java.util.HashMap;
import java.util.List;

@Route(path = "/production/CustomerOrderFragment")
public class CustomerOrderFragment extends BaseRefreshLoadMoreFragment2<CustomerOrderPresenter,CustomerOrderBean> implements CustomerOrderView {

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_customer_order;
    }
    /**
     * Request code used when starting the order detail screen from an item click.
     */
    private static final int REQ_ITEMCLICK = 51;
    private int currentType = -1;
    @Override
    protected void initEvent(Bundle savedInstance) {
        super.initEvent(savedInstance);
        // It is read after super.initEvent; a missing "CustomerOrderType" leaves -1, and missing
        // arguments make this line throw.
        currentType = getArguments().getInt("CustomerOrderType",-1);
        Log.i(TAG, "currentType:"+currentType);
    }

    @Override
    protected void fragmentShowAgain(boolean isFirst) {
        super.fragmentShowAgain(isFirst);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls setUserVisibleHint(true) again only when the hint is already true, so any
        // visibility handling in that method runs again on each resume of a visible page.
        if (getUserVisibleHint()){
            setUserVisibleHint(true);
        }
    }

    @Override
    protected BaseChildDifferDelegateAdapter<CustomerOrderBean> createLogiAdapter(List<CustomerOrderBean> dataList) {
        CustomerOrderAdapter adapter = new CustomerOrderAdapter(mActivity, dataList, mRcv);
        adapter.setItemClickListener(new OnVItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, View rootView, int position) {
                CustomerOrderBean customerOrderBean = mLogicAdapter.getData(position);
                Bundle bundle = new Bundle();
                // The position is sent together with the order so the detail screen can identify
                // which row it came from.
                bundle.putParcelable("CustomerOrderBean",customerOrderBean);
                bundle.putInt("position", position);
                ARouterUtils.startWithActivity(mActivity,"/production/CustomerOrderDetailActivity",bundle,REQ_ITEMCLICK);
            }
        });
        return adapter;
    }



    @Override
    protected CustomerOrderPresenter getPresenter() {
        return new CustomerOrderPresenter(this,this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public HashMap<String, String> queryParams() {
        // No parameters are added here; the filters are exposed separately through orderStatus and
        // searchKey.
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * Public entry point for the host to reload the list after its search text changes.
     */
    public void seach(){
        refresh();
    }

    @Override
    public String searchKey() {
        // The key comes from the host activity only when it implements SearchCallback; otherwise
        // the search is an empty string.
        if (mActivity != null && mActivity instanceof SearchCallback){
            return ((SearchCallback)mActivity).seachKey();
        }
        return "";
    }

    @Override
    public int orderStatus() {
        return currentType;
    }


}
