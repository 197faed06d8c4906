/*
 * The logged-in user's profile, with one shape shared by personal, business and salesman accounts.
 * Setters exist for the values the app changes locally: photo, name, email, type, area, area name,
 * territory, company and city. The rest, such as id, phone, type name, status, position and the
 * principal and license details, are read-only.
 */
package com.belmeria.core.bean;

/**
 * 登录用户信息，登录后保存在 Hawk（key：login_userbean）
 * <p>
 * uType 用户类型：1 普通个人，2 VIP 个人，3 普通商业，4 VIP 商业，5 商家业务员；
 * attStatus 认证状态：2 提交受理，3 认证失败等。
 */
public class UserBean {

    private String id;
    /**
     * The one-letter-prefix names produce accessors such as getpNum and gethPhoto, and callers
     * must use those exact names.
     */
    private String pNum;
    private String hPhoto;
    private String realName;
    private String email;
    /**
     * Read together with userTypeName. setuType changes only the code, so the name can fall out of
     * step until it is reloaded.
     */
    private int uType;
    private String userTypeName;
    private int attStatus;
    /**
     * Holds the id written by setArea, while areaName holds the readable text. They have separate
     * setters, so a change of area should update both.
     */
    private String area;
    private String areaName;
    /**
     * Has a setter but no getter in this class.
     */
    private String territory;
    private String companyName;
    private String city;
    private String position;
    /**
     * principal, principalIdcard and principalPosition describe a business account's responsible
     * person and are read-only here.
     */
    private String principal;
    private String principalIdcard;
    private String principalPosition;
    private String businessLicense;
    private String businessScope;

    public String getId() {
        return id;
    }

    /**
     * 手机号（登录账号）
     */
    public String getpNum() {
        return pNum;
    }

    /**
     * 头像路径
     */
    public String gethPhoto() {
        return hPhoto;
    }

    public void sethPhoto(String hPhoto) {
        this.hPhoto = hPhoto;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getuType() {
        return uType;
    }

    public void setuType(int uType) {
        this.uType = uType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public int getAttStatus() {
        return attStatus;
    }

    /**
     * 所在区域 id
     */
    public void setArea(String area) {
        this.area = area;
    }

    /**
     * 所在区域名称，如 省-市-区
     */
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * 销售区域（业务员）
     */
    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 公司所在城市
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPosition() {
        return position;
    }

    /**
     * 负责人名字
     */
    public String getPrincipal() {
        return principal;
    }

    /**
     * 负责人身份证号
     */
    public String getPrincipalIdcard() {
        return principalIdcard;
    }

    /**
     * 负责人职位
     */
    public String getPrincipalPosition() {
        return principalPosition;
    }

    /**
     * 营业执照照片路径
     */
    public String getBusinessLicense() {
        return businessLicense;
    }

    /**
     * 经营范围
     */
    public String getBusinessScope() {
        return businessScope;
    }
}
