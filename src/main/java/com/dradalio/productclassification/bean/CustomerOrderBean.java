/*
 * Holds one customer order as a Parcelable value: order id, number, status and submit time, its
 * list of MatcherOrderListBean lines, and the customer's name, type, company and city. Several
 * String getters and getOrderProList replace null with an empty value, while realName,
 * userTypeName and city come back as stored. equals and hashCode cover the same eleven fields, and
 * writeToParcel and the Parcel constructor must walk those fields in the same order for a round
 * trip to rebuild the object.
 */
package com.dradalio.productclassification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CustomerOrderBean implements Parcelable {

    private int id;
    protected String orderNumber;
    protected int orderStatus;
    protected String submitTime;

    public int getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    /**
     * Compares the raw fields, not the getters, so a bean whose orderNumber is null is not equal
     * to one holding an empty string even though getOrderNumber returns the same value for both.
     * The list comparison goes through MatcherOrderListBean.equals element by element, which
     * ignores unit and the selection flag.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomerOrderBean that = (CustomerOrderBean) o;
        return id == that.id && orderStatus == that.orderStatus && userTypeId == that.userTypeId && Objects.equals(orderNumber, that.orderNumber) && Objects.equals(submitTime, that.submitTime) && Objects.equals(orderProList, that.orderProList) && Objects.equals(pNum, that.pNum) && Objects.equals(realName, that.realName) && Objects.equals(userTypeName, that.userTypeName) && Objects.equals(companyName, that.companyName) && Objects.equals(city, that.city);
    }

    /**
     * Hashes exactly the fields equals compares, so beans that compare equal produce the same hash
     * and work as keys in hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, orderNumber, orderStatus, submitTime, orderProList, pNum, realName, userTypeId, userTypeName, companyName, city);
    }

    protected List<MatcherOrderListBean> orderProList;
    private String pNum;
    private String companyName;
    private String realName;
    private int userTypeId;
    private String userTypeName;
    private String city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber == null ? "" : orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSubmitTime() {
        return submitTime == null ? "" : submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public List<MatcherOrderListBean> getOrderProList() {
        // Collections.emptyList() is immutable, so a caller that adds to the result while the
        // field is null gets an UnsupportedOperationException; assign a list with setOrderProList
        // first.
        return orderProList == null ? Collections.emptyList() : orderProList;
    }

    public void setOrderProList(List<MatcherOrderListBean> orderProList) {
        this.orderProList = orderProList;
    }

    public String getpNum() {
        return pNum == null ? "" : pNum;
    }

    public void setpNum(String pNum) {
        this.pNum = pNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, so nulls are preserved: a null string comes back as null from
     * readString, and a null orderProList is written by writeTypedList as a null marker and
     * rebuilt as null by createTypedArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.orderNumber);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.submitTime);
        dest.writeTypedList(this.orderProList);
        dest.writeString(this.pNum);
        dest.writeString(this.realName);
        dest.writeInt(this.userTypeId);
        dest.writeString(this.userTypeName);
        dest.writeString(this.companyName);
        dest.writeString(this.city);
    }

    public CustomerOrderBean() {
    }

    /**
     * Reads in the exact order writeToParcel wrote: three ints and seven strings interleaved with
     * the typed list. Reordering any single read or write misaligns every later field.
     */
    protected CustomerOrderBean(Parcel in) {
        this.id = in.readInt();
        this.orderNumber = in.readString();
        this.orderStatus = in.readInt();
        this.submitTime = in.readString();
        this.orderProList = in.createTypedArrayList(MatcherOrderListBean.CREATOR);
        this.pNum = in.readString();
        this.realName = in.readString();
        this.userTypeId = in.readInt();
        this.userTypeName = in.readString();
        this.companyName = in.readString();
        this.city = in.readString();
    }

    public static final Parcelable.Creator<CustomerOrderBean> CREATOR = new Parcelable.Creator<CustomerOrderBean>() {
        @Override
        public CustomerOrderBean createFromParcel(Parcel source) {
            return new CustomerOrderBean(source);
        }

        @Override
        public CustomerOrderBean[] newArray(int size) {
            return new CustomerOrderBean[size];
        }
    };
}
