/*
 * Runtime-retained annotation giving a SharedPreferences file name through spName.
 */
package com.belmeria.core.utils.spconfig;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * sp文件配置类注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SpConfig {
    String spName();
}
