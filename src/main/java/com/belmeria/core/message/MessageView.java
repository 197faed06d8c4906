package com.belmeria.core.message;

import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 消息推送列表  view 接口
 * Description: MessageView.java
 */

public interface MessageView extends BaseQueryView<List<MessageEntity>> {

    /**
     * 具体的业务查询接口
     */
    void queryMessage();

    /**
     * 消息列表刷新成功
     * @param list
     */
    void reqQueryMessageList(List<MessageEntity> list);
}
