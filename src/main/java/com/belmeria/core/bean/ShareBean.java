/*
 * Lists the share options. values() returns them in declaration order, from WECHAT_FRIENDS to
 * QR_CODE. Each constant carries a drawable id for its icon and a string id for its label, both
 * taken from the core module's R.
 */
package com.belmeria.core.bean;

import com.belmeria.core.R;

/**
 * 分享弹窗的分享方式：图标和文字的资源 id
 */
public enum ShareBean {
    /** 微信好友 */
    WECHAT_FRIENDS(R.drawable.icon_share_wechat_friends, R.string.share_wechat_friends),
    /** 微信朋友圈 */
    WECHAT_CIRCLE(R.drawable.icon_share_wechat_circle, R.string.share_wechat_circle),
    /** 生成海报 */
    GENERATE_POSTER(R.drawable.icon_share_generate_poster, R.string.share_generate_poster),
    /** 复制链接 */
    COPY_LINK(R.drawable.icon_share_copy_link, R.string.share_copy_link),
    /** 二维码 */
    QR_CODE(R.drawable.icon_share_qr_code, R.string.share_qr_code);

    /**
     * Set once per constant in the constructor and never changed.
     */
    private final int imgId;
    private final int txtId;

    ShareBean(int imgId, int txtId) {
        this.imgId = imgId;
        this.txtId = txtId;
    }

    /**
     * 图标（drawable）
     */
    public int getImgId() {
        return imgId;
    }

    /**
     * 文字（string）
     */
    public int getTxtId() {
        return txtId;
    }
}
