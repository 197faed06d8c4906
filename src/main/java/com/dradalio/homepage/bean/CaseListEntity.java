package com.dradalio.homepage.bean;

/**
 * 一个项目案例：名称和案例页面地址。
 */
public class CaseListEntity {
    private String name;
    private String url;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Returns an empty string, never null, when the server omits the page address.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }
}
