package com.belmeria.core.message;

/**
 * 消息 (placeholder for core-a)
 */
public class MessageEntity {

    private int id;
    private String content;
    private String pushTime;
    private String images;
    private Integer unreadCount;
    private int localMessageType;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getImages() {
        return images;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public int getLocalMessageType() {
        return localMessageType;
    }

    public void setLocalMessageType(int localMessageType) {
        this.localMessageType = localMessageType;
    }
}
