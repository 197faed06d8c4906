package com.belmeria.baseui.refreshlayout.api;

/**
 * The refresh layout as its listeners receive it: tells a listener which layout fired when one
 * listener serves several. {@link com.belmeria.baseui.refreshlayout.SmartRefreshLayout} passes
 * itself.
 */
public interface RefreshLayout {
}
