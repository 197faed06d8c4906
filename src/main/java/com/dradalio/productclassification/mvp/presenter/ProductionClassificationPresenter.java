/*
 * Loads the product category tree in two steps: queryProductIndexList fetches the top-level
 * categories, and queryProductDetail takes one of them and fetches its sub-categories. Both calls
 * create the lazily built HTTP service and show a loading state keyed by a request code. On reply
 * they update the view only while it is still attached. The detail reply is flattened into a
 * single list of header, group-title and child rows for the view.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductClassificationBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.ProductionClassificationView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 商品分类
 * </pre>
 */
public class ProductionClassificationPresenter extends BasePresenter<ProductionClassificationView> {

    /**
     * Request codes are passed to showLoading and dismissLoading so the view can tell which of the
     * two queries a loading state belongs to.
     */
    public static final int QUERY_PRODUCT_INDEX = 0x11;
    public static final int QUERY_PRODUCTDETAIL = 0x21;

    private ProductHttpService mHttpService;

    public ProductionClassificationPresenter(ProductionClassificationView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mHttpService == null) {
            mHttpService = RetrofitClient.getInstance().create(ProductHttpService.class);
        }

    }

    /**
     * 商品分类一级列表
     */
    public void queryProductIndexList() {
        initService();
        mView.showLoading(QUERY_PRODUCT_INDEX);
        HashMap<String, String> params = new HashMap<>();
        // Only one filter is sent, isSystem fixed at "0". The map is turned into a JSON body by
        // initJsonRequestBody.
        params.put("isSystem","0");
        RxUtils.rxThread(mHttpService.queryProductIndexList(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<List<ProductClassficationParentBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<ProductClassficationParentBean> productIndex) {
                        // Callbacks that arrive after the view has detached are dropped, including
                        // the dismissLoading call.
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_PRODUCT_INDEX);
                            // A null or empty list goes to the empty-state callback with the
                            // shared no-data string instead of being passed on as a list.
                            if (CommonUtils.isListEmpty(productIndex)) {
                                mView.queryProductIndexEmpty(ViewUtils.getString(R.string.nodata));
                            } else {
                                mView.queryProductIndex(productIndex);
                            }
                        }
                    }
                    @Override
                    protected void onNetServerError(BaseBean listBaseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_PRODUCT_INDEX);
                            // A server or network error ends loading and passes the response's
                            // message to the view.
                            mView.queryProductIndexFailed(listBaseBean.getMsg());
                        }
                    }
                });
    }


    public void queryProductDetail(final ProductClassficationParentBean productIndexBean) {
        // A null parent sends no request; only a pull-to-refresh that is showing is finished.
        if (productIndexBean == null) {
            mView.dismissLoading(QUERY_PRODUCTDETAIL);
            return;
        }
        initService();
        mView.showLoading(QUERY_PRODUCTDETAIL);
        HashMap<String, String> params = new HashMap<>();
        // The numeric id is converted to text by string concatenation.
        params.put("id", productIndexBean.getId() + "");
        RxUtils.rxThread(mHttpService.queryProductClassificationList(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<List<ProductClassificationBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<ProductClassificationBean> datas) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_PRODUCTDETAIL);
                            // The result starts with a header row copied from the chosen parent.
                            // Each group then adds a title row followed by its children. For
                            // example, groups A (children a1, a2) and B (child b1) give [parent,
                            // A, a1, a2, B, b1], which is six rows; an empty reply gives only the
                            // parent row.
                            List<ProductClassificationBean> classification = new ArrayList<>();
                            ProductClassificationBean product = new ProductClassificationBean();
                            product.setId(productIndexBean.getId());
                            product.setName(productIndexBean.getName());
                            product.setImages(productIndexBean.getImages());
                            product.setDescr(productIndexBean.getDescr());
                            // The header row is marked with view type -10 and group title rows
                            // with 25. Child rows are added unchanged.
                            product.setViewType(-10);
                            classification.add(product);
                            for (ProductClassificationBean proClass : datas) {
                                // Title rows carry only the group name; no id or image is copied.
                                ProductClassificationBean bean = new ProductClassificationBean();
                                bean.setViewType(25);
                                bean.setName(proClass.getName());
                                classification.add(bean);
                                classification.addAll(proClass.getChildren());
                            }
                            mView.queryProductClassfication(classification);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_PRODUCTDETAIL);
                            mView.queryProductClassficationFailed(baseBean.getMsg());
                        }
                    }

                });

    }


}
