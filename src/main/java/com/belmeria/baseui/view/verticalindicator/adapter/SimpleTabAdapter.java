package com.belmeria.baseui.view.verticalindicator.adapter;

import com.belmeria.baseui.view.verticalindicator.DividerBean;
import com.belmeria.baseui.view.verticalindicator.widget.ITabView;

/**
 * Tells {@link com.belmeria.baseui.view.verticalindicator.VerticalTabLayout} its tabs: how many
 * there are, and each one's title and the line below it. It is read once, when it is set.
 */
public abstract class SimpleTabAdapter {

    /**
     * Number of tabs.
     */
    public abstract int getCount();

    /**
     * Line drawn below the tab at position, or null for none.
     */
    public abstract DividerBean getDividerBean(int position);

    /**
     * Text and looks of the tab at position.
     */
    public abstract ITabView.TabTitle getTitle(int position);
}
