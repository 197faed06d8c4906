package com.belmeria.core.message;

/**
 * 消息
 */
public class MessageEntity {
}
