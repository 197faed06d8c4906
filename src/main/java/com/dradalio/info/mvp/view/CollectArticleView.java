/*
 * Receives the articles whose collection a presenter successfully cancelled.
 */
package com.dradalio.info.mvp.view;

import com.dradalio.info.bean.CollectArticleBean;

import java.util.List;

public interface CollectArticleView {
    void cancelCollectSuccess(List<CollectArticleBean> list);
}
