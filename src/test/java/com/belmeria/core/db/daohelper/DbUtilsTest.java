/*
 * Inserts three search-history rows with their times out of order. It sorts the queried list by
 * the bean's own ordering and expects descending time. Finally deleteAll must leave the table
 * empty.
 */
package com.belmeria.core.db.daohelper;

import static org.junit.Assert.assertEquals;

import com.belmeria.core.bean.SearchHistoryBean;
import com.belmeria.core.db.greendao.SearchHistoryBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The search history as SearchPresenter keeps it: saved rows come back newest first, and clearing
 * empties the table.
 */
@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

    @Test
    public void historyListsNewestFirstAndClears() {
        SearchHistoryBeanDao dao = DbUtils.getSearchHistoryBeanDao();
        dao.insert(history("门窗", 1000));
        dao.insert(history("幕墙", 3000));
        dao.insert(history("五金", 2000));

        // The query sets no order, so the sort by SearchHistoryBean's compareTo decides it. Times
        // 3000, 2000 and 1000 put 幕墙, 五金 and 门窗 in that order.
        List<SearchHistoryBean> list = dao.queryBuilder().list();
        Collections.sort(list);
        assertEquals("幕墙", list.get(0).getName());
        assertEquals("五金", list.get(1).getName());
        assertEquals("门窗", list.get(2).getName());

        dao.deleteAll();
        assertEquals(0, dao.queryBuilder().list().size());
    }

    private static SearchHistoryBean history(String name, long time) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setName(name);
        bean.setTime(time);
        return bean;
    }
}
