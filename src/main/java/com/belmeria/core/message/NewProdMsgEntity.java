package com.belmeria.core.message;

/**
 * 最新消息-新品发布
 * Description: NewProdMsgEntity
 */

public class NewProdMsgEntity extends MessageEntity {

}
