/*
 * Represents one product line inside an order: identifiers, title, codes, an images value, a
 * quantity with its unit, and a selection flag. equals and hashCode define identity over seven of
 * these fields, and the Parcelable code writes and reads all nine in a fixed order so the object,
 * including its selection state, survives being passed through a Parcel.
 */
package com.dradalio.productclassification.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class MatcherOrderListBean implements Parcelable {

    private int id;
    private int proId;
    private String title;
    private String proCode;
    private String modelNum;
    private String images;
    private int num;
    private String unit;

    /**
     * UI selection state stored on the line itself and carried through the Parcel as a single
     * byte.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // unit and isSelect are not compared, so toggling selection never changes equality. The
        // hashCode override below uses the same fields as this equals.
        if (obj != null && obj instanceof MatcherOrderListBean) {
            MatcherOrderListBean data = (MatcherOrderListBean) obj;
            return (getId() == data.getId() &&
                    getProId() == data.getProId() &&
                    getNum() == data.getNum() &&
                    TextUtils.equals(getTitle(), data.getTitle()) &&
                    TextUtils.equals(getImages(), data.getImages()) &&
                    TextUtils.equals(getProCode(), data.getProCode()) &&
                    TextUtils.equals(getModelNum(), data.getModelNum()));
        }
        // Reached for null or any object that is not a MatcherOrderListBean; Object.equals then
        // returns false because such an object cannot be this instance.
        return super.equals(obj);
    }

    /**
     * Standard 31-multiplier fold with 0 for a null string. Example: id 1, proId 2, num 3 and all
     * four strings null give 1, then 33, then 1026, then 1026 multiplied by 31 four times,
     * 947532546, which still fits in an int; larger values wrap around silently.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + proId;
        result = 31 * result + num;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (proCode != null ? proCode.hashCode() : 0);
        result = 31 * result + (modelNum != null ? modelNum.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.proId);
        dest.writeString(this.title);
        dest.writeString(this.proCode);
        dest.writeString(this.modelNum);
        dest.writeString(this.images);
        dest.writeInt(this.num);
        dest.writeString(this.unit);
        // The flag is stored as byte 1 or 0; the constructor maps any nonzero byte back to true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public MatcherOrderListBean() {
    }

    /**
     * Must read the nine values in the same order writeToParcel writes them; the CREATOR below
     * calls this constructor, and CustomerOrderBean and OrderBean rebuild their line lists through
     * that CREATOR.
     */
    protected MatcherOrderListBean(Parcel in) {
        this.id = in.readInt();
        this.proId = in.readInt();
        this.title = in.readString();
        this.proCode = in.readString();
        this.modelNum = in.readString();
        this.images = in.readString();
        this.num = in.readInt();
        this.unit = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MatcherOrderListBean> CREATOR = new Parcelable.Creator<MatcherOrderListBean>() {
        @Override
        public MatcherOrderListBean createFromParcel(Parcel source) {
            return new MatcherOrderListBean(source);
        }

        @Override
        public MatcherOrderListBean[] newArray(int size) {
            return new MatcherOrderListBean[size];
        }
    };
}
