/*
 * Receives article detail, collect and like results; unlike the boolean callbacks, liked takes a
 * Boolean that may be null.
 */
package com.dradalio.info.mvp.view;

import com.dradalio.info.bean.CollectArticleBean;
import com.belmeria.core.mvp.base.BaseQueryView;

public interface InfoDetailView extends BaseQueryView<CollectArticleBean>{
    void queryDetail(CollectArticleBean data);
    void collect(boolean isSuccess);
    void queryCollectState(boolean isCollect);
    void queryLikesStatus(boolean liked);
    void liked(Boolean isLiked);
}
