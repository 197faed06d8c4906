/*
 * View with a single callback tied to saving a consultation.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

public interface MyConsultDetailView extends BaseView {

    void reqSaveConsulation();
}
