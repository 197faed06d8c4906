package com.belmeria.core.bean;

/**
 * 文件类型，openAction 为打开该类型文件的页面路由（ARouter path），
 * 页面通过 file_open_title、file_open_path、file_open_size 接收文件信息。
 * 没有页面能打开的类型 openAction 为空。
 */
public enum FileTypeBean {
    /** 文档：word、excel、ppt、pdf */
    DOC_FILE("/app/DocViewActivity"),
    /** 文本 */
    TXT_FILE("/app/DocViewActivity"),
    /** 音频：应用内没有音频播放页面 */
    AUDIO_FILE(""),
    /** 视频 */
    VIDEO_FILE("/app/VideoPlayActivity"),
    /** 图片 */
    PIC_FILE("/app/PicLoadActivity"),
    /** 不支持的类型 */
    UNKNOW_FILE("");

    /**
     * Empty for AUDIO_FILE and UNKNOW_FILE; check for empty before routing, as no page opens those
     * types.
     */
    private final String openAction;

    FileTypeBean(String openAction) {
        this.openAction = openAction;
    }

    /**
     * 打开该类型文件的页面路由
     */
    public String getOpenAction() {
        return openAction;
    }
}
