package com.dradalio.productclassification.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * One sub-scene of an industry scene, also used for the rows of the scene list: viewType picks the
 * row (1 advantages title, 2 advantages text, 3 scenes title, 4 a sub-scene, 0 no data) and open
 * is the advantages row's expanded state. Its JSON reads as the core scene bean (id, name, images,
 * introduction, solution), so it can be handed on under "item".
 */
public class IndustryBean {
    private int id;
    private String name;
    private String images;
    private String introduction;
    private String solution;
    /**
     * 0 by default, so a bean read from JSON without viewType becomes the no-data row.
     */
    private int viewType;
    /**
     * Not part of equals, so changing only this leaves an equal bean and the caller has to redraw
     * the row.
     */
    private boolean open;
    private List<XTYSBean> systemAdvantages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // Null becomes "" here, but equals compares the raw fields. A null name and an empty name
        // look alike yet are not equal.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Unlike the text getters, this can return null.
     */
    public List<XTYSBean> getSystemAdvantages() {
        return systemAdvantages;
    }

    public void setSystemAdvantages(List<XTYSBean> systemAdvantages) {
        this.systemAdvantages = systemAdvantages;
    }

    /**
     * The row shown: id, type, name and image. The expanded state does not count.
     */
    @Override
    public boolean equals(Object obj) {
        // Null fails this check and gives false.
        if (!(obj instanceof IndustryBean)) {
            return false;
        }
        IndustryBean data = (IndustryBean) obj;
        // Introduction, solution and the advantages are left out, so a change in them alone keeps
        // the bean equal.
        return id == data.id && viewType == data.viewType
                && TextUtils.equals(name, data.name) && TextUtils.equals(images, data.images);
    }

    @Override
    public int hashCode() {
        // Only id, which equal beans always share.
        return id;
    }

    /**
     * 系统优势: a title and its text.
     */
    public static class XTYSBean {
        private String title;
        private String content;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
