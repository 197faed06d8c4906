/*
 * Holds one module entry whose only value, path, is read through its getter.
 */
package com.belmeria.core.bean;

/**
 * assets/Application.json 中的一项：{"path":"模块 IApplication 的完整类名"}
 */
public class ApplicationBean {

    private String path;

    public String getPath() {
        return path;
    }
}
