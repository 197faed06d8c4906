/*
 * Data holder for one message item, with getters for the server fields. Only localMessageType has
 * a setter, because it is the one value assigned locally after the item is built.
 */
package com.belmeria.core.message;

/**
 * 最新消息的基类：业务咨询、新品发布、系统通知共用的字段
 * <p>
 * localMessageType 不是服务器字段，由 MessagePresenter 标记：1 业务咨询，2 新品发布，3 系统通知。
 */
public class MessageEntity {

    private int id;
    private String content;
    private String images;
    private String pushTime;
    /**
     * 未读数，服务器不返回时为 null
     */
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

    /**
     * Callers must check for null before unboxing; a missing count is not the same as zero.
     */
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
