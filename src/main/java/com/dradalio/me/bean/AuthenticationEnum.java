/*
 * Defines two authentication kinds, each tying an image resource and a string resource to an int
 * type code. The codes 3 and 5 match the userType values noted in AuthInfoBean.
 */
package com.dradalio.me.bean;

import com.dradalio.me.R;

public enum AuthenticationEnum {
    BUSSINESS_MEMBER(R.mipmap.img_business_member, R.string.business_member,3),
    DRADALIO_SALE(R.mipmap.img_soudking_sale, R.string.dradalio_sale,5);
    private int imgId;
    private int strId;
    private int type;

    AuthenticationEnum(int imgId, int strId,int type) {
        this.imgId = imgId;
        this.strId = strId;
        this.type=type;
    }

    public int getImgId() {
        return imgId;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes the value for every
     * user of that constant.
     */
    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getStrId() {
        return strId;
    }

    public void setStrId(int strId) {
        this.strId = strId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
