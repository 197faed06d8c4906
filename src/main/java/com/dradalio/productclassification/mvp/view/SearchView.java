package com.dradalio.productclassification.mvp.view;

import com.belmeria.core.bean.SearchHistoryBean;

import java.util.List;

/**
 * 商品搜索 view: the key typed and the search history kept on the device.
 */
public interface SearchView {
    String getSearchKey();

    void getSearchHistory(List<SearchHistoryBean> list);

    /**
     * Empty and error are separate, so an empty history does not count as a failure.
     */
    void getSearchHistoryEmpty();

    void getSearchHistoryError();

    void clearSearchHistorySuccess();
}
