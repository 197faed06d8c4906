/*
 * Keeps a url and a name; the getters turn a stored null into an empty string, while the
 * constructor and setters store whatever they receive, null included.
 */
package com.dradalio.homepage.bean;

public class HomePageDataBean {
    private String url;
    private String name;

    public HomePageDataBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return null == url ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
