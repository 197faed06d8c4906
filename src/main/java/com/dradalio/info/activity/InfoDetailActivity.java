/*
 * Displays one article and lets the user collect and like it. initEvent reads the article id and
 * title from the intent, and loadData sends three presenter requests for the detail, the collect
 * state and the like state. Their answers come back through the view callbacks, which set
 * isCollect, isLiked and likesCount. Only showCollect and showLike push that state onto the two
 * buttons. A loading code picks the page-wide LoadingLayout for the detail request and a dialog
 * for the collect request; any other code shows nothing.
 */
package com.dradalio.info.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.info.R;
import com.dradalio.info.bean.CollectArticleBean;
import com.dradalio.info.mvp.presenter.InfoDetailPresenter;
import com.dradalio.info.mvp.view.InfoDetailView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.utils.CommonUtils;

/**
 * 资讯详情：文章的标题、作者、时间和正文，收藏（再点取消收藏）和点赞。
 * 参数 id（文章 id）、title、url、images，与列表、收藏和推送所传一致。
 */
@Route(path = "/info/InfoDetailActivity")
public class InfoDetailActivity extends BaseMvpActivity<InfoDetailPresenter> implements InfoDetailView {

    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.tv_article_title)
    TextView mTvArticleTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.wv)
    WebView mWebView;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_like)
    TextView mTvLike;

    /**
     * Article id from the intent, or 0 when the extra is missing; it is sent with every request
     * either way.
     */
    private int id;
    private boolean isCollect;
    private boolean isLiked;
    /**
     * Count on the like button: it is set from the detail answer and raised by one here after a
     * successful like, not read again from the server.
     */
    private int likesCount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected InfoDetailPresenter getPresenter() {
        return new InfoDetailPresenter(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.info_detail_title));
        id = getIntent().getIntExtra("id", 0);
        // The title passed in shows at once, before the detail answers; queryDetail then replaces
        // it with the server's title.
        mTvArticleTitle.setText(getIntent().getStringExtra("title"));
        // Retrying from the error or empty state sends all three requests again, not only the one
        // that failed.
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // Nothing here orders the three answers, so the like count and the like state are kept
        // apart and each answer redraws through showLike.
        mPresenter.findArticleDetailByIdMobile(id);
        mPresenter.findArticleCollectState(id);
        mPresenter.findLikesStatus(id);
    }

    @OnClick({R.id.tv_collect, R.id.tv_like})
    public void onViewClicked(View view) {
        // Both buttons need a logged-in user; when checkLogin returns false, no request is sent.
        if (!CommonUtils.checkLogin(mActivity)) return;
        if (view.getId() == R.id.tv_collect) {
            // 已收藏时同一个请求取消收藏，结果是请求后的收藏状态
            mPresenter.collectArticle(id);
        } else if (!isLiked) {
            // A like is sent only while the article is not liked yet, and there is no unlike, so
            // later taps do nothing.
            mPresenter.addLikesCount(id);
        }
    }

    @Override
    public void queryDetail(CollectArticleBean data) {
        mTvArticleTitle.setText(data.getTitle());
        mTvInfo.setText(data.getAuthor() + "　" + data.getPublishTime());
        // The content is HTML loaded against the API base URL so that relative links and images in
        // it resolve.
        mWebView.loadDataWithBaseURL(HttpConstants.BASE_URL, data.getContent(), "text/html", "UTF-8", null);
        likesCount = data.getLikesCount();
        showLike();
    }

    @Override
    public void collect(boolean isSuccess) {
        // The answer is the state after the request, so the toast tells whether this tap collected
        // or cancelled.
        isCollect = isSuccess;
        showCollect();
        toast(getString(isCollect ? R.string.collect_success : R.string.collect_canceled));
    }

    @Override
    public void queryCollectState(boolean isCollect) {
        this.isCollect = isCollect;
        showCollect();
    }

    @Override
    public void queryLikesStatus(boolean liked) {
        isLiked = liked;
        showLike();
    }

    @Override
    public void liked(Boolean isLiked) {
        // A null answer counts as a failure instead of throwing on unboxing.
        if (Boolean.TRUE.equals(isLiked)) {
            this.isLiked = true;
            likesCount++;
            showLike();
        } else {
            toast(getString(R.string.liked_failed));
        }
    }

    private void showCollect() {
        mTvCollect.setSelected(isCollect);
        mTvCollect.setText(isCollect ? R.string.collected : R.string.collect);
    }

    private void showLike() {
        mTvLike.setSelected(isLiked);
        mTvLike.setText(getString(R.string.like_count, likesCount));
    }

    @Override
    public void refreshSuccess(CollectArticleBean data) {
        // A refresh answer fills the page the same way as a detail answer.
        queryDetail(data);
    }

    @Override
    public void refreshNoData(String tip) {
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(tip);
    }

    @Override
    public void refreshFailed(String tip) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(tip);
    }

    @Override
    public void showLoading(int code) {
        if (code == InfoDetailPresenter.CANCEL_DETAIL) {
            mLoadLayout.showLoading();
        } else if (code == InfoDetailPresenter.CANCEL_COLLECT) {
            showLoadingDialogCommon();
        }
    }

    @Override
    public void dismissLoading(int code) {
        if (code == InfoDetailPresenter.CANCEL_DETAIL) {
            mLoadLayout.showContent();
        } else if (code == InfoDetailPresenter.CANCEL_COLLECT) {
            dismissLoadingDialog();
        }
    }
}
