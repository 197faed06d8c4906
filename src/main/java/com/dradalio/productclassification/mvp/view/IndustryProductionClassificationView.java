package com.dradalio.productclassification.mvp.view;

import com.dradalio.productclassification.bean.IndustryProductClassficationBean;
import com.belmeria.core.mvp.base.BaseView;

import java.util.List;

/**
 * 行业场景分类 view: the scenes for the tabs and one scene looked up by id.
 */
public interface IndustryProductionClassificationView extends BaseView {
    /**
     * The scenes for the tabs. An empty result comes through findAllSceneEmpty instead.
     */
    void findAllScene(List<IndustryProductClassficationBean> list);

    void findAllSceneEmpty(String msg);

    void findAllSceneFailed(String msg);

    /**
     * The scene a sub-scene row stands for, to be opened.
     */
    void findSceneById(IndustryProductClassficationBean sceneBean);

    /**
     * The entries for the chosen scene arrive as scene beans, not product beans.
     */
    void findAllProBySceneId(List<IndustryProductClassficationBean> list);

    void findAllProBySceneIdEmpty(String msg);

    void findAllProBySceneIdFailed(String msg);
}
