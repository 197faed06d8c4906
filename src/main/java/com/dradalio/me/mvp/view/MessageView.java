/*
 * Query view for a message list. Besides the query hook, it receives the fetched list, whose
 * handler stops refresh or load-more.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.message.MessageEntity;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 我的消息
 * <p>
 */
public interface MessageView extends BaseQueryView<List<MessageEntity>> {

    void queryMessage();

    /**
     * 停止刷新或加载
     * @param msgList
     */
    void reqQueryMessageList(List<MessageEntity> msgList);
}
