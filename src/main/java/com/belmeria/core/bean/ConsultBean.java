/*
 * Holds one consultation and its reply. Equality compares every field, so a list can tell when the
 * content changed, for example when a reply arrives. hashCode uses id alone.
 */
package com.belmeria.core.bean;

import android.text.TextUtils;

/**
 * 我的咨询：咨询内容、时间以及回复内容、时间（未回复时为空）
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

    /**
     * 内容相同：id、咨询与回复的内容和时间都相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsultBean)) {
            return false;
        }
        ConsultBean data = (ConsultBean) obj;
        return id == data.id
                && TextUtils.equals(consultContent, data.consultContent)
                && TextUtils.equals(consultTime, data.consultTime)
                && TextUtils.equals(replyContent, data.replyContent)
                && TextUtils.equals(replyTime, data.replyTime);
    }

    @Override
    public int hashCode() {
        // Hashing id only stays consistent with equals, because equal objects always share an id.
        // Two items with the same id but different replies share a bucket yet still compare
        // unequal.
        return id;
    }
}
