/*
 * Holds the extras of a custom push message. Apart from type and content, every field has only a
 * setter, so code using this class can read back just type and content.
 */
package com.belmeria.core.bean;

/**
 * 自定义推送消息的附加字段（extras）：id、type、typeStr、content、relId、images
 */
public class PushBean {

    private int id;
    private int type;
    private String typeStr;
    private String content;
    /**
     * Kept as a String, unlike the int id, so it is stored exactly as given.
     */
    private String relId;
    private String images;

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 推送类型名称
     */
    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 关联数据的 id
     */
    public void setRelId(String relId) {
        this.relId = relId;
    }

    /**
     * 图片
     */
    public void setImages(String images) {
        this.images = images;
    }
}
