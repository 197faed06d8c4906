/*
 * Collects form input for a userType 3 submission and decides whether it is complete. checkInfo
 * requires non-empty realName, companyName and phone plus a city list that CommonUtils.isListEmpty
 * does not report as empty; the other fields are not checked. getCity reads the last element of
 * that list, so it depends on that list check passing. String getters return "" for null.
 */
package com.dradalio.me.bean;

import android.text.TextUtils;

import com.belmeria.core.bean.CityBean;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.log.LogUtils;

import java.util.List;

public class BusinessMemberSubmitBean {
    /**
     * Fixed at 3 and has no setter, so every instance carries the same value.
     */
    private int userType = 3;//3- 重点企业绑定
    private String realName;//真实姓名
    private String phone;
    private String companyName;//公司名称
    private List<CityBean> mCityBeanList;
    private String position;//职位
    private String businessScope;//经营范围
    private String businessLicensePath;//营业执照照片
    private String businessLicenseLocalPath;//营业执照本地照片
    private String principal;//负责人
    private String principalPosition;//负责人职位
    private String principalIdcard;//负责人身份证号


    /**
     * Logs the city-list test, then evaluates it again in the return. TextUtils.isEmpty treats
     * both null and "" as empty, so a field set to "" fails the check.
     */
    public boolean checkInfo() {
        LogUtils.i("tag", "list:" + !CommonUtils.isListEmpty(mCityBeanList));
        return !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(companyName)&&!TextUtils.isEmpty(phone) &&
                !CommonUtils.isListEmpty(mCityBeanList);
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Returns the stored list itself with no null fallback, unlike the String getters.
     */
    public List<CityBean> getCityBeanList() {
        return mCityBeanList;

    }

    public void setCityBeanList(List<CityBean> cityBeanList) {
        mCityBeanList = cityBeanList;
    }

    /**
     * Returns the element at size() - 1; for a three-element list that is index 2. An empty list
     * gives index -1, and get throws. A null list throws NullPointerException.
     */
    public CityBean getCity() {
        return mCityBeanList.get(mCityBeanList.size() - 1);
    }


    public String getPosition() {
        return position == null ? "" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBusinessScope() {
        return businessScope == null ? "" : businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getBusinessLicensePath() {
        return businessLicensePath == null ? "" : businessLicensePath;
    }

    public void setBusinessLicensePath(String businessLicensePath) {
        this.businessLicensePath = businessLicensePath;
    }

    public String getBusinessLicenseLocalPath() {
        return businessLicenseLocalPath == null ? "" : businessLicenseLocalPath;
    }

    public void setBusinessLicenseLocalPath(String businessLicenseLocalPath) {
        this.businessLicenseLocalPath = businessLicenseLocalPath;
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
}
