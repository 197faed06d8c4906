/*
 * Maps each RadioGroup check to an index through mTabIds, and switchFragment in the base class
 * shows the fragment path at that same index. initEvent first restores lastIndex and checks that
 * tab. It then creates MainPresenter, ties it to the lifecycle and asks it for an update check and
 * the user info. Last, it reports the push registration id at once and again whenever the
 * registration broadcast arrives. onDestroy removes that receiver and sends the offline report
 * only when the activity is finishing.
 */
package com.dradalio.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.dradalio.app.mvp.presenter.MainPresenter;
import com.dradalio.app.mvp.view.MainView;
import com.belmeria.core.base.activity.BaseSwitchFragmentActivity;
import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.bean.UserBean;

/**
 * 主页面：底部 tab 切换首页、产品、系统、音王、我的，启动时检查更新并刷新用户信息，
 * 上报极光推送的注册 id（注册成功时再报一次），关闭时报下线
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseSwitchFragmentActivity implements MainView {

    /**
     * Assigned by MainActivity_ViewBinding; initEvent needs it to attach the tab listener.
     */
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;

    /**
     * 底部 tab，与 {@link #getFragmentPaths()} 一一对应
     */
    private final int[] mTabIds = {R.id.rb_homepage, R.id.rb_production, R.id.rb_system, R.id.rb_sk, R.id.rb_me};

    /**
     * Created in initEvent before the receiver is registered, so onReceive and onDestroy always
     * find it set.
     */
    private MainPresenter mPresenter;

    /**
     * 极光注册成功（PushMessageReceiver.onRegister 发出的广播）后上报注册 id
     */
    private final BroadcastReceiver mRegisterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.saveRegistrationId(JPushInterface.getRegistrationID(context));
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected String[] getFragmentPaths() {
        // The order must match mTabIds, because index i here is the fragment for tab i.
        return new String[]{
                "/homepage/VLayoutHomePageFragment",
                "/production/ProductionClassificationFragment",
                "/system/SystemDisplayFragment",
                "/homepage/SkFragment",
                "/me/MeFragment"};
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.fl_container;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // 重建时 fragment 已由 FragmentManager 恢复，接着显示保存时的 tab
        if (savedInstanceState != null) {
            // lastIndex indexes both mTabIds and the paths above, so it has to be between 0 and 4.
            lastIndex = savedInstanceState.getInt("lastIndex");
        }
        // The listener is attached before checkTab so that the first check also goes through it.
        // For example, lastIndex 2 checks rb_system, the loop finds i = 2 and switchFragment(2)
        // runs.
        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The ids are distinct, so at most one index matches; an id not in mTabIds, such
                // as -1 after a cleared check, switches nothing.
                for (int i = 0; i < mTabIds.length; i++) {
                    if (mTabIds[i] == checkedId) {
                        switchFragment(i);
                    }
                }
            }
        });
        checkTab(lastIndex);

        mPresenter = new MainPresenter(this);
        getLifecycle().addObserver(mPresenter);
        mPresenter.checkUpdate();
        mPresenter.queryUserInfo();
        // The direct call reports an id that already exists, and the receiver covers an id that is
        // only assigned later.
        registerReceiver(mRegisterReceiver, new IntentFilter("com.jiguang.demo.register"));
        mPresenter.saveRegistrationId(JPushInterface.getRegistrationID(this));
    }

    @Override
    protected void onDestroy() {
        // This undoes the single registerReceiver call made in initEvent.
        unregisterReceiver(mRegisterReceiver);
        // 旋转等重建时新页面会再上报，只在真正关闭时报下线
        if (isFinishing()) {
            mPresenter.userNotOnline(JPushInterface.getRegistrationID(this));
        }
        super.onDestroy();
    }

    /**
     * 选中第 position 个 tab（RadioGroup.check 会通知两次，这里只通知一次）
     */
    private void checkTab(int position) {
        ((RadioButton) mRgTab.findViewById(mTabIds[position])).setChecked(true);
    }

    @Override
    public void checkUpdateSuccess(UpdateBean resultDto) {
        // 没有新版本时返回 null
        if (resultDto != null) {
            // The new version name from resultDto is filled into the main_new_appversion string.
            toast(getString(R.string.main_new_appversion, resultDto.getNativeVersion()));
        }
    }

    @Override
    public void checkUpdateFailed() {

    }

    @Override
    public void queryUserInfoSuccess(UserBean userBean) {
        // MainPresenter 已通过 CommonUtils.saveUserBean 保存并发出新的用户信息
    }

    @Override
    public void showLoading(int requestTip) {

    }

    @Override
    public void dismissLoading(int requestTip) {

    }

    @Override
    public void toastTip(String tip) {
        // Messages from the presenter are shown through the base class's toast.
        toast(tip);
    }
}
