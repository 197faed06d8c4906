package com.belmeria.core.message;

/**
 * 最新消息-系统消息
 * Description: SystemMsgEntity
 */

public class SystemMsgEntity extends MessageEntity {

}
