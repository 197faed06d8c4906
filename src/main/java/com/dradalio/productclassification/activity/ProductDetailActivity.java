/*
 * Shows one product's detail screen, reached through the /production/ProductDetailActivity route
 * with a pId extra. onResume asks the presenter for the detail, the sales contact, the collection
 * state and the matched-order count. refreshSuccess then rebuilds a vlayout DelegateAdapter,
 * appending blocks of sub-adapters per model section in server order, and fills the share poster
 * data. The presenter drives loading, empty, error and progress views through the view callbacks
 * by numeric loading type. Taps on bottom buttons, images, banners, attachments and the collect
 * icon pass through a single-click aspect. Downloads pass through a permission aspect, each by
 * packing a closure that runs a static body method.
 */
package com.dradalio.productclassification.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dradalio.productclassification.ProductConstants;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.R2;
import com.dradalio.productclassification.adapter.v.ProdtcuEmptyAdapter;
import com.dradalio.productclassification.adapter.v.ProductAttachmentAdapter;
import com.dradalio.productclassification.adapter.v.ProductBannerAdapter;
import com.dradalio.productclassification.adapter.v.ProductContentAdapter;
import com.dradalio.productclassification.adapter.v.ProductImgAdapter;
import com.dradalio.productclassification.adapter.v.ProductLabelsAdapter;
import com.dradalio.productclassification.adapter.v.ProductPartAdapter;
import com.dradalio.productclassification.adapter.v.ProductPriceNameAdpater;
import com.dradalio.productclassification.adapter.v.ProductRelatedAdapter;
import com.dradalio.productclassification.adapter.v.ProductSecondTitleAapter;
import com.dradalio.productclassification.adapter.v.ProductSpecTitleAdapter;
import com.dradalio.productclassification.adapter.v.ProductSpecValueAdapter;
import com.dradalio.productclassification.adapter.v.ProductVideoAdapter;
import com.dradalio.productclassification.bean.AddMatchOrderBean;
import com.dradalio.productclassification.bean.ProductDetailBean2;
import com.dradalio.productclassification.bean.ProductModelDataBean;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.dradalio.productclassification.bean.ProductSpecValueBean;
import com.dradalio.productclassification.dialog.AddOrderDialog;
import com.dradalio.productclassification.mvp.presenter.ProductDetailPresenter;
import com.dradalio.productclassification.mvp.view.ProductDetailView;
import com.dradalio.productclassification.util.LoadingImageView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.ConsulationBean;
import com.belmeria.core.bean.GeneratePosterBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.ProgressDialog;
import com.belmeria.core.dialog.businessDialog.ShareDialog;
import com.belmeria.core.dialog.businessDialog.VideoPlayDialog;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.permission_request.annotation.NeedPermission;
import com.belmeria.core.permission_request.annotation.PermissionCanceled;
import com.belmeria.core.permission_request.annotation.PermissionDenied;
import com.belmeria.core.permission_request.aop.PermissionAspectJ;
import com.belmeria.core.permission_request.bean.PermissionCancelBean;
import com.belmeria.core.permission_request.bean.PermissionDenyBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.log.LogUtils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/production/ProductDetailActivity")
public class ProductDetailActivity extends BaseMvpActivity<ProductDetailPresenter> implements ProductDetailView {

    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;

    /**
     * Shared by the RecyclerView, the DelegateAdapter and the scroll listener that decides whether
     * the back-to-top button shows.
     */
    private VirtualLayoutManager mVirtualLayoutManager;

    /**
     * Last detail received. Read by the add-order dialog, the download-all handler and the section
     * builders.
     */
    private ProductDetailBean2 mProductDetailBean;
    private static final String VIDEO_DIALOG_TAG = "video_dialog";
    private static final String PIC_BROWSER_TAG = "pic_browser";
    private static final String ADDORDER_COUNT = "addorder_count";
    /**
     * Created on the first refreshSuccess and cleared on later ones, so sections never pile up
     * across reloads.
     */
    private DelegateAdapter mAdapter;
    private VideoPlayDialog mVideoPlayDialog;
    private ProductVideoAdapter mProductVideoAdapter;
    private ConsulationBean mConsulationBean;

    // AspectJ 织入所需的连接点信息
    private static Annotation ajc$anno$0;
    /**
     * ajc$tjp_0 describes onViewClicked and ajc$tjp_1 describes requestPermission. ajc$preClinit
     * fills both from the static block, before any tap can build a join point from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Product id taken from the pId extra. It stays -1 when the intent has none, and it is sent
     * with every product query, the add-order entry and the browsing report.
     */
    long pId = -1;
    @BindView(R2.id.tv_download)
    TextView tvDownload; // 下载全部按钮
    private ImageView iv_up;
    @BindView(R2.id.loadingCollectIv)
    LoadingImageView mLoadingCollectIv;
    @BindView(R2.id.tv_peidan_num)
    TextView tvMatchOrderListNum;
    /**
     * Created on the first show of loading type 113, then reused. ProductDetailActivity$16 writes
     * download percentages into it.
     */
    ProgressDialog mProgressDialog;
    /**
     * When the screen was opened or came back, in milliseconds; onStop sends the seconds since.
     */
    private long browsingTime = 0;

    /**
     * Collection state last reported by the presenter. It is passed on as is when the collect icon
     * is tapped.
     */
    boolean isCollected = false;
    /**
     * Share and poster data, rebuilt on each refreshSuccess. The share button does nothing while
     * it is null.
     */
    GeneratePosterBean mPosterBean;
    @BindView(R2.id.iv_callphone)
    ImageView mIvCallphone;

    @BindView(R2.id.cl_bottom)
    ConstraintLayout clBottom;

    @BindView(R2.id.tv_goto_login)
    TextView mTvGotoLogin;

    /**
     * While true, onResume requests the detail, the sales contact and the collection state again.
     * refreshSuccess sets it to false only when a user is logged in, so a guest reloads on every
     * resume, including after logging in elsewhere and coming back.
     */
    private boolean needQueryData = true;

    /**
     * Read from the isFromh5 extra and checked in onDestroy.
     */
    private boolean isFromh5 = false;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join-point descriptions for the two aspect-guarded methods. It runs once
     * from the static initializer, before any instance exists.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.dradalio.productclassification.activity.ProductDetailActivity",
                        "android.view.View", "view", "", "void"), 1140);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "requestPermission",
                        "com.dradalio.productclassification.activity.ProductDetailActivity",
                        "com.dradalio.productclassification.bean.ProductModelDataData", "productAttachmentBean", "",
                        "void"), 1231);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected ProductDetailPresenter getPresenter() {
        return new ProductDetailPresenter(this);
    }

    /**
     * Left empty; the first data request happens in onResume because needQueryData starts as true.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.product_detail));
        Intent intent = this.getIntent();
        browsingTime = System.currentTimeMillis();
        if (intent != null) {
            // Missing extras fall back to -1 for the id and false for the H5 flag.
            pId = intent.getLongExtra("pId", -1);
            isFromh5 = intent.getBooleanExtra("isFromh5",false);
        }
        iv_up = findViewById(R.id.iv_up);
        // Rows inside the list cannot take focus; the RecyclerView keeps it.
        mRcv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mVirtualLayoutManager = new VirtualLayoutManager(mActivity);
        mRcv.setLayoutManager(mVirtualLayoutManager);
        // A dedicated pool that keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 10);
        mRcv.setRecycledViewPool(viewPool);

        // 关闭下拉刷新
        mRefreshLayout.setEnableRefresh(false);

        // 设置重新加载
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryProductDetail(pId);
            }
        });
        // Retrying on the collect icon repeats only the collection-state query, not the whole
        // detail.
        mLoadingCollectIv.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryProductCollectionSate(pId);
            }
        });
        // 收藏按钮
        mLoadingCollectIv.setOnContentClickListener(new ProductDetailActivity$3(this));

        mTvGotoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only runs the login check; its result is not used here.
                CommonUtils.checkLogin(mActivity);
            }
        });

        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRcv.scrollToPosition(0);
            }
        });

        mRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button hides when the first visible row is at position 0 with top 0, because
                // 0*height - 0 = 0. If the list is scrolled 30 px into row 0, the top is -30,
                // which gives 30, so the button shows.
                int firstVisibleItemPosition = mVirtualLayoutManager.findFirstVisibleItemPosition();
                View vh = mVirtualLayoutManager.findViewByPosition(firstVisibleItemPosition);
                int height = vh.getHeight();//这个是单个item的高
                int vh_top = vh.getTop();
                int distance = height * firstVisibleItemPosition;
                if (distance - vh_top == 0) {
                    iv_up.setVisibility(View.GONE);
                } else {
                    iv_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows the bottom bar, hides the go-to-login text and refreshes the
        // matched-order count.
        UserBean userBean = CommonUtils.getUserBean();
        mTvGotoLogin.setVisibility(View.GONE);
        clBottom.setVisibility(View.VISIBLE);
        // A guest sees a count of 0 without any request; a logged-in user's count comes from the
        // presenter.
        if (userBean == null) {
            queryMatchOrderList(0);
        } else {
            // The call button is hidden only for user type 5 and shown for every other type.
            if (userBean.getuType()!=5){
                mIvCallphone.setVisibility(View.VISIBLE);
            }else {
                mIvCallphone.setVisibility(View.GONE);
            }
            mPresenter.queryMatchOrderList();
        }
        // Skipped for a logged-in user after one successful refreshSuccess; see needQueryData.
        if (needQueryData) {
            mPresenter.queryProductDetail(pId);
            // 获取商品对应的销售
            mPresenter.queryConsulation();
            mPresenter.queryProductCollectionSate(pId);
        }


    }

    /**
     * 下载附件
     */
    final void attachmentDownload(ProductModelDataData attachmentBean) {
        File file = new File(CacheUtils.mDownload, attachmentBean.getName());
        // A file with the attachment's name in the download cache directory counts as downloaded
        // only if it is usable and its length equals the reported size; the user must then confirm
        // a new download. Otherwise the download starts at once. For example, a 2048-byte local
        // copy of a 4096-byte attachment downloads without asking.
        if (FileUtils.isUsefulFile(file) && file.length() == attachmentBean.getFileSize()) {
            WaringDialog waringDialog = new WaringDialog(mActivity);
            waringDialog.setTitleText(getString(R.string.tip))
                    .setSureText(getString(R.string.download))
                    .setContentText(getString(R.string.file_areadydownload_tip));
            waringDialog.setCallBack(new SimpleCallBack<String>() {
                @Override
                public void onSure(String data) {
                    super.onSure(data);
                    download(attachmentBean);
                }
            });
            waringDialog.show();
        } else {
            download(attachmentBean);
        }

    }

    // 刷新数据成功---根据model.code 来设置不同的UI
    @Override
    public void refreshSuccess(ProductDetailBean2 mProductDetailBean) {
        this.mProductDetailBean = mProductDetailBean;
        // The first call creates the DelegateAdapter; later calls clear it, so each refresh
        // rebuilds every section from scratch.
        if (mAdapter == null) {
            mAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
        } else {
            mAdapter.clear();
        }
        // 创建Banner适配器，并加入
        List<String> bannerList = null;
        String images = this.mProductDetailBean.getImages();
        // images is a comma-separated list. "a.jpg,b.jpg" gives two banner pages and "a.jpg" gives
        // one. An empty or null string adds no banner and leaves bannerList null.
        if (!TextUtils.isEmpty(images)) {
            if (images.contains(",")) {
                bannerList = CommonUtils.array2List(images.split(","));
            } else {
                bannerList = Collections.singletonList(images);
            }

            ProductBannerAdapter bannerAdapter = new ProductBannerAdapter(mActivity, bannerList, this.mProductDetailBean.getVideo());
            bannerAdapter.setOnBannerItemClickListener(new ProductDetailActivity$7(this));
            mAdapter.addAdapter(bannerAdapter);
        }

        // The first banner image becomes the poster picture; with no banner it stays null.
        String imgPath = null;
        if (CommonUtils.isListNotEmpty(bannerList)) {
            imgPath = bannerList.get(0);
        }
        mPosterBean = new GeneratePosterBean();
        mPosterBean.setPicUrl(imgPath);
        // The poster title joins model number and title with a hyphen; for example, model X1 and
        // title Lamp give X1-Lamp.
        mPosterBean.setTitle(mProductDetailBean.getModelNum()+"-"+mProductDetailBean.getTitle());
        List<ProductModelDataBean> modelDataList = mProductDetailBean.getModelDataList();
        // Every section with the introduction code is visited, so if there are several, the last
        // one's text becomes the poster content.
        for(int i=0;i<modelDataList.size();i++){
            if(modelDataList.get(i).getCode().equals("introduction")){
                mPosterBean.setContent(modelDataList.get(i).getTextContent());
            }
        }

        mPosterBean.setShareUrl(HttpConstants.getShareUrl(mProductDetailBean.getId() + "", 1));
        // 创建商品基本信息适配器，并加入
        ProductPriceNameAdpater priceNameAdpater = new ProductPriceNameAdpater(mActivity
                , String.valueOf(mProductDetailBean.getQuotedPrice())
                , mProductDetailBean.getModelNum()
                , mProductDetailBean.getTitle()
        );
        mAdapter.addAdapter(priceNameAdpater);
        CommonUtils.isListNotEmpty(null);
        // Sections are added in list order, so the screen follows the server's order. Each case
        // appends its own title and content adapters after the price and name block.
        for (int i = 0; i < mProductDetailBean.getModelDataList().size(); i++) {
            ProductModelDataBean modelItem = mProductDetailBean.getModelDataList().get(i);
            switch (modelItem.getCode()) {
                // Unusable entries are removed in place from the model's own lists before anything
                // is shown. If no entry is left, the section adds nothing. Otherwise it adds the
                // title and text, then a spec title and value block for each entry that still has
                // usable specs, then a spacer.
                case "coreSpec": {

                    List<ProductModelDataData> dataList = modelItem.getData();
                    if (CommonUtils.isListNotEmpty(dataList)) {
                        for (Iterator<ProductModelDataData> iterator = dataList.iterator(); iterator.hasNext(); ) {
                            if (!iterator.next().isUsefull()) {
                                iterator.remove();
                            }
                        }
                        if (CommonUtils.isListNotEmpty(dataList)) {

                            mAdapter.addAdapter(new ProductSecondTitleAapter(mActivity, modelItem.getModelName()));
                            mAdapter.addAdapter(new ProductContentAdapter(mActivity, modelItem.getTextContent()));
                            for (ProductModelDataData coreSpecData : dataList) {
                                List<ProductSpecValueBean> specDataList = coreSpecData.getSpecParamList();
                                if (CommonUtils.isListNotEmpty(specDataList)) {
                                    for (Iterator<ProductSpecValueBean> iterator = specDataList.iterator(); iterator.hasNext(); ) {
                                        if (!iterator.next().isUsefull()) {
                                            iterator.remove();
                                        }
                                    }
                                    if (CommonUtils.isListNotEmpty(specDataList)) {
                                        mAdapter.addAdapter(new ProductSpecTitleAdapter(mActivity, coreSpecData.getName()));
                                        mAdapter.addAdapter(new ProductSpecValueAdapter(mActivity, specDataList, mRcv));
                                    }
                                }
                            }
                            mAdapter.addAdapter(new ProdtcuEmptyAdapter(mActivity));
                        }
                    }
                    break;
                }
                // Same filtering and spacer as coreSpec, but without the section text under the
                // title.
                case "spec": {

                    List<ProductModelDataData> dataList = modelItem.getData();
                    if (CommonUtils.isListNotEmpty(dataList)) {
                        for (Iterator<ProductModelDataData> iterator = dataList.iterator(); iterator.hasNext(); ) {
                            if (!iterator.next().isUsefull()) {
                                iterator.remove();
                            }
                        }
                        if (CommonUtils.isListNotEmpty(dataList)) {

                            mAdapter.addAdapter(new ProductSecondTitleAapter(mActivity, modelItem.getModelName()));
                            for (ProductModelDataData specData : dataList) {
                                List<ProductSpecValueBean> specDataList = specData.getSpecParamList();
                                if (CommonUtils.isListNotEmpty(specDataList)) {
                                    for (Iterator<ProductSpecValueBean> iterator = specDataList.iterator(); iterator.hasNext(); ) {
                                        if (!iterator.next().isUsefull()) {
                                            iterator.remove();
                                        }
                                    }
                                    if (CommonUtils.isListNotEmpty(specDataList)) {
                                        mAdapter.addAdapter(new ProductSpecTitleAdapter(mActivity, specData.getName()));
                                        mAdapter.addAdapter(new ProductSpecValueAdapter(mActivity, specDataList, mRcv));
                                    }
                                }
                            }
                            mAdapter.addAdapter(new ProdtcuEmptyAdapter(mActivity));
                        }
                    }
                    break;
                }
                case "propLabel": {

                    List<ProductModelDataData> dataList = modelItem.getData();
                    if (CommonUtils.isListNotEmpty(dataList)) {
                        // Entries are split by type into scenarios and attributes, each shown as a
                        // label block under a fixed title. Entries of any other type are not
                        // shown, and an empty group adds no block.
                        List<ProductModelDataData> scenarios = new ArrayList<>();
                        List<ProductModelDataData> attributes = new ArrayList<>();
                        for (ProductModelDataData data : dataList) {
                            if (data.getType() == ProductConstants.LABEL_SCENARIOS) {
                                scenarios.add(data);
                            } else if (data.getType() == ProductConstants.LABEL_ATTRIBUTE) {
                                attributes.add(data);
                            }
                        }
                        if (CommonUtils.isListNotEmpty(scenarios)) {
                            mAdapter.addAdapter(new ProductLabelsAdapter(mActivity, getString(R.string.applicable_scenarios), scenarios));
                        }
                        if (CommonUtils.isListNotEmpty(attributes)) {
                            mAdapter.addAdapter(new ProductLabelsAdapter(mActivity, getString(R.string.applicable_attribute), attributes));
                        }
                    }

                    break;
                }
                case "parts": {

                    List<ProductModelDataData> dataList = modelItem.getData();
                    // A title and the parts list are added only when the section has data.
                    if (CommonUtils.isListNotEmpty(dataList)) {
                        mAdapter.addAdapter(new ProductSecondTitleAapter(mActivity, modelItem.getModelName()));
                        mAdapter.addAdapter(new ProductPartAdapter(mActivity, dataList));
                    }
                    break;
                }
                case "attachment": {
                    // Unlike other sections, the title and attachment list are added whether or
                    // not the data has entries. Row taps go to ProductDetailActivity$8.
                    List<ProductModelDataData> attachmentList1 = modelItem.getData();
                    ProductAttachmentAdapter attachmentAdapter = new ProductAttachmentAdapter(mActivity, attachmentList1, mRcv);
                    mAdapter.addAdapter(new ProductSecondTitleAapter(mActivity, modelItem.getModelName()));
                    attachmentAdapter.setItemClickListener(new ProductDetailActivity$8(this, attachmentAdapter));
                    mAdapter.addAdapter(attachmentAdapter);
                    tvDownload.setOnClickListener(v -> {
                        mPresenter.findAttachmentPerm(mProductDetailBean.getId(), attachmentList1, ProductDetailActivity.this);

                    });

                    break;
                }
                case "relatePro": {
                    List<ProductModelDataData> dataList = modelItem.getData();

                    // Related products are shown under the section's own name, only when data
                    // exists.
                    if (CommonUtils.isListNotEmpty(dataList)) {
                        mAdapter.addAdapter(new ProductSecondTitleAapter(mActivity, modelItem.getModelName()));

                        mAdapter.addAdapter(new ProductRelatedAdapter(mActivity, dataList, mActivity));
                    }


                    break;
                }

                case "appLabel": {
                    List<ProductModelDataData> dataList = modelItem.getData();
                    List<ProductModelDataData> appLabel = new ArrayList<>();
                    List<ProductModelDataData> attachmentList = new ArrayList<>();
                    // Every entry is copied into a new list and shown as one label block under the
                    // section's own name.
                    if (CommonUtils.isListNotEmpty(dataList)) {
                        for (ProductModelDataData data : dataList) {
                            appLabel.add(data);
                        }
                        if (CommonUtils.isListNotEmpty(appLabel)) {
                            mAdapter.addAdapter(new ProductLabelsAdapter(mActivity, modelItem.getModelName(), appLabel));
                        }
                    }
                    break;
                }

                default: {
                    // Any other code shows its title and text, plus an image list when its images
                    // string is not empty.
                    LogUtils.i("tag", "----其他----");
                    mAdapter.addAdapter(new ProductSecondTitleAapter(mActivity, modelItem.getModelName()));
                    mAdapter.addAdapter(new ProductContentAdapter(mActivity, modelItem.getTextContent()));
                    if (!TextUtils.isEmpty(modelItem.getImages())) {
                        mAdapter.addAdapter(getProductImgAdapter(modelItem.getImages()));
                    }
                }
                break;
            }
        }

        // After all sections, the download-all button is hidden and given a handler that passes a
        // null attachment list to the permission lookup.
        tvDownload.setVisibility(View.GONE);
        tvDownload.setOnClickListener(v -> {
            mPresenter.findAttachmentPerm(mProductDetailBean.getId(), null, this);
        });

        // needQueryData becomes false only when a user is logged in at the time of this refresh.
        if (CommonUtils.getUserBean() != null) {
            needQueryData = false;
        } else {
            needQueryData = true;
        }

        // The adapter is attached last, after every section is in place.
        mRcv.setAdapter(mAdapter);
    }

    /**
     * 下载相关的权限，通过才能下载文件
     *
     * @param data 需要下载的文件对象
     */
    public void download(ProductModelDataData data) {
        // Every download goes through requestPermission, so the permission aspect runs before the
        // presenter starts the transfer.
        requestPermission(data);
    }

    @Override
    public void respSaveBrowsingHistory() {
    }

    private void showAddOrderDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a dialog under the addorder_count tag if present. The count the user picks is
        // sent with pId as a new matched-order entry.
        AddOrderDialog addOrderDialog = (AddOrderDialog) fragmentManager.findFragmentByTag(ADDORDER_COUNT);
        if (addOrderDialog == null) {
            addOrderDialog = new AddOrderDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("ProductListBean", mProductDetailBean);
        addOrderDialog.setArguments(bundle);
        addOrderDialog.setOnCountCallBack(new AddOrderDialog.OnCountCallBack() {
            @Override
            public void onCount(int count) {
                AddMatchOrderBean matchOrderBean = new AddMatchOrderBean(pId, count);
                mPresenter.add2OrderList(matchOrderBean);
            }
        });
        addOrderDialog.show(fragmentManager, ADDORDER_COUNT);
    }

    /**
     * 展示多张图
     * @param images s423dsfsdf.jpg,rrrrrrrrrrrrrr.jpg,4444444444.jpg,nhjythtgyhjuyt.jpg,gbfdgvfdgfdgdfg.jpg
     */
    private ProductImgAdapter getProductImgAdapter(String images) {
        List<String> imgDataList = null;
        // Splits the comma list the same way as the banner, and wires row taps to
        // ProductDetailActivity$13, which opens the picture browser.
        if (images.contains(",")) {
            imgDataList = CommonUtils.array2List(images.split(","));
        } else {
            imgDataList = Collections.singletonList(images);
        }

        ProductImgAdapter imgAdapter = new ProductImgAdapter(mActivity, imgDataList, mRcv);
        imgAdapter.setItemClickListener(new ProductDetailActivity$13(this, imgAdapter));

        return imgAdapter;
    }


    @Override
    public void refreshNoData(String info) {
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(info);
    }

    @Override
    public void refreshFailed(String info) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(info);
    }

    @Override
    public void ReqAttachmentPermisssionSuccess(ProductModelDataData productAttachmentBean) {

    }

    @Override
    public void showLoading(int loadingType) {
        // Maps loading types to widgets. Types 97 and 129 use the common dialog, 33 the full-page
        // loading layout, 17 and 81 the collect icon, and 113 the download progress dialog. Any
        // other type does nothing.
        switch (loadingType) {
            // 通用
            case 97:
            case 129:
                showLoadingDialogCommon();
                break;
            // 普通显示loading布局
            case 33:
                mLoadLayout.showLoading();
                break;
            case 17:
                mLoadingCollectIv.showLoading();
                break;
            case 113: {
                // The progress dialog and its tip are created once and reused for later downloads.
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mActivity);
                    mProgressDialog.setTip(getString(R.string.downloading));
                }
                mProgressDialog.show();
            }
            break;
            case 81: {
                mLoadingCollectIv.showLoading();
            }
            break;

        }
    }

    @Override
    public void dismissLoading(int loadingType) {
        // Mirrors showLoading type by type; type 33 switches the page to its content.
        switch (loadingType) {
            // 通用
            case 97:
            case 129:
                dismissLoadingDialog();
                break;
            // 普通显示loading布局
            case 33:
                mLoadLayout.showContent();
                break;
            case 17:
                mLoadingCollectIv.showContent();
                break;
            case 113:
                mProgressDialog.dismiss();
                break;
            case 81: {
                mLoadingCollectIv.showContent();
            }
            break;
        }
    }

    @Override
    public void queryProductCollectionState(boolean isCollected) {
        // Stores the flag for the next collect tap and swaps the icon between the collected and
        // uncollected images.
        this.isCollected = isCollected;
        mLoadingCollectIv.setImageResource(isCollected ? R.mipmap.icon_collected : R.mipmap.icon_collect);
    }

    @Override
    public void queryProductCollectionStateFailed() {
        mLoadingCollectIv.showError();
    }

    /**
     * 获取到我的销售信息
     */
    @Override
    public void queryConsulation(ConsulationBean consulationBean) {
        this.mConsulationBean = consulationBean;
    }

    @Override
    public void needLogin() {
        // Without a login, the icon always shows the uncollected image.
        mLoadingCollectIv.setImageResource(R.mipmap.icon_collect);
    }

    // 查询已匹配订单信息成功
    @Override
    public void queryMatchOrderList(int listSize) {
        // The count is turned into a string and formatted into the matched-order label.
        tvMatchOrderListNum.setText(getString(R.string.yipeidan_num, String.valueOf(listSize)));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Elapsed seconds use integer division; for example, 95,400 ms gives 95. The report is
        // posted to the Handler's looper rather than sent inline.
        Handler handler=new Handler();        //创建handler对象
        handler.post(new Runnable(){
            public void run(){
                mPresenter.saveBrowsingHistory((System.currentTimeMillis() - browsingTime)/1000,pId);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the clock so that a return after onStop counts only the new visit.
        browsingTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When opened from an H5 page, closing this screen (not a recreation) starts the main
        // activity and clears the task, so the user does not land on an empty back stack.
        if (isFromh5 && isFinishing()){
            ARouter.getInstance().build("/app/MainActivity").withFlags
                    (Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        }
    }

    // 经权限切面申请权限后，再执行 requestPermission_aroundBody2
    @NeedPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    private void requestPermission(ProductModelDataData productAttachmentBean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, productAttachmentBean);
            PermissionAspectJ permissionAspect = PermissionAspectJ.aspectOf();
            Object[] state = {this, productAttachmentBean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ProductDetailActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            // The annotation is read by reflection only on the first call and cached in ajc$anno$0
            // for later calls.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ProductDetailActivity.class
                        .getDeclaredMethod("requestPermission", ProductModelDataData.class)
                        .getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // The aspect receives both the closure and the required permissions. The download body
            // runs only if the aspect proceeds.
            permissionAspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void requestPermission_aroundBody2(ProductDetailActivity activity, ProductModelDataData productAttachmentBean,
            JoinPoint joinPoint) {
        // Starts the download with ProductDetailActivity$16 as the callback. It reports progress
        // and handles error codes for this same attachment.
        activity.mPresenter.downloadAttachMent(activity.pId, productAttachmentBean,
                new ProductDetailActivity$16(activity, productAttachmentBean));
    }

    /**
     * Empty handlers: a cancelled or denied permission request leaves the screen unchanged and
     * starts no download.
     */
    @PermissionCanceled
    public void dealCancelPermission(PermissionCancelBean bean) {
    }

    @PermissionDenied
    public void dealDeniedPermission(PermissionDenyBean bean) {
    }

    // 经防重复点击切面处理后，再执行 onViewClicked_aroundBody0
    @OnClick({R2.id.tv_peidan_num, R2.id.tv_add, R2.id.iv_callphone, R2.id.iv_consult,R2.id.tv_download,R2.id.iv_share,R2.id.iv_more})
    @ViewSingleClick
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ViewSingleClickAspectJ singleClickAspect = ViewSingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            singleClickAspect.singleClick(new ProductDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onViewClicked_aroundBody0(ProductDetailActivity activity, View view, JoinPoint joinPoint) {
        int vId = view.getId();

        // Every listed button needs a passing login check first; when it fails, no branch runs.
        if (CommonUtils.checkLogin(activity)) {

            if (vId == R.id.tv_peidan_num) {
                ARouterUtils.startWithContext(activity.mActivity, "/production/AddMatchOrderActivity");
            } else if (vId == R.id.tv_add) {
                Log.i("tag", "add");
                activity.showAddOrderDialog();
            } else if (vId == R.id.iv_share) {
                // Sharing waits for the poster data set in refreshSuccess; before that, the tap is
                // ignored.
                if (activity.mPosterBean==null){
                    return;
                }
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setOnShareItemClickListener(new ProductDetailActivity$14(activity));
                Bundle bundle = new Bundle();
                bundle.putParcelable("GeneratePosterBean",activity.mPosterBean);
                shareDialog.setArguments(bundle);
                shareDialog.show(activity.getSupportFragmentManager(),"share");
            } else if (vId == R.id.iv_more) {
                // 更多按钮不做处理
            } else if (vId == R.id.iv_callphone) {
                ARouterUtils.startWithActivity(activity.mActivity, "/production/ContactDradalioActivity");
            } else if (vId == R.id.iv_consult) {
                ARouterUtils.startWithActivity(activity.mActivity, "/me/MyConsultActivity");
            }
        }
    }

    // 将切面抛出的受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
