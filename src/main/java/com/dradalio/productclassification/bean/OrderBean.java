/*
 * Holds an order's id, number, status, submit time and its MatcherOrderListBean lines, and can
 * travel through a Parcel. equals compares through the getters, so the line lists are compared
 * element by element with MatcherOrderListBean.equals.
 */
package com.dradalio.productclassification.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderBean implements Parcelable {

    protected int id;
    protected String orderNumber;
    protected int orderStatus;
    protected String submitTime;
    protected List<MatcherOrderListBean> orderProList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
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
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public List<MatcherOrderListBean> getOrderProList() {
        // When CommonUtils.isListEmpty reports the list empty, a new ArrayList is returned on each
        // call and not stored, so items added to it are lost; use setOrderProList to keep a list.
        return CommonUtils.isListEmpty(orderProList) ? new ArrayList<>() : orderProList;
    }

    public void setOrderProList(List<MatcherOrderListBean> orderProList) {
        this.orderProList = orderProList;
    }

    /**
     * A list that isListEmpty reports empty compares equal to any other such list, since both
     * become fresh empty ArrayLists through the getter. Objects of any other type fall to
     * Object.equals, which returns false for them.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj != null && obj instanceof OrderBean) {
            OrderBean data = (OrderBean) obj;
            return (getId() == data.getId() &&
                    getOrderStatus() == data.getOrderStatus() &&
                    TextUtils.equals(getOrderNumber(), data.getOrderNumber()) &&
                    TextUtils.equals(getSubmitTime(), data.getSubmitTime()) &&
                    getOrderProList().equals(data.getOrderProList()));
        }
        return super.equals(obj);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw list field, not the getter, and writes the fields in the order the Parcel
     * constructor reads them back; a null list therefore stays null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.orderNumber);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.submitTime);
        dest.writeTypedList(this.orderProList);
    }

    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        this.id = in.readInt();
        this.orderNumber = in.readString();
        this.orderStatus = in.readInt();
        this.submitTime = in.readString();
        this.orderProList = in.createTypedArrayList(MatcherOrderListBean.CREATOR);
    }

    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
