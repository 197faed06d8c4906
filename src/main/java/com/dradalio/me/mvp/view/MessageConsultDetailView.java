/*
 * Query view for a list of consult messages, with a hook to request the detail query.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.bean.ConsultBean;
import com.belmeria.core.mvp.base.BaseQueryView;

import java.util.List;

/**
 * 咨询消息详情
 * <p>
 */
public interface MessageConsultDetailView extends BaseQueryView<List<ConsultBean>> {

    void queryMessageDetail();
}
