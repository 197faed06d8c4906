/*
 * Typed settings interface tagged by @SpConfig, holding one boolean flag plus key removal and
 * clearing.
 */
package com.belmeria.core;

import com.belmeria.core.utils.spconfig.SpConfig;

@SpConfig(spName = "AppSpConfig")
public interface AppSpConfig {
    void setNotFirstIn(boolean value);

    boolean isNotFirstIn();

    void remove(String key);

    void clear();
}
