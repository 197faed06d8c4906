/*
 * Fixes the base defaults for subclasses: a transparent status bar and a visible navigation bar.
 */
package com.belmeria.core.base.activity;

public abstract class BaseActivityImpl extends BaseActivity {

    @Override
    public boolean userStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean hideNavigationBar() {
        return false;
    }


}
