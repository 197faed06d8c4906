/*
 * Dropdown list popup that shows a recycler view with dividers and sizes itself from the adapter's
 * measured content, capped at half the screen height, plus padding. setDatas must be called to
 * fill and size it.
 */
package com.belmeria.core.popupwindow;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belmeria.baseui.utils.ScreenUtils;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.RealtimeBlurView;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.baseui.view.recyclerview.BaseVerticalDecoration;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseAdapter;

public class SpinnerPopupwindow extends BasePopupWindow{
    private BaseRecyclerView mRcv;
    private RealtimeBlurView mRealtimeBlurView;
    private int maxHeight;

    public SpinnerPopupwindow(Activity activity) {
        super(activity);
        needAlphaAnimator = false;
        setFocusable(true);
        // Half the screen height via a right shift, e.g. 1920 pixels gives 960.
        maxHeight = ScreenUtils.getScreenHeight(activity) >> 1;
    }

    @Override
    protected int createView() {
        return R.layout.popwindow_simple_layout;
    }

    @Override
    protected void initView() {
        mRealtimeBlurView = (RealtimeBlurView) getContentView().findViewById(R.id.blurview);
        mRcv = (BaseRecyclerView) getContentView().findViewById(R.id.rcv);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcv.addItemDecoration(new BaseVerticalDecoration(ContextCompat.getDrawable(mActivity,
                R.drawable.popwindow_list_decoration),0,0){
            @Override
            protected boolean canDrawDecoration(RecyclerView parent, View view, LinearLayoutManager linearLayoutManager, RecyclerView.Adapter adapter) {
                try {
                    // Draws a divider under every row except the last; any failure, such as no
                    // adapter being set yet, draws none.
                    int position= linearLayoutManager.getPosition(view);
                    return position < mRcv.getAdapter().getItemCount() - 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void setDatas(int parentWidth,BaseAdapter baseAdapter){

        mRcv.setAdapter(baseAdapter);
        // A zero measure spec is unspecified, so the list reports its full natural height, which
        // is then capped by maxHeight.
        mRcv.measure(0, 0);
        mRcv.getMeasuredWidth();
        setWidthHeight(parentWidth,Math.min(mRcv.getMeasuredHeight(),maxHeight));
    }

    /**
     *
     * @param conentW 内容宽度
     * @param contenH 内容高度
     */
    private void setWidthHeight(int conentW,int contenH){
        // Ten dp doubled for padding on both sides; if 10 dp is 30 px, a 200 px-wide list gets a
        // 260 px window.
        int padding = ViewUtils.dp2px(10) << 1;
        setWidth(conentW + padding);
        setHeight(contenH + padding);
    }
}
