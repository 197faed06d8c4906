package com.dradalio.app.mvp.view;

import com.dradalio.app.bean.JournalBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * A query view whose result is the journal list delivered by DradaLioPresenter.
 */
public interface DradalioView extends BaseQueryView<List<JournalBean>> {
}
