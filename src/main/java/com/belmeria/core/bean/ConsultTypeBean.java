/*
 * Holds one consultation type name, exposed only through a getter.
 */
package com.belmeria.core.bean;

/**
 * 咨询类型
 */
public class ConsultTypeBean {

    private String name;

    public String getName() {
        return name;
    }
}
