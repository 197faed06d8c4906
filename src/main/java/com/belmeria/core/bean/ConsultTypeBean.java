package com.belmeria.core.bean;

/**
 * Placeholder for core-a (compile-only): a consultation type.
 */
public class ConsultTypeBean {
    private String name;

    public String getName() {
        return name;
    }
}
