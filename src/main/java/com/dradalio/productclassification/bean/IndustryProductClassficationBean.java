/*
 * Extends the parent classification bean with two lists: system advantages as
 * IndustryBean.XTYSBean items and sub-scenes as IndustryBean items. Both getters return the stored
 * list unchanged, so they may return null.
 */
package com.dradalio.productclassification.bean;

import com.belmeria.core.bean.IndustryProductClassficationParentBean;

import java.util.List;

public class IndustryProductClassficationBean extends IndustryProductClassficationParentBean {

    private List<IndustryBean.XTYSBean> systemAdvantages;
    private List<IndustryBean> subScenes;

    public List<IndustryBean.XTYSBean> getSystemAdvantages() {
        return systemAdvantages;
    }

    public void setSystemAdvantages(List<IndustryBean.XTYSBean> systemAdvantages) {
        this.systemAdvantages = systemAdvantages;
    }

    public List<IndustryBean> getSubScenes() {
        return subScenes;
    }

    public void setSubScenes(List<IndustryBean> subScenes) {
        this.subScenes = subScenes;
    }
}
