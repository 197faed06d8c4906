/*
 * Collects a userType 5 submission: two names plus a map from Integer keys to CityBean lists.
 * checkInfo requires both names and a non-empty map. getFirstTerritory joins the city names of
 * whichever entry the HashMap iterates first. getFullTerritory joins the names of every entry,
 * with a comma between entries.
 */
package com.dradalio.me.bean;

import android.text.TextUtils;

import com.belmeria.core.bean.CityBean;
import com.belmeria.core.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkSaleSubmitBean {
    private String realName;//真实姓名
    private String companyName;//公司名称
    /**
     * Fixed at 5 and has no setter.
     */
    private int userType = 5;//5- 音王销售绑定
    private HashMap<Integer,List<CityBean>> mHashMap;

    public int getUserType() {
        return userType;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * A HashMap gives no insertion order, so "first" means the first entry in the map's iteration
     * order. The names within that entry are appended with no separator, so [A, B] gives "AB".
     */
    public String getFirstTerritory(){
        if(!CommonUtils.isMapEmpty(mHashMap)){
            StringBuilder mStringBuilder = new StringBuilder();

            // only the first entry of the map is used
            for (Map.Entry<Integer, List<CityBean>> entry:mHashMap.entrySet()) {
                List<CityBean> mCityBeanList = entry.getValue();
                for (CityBean cityBean : mCityBeanList) {
                    mStringBuilder.append(cityBean.getCityName());
                }
                break;

            }

            return mStringBuilder.toString();
        }
        return "";
    }

    public String getFullTerritory(){
        if(!CommonUtils.isMapEmpty(mHashMap)){
            StringBuilder mStringBuilder = new StringBuilder();

            for (Map.Entry<Integer, List<CityBean>> entry:mHashMap.entrySet()) {
                List<CityBean> mCityBeanList = entry.getValue();
                for (CityBean cityBean : mCityBeanList) {
                    mStringBuilder.append(cityBean.getCityName());
                }

                mStringBuilder.append(",");
            }

            // Cuts off the trailing comma. For example, entries iterated as 1:[A, B] then 2:[C]
            // build "AB,C,", and the substring gives "AB,C".
            return mStringBuilder.toString().substring(0, mStringBuilder.lastIndexOf(","));
        }
        return "";
    }

    public HashMap<Integer,List<CityBean>> getHashMap() {
        // Returns a new empty map when none is set, so writes to that returned map are lost unless
        // it is passed back through setHashMap.
        return mHashMap==null?new HashMap<Integer,List<CityBean>>():mHashMap;
    }

    public void setHashMap(HashMap<Integer,List<CityBean>> hashMap) {
        mHashMap = hashMap;
    }

    /**
     * TextUtils.isEmpty rejects both null and "", and the map must be non-empty according to
     * CommonUtils.isMapEmpty.
     */
    public boolean checkInfo(){
        return !TextUtils.isEmpty(realName)&&!TextUtils.isEmpty(companyName)&&!CommonUtils.isMapEmpty(mHashMap);
    }
}
