/*
 * Entry screen for authentication. It loads the saved business-member and sale submission beans
 * from Hawk into the static MeConstants fields, falling back to new beans, then shows two options
 * in a two-column grid. Tapping an option opens the member info screen with that option's type
 * code and finishes this screen, so it is not kept on the back stack.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.adapter.AuthenticationViewItem;
import com.dradalio.me.bean.AuthenticationEnum;
import com.dradalio.me.bean.BusinessMemberSubmitBean;
import com.dradalio.me.bean.SkSaleSubmitBean;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.activity.BaseActivityImpl;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/AuthenticationActivity")
public class AuthenticationActivity extends BaseActivityImpl {

    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;

    private BaseAdapter<AuthenticationEnum> mAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        setTitleText(getString(R.string.request_authentication));

        // Loading happens before any option is chosen, so the next screen finds the static beans
        // already set; a missing key yields null, which is replaced with an empty bean.
        MeConstants.mBusinessMemberSubmitBean = (BusinessMemberSubmitBean) Hawk.get("business_member_bean");
        if (MeConstants.mBusinessMemberSubmitBean == null) {
            MeConstants.mBusinessMemberSubmitBean = new BusinessMemberSubmitBean();
        }

        MeConstants.mSkSaleSubmitBean = (SkSaleSubmitBean) Hawk.get("dradalio_sale_bean");
        if (MeConstants.mSkSaleSubmitBean == null) {
            MeConstants.mSkSaleSubmitBean = new SkSaleSubmitBean();
        }

        // The list order is the grid order: the sale option first, the business member option
        // second.
        List<AuthenticationEnum> datas = new ArrayList<>();
        //音王销售、商务认证
        datas.add(AuthenticationEnum.DRADALIO_SALE);
        datas.add(AuthenticationEnum.BUSSINESS_MEMBER);
        mAdapter = new BaseAdapter<>(mActivity, datas, new AuthenticationViewItem());
        mRcv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRcv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // Only the type code travels in the bundle; the beans are reached through MeConstants.
            bundle.putInt("type", mAdapter.getData(position).getType());
            ARouterUtils.startWithActivity(mActivity, "/me/AuthenticationMemberInfoActivity", bundle);
            finish();
        });

    }

}
