package com.belmeria.core.bean;

import java.util.List;

/**
 * 分页列表数据，对应请求参数 page（页码，从 1 开始）和 rows（每页条数）。
 * <p>
 * 服务器返回的字段：
 * <ul>
 * <li>list：本页数据</li>
 * <li>total：全部数据的总条数</li>
 * <li>page：本页页码</li>
 * <li>rows：每页条数</li>
 * </ul>
 * 例如 total=100、rows=40 时，第 1、2 页还有下一页，第 3 页（page * rows = 120 &gt;= 100）没有更多数据。
 */
public class RowsPageBean<D> {

    private List<D> list;
    private int total;
    private int page;
    private int rows;

    public List<D> getList() {
        return list;
    }

    /**
     * 全部数据的总条数
     */
    public int getTotal() {
        return total;
    }

    /**
     * 下一页的页码
     */
    public int getNextPage() {
        // Assumes page is the current 1-based page; a missing page (0) yields 1.
        return page + 1;
    }

    /**
     * 已加载到最后一页（前 page 页的条数已达到总条数）
     */
    public boolean noMoreData() {
        // With rows 0 the product is 0, so this holds only when total is 0 or less. Example: page
        // 2, rows 40, total 100 gives 80 < 100, so more data follows.
        return page * rows >= total;
    }
}
