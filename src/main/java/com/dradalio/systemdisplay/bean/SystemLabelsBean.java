package com.dradalio.systemdisplay.bean;

/**
 * One label of a system detail, an element of SystemDetailBean's labelList. The name is returned
 * as received and may be null.
 */
public class SystemLabelsBean {

    /**
     * No setter; stays null unless a value is filled in.
     */
    private String name;

    public String getName() {
        return name;
    }
}
