/*
 * Shows a paged, refreshable list of products that belong to one scene, with loading handled by
 * the BaseRefreshLoadMoreFragment2 base and ComplementaryProductsPresenter. The scene bean from
 * the arguments provides the sceneId query parameter. The list is refreshed every time the
 * fragment is shown again. Tapping a product opens the product detail screen with the product id.
 */
package com.dradalio.productclassification.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ProductListAdapter;
import com.dradalio.productclassification.mvp.presenter.ComplementaryProductsPresenter;
import com.dradalio.productclassification.mvp.view.ComplementaryProductsView;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.base.fragment.BaseRefreshLoadMoreFragment2;
import com.belmeria.core.bean.IndustryProductClassficationParentBean;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.router.ARouterUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The constructor with the bean also puts it in the arguments, so the system can recreate the
 * fragment through the empty constructor; the lint warning is suppressed.
 */
@SuppressLint("ValidFragment")
public class ComplementaryProductsFragment extends BaseRefreshLoadMoreFragment2<ComplementaryProductsPresenter,ProductListBean> implements ComplementaryProductsView {
    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_complementary_products;
    }

    /**
     * Read back from the arguments in initEvent; queryParams dereferences it, so it must not be null.
     */
    private IndustryProductClassficationParentBean currentBean;

    @Override
    protected void initEvent(Bundle savedInstance) {
        // This runs before super.initEvent so the field is already set while the base class does
        // its own setup in that call; after the system rebuilds the fragment through the empty
        // constructor, this is the only place it is restored.
        currentBean = (IndustryProductClassficationParentBean) getArguments().getSerializable("currentBean");
        super.initEvent(savedInstance);
    }

    @Override
    protected ComplementaryProductsPresenter getPresenter() {
        return new ComplementaryProductsPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void fragmentShowAgain(boolean isFirst) {
        super.fragmentShowAgain(isFirst);
        // Refreshes whether or not this is the first showing, so returning to the tab always
        // reloads the list from the first page.
        refresh();
    }


    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> params = new HashMap<>();
        // The id is turned into a string by concatenation, for example an id of 12 gives sceneId
        // "12".
        params.put("sceneId",""+currentBean.getId());
        return params;
    }

    @Override
    protected BaseChildDifferDelegateAdapter<ProductListBean> createLogiAdapter(List<ProductListBean> dataList) {
        ProductListAdapter adapter = new ProductListAdapter(mActivity, dataList, mRcv);
        adapter.setItemClickListener(new OnVItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, View rootView, int position) {
                // The product is fetched from mLogicAdapter by position rather than from the
                // dataList passed to this method.
                ProductListBean productListBean = mLogicAdapter.getData(position);
                Bundle bundle= new Bundle();
                // The product id is sent as a long under "pId" for the detail route.
                bundle.putLong("pId",productListBean.getId());
                ARouterUtils.startWithActivity(mActivity,"/production/ProductDetailActivity",bundle);
            }
        });
        return adapter;
    }

    @Override
    public void findAllSceneFailed(String msg) {

    }

    @Override
    public void findAllSceneEmpty(String msg) {

    }

    @Override
    public void findAllProBySceneId(List<ProductListBean> successData) {

    }

    @Override
    public void findAllProBySceneIdFailed(String msg) {

    }

    @Override
    public void findAllProBySceneIdEmpty(String msg) {

    }

    public ComplementaryProductsFragment() {
    }

    @SuppressLint("ValidFragment")
    public ComplementaryProductsFragment(IndustryProductClassficationParentBean currentBean) {
        this.currentBean = currentBean;
        Bundle args = new Bundle();
        args.putSerializable("currentBean", currentBean);
        setArguments(args);
    }


}
