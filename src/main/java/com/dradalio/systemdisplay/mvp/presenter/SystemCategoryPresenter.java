/*
 * Loads the categorized system list through the base refresh-list presenter and flattens it into
 * one list for the view. The base class drives the refresh: refreshListQuery supplies the request,
 * and dealRefreshSuccess reshapes the result. That result becomes a header bean from
 * SystemCategoryView, followed by each category row and then its child system rows. The presenter
 * holds two views: the base refresh-list view receives the final list, and the second view
 * supplies only the header.
 */
package com.dradalio.systemdisplay.mvp.presenter;

import com.dradalio.systemdisplay.bean.SystemCategoryBean;
import com.dradalio.systemdisplay.bean.SystemDetailBean;
import com.dradalio.systemdisplay.http.SystemHttpService;
import com.dradalio.systemdisplay.mvp.view.SystemCategoryView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BaseRefreshListPresenter;
import com.belmeria.core.mvp.base.BaseRefreshListView;
import com.belmeria.core.utils.CommonUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemCategoryPresenter extends BaseRefreshListPresenter<SystemCategoryBean> {
    /**
     * Stays null until initService runs, so refreshListQuery depends on initService having been
     * called first.
     */
    private SystemHttpService mService;
    /**
     * Only asked for the header bean; results go to the base class's mView.
     */
    private SystemCategoryView mSystemCategoryView;

    public SystemCategoryPresenter(BaseRefreshListView<SystemCategoryBean> view, SystemCategoryView view2) {
        super(view);
        this.mSystemCategoryView = view2;
    }

    @Override
    protected Observable<BaseBean<List<SystemCategoryBean>>> refreshListQuery(HashMap<String, String> parMap) {
        return mService.querySystemCategoryList(initJsonRequestBody(parMap));
    }

    @Override
    protected void initService() {
        if (mService == null) mService = RetrofitClient.getInstance().create(SystemHttpService.class);
    }

    @Override
    protected void dealRefreshSuccess(List<SystemCategoryBean> resultList) {
        // New beans are built rather than reusing the server items, so each row carries only the
        // fields its view type shows.
        List<SystemCategoryBean> temList = new ArrayList<>();
        temList.add(mSystemCategoryView.headBean());
        SystemCategoryBean categoryBean;
        // resultList must be non-null because size() is called on it directly.
        int size = resultList.size();
        for (int i = 0; i < size; i++) {
            SystemCategoryBean item = resultList.get(i);
            categoryBean = new SystemCategoryBean();
            categoryBean.setId(item.getId());
            // Parent rows use parentId -1 and viewType 10, while children use viewType 5 and their
            // category id as parentId. This is how the rows are told apart in the flat list.
            categoryBean.setParentId(-1);
            // Only the first category starts expanded, so with three categories the rows read
            // true, false, false.
            categoryBean.setExpand(i == 0);
            categoryBean.setParent(true);
            categoryBean.setViewType(10);
            categoryBean.setName(item.getName());
            categoryBean.setImages(item.getImages());
            categoryBean.setDescr(item.getDescr());
            temList.add(categoryBean);
            // A category with a null or empty sysShowList adds only its own row. For example, two
            // categories with 2 and 0 systems give 1 + (1 + 2) + 1 = 5 entries.
            List<SystemDetailBean> detailList = item.getSysShowList();
            if (CommonUtils.isListNotEmpty(detailList)) {
                for (SystemDetailBean detailBean : detailList) {
                    categoryBean = new SystemCategoryBean();
                    categoryBean.setId(detailBean.getId());
                    categoryBean.setParentId(detailBean.getcId());
                    categoryBean.setExpand(false);
                    categoryBean.setParent(false);
                    categoryBean.setViewType(5);
                    categoryBean.setName(detailBean.getTitle());
                    // Child images pass through HttpConstants.getShowPhoto, while parent images
                    // are copied as they are.
                    categoryBean.setImages(HttpConstants.getShowPhoto(detailBean.getImages()));
                    temList.add(categoryBean);
                }
            }
        }
        mView.refreshSuccess(temList);
    }
}
