/*
 * Shows the consultation messages in a refreshable list. initRefreshUi sets the title, a linear
 * layout manager and a diffing adapter whose rows MessageConsultViewItem draws, and stores that
 * adapter in the inherited mAdapter field. Taps on a row start nothing here, since navigation
 * belongs to the item view. When the presenter calls queryMessageDetail, the list reloads through
 * loadData.
 */
package com.dradalio.me.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.adapter.MessageConsultViewItem;
import com.dradalio.me.mvp.presenter.MessageConsultDetailPresenter;
import com.dradalio.me.mvp.view.MessageConsultDetailView;
import com.belmeria.core.base.activity.BaseRefreshListActivity;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.bean.ConsultBean;

import java.util.Collections;
import java.util.HashMap;

/**
 * 业务咨询消息: the consultations put to the salesman; an unanswered one has a reply key that
 * opens /me/MY_REPLY_DETAIL.
 */
@Route(path = "/me/MessageDetailConsultActivity")
public class MessageDetailConsultActivity extends BaseRefreshListActivity<MessageConsultDetailPresenter, ConsultBean>
        implements MessageConsultDetailView {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected MessageConsultDetailPresenter getPresenter() {
        return new MessageConsultDetailPresenter(this);
    }

    @Override
    protected void initRefreshUi() {
        setTitleText(getString(R.string.consult_message));
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The item's reply key navigates from the Activity it is given.
        mAdapter = new BaseDifferAdapter<ConsultBean>(mActivity, Collections.emptyList(), new MessageConsultViewItem(mActivity)) {
            @Override
            protected boolean isItemsTheSame(@NonNull ConsultBean oldItem, @NonNull ConsultBean newItem) {
                // Rows match by consult id, so a changed consultation updates its own row instead
                // of replacing the list.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull ConsultBean oldItem, @NonNull ConsultBean newItem) {
                // ConsultBean.equals decides which changes redraw a row; a change in a field it
                // leaves out alone does not.
                return oldItem.equals(newItem);
            }
        };
        mRcv.setAdapter(mAdapter);
    }

    /**
     * Left empty, so a tap on a row does nothing by itself; the reply key in the item handles
     * navigation.
     */
    @Override
    protected void onAdapterItemClick(View v, int position, ConsultBean consultBean) {
    }

    @Override
    public HashMap<String, String> queryParams() {
        // The request needs no parameters, so an empty map is returned.
        return new HashMap<>();
    }

    @Override
    public void queryMessageDetail() {
        // Reloads through the base class's loadData, not through a refresh call as the paged
        // message screen does.
        loadData();
    }
}
