/*
 * Lets the user pick one area through ChooseCityDialog and shows it as city names joined by "-".
 * The field starts with the stored user's area name, if there is one. Each choice replaces the
 * contents of mCityBeanList. The confirm button asks the presenter to submit, and it reads
 * getSelectCitys and getOldArea; both hasOldArea and submitUserAreaSuccess close the screen.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.UpdateUserAreaPresenter;
import com.dradalio.me.mvp.view.UpdateUserAreaView;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.dialog.businessDialog.ChooseCityDialog;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/UpdateUserAreaActivity")
public class UpdateUserAreaActivity extends BaseMvpActivity<UpdateUserAreaPresenter> implements UpdateUserAreaView {
    /**
     * Tag used to find a ChooseCityDialog the fragment manager already holds, so it is reused
     * instead of a new one being created.
     */
    private static final String SELECT_CITY_TAG = "SelectCity";
    @BindView(R2.id.et_area)
    ClearEditText mEtArea;
    /**
     * Stays the same object for the whole activity, so the list returned by getSelectCitys keeps
     * showing the latest choice.
     */
    private List<CityBean> mCityBeanList = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_user_area;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected UpdateUserAreaPresenter getPresenter() {
        return new UpdateUserAreaPresenter(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.sure);
        String areaName = CommonUtils.getUserBean().getAreaName();
        // An empty or null stored name leaves the field as the layout sets it.
        if (!TextUtils.isEmpty(areaName)) {
            mEtArea.setText(areaName);
        }
        mEtArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                ChooseCityDialog dialog = (ChooseCityDialog) supportFragmentManager.findFragmentByTag(SELECT_CITY_TAG);
                if (dialog == null) {
                    dialog = new ChooseCityDialog();
                }
                // The callback is set again on every click, so a reused dialog reports to this
                // activity's current list.
                dialog.setCallBack(new ChooseCityDialog.OnCitySelectCallBack() {
                    @Override
                    public void onCitySelect(List<CityBean> cityBeans) {
                        // Clear and addAll change the contents in place instead of replacing the
                        // list.
                        mCityBeanList.clear();
                        mCityBeanList.addAll(cityBeans);
                        StringBuilder sb = new StringBuilder();
                        int size = mCityBeanList.size();
                        // Joins the names with "-" only between items: A, B, C gives "A-B-C", one
                        // city gives just its name, and an empty choice gives an empty field.
                        for (int i = 0; i < size; i++) {
                            sb.append(mCityBeanList.get(i).getCityName());
                            if (i < size - 1) {
                                sb.append("-");
                            }
                        }
                        String areaText = sb.toString();
                        mEtArea.setText(areaText);
                    }
                });
                dialog.show(supportFragmentManager, SELECT_CITY_TAG);
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        mPresenter.submitUserArea();
    }

    @Override
    public List<CityBean> getSelectCitys() {
        return mCityBeanList;
    }

    @Override
    public String getOldArea() {
        // Returns the trimmed field text: the joined names after a choice, or else the prefilled
        // stored name.
        return mEtArea.getText().toString().trim();
    }

    @Override
    public void hasOldArea() {
        onBackPressed();
    }

    @Override
    public void submitUserAreaSuccess() {
        onBackPressed();
    }

    @Override
    public void showLoading(int loadTag) {
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int loadTag) {
        dismissLoadingDialog();
    }
}
