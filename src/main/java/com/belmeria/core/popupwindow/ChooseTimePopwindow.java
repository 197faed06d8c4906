/*
 * Three-wheel year, month and day picker that reports the chosen date as a zero-padded
 * year-month-day string through the callback. The wheels start on the last entry of each list, and
 * changing the year or month rebuilds the lists below it while trying to keep the same selection.
 * The string is sent on every wheel change and again when the popup is dismissed.
 */
package com.belmeria.core.popupwindow;

import android.app.Activity;

import com.belmeria.baseui.utils.ScreenChooseDateUtil;
import com.belmeria.baseui.view.wheelview.WheelView;
import com.belmeria.core.R;

import java.util.ArrayList;

public class ChooseTimePopwindow extends BasePopupWindow<String>{
    /**
     * Assigned in initView, which the super constructor calls, so these fields must keep no
     * initializers or they would be reset to null after the super call.
     */
    WheelView mWheelViewYear;
    WheelView mWheelViewMonth;
    WheelView mWheelViewDay;

    public ChooseTimePopwindow(Activity activity) {
        super(activity);
        // Set after super returns, so it only affects later shows; setFocusable(true) takes effect
        // only when the host does not hide its navigation bar.
        needAlphaAnimator = false;
        setFocusable(true);
    }

    public void setWidHei(int width,int hei){
        setWidth(width);
        setHeight(hei);
    }

    @Override
    protected int createView() {
        return R.layout.popwindow_choosetime_layut;
    }

    @Override
    protected void initView() {
        mWheelViewYear = (WheelView) getContentView().findViewById(R.id.wheel_view_wv_year);
        mWheelViewMonth = (WheelView) getContentView().findViewById(R.id.wheel_view_wv_month);
        mWheelViewDay = (WheelView) getContentView().findViewById(R.id.wheel_view_wv_day);
    }

    @Override
    protected void initData() {
        initWheelData();
    }

    private void initWheelData(){
        ArrayList<String> yearList = ScreenChooseDateUtil.buildYear2Current(2000);
        mWheelViewYear.setItems(yearList,yearList.size() - 1);
        ArrayList<String> monthList = ScreenChooseDateUtil.buildMonth2Current();
        mWheelViewMonth.setItems(monthList,monthList.size() - 1);
        ArrayList<String> dayList = ScreenChooseDateUtil.buildDay2Current();
        mWheelViewDay.setItems(dayList,dayList.size() - 1);
        mWheelViewYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                int year = Integer.parseInt(item);
                ArrayList<String> monthList = ScreenChooseDateUtil.buildMonth(year);
                // The month list for the new year is searched for the previous month text so the
                // same month stays selected when it is present.
                int monthIndex = monthList.lastIndexOf(mWheelViewMonth.getSelectedItem());
                mWheelViewMonth.setItems(monthList,monthIndex);
                int month = Integer.parseInt(mWheelViewMonth.getSelectedItem());
                ArrayList<String> dayList = ScreenChooseDateUtil.buildDay(year,month);
                int dayIndex = dayList.lastIndexOf(mWheelViewDay.getSelectedItem());
                mWheelViewDay.setItems(dayList,dayIndex);
                checkChooseTime();
            }
        });
        mWheelViewMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                int year = Integer.parseInt(mWheelViewYear.getSelectedItem());
                int month = Integer.parseInt(item);
                ArrayList<String> dayList = ScreenChooseDateUtil.buildDay(year,month);
                int dayIndex = dayList.lastIndexOf(mWheelViewDay.getSelectedItem());
                mWheelViewDay.setItems(dayList,dayIndex);
                checkChooseTime();
            }
        });
        mWheelViewDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                checkChooseTime();
            }
        });
    }

    private void checkChooseTime(){
        String year = mWheelViewYear.getSelectedItem();
        String month = mWheelViewMonth.getSelectedItem();
        // Pads single digits, so month 3 becomes 03 while 12 stays 12; the year is passed through
        // unchanged.
        month = Integer.parseInt(month) < 10 ? "0"+month : month;
        String day = mWheelViewDay.getSelectedItem();
        day = Integer.parseInt(day) < 10 ? "0"+day : day;
        StringBuffer sb = new StringBuffer();
        sb.append(year).append("-").append(month).append("-").append(day);
        if (mCallBack != null){
            mCallBack.onSure(sb.toString());
        }
    }

    @Override
    public void dismiss() {
        // Sends the final selection once more before closing, so the callback gets a value even if
        // no wheel was moved.
        checkChooseTime();
        super.dismiss();
    }

    @Override
    protected void show() {
    }
}
