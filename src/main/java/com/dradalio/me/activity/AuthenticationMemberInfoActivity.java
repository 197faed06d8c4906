/*
 * Collects a member's details for authentication in one of two modes chosen by the "type" extra: 3
 * edits name, company and phone in text fields and picks a city chain in a dialog, while 5 shows a
 * sale-person layout whose rows are filled in on other screens. The draft lives in the static
 * beans MeConstants.mBusinessMemberSubmitBean and MeConstants.mSkSaleSubmitBean, so onResume reads
 * them again each time the user comes back from a screen launched by onViewClicked. For type 3,
 * text watchers call checkInput to enable confirm. Confirm hands the submit to the presenter,
 * which reports back through updateInfoSuccess, showLoading, dismissLoading and toastTip.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.mvp.presenter.AuthenticationSubmitPresenter;
import com.dradalio.me.mvp.view.AuthenticationSubmitView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.dialog.businessDialog.ChooseCityDialog;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.log.LogUtils;
import com.belmeria.core.view.ConfirmTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 填写经销商基本信息页面
 */
@Route(path = "/me/AuthenticationMemberInfoActivity")
public class AuthenticationMemberInfoActivity extends BaseMvpActivity<AuthenticationSubmitPresenter> implements AuthenticationSubmitView {

    /**
     * mTvName and mTvResponsearea show the sale-person draft, while the et fields hold the
     * business-member draft; all of them are injected by the binding class.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_responsearea)
    TextView mTvResponsearea;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_responsearea_hint)
    TextView mTvResponseareaHint;
    @BindView(R.id.et_name_)
    ClearEditText etName;
    @BindView(R.id.et_company_)
    ClearEditText etCompany;
    @BindView(R.id.et_phone_)
    ClearEditText etPhone;
    @BindView(R.id.et_address_)
    ClearEditText etAddress;
    @BindView(R.id.confirm)
    ConfirmTextView mConfirm;
    // 3: business member, 5: sale people
    private int userType = 3;
    /**
     * The tag lets a dialog already attached to the fragment manager be found and reused instead
     * of adding a second one.
     */
    private static final String SELECT_CITY_TAG = "SelectCity";
    /**
     * Rebuilt on each address click, with mCityBeanList as its single entry under key 0.
     */
    private HashMap<Integer, List<CityBean>> mHashMap;
    /**
     * Ordered city chain for the address; one instance, cleared and refilled in place by both the
     * dialog callback and onResume.
     */
    private List<CityBean> mCityBeanList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication_member_info;
    }

    /**
     * Nothing is fetched here; the form is filled from the static draft beans in onResume.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected AuthenticationSubmitPresenter getPresenter() {
        return new AuthenticationSubmitPresenter(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // A missing extra gives 3. Any value other than 3 or 5 still lets the name and company
        // rows navigate, but onResume fills nothing and confirm does nothing.
        userType = getIntent().getIntExtra("type", 3);
    }

    /**
     * One handler for all five clickable views; each screen it launches gets userType in its
     * bundle, and its result shows up when onResume runs on return.
     */
    @OnClick({R.id.ll_name, R.id.ll_company, R.id.ll_responsearea, R.id.et_address_, R.id.confirm})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.ll_name) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 120);
            bundle.putInt("userType", userType);
            ARouterUtils.startWithActivity(mActivity,"/me/ChangeFullNameActivity",bundle);
        } else if (id == R.id.ll_company) {
            Bundle bundle = new Bundle();
            bundle.putInt("userType", userType);
            ARouterUtils.startWithActivity(mActivity,"/me/UpdateCompanyActivity",bundle);
        } else if (id == R.id.ll_responsearea) {
            // Type 3 opens the responsible-person screen, type 5 the responsible-area screen;
            // other types ignore the tap.
            if (userType == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("userType", userType);
                ARouterUtils.startWithActivity(mActivity,"/me/UpdateResponsePeopleActivity",bundle);
            } else if (userType == 5) {
                Bundle bundle = new Bundle();
                bundle.putInt("userType", userType);
                ARouterUtils.startWithActivity(mActivity,"/me/UpdateResponseAreaActivity",bundle);
            }
        } else if (id == R.id.et_address_) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            ChooseCityDialog chooseCityDialog = (ChooseCityDialog) fragmentManager
                    .findFragmentByTag(SELECT_CITY_TAG);
            if (chooseCityDialog == null) {
                chooseCityDialog = new ChooseCityDialog();
            }

            // The map wraps the activity's own list, not a copy, so the dialog sees the chain
            // currently shown.
            mHashMap = new HashMap<>();
            mHashMap.put(0, mCityBeanList);
            chooseCityDialog.setHashMapCity(mHashMap);
            chooseCityDialog.setCallBack(new ChooseCityDialog.OnCitySelectCallBack() {
                @Override
                public void onCitySelect(List<CityBean> list) {
                    // The list is refilled in place so the object held by mHashMap stays the same;
                    // the chosen chain is also stored in the business-member draft.
                    mCityBeanList.clear();
                    mCityBeanList.addAll(list);
                    MeConstants.mBusinessMemberSubmitBean.setCityBeanList(mCityBeanList);
                    // Names are joined with "-": cities A, B, C give "A-B-C", one city gives just
                    // its name, and an empty pick gives "".
                    StringBuilder sb = new StringBuilder();
                    int size = mCityBeanList.size();
                    for (int i = 0; i < size; i++) {
                        CityBean cityBean = mCityBeanList.get(i);
                        sb.append(cityBean.getCityName());
                        if (i < size - 1) {
                            sb.append("-");
                        }
                    }
                    String address = sb.toString();
                    // Once onResume has registered the type 3 watchers, setting this text runs
                    // checkInput again.
                    etAddress.setText(address);
                }
            });
            chooseCityDialog.show(fragmentManager, SELECT_CITY_TAG);
        } else if (id == R.id.confirm) {
            // Type 3 copies the three text fields into the draft first; the city list was already
            // stored by the dialog callback. Type 5 reads nothing from the screen, because its
            // rows are filled from mSkSaleSubmitBean.
            if (userType == 3) {
                MeConstants.mBusinessMemberSubmitBean.setRealName(etName.getText().toString());
                MeConstants.mBusinessMemberSubmitBean.setCompanyName(etCompany.getText().toString());
                MeConstants.mBusinessMemberSubmitBean.setPhone(etPhone.getText().toString());
                mPresenter.updateBusinessMemberInfo();
            } else if (userType == 5) {
                mPresenter.updateDradalioSaleInfo();
            }
        }
    }

    /**
     * Runs on first display and after every return from an edit screen, so the form always
     * reflects the current static drafts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (userType == 5) {
            setTitleText(getString(R.string.fillin_sale_people_info));
            // Sale people have no company row, and the responsibility row is relabelled as an
            // area.
            mLlCompany.setVisibility(View.GONE);
            mTvResponseareaHint.setText(R.string.responsible_area);

            String realName = MeConstants.mSkSaleSubmitBean.getRealName();
            if (!TextUtils.isEmpty(realName)) {
                mTvName.setText(realName);
            }
            String firstTerritory = MeConstants.mSkSaleSubmitBean.getFirstTerritory();
            mTvResponsearea.setText(firstTerritory);

            // In type 5, confirm enablement comes from the bean's own checkInfo instead of
            // checkInput.
            mConfirm.setEnableClcik(MeConstants.mSkSaleSubmitBean.checkInfo());
        } else if (userType == 3) {
            setTitleText(getString(R.string.request_authentication));

            LogUtils.i("tag", MeConstants.mBusinessMemberSubmitBean.toString());

            String realName = MeConstants.mBusinessMemberSubmitBean.getRealName();
            // Only non-empty draft values are written, so a blank draft field leaves whatever the
            // view already holds.
            if (!TextUtils.isEmpty(realName)) {
                etName.setText(realName);
            }
            String companyName = MeConstants.mBusinessMemberSubmitBean.getCompanyName();
            if (!TextUtils.isEmpty(companyName)) {
                etCompany.setText(companyName);
            }
            String phone = MeConstants.mBusinessMemberSubmitBean.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
            }

            List<CityBean> cityBeanList = MeConstants.mBusinessMemberSubmitBean.getCityBeanList();
            if (!CommonUtils.isListEmpty(cityBeanList)) {
                // The list is copied first: the draft may hand back mCityBeanList itself, since
                // the callback stored it there, and clearing it would then empty the source before
                // addAll.
                List<CityBean> selected = new ArrayList<>(cityBeanList);
                mCityBeanList.clear();
                mCityBeanList.addAll(selected);
                // Same "-" join as the dialog callback, e.g. ["A","B"] becomes "A-B".
                String address = "";
                for (CityBean cityBean: mCityBeanList) {
                    if (!address.isEmpty()) {
                        address += "-";
                    }
                    address += cityBean.getCityName();
                }
                etAddress.setText(address);
            }


            // Each watcher checks all four fields again on every edit to any one of them.
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    checkInput();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    checkInput();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            etCompany.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    checkInput();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            etAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    checkInput();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Confirm is enabled only when name, company, phone and address all hold text.
     * TextUtils.isEmpty treats null and "" alike, so a blank phone keeps it off, while a lone
     * space counts as text.
     */
    private void checkInput() {
        if (!TextUtils.isEmpty(etName.getText()) && !TextUtils.isEmpty(etCompany.getText())
                && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())) {
            mConfirm.setEnableClcik(true);
        } else {
            mConfirm.setEnableClcik(false);
        }
    }

    @Override
    public void updateInfoSuccess() {
        // After a successful submit, show a toast and close the screen.
        toast(ViewUtils.getString(R.string.submit_success));
        finish();
    }

    @Override
    public void showLoading(int requestId) {
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int requestId) {
        dismissLoadingDialog();
    }

    @Override
    public void toastTip(String info) {
        toast(info);
    }
}
