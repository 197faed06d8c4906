package com.belmeria.core.message;

/**
 * Placeholder for core-a (compile-only): the newest message of one kind with its unread count.
 */
public class MessageEntity {
    private int id;
    private String content;
    private String images;
    private String pushTime;
    private Integer unreadCount;
    private int localMessageType;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getPushTime() {
        return pushTime;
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
