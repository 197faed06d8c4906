/*
 * Pages through the messages of one type taken from the intent. The type goes both to the row
 * adapter and, as text, to the request parameters. The title is chosen from the same type. When
 * the presenter calls queryMessageDetail, the list starts over through refresh.
 */
package com.dradalio.me.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.mvp.presenter.MessageDetailPresenter;
import com.dradalio.me.mvp.view.MessageDetailView;
import com.belmeria.core.base.activity.BaseRefreshLoadMoreActivity2;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.message.MessageEntity;
import com.belmeria.core.message.MessageListContentAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * The messages of one kind, paged: extra "type" 1 consultation, 2 new product (a row opens its
 * products), 3 system.
 */
@Route(path = "/me/MessageDetailActivity")
public class MessageDetailActivity extends BaseRefreshLoadMoreActivity2<MessageDetailPresenter, MessageEntity>
        implements MessageDetailView {

    private int type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected MessageDetailPresenter getPresenter() {
        return new MessageDetailPresenter(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // A missing extra falls back to 1. Any number other than 2 or 3 gets the consultation
        // title, but it is still sent as given, so 7 shows the consultation title and queries type
        // "7".
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 2:
                setTitleText(getString(R.string.newprod_message));
                break;
            case 3:
                setTitleText(getString(R.string.system_message));
                break;
            default:
                setTitleText(getString(R.string.consult_message));
                break;
        }
    }

    @Override
    protected BaseChildDifferDelegateAdapter<MessageEntity> createLogiAdapter(List<MessageEntity> list) {
        // The adapter picks the row layout by the same type; its rows navigate from this Activity.
        return new MessageListContentAdapter(mActivity, list, mRcv, type);
    }

    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> params = new HashMap<>();
        // The type is sent as text, so type 2 goes as "2".
        params.put("type", type + "");
        return params;
    }

    @Override
    public void queryMessageDetail() {
        // Starts over from the first page instead of appending.
        refresh();
    }
}
