/*
 * Opens the app database lazily and hands out DAOs from one shared session. getDaoSession is
 * synchronized, so concurrent first calls still create only one session.
 */
package com.belmeria.core.db.daohelper;

import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.db.greendao.DaoMaster;
import com.belmeria.core.db.greendao.DaoSession;
import com.belmeria.core.db.greendao.SearchHistoryBeanDao;

/**
 * 数据库：greenDAO 的 DaoSession 在第一次使用时创建
 */
public class DbUtils {

    private static final String DB_NAME = "dradalio.db";

    private static DaoSession mDaoSession;

    private static synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseUtils.getApp(), DB_NAME);
            // getWritableDb opens or creates the database file named by DB_NAME on the first call,
            // running on the calling thread.
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    /**
     * 搜索历史
     */
    public static SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return getDaoSession().getSearchHistoryBeanDao();
    }
}
