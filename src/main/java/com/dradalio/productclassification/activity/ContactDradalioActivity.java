/*
 * Lists contacts in a refreshable list, using the loading and refresh flow of
 * BaseRefreshListActivity with this screen's presenter. Tapping a row asks for confirmation in a
 * dialog that shows the row's number. Confirming builds a call intent for that number and starts
 * it, and a failure shows a toast. The screen adds no query parameters of its own.
 */
package com.dradalio.productclassification.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ContactDradalioViewItem;
import com.dradalio.productclassification.bean.SkSalesBean;
import com.dradalio.productclassification.mvp.presenter.ContactDradalioPresenter;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.core.base.activity.BaseRefreshListActivity;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.utils.IntentUtils;

import java.util.Collections;
import java.util.HashMap;

/**
 * 联系销售
 */
@Route(path = "/production/ContactDradalioActivity")
public class ContactDradalioActivity extends BaseRefreshListActivity<ContactDradalioPresenter, SkSalesBean> {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact_dradalio;
    }

    @Override
    protected ContactDradalioPresenter getPresenter() {
        return new ContactDradalioPresenter(this);
    }

    @Override
    protected void initRefreshUi() {
        setTitleText(getString(R.string.contact_dradalio));
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseDifferAdapter<SkSalesBean>(mActivity, Collections.emptyList(), new ContactDradalioViewItem()) {
            @Override
            protected boolean isItemsTheSame(@NonNull SkSalesBean oldItem, @NonNull SkSalesBean newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull SkSalesBean oldItem, @NonNull SkSalesBean newItem) {
                return oldItem.equals(newItem);
            }
        };
        mRcv.setAdapter(mAdapter);
    }

    @Override
    protected void onAdapterItemClick(View view, int i, SkSalesBean skSalesBean) {
        String num = skSalesBean.getpNum();
        WaringDialog waringDialog = new WaringDialog(mActivity);
        waringDialog.setSureText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTitleText(getString(R.string.tip))
                .setContentText(getString(R.string.contact_contents, num)
                );
        waringDialog.setCallBack(new SimpleCallBack<String>() {
            @Override
            public void onSure(String content) {
                super.onSure(content);
                // Building or starting the call intent can throw, for example when no app handles
                // it. The exception is logged and the user sees a toast instead of a crash.
                try {
                    Intent intent = IntentUtils.getCallIntent(num);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(getString(R.string.call_phone_failed));
                }

            }
        });
        waringDialog.show();


    }

    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> params = new HashMap<>();
        return params;
    }
}
