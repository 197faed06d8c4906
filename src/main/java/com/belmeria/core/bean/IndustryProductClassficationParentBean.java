/*
 * Describes one industry scene with its image, web page links and VR link. It implements
 * Serializable, so the whole object can be put into an Intent extra or a Bundle. Every field is
 * read-only here.
 */
package com.belmeria.core.bean;

import java.io.Serializable;

/**
 * 行业场景：名称、图片、场景介绍与解决方案（网页地址）以及 VR 地址
 */
public class IndustryProductClassficationParentBean implements Serializable {

    private int id;
    private String name;
    private String images;
    private String introduction;
    private String solution;
    private String vrUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    /**
     * 场景介绍的网页地址
     */
    public String getIntroduction() {
        return introduction;
    }

    /**
     * 解决方案的网页地址
     */
    public String getSolution() {
        return solution;
    }

    /**
     * VR 全景地址，为空时不可查看
     */
    public String getVrUrl() {
        return vrUrl;
    }
}
