/*
 * Shows the user's orders as a refreshable, pageable list filtered by a date range picked from a
 * drop-down, and keeps that list in step with cancels and deletes made here or on the detail
 * screen. initEvent builds the fixed filter choices and onRightClick shows them. Picking one
 * stores the range in mScreenMyMatchOrderBean and reloads, and queryParams turns that range into
 * startDate and endDate. Cancel and delete go through confirm dialogs to the presenter, whose
 * success callbacks patch the list in place. Tapping a row opens the detail screen for a result,
 * and onActivityResult removes or updates that row from the returned bean and position.
 */
package com.dradalio.productclassification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ScreenMatchOrderViewItem;
import com.dradalio.productclassification.adapter.v.MyOrderAdapter;
import com.dradalio.productclassification.bean.OrderBean;
import com.dradalio.productclassification.bean.ScreenMyMatchOrderBean;
import com.dradalio.productclassification.mvp.presenter.MyMatchOrderPresenter;
import com.dradalio.productclassification.mvp.view.MyMatchOrderView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.activity.BaseRefreshLoadMoreActivity2;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.popupwindow.SpinnerPopupwindow;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Route(path = "/production/MyMatchOrderActivity")
public class MyOrderActivity extends BaseRefreshLoadMoreActivity2<MyMatchOrderPresenter,OrderBean> implements MyMatchOrderView{

    /**
     * Request code for the detail screen; onActivityResult acts only on results carrying it, and
     * it is also reused as the change payload when rows are rebound after a delete from the detail
     * screen.
     */
    private static final int REQ_ITEMCLICK = 51;
    private SpinnerPopupwindow mSpinnerPopupwindow;
    private BaseAdapter<ScreenMyMatchOrderBean> mScreenAdapter;
    /**
     * Filter choices in display order, filled once in initEvent and handed to the popup adapter,
     * so a tapped popup position maps straight to an entry here.
     */
    private List<ScreenMyMatchOrderBean> mScreenList=new ArrayList<>();
    /**
     * The filter in effect for every load; queryParams reads its dates each time, and it starts as
     * the first entry.
     */
    private ScreenMyMatchOrderBean mScreenMyMatchOrderBean;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected MyMatchOrderPresenter getPresenter() {
        return new MyMatchOrderPresenter(this,this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.my_order));
        setRightText(getString(R.string.screen_));
        mTvRight.setVisibility(View.VISIBLE);
        // The first choice carries empty start and end dates, and queryParams sends them as they
        // are.
        ScreenMyMatchOrderBean firstBean=new ScreenMyMatchOrderBean("全部","","");
        mScreenMyMatchOrderBean=firstBean;
        mScreenList.add(firstBean);
        int currentYear = CommonUtils.getCurrentYear();
        SimpleDateFormat dateSimpleDateFormat = FormatUtils.getDateSimpleDateFormat();
        // End date is today; the start is the same calendar day six months earlier, and
        // Calendar.add clamps the day, so a 31st whose earlier month is shorter lands on that
        // month's last day.
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        String endTime = dateSimpleDateFormat.format(instance.getTime());
        instance.add(Calendar.MONTH,-6);
        String startTime = dateSimpleDateFormat.format(instance.getTime());
        mScreenList.add(new ScreenMyMatchOrderBean("6个月内",startTime,endTime));
        // With current year N the choices are N (N-01-01 up to today, not to year end), then the
        // full years N-1 and N-2 running from 01-01 to 12-31.
        mScreenList.add(new ScreenMyMatchOrderBean(currentYear+"年",currentYear+"-01-01",endTime));
        int lastYear=currentYear-1;
        mScreenList.add(new ScreenMyMatchOrderBean(lastYear+"年",lastYear+"-01-01",lastYear+"-12-31"));
        int lastLastYear=currentYear-2;
        mScreenList.add(new ScreenMyMatchOrderBean(lastLastYear+"年",lastLastYear+"-01-01",lastLastYear+"-12-31"));

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Popup and adapter are built on the first click and reused afterwards; mScreenList does
        // not change after initEvent, so the adapter data stays valid.
        if(mSpinnerPopupwindow==null){
            mSpinnerPopupwindow = new SpinnerPopupwindow(mActivity);
            mScreenAdapter =  new BaseAdapter<>(mActivity,mScreenList,new ScreenMatchOrderViewItem());
            mScreenAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Dismiss first, then store the pick, then reload, so loadData's query picks
                    // up the new dates through queryParams.
                    mSpinnerPopupwindow.dismiss();
                    ScreenMyMatchOrderBean item = mScreenAdapter.getData(pos);
                    mScreenMyMatchOrderBean=item;
                    loadData();
                }
            });
            mSpinnerPopupwindow.setDatas(ViewUtils.dp2px(200.0f), mScreenAdapter);
        }
        // Shown on every click, anchored under the right title text and offset by space_4 on both
        // axes.
        mSpinnerPopupwindow.showAsDropDown(mTvRight, ViewUtils.getDimenPixInt(R.dimen.space_4),
                ViewUtils.getDimenPixInt(R.dimen.space_4));
    }

    @Override
    public HashMap<String, String> queryParams() {
        // A fresh map per call, so each load gets the dates of the filter selected at that moment.
        HashMap<String, String> map = new HashMap<>();
        map.put("startDate",mScreenMyMatchOrderBean.getStartDate());
        map.put("endDate",mScreenMyMatchOrderBean.getEndDate());
        return map;
    }

    @Override
    public void showLoading(int type) {
        // types 545 and 817 show a dialog instead of the list loading state
        if(type!=545&&type!=817){
            super.showLoading(type);
        }else {
            showLoadingDialogCommon();
        }
    }

    @Override
    public void dismissLoading(int type) {
        if(type!=545&&type!=817){
            super.dismissLoading(type);
        }else {
            dismissLoadingDialog();
        }
    }

    @Override
    protected BaseChildDifferDelegateAdapter<OrderBean> createLogiAdapter(List<OrderBean> datas) {
        MyOrderAdapter adapter = new MyOrderAdapter(mActivity, datas, mRcv);
        //设置adapter点击事件
        adapter.setOnOperateListener(new MyOrderAdapter.OnOperateListener() {
            @Override
            public void onCancelClick(int pos, OrderBean bean) {
                WaringDialog waringDialog = new WaringDialog(mActivity);
                waringDialog.setTitleText(getString(R.string.tip))
                        .setContentText(getString(R.string.cancel_order_tips))
                        .setCancelText(getString(R.string.cancel))
                        .setSureText(getString(R.string.sure));
                waringDialog.setCallBack(new SimpleCallBack<String>(){

                    @Override
                    public void onSure(String s) {
                        super.onSure(s);
                        // The id is sent as a string; pos goes along so the presenter can report
                        // back through cancelOrderSuccess(position).
                        mPresenter.cancelOrder(bean.getId()+"",pos);
                    }
                });
                waringDialog.show();
            }

            @Override
            public void onCancelDelete(int pos, OrderBean bean) {
                //删除订单
                WaringDialog waringDialog = new WaringDialog(mActivity);
                waringDialog.setTitleText(getString(R.string.tip))
                        .setContentText(getString(R.string.delete_order_tips))
                        .setCancelText(getString(R.string.cancel))
                        .setSureText(getString(R.string.sure));
                waringDialog.setCallBack(new SimpleCallBack<String>(){

                    @Override
                    public void onSure(String s) {
                        super.onSure(s);
                        // Same pattern as cancel; success comes back through
                        // deleteOrderSuccess(position).
                        mPresenter.delCancelOrder(bean.getId()+"",pos);
                    }
                });
                waringDialog.show();
            }
        });
        adapter.setItemClickListener(new OnVItemClickListener() {

            @Override
            public void onItemClick(BaseViewHolder holder, View view, int pos) {
                // The row's position travels to the detail screen and returns in the result, where
                // onActivityResult uses it to find this row again.
                OrderBean bean = mLogicAdapter.getData(pos);
                Bundle args=new Bundle();
                args.putParcelable("OrderBean", bean);
                args.putInt("position",pos);
                ARouterUtils.startWithActivity(mActivity, "/production/MyOrderDetailActivity",args,REQ_ITEMCLICK);
            }
        });
        return adapter;
    }

    @Override
    public void cancelOrderSuccess(int position) {
        // Status 2 is the value the detail screen shows as canceled; every row is rebound with the
        // "refresh" payload rather than only this one.
        mLogicAdapter.getData(position).setOrderStatus(2);
        mLogicAdapter.notifyAllRangeChanged("refresh");
    }

    @Override
    public void deleteOrderSuccess(int position) {
        // Count is taken before removal, so beforeCount==1 means the list has just become empty.
        int beforeCount = mLogicAdapter.getItemCount();
        mLogicAdapter.removeData(position);
        // Posted to the RecyclerView's queue so it runs after the removal is handled, rebinding
        // every remaining row of the outer adapter so their bound positions match the shorter
        // list.
        mRcv.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemRangeChanged(0,mAdapter.getItemCount());
            }
        });
        if(beforeCount==1){
            //表示前一页就只有这一条数据，现在需要处理无数据状态
            refreshNoData(getString(R.string.nodata));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen always returns RESULT_OK from onBackPressed, so every normal return
        // from it reaches this branch.
        if(requestCode==REQ_ITEMCLICK&&resultCode==RESULT_OK){
            if(data!=null&&mLogicAdapter!=null){
                OrderBean bean = data.getParcelableExtra("OrderBean");
                // A missing position gives -1, which the range check rejects; the check also skips
                // results whose position no longer fits the list, for instance after it shrank.
                int position = data.getIntExtra("position",-1);
                if(position>=0&&position<mLogicAdapter.getItemCount()){
                    // A null bean is how the detail screen reports a delete, since its
                    // deleteOrderSuccess clears mOrderBean before returning.
                    if(bean==null){
                        int beforeCount = mLogicAdapter.getItemCount();
                        mLogicAdapter.removeData(position);
                        mRcv.post(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyItemRangeChanged(0,mAdapter.getItemCount(),REQ_ITEMCLICK);
                            }
                        });
                        if(beforeCount==1){
                            //表示前一页就只有这一条数据，现在需要处理无数据状态
                            refreshNoData(getString(R.string.nodata));
                        }
                    }else {
                        // Only the status is copied from the returned bean; the row is rebound
                        // just when it differs, e.g. local 0 and returned 2 after a cancel there.
                        OrderBean orderBean = mLogicAdapter.getData(position);
                        int systemCurrentStatus = orderBean.getOrderStatus();
                        int newStatus = bean.getOrderStatus();
                        if(systemCurrentStatus!=newStatus){
                            orderBean.setOrderStatus(newStatus);
                            mLogicAdapter.notifyItemChanged(position,"refresh");
                        }
                    }
                }
            }
        }
    }
}
