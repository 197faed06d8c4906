/*
 * A mutable record of an authentication submission and its review result, passed between Android
 * components as a Parcelable. Every String getter returns "" in place of null, but the raw fields,
 * and so the parcel, can still hold null. writeToParcel and the Parcel constructor write and read
 * the same eighteen fields in the same order. CREATOR joins the two so Android can rebuild an
 * instance from a parcel.
 */
package com.dradalio.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthInfoBean implements Parcelable {


    private int id;
    private int userId;
    private int userType;//3- 重点企业绑定  5- 音王销售绑定
    private String attestName;
    private String realName;
    private String position;
    private String companyName;//公司名称;
    private String city;        //选择城市 id
    private String cityName;
    private String businessScope;//经营范围
    private String businessLicense;//营业执照照片
    private String principal;//负责人名字
    private String principalPosition;//负责人职位
    private String principalIdcard;//负责人身份证号
    private String territory;//销售区域
    private String reason;
    private int status;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * An unset or null attestName reads as "", so callers cannot tell unset from empty. Each
     * String getter in this class follows the same rule.
     */
    public String getAttestName() {
        return attestName == null ? "" : attestName;
    }

    public void setAttestName(String attestName) {
        this.attestName = attestName;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPosition() {
        return position == null ? "" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBusinessScope() {
        return businessScope == null ? "" : businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getBusinessLicense() {
        return businessLicense == null ? "" : businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getPrincipal() {
        return principal == null ? "" : principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipalPosition() {
        return principalPosition == null ? "" : principalPosition;
    }

    public void setPrincipalPosition(String principalPosition) {
        this.principalPosition = principalPosition;
    }

    public String getPrincipalIdcard() {
        return principalIdcard == null ? "" : principalIdcard;
    }

    public void setPrincipalIdcard(String principalIdcard) {
        this.principalIdcard = principalIdcard;
    }

    public String getTerritory() {
        return territory == null ? "" : territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * This explicit no-arg constructor is still needed because declaring the Parcel constructor
     * stops Java from generating a default one. Fields start as 0 for ints and null for Strings.
     */
    public AuthInfoBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only ints and Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format. The Parcel constructor must read the same
        // types in exactly this order. Adding, removing or reordering a field means changing both
        // methods together, or values shift into the wrong fields.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.userType);
        // Parcel.writeString accepts null, so a null field comes back as null after the round
        // trip, not "".
        dest.writeString(this.attestName);
        dest.writeString(this.realName);
        dest.writeString(this.position);
        dest.writeString(this.companyName);
        dest.writeString(this.city);
        dest.writeString(this.cityName);
        dest.writeString(this.businessScope);
        dest.writeString(this.businessLicense);
        dest.writeString(this.principal);
        dest.writeString(this.principalPosition);
        dest.writeString(this.principalIdcard);
        dest.writeString(this.territory);
        dest.writeString(this.reason);
        dest.writeInt(this.status);
        dest.writeString(this.createTime);
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Outside code reaches it through
     * CREATOR.
     */
    protected AuthInfoBean(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.userType = in.readInt();
        this.attestName = in.readString();
        this.realName = in.readString();
        this.position = in.readString();
        this.companyName = in.readString();
        this.city = in.readString();
        this.cityName = in.readString();
        this.businessScope = in.readString();
        this.businessLicense = in.readString();
        this.principal = in.readString();
        this.principalPosition = in.readString();
        this.principalIdcard = in.readString();
        this.territory = in.readString();
        this.reason = in.readString();
        // status is read between reason and createTime, mirroring the write order in
        // writeToParcel.
        this.status = in.readInt();
        this.createTime = in.readString();
    }

    /**
     * The Parcelable contract requires a public static CREATOR field. createFromParcel passes the
     * parcel to the protected constructor.
     */
    public static final Parcelable.Creator<AuthInfoBean> CREATOR = new Parcelable.Creator<AuthInfoBean>() {
        @Override
        public AuthInfoBean createFromParcel(Parcel source) {
            return new AuthInfoBean(source);
        }

        @Override
        public AuthInfoBean[] newArray(int size) {
            // Allocates a typed array whose entries are all null. Android uses it when
            // unparcelling arrays of this type.
            return new AuthInfoBean[size];
        }
    };
}
