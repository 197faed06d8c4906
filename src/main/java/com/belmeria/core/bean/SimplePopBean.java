/*
 * Holds the display name of one popup row, exposed only through a getter.
 */
package com.belmeria.core.bean;

/**
 * 弹出列表的一行
 */
public class SimplePopBean {

    private String name;

    public String getName() {
        return name;
    }
}
