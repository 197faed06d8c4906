package com.belmeria.core.message;

/**
 * 最新消息-业务咨询消息
 * Description: ConsulationMsgEntity
 */

public class ConsulationMsgEntity extends MessageEntity {

}
