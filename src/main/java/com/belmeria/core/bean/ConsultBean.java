package com.belmeria.core.bean;

/**
 * 咨询 (placeholder for core-a)
 */
public class ConsultBean {

    private int id;
    private String consultContent;
    private String consultTime;
    private String replyContent;
    private String replyTime;

    public int getId() {
        return id;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public String getConsultTime() {
        return consultTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
