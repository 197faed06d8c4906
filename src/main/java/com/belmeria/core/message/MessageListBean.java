/*
 * Holds the latest message of each of the three categories as returned by the message query. Any
 * of the three may be null; MessagePresenter skips null ones and tags the rest with types 1, 2 and
 * 3 before building the summary list.
 */
package com.belmeria.core.message;

/**
 * 消息列表
 * Description: MessageListBean
 */

public class MessageListBean {

    //业务咨询消息
    private ConsulationMsgEntity consulationMsg ;

    //新品发布
    private NewProdMsgEntity newProdMsg ;

    //系统消息
    private SystemMsgEntity systemMsg ;

    public ConsulationMsgEntity getConsulationMsg() {
        return consulationMsg;
    }

    public void setConsulationMsg(ConsulationMsgEntity consulationMsg) {
        this.consulationMsg = consulationMsg;
    }

    public NewProdMsgEntity getNewProdMsg() {
        return newProdMsg;
    }

    public void setNewProdMsg(NewProdMsgEntity newProdMsg) {
        this.newProdMsg = newProdMsg;
    }

    public SystemMsgEntity getSystemMsg() {
        return systemMsg;
    }

    public void setSystemMsg(SystemMsgEntity systemMsg) {
        this.systemMsg = systemMsg;
    }

}
