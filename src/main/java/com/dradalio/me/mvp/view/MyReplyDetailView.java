/*
 * BaseView with a single reply callback for the reply detail screen.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

public interface MyReplyDetailView extends BaseView {

    void reqReply();
}
