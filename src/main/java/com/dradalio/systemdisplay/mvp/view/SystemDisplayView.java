/*
 * Query view for the top-level system display list, adding nothing to BaseQueryView.
 */
package com.dradalio.systemdisplay.mvp.view;

import com.dradalio.systemdisplay.bean.SystemDisplayBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

public interface SystemDisplayView extends BaseQueryView<List<SystemDisplayBean>> {
}
