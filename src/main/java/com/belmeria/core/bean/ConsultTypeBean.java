package com.belmeria.core.bean;

/**
 * 咨询分类
 */
public class ConsultTypeBean {

    private String name;

    public String getName() {
        return name;
    }
}
