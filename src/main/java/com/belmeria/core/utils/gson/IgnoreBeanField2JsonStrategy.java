/*
 * Makes Gson skip any field, and any class, that carries IgnoreBeanField2Json at runtime.
 */
package com.belmeria.core.utils.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * 控制忽略哪些字段的序列化
 */

public class IgnoreBeanField2JsonStrategy implements ExclusionStrategy  {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(IgnoreBeanField2Json.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz.getAnnotation(IgnoreBeanField2Json.class) != null;
    }
}
