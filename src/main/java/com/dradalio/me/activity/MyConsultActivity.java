/*
 * Lists the user's consultations in a refreshable list. initRefreshUi sets the title, a linear
 * layout manager and a diffing adapter whose rows MyConsultViewItem draws, and assigns that
 * adapter to the inherited mAdapter field. Rows match by consult id and redraw when
 * ConsultBean.equals reports a change.
 */
package com.dradalio.me.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.adapter.MyConsultViewItem;
import com.dradalio.me.mvp.presenter.MyConsultPresenter;
import com.dradalio.me.mvp.view.MyConsultView;
import com.belmeria.core.base.activity.BaseRefreshListActivity;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.bean.ConsultBean;

import java.util.Collections;
import java.util.HashMap;

/**
 * 我的咨询: the user's consultations, each with its reply once a salesman has answered.
 */
@Route(path = "/me/MyConsultActivity")
public class MyConsultActivity extends BaseRefreshListActivity<MyConsultPresenter, ConsultBean> implements MyConsultView {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected MyConsultPresenter getPresenter() {
        return new MyConsultPresenter(this);
    }

    @Override
    protected void initRefreshUi() {
        setTitleText(getString(R.string.my_consult));
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The list starts as an immutable empty list, and the adapter is stored in the inherited
        // mAdapter field.
        mAdapter = new BaseDifferAdapter<ConsultBean>(mActivity, Collections.emptyList(), new MyConsultViewItem()) {
            @Override
            protected boolean isItemsTheSame(@NonNull ConsultBean oldItem, @NonNull ConsultBean newItem) {
                // The same id means the same consultation, so a reply that arrives later updates
                // that row instead of adding a new one.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull ConsultBean oldItem, @NonNull ConsultBean newItem) {
                // If ConsultBean.equals leaves out a field, a change in that field alone does not
                // redraw the row.
                return oldItem.equals(newItem);
            }
        };
        mRcv.setAdapter(mAdapter);
    }

    /**
     * A consult opens nothing: its reply shows in the row.
     */
    @Override
    protected void onAdapterItemClick(View v, int position, ConsultBean consultBean) {
    }

    /**
     * The query takes no parameters.
     */
    @Override
    public HashMap<String, String> queryParams() {
        // A new map on each call, so anything a caller adds does not carry over to later requests.
        return new HashMap<>();
    }
}
