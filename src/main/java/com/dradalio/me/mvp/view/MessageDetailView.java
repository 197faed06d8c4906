/*
 * Query view whose result is a paged RowsPageBean of message entities, plus a detail-query hook.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.message.MessageEntity;
import com.belmeria.core.mvp.base.BaseQueryView;

public interface MessageDetailView extends BaseQueryView<RowsPageBean<MessageEntity>> {

    void queryMessageDetail();

}
