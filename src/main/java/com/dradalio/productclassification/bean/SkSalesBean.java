/*
 * Carries one sales user's account and profile fields: id, user name, phone number, email, real
 * name, photo, company, type code, type name, sales area and registration and last-seen times.
 * Getters return an empty string for null strings. Equality and hashing use one fixed subset of
 * these fields, so two beans can be equal even when some fields differ.
 */
package com.dradalio.productclassification.bean;

import java.util.Objects;

public class SkSalesBean {

    private int id;
    private String userName;
    private String pNum;
    private String email;
    private String realName;
    private String hPhoto;
    private String companyName;
    private int uType;
    private String userTypeName;
    private String salesArea;
    private String regTime;
    private String lastTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName != null ? userName : "";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getpNum() {
        return pNum != null ? pNum : "";
    }

    public void setpNum(String pNum) {
        this.pNum = pNum;
    }

    public String getEmail() {
        return email != null ? email : "";
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRealName() {
        return realName != null ? realName : "";
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String gethPhoto() {
        return hPhoto != null ? hPhoto : "";
    }

    public void sethPhoto(String hPhoto) {
        this.hPhoto = hPhoto;
    }

    public String getCompanyName() {
        return companyName != null ? companyName : "";
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getuType() {
        return uType;
    }

    public void setuType(int uType) {
        this.uType = uType;
    }

    public String getUserTypeName() {
        return userTypeName != null ? userTypeName : "";
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getSalesArea() {
        return salesArea != null ? salesArea : "";
    }

    public void setSalesArea(String salesArea) {
        this.salesArea = salesArea;
    }

    public String getRegTime() {
        return regTime != null ? regTime : "";
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getLastTime() {
        return lastTime != null ? lastTime : "";
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SkSalesBean skSalesBean = (SkSalesBean) o;
        return id == skSalesBean.id &&
                uType == skSalesBean.uType &&
                Objects.equals(pNum, skSalesBean.pNum) &&
                Objects.equals(email, skSalesBean.email) &&
                Objects.equals(realName, skSalesBean.realName) &&
                Objects.equals(hPhoto, skSalesBean.hPhoto) &&
                Objects.equals(companyName, skSalesBean.companyName) &&
                Objects.equals(salesArea, skSalesBean.salesArea);
    }

    @Override
    public int hashCode() {

        // Hashes the same eight fields that equals compares, so equal beans always produce equal
        // hash codes, as HashMap and HashSet need.
        return Objects.hash(id, pNum, email, realName, hPhoto, companyName, uType, salesArea);
    }
}
