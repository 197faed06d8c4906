package com.dradalio.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.bean.AuthInfoBean;
import com.dradalio.me.bean.AuthenticationEnum;
import com.dradalio.me.bean.BusinessMemberSubmitBean;
import com.dradalio.me.bean.SkSaleSubmitBean;
import com.dradalio.me.mvp.presenter.MePresenter;
import com.dradalio.me.mvp.view.MeView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.imageview.CircleImageView;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/MeFragment")
public class MeFragment extends BaseMvpFragment<MePresenter> implements MeView {
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R2.id.iv_photo)
    CircleImageView mIvPhoto;
    @BindView(R2.id.tv_authen_state)
    TextView mTvAuthenState;
    @BindView(R2.id.tv_request_authen)
    TextView mTvReqAuthen;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_usertype)
    ImageView mTvUsertype;
    @BindView(R2.id.tv_my_customer)
    TextView mTvMyCustomer;
    @BindView(R2.id.tv_customer_order)
    TextView mTvCustomerOrder;
    @BindView(R2.id.tv_xiaoxi)
    TextView tvXiaoxi;
    Unbinder unbinder;
    @BindView(R2.id.tv_xiaoxi_count)
    TextView tvXiaoxiCount;
    private int mUserAttStatus = 0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MeFragment.java", MeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.dradalio.me.fragment.MeFragment", "android.view.View",
                        "view", "", "void"), 126);
    }

    @Override
    protected MePresenter getPresenter() {
        return new MePresenter(this);
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
    }

    @Override
    protected void loadData() {
        mPresenter.queryUnReadMessage();
    }

    @Override
    public void showLoading(int loadingType) {
        if (loadingType == 17) {
            showLoadingDialogCommon();
        }
    }

    @Override
    public void dismissLoading(int loadingType) {
        if (loadingType == 17) {
            dismissLoadingDialog();
        }
    }

    static final void onViewClicked_aroundBody0(MeFragment fragment, View view, JoinPoint point) {
        final int id = view.getId();
        if (id == R.id.iv_photo) {
            //用户信息
            ARouterUtils.startWithActivity(fragment.mActivity, "/me/UserInfoActivity");
        } else if (id == R.id.tv_collection) {
            //我的收藏
            if (!CommonUtils.checkLogin(fragment.mActivity)) return;
            ARouterUtils.startWithActivity(fragment.mActivity, "/production/ProductCollectActivity");
        } else if (id == R.id.tv_browsing_history) {
            //浏览历史记录
            if (!CommonUtils.checkLogin(fragment.mActivity)) return;
            ARouterUtils.startWithActivity(fragment.mActivity, "/me/BrowseHistoryActivity");
        } else if (id == R.id.tv_collect_articles) {
            //收藏资讯
            if (!CommonUtils.checkLogin(fragment.mActivity)) return;
            ARouterUtils.startWithActivity(fragment.mActivity, "/info/CollectArticleActivity");
        } else if (id == R.id.tv_setting) {
            //设置
            ARouterUtils.startWithActivity(fragment.mActivity, "/me/SettingActivity");
        } else if (id == R.id.tv_request_authen) {
            //申请认证
            MeConstants.mBusinessMemberSubmitBean = Hawk.get("business_member_bean");
            if (MeConstants.mBusinessMemberSubmitBean == null) {
                MeConstants.mBusinessMemberSubmitBean = new BusinessMemberSubmitBean();
            }
            MeConstants.mSkSaleSubmitBean = Hawk.get("dradalio_sale_bean");
            if (MeConstants.mSkSaleSubmitBean == null) {
                MeConstants.mSkSaleSubmitBean = new SkSaleSubmitBean();
            }
            final Bundle args = new Bundle();
            args.putInt("type", AuthenticationEnum.BUSSINESS_MEMBER.getType());
            ARouterUtils.startWithActivity(fragment.mActivity, "/me/AuthenticationMemberInfoActivity", args);
        } else if (id == R.id.tv_authen_state) {
            //认证状态
            switch (fragment.mUserAttStatus) {
                case 2:
                    //提交受理-显示详情
                    fragment.mPresenter.queryAuthInfo(true);
                    break;
                case 3:
                    //认证失败-显示失败原因、认证信息
                    fragment.mPresenter.queryAuthInfo(false);
                    break;
                case 1:
                    //认证中
                    fragment.toast(fragment.getString(R.string.authentication_ing_tip));
                    break;
                default:
                    break;
            }
        } else if (id == R.id.tv_my_download) {
            //我的下载
            ARouterUtils.startWithActivity(fragment.mActivity, "/me/DownloadContentActivity");
        } else if (id == R.id.tv_myconsult) {
            //我的咨询
            ARouterUtils.startWithActivity(fragment.mActivity, "/me/MyConsultActivity");
        } else if (id == R.id.tv_my_customer) {
            //我的客户
            ARouterUtils.startWithActivity(fragment.mActivity, "/me/MyCustomerActivity");
        } else if (id == R.id.tv_customer_order) {
            //客户订单（销售人员）
            ARouterUtils.startWithActivity(fragment.mActivity, "/production/CustomerOrderActivity");
        } else if (id == R.id.tv_xiaoxi) {
            //消息中心
            Bundle bundle = new Bundle();
            bundle.putString("xxcount", fragment.tvXiaoxiCount.getText().toString());
            ARouterUtils.startWithActivity(fragment.mActivity, "/me/MessageActivity",bundle);
        } else if (id == R.id.tv_my_matchorder) {
            //我的匹配订单
            ARouterUtils.startWithActivity(fragment.mActivity, "/production/MyMatchOrderActivity");
        }

    }

    @ViewSingleClick
    @OnClick({R2.id.tv_collection,
        R2.id.tv_browsing_history, R2.id.tv_collect_articles, R2.id.tv_my_download, R2.id.iv_photo,
        R2.id.tv_request_authen, R2.id.tv_authen_state, R2.id.tv_myconsult,
        R2.id.tv_my_customer, R2.id.tv_customer_order, R2.id.tv_xiaoxi,
        R2.id.tv_setting, R2.id.tv_my_matchorder})
    public void onViewClicked(View view) {
        try {
            //经防重复点击切面处理后再执行点击逻辑
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ViewSingleClickAspectJ aspect = ViewSingleClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            aspect.singleClick(new MeFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onEvent(CommonUtils.getUserBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        loadUserInfo(userBean);
        if (userBean.getuType() != 5) {
            mTvMyCustomer.setVisibility(View.GONE);
            mTvCustomerOrder.setVisibility(View.GONE);
        } else {
            mTvMyCustomer.setVisibility(View.VISIBLE);
            mTvCustomerOrder.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void queryAuthInfoSuccess(boolean isSuccess, AuthInfoBean authInfoBean) {
        if (isSuccess) {
            int userType = authInfoBean.getUserType();
            switch (userType) {
                case 1:
                    //您为普通用户，不存在认证信息
                    break;
                case 2:
                    Bundle arguments = new Bundle();
                    arguments.putString("fragmentPath", "/me/IndividualVipFragment");
                    arguments.putParcelable("AuthInfoBean", authInfoBean);
                    ARouterUtils.startWithActivity(mActivity, "/me/AuthenticationResultActivity", arguments);
                    break;
                case 3:
                case 4:
                    //您为企业会员
                    Bundle arguments4 = new Bundle();
                    arguments4.putString("fragmentPath", "/me/AuthenBusMmeberSuccssFragment");
                    arguments4.putParcelable("AuthInfoBean", authInfoBean);
                    ARouterUtils.startWithActivity(mActivity, "/me/AuthenticationResultActivity", arguments4);
                    break;
                case 5:
                    //您为爵数销售体验
                    Bundle arguments5 = new Bundle();
                    arguments5.putString("fragmentPath", "/me/AuthentSkSaleSuccssFragment");
                    arguments5.putParcelable("AuthInfoBean", authInfoBean);
                    ARouterUtils.startWithActivity(mActivity, "/me/AuthenticationResultActivity", arguments5);
                    break;
                default:
                    break;
            }
        } else {
            Bundle arguments = new Bundle();
            arguments.putString("fragmentPath", "/me/AuthenticationFailedFragment");
            arguments.putParcelable("AuthInfoBean", authInfoBean);
            ARouterUtils.startWithActivity(mActivity, "/me/AuthenticationResultActivity", arguments);
        }
    }

    @Override
    public void getUnReadCount(int count) {
        if (count==0){
            tvXiaoxiCount.setVisibility(View.GONE);
        }else {
            tvXiaoxiCount.setVisibility(View.VISIBLE);
        }
        tvXiaoxiCount.setText(count + "");
    }

    private void loadUserInfo(UserBean userBean) {
        PicLoader.getInstance().loadPic(mActivity, new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(userBean.gethPhoto()))
                .setPlaceHolder(R.mipmap.icon_photo_default)
                .setError(R.mipmap.icon_photo_default)
                .setImageView(mIvPhoto)
                .build());
        String realName = userBean.getRealName();
        if (TextUtils.isEmpty(realName)) {
            realName = userBean.getpNum();
        }
        mTvName.setText(realName);

        if (!TextUtils.isEmpty(userBean.getUserTypeName())) {
            mTvUsertype.setVisibility(View.VISIBLE);
        } else {
            mTvUsertype.setVisibility(View.GONE);
        }
        switch (userBean.getuType()) {
            case 1:
                mTvUsertype.setBackgroundResource(R.mipmap.icon_individual);
                break;
            case 2:
                mTvUsertype.setBackgroundResource(R.mipmap.icon_individual_vip);
                break;
            case 3:
                mTvUsertype.setBackgroundResource(R.mipmap.icon_business);
                break;
            case 4:
                mTvUsertype.setBackgroundResource(R.mipmap.icon_business_vip);
                break;
            case 5:
                mTvUsertype.setBackgroundResource(R.mipmap.xsry_icon);
                break;
            default:
                mTvUsertype.setBackgroundResource(R.drawable.bg_usertype_nomal);
                break;
        }

        mUserAttStatus = userBean.getAttStatus();
        switch (mUserAttStatus) {
            case 2:
                //提交受理
                mTvReqAuthen.setVisibility(View.GONE);
                mTvAuthenState.setVisibility(View.VISIBLE);
                mTvAuthenState.setText(R.string.detailinfo);
                mTvAuthenState.setCompoundDrawablesWithIntrinsicBounds(null, ViewUtils.getDrawable(R.mipmap.icon_authentication_detailinfo), null, null);
                break;
            case 3:
                //认证失败
                mTvReqAuthen.setVisibility(View.GONE);
                mTvAuthenState.setVisibility(View.VISIBLE);
                mTvAuthenState.setText(R.string.authentication_failed);
                mTvAuthenState.setCompoundDrawablesWithIntrinsicBounds(null, ViewUtils.getDrawable(R.mipmap.icon_authentication_failed), null, null);
                break;
            case 1:
                //认证中
                mTvReqAuthen.setVisibility(View.GONE);
                mTvAuthenState.setVisibility(View.VISIBLE);
                mTvAuthenState.setText(R.string.authentication_ing);
                mTvAuthenState.setCompoundDrawablesWithIntrinsicBounds(null, ViewUtils.getDrawable(R.mipmap.icon_authentication_ing), null, null);
                break;
            default:
                //默认-未认证
                mTvAuthenState.setVisibility(View.GONE);
                mTvReqAuthen.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
