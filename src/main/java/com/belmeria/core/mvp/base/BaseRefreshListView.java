package com.belmeria.core.mvp.base;

import java.util.HashMap;
import java.util.List;

/**
 * 刷新列表view接口
 * Description: BaseRefreshListView
 */

public interface BaseRefreshListView<T> extends BaseQueryView<List<T>> {

    /**
     * 查询参数
     * @return
     */
    HashMap<String,String> queryParams();
}
