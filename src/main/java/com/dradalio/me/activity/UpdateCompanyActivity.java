/*
 * Screen for editing company details held in the shared MeConstants.mBusinessMemberSubmitBean:
 * name, business scope, region and a single business-licence image. initEvent builds a horizontal
 * one-item list and fills the form from the shared bean. The item is either an add placeholder
 * (type -10) or a licence image (type 0), and onResume picks which one to show. Picking an image
 * shows it at once and hands the file to the presenter for upload; the path that comes back
 * replaces businessLicensePath. The city dialog refills mCityBeanList, and the confirm button asks
 * the presenter to save with userType.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.adapter.UploadLicenseItemViewItem;
import com.dradalio.me.adapter.UploadLicenseUploadViewItem;
import com.dradalio.me.bean.UploadBusinessLicenceBean;
import com.dradalio.me.mvp.presenter.UpdateCompanyPresenter;
import com.dradalio.me.mvp.view.UpdateCompanyView;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.UploadProgressInfo;
import com.belmeria.core.dialog.businessDialog.ChooseCityDialog;
import com.belmeria.core.dialog.businessDialog.ChoosePicDialog;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改公司信息
 */
@Route(path = "/me/UpdateCompanyActivity")
public class UpdateCompanyActivity extends BaseMvpActivity<UpdateCompanyPresenter> implements UpdateCompanyView {
    @BindView(R2.id.et_address)
    ClearEditText mEtAddress;
    @BindView(R2.id.et_businessscope)
    ClearEditText mEtBusinessscope;
    @BindView(R2.id.et_company)
    ClearEditText mEtCompany;

    /**
     * Rebuilt each time the city dialog opens; key 0 maps to the current selection handed to the
     * dialog.
     */
    private HashMap<Integer, List<CityBean>> mHashMap;
    /**
     * Current region selection. The same list instance is given to the dialog and returned by
     * getInputAddress(), so it is cleared and refilled in place, never replaced.
     */
    private List<CityBean> mCityBeanList = new ArrayList<>();
    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    private BaseAdapter<UploadBusinessLicenceBean> mAdapter;
    /**
     * Uploaded licence path. It starts from the shared bean, is replaced by
     * updateBusinessLicenseSuccess and is returned by businessLicensePath(); onResume falls back
     * to it when the local file is unusable.
     */
    private String businessLicensePath;
    /**
     * Fragment tags let a dialog already in the fragment manager be reused instead of adding a
     * second copy.
     */
    private static final String SELECT_CITY_TAG = "SelectCity";
    private static final String CHOOSE_PIC_TAG = "choosepic";

    /**
     * True while a loading of type 17 is open; onResume checks it so that resuming during an
     * upload does not reset the list.
     */
    private boolean isUploadFile = false;

    /**
     * Read from the intent extra, 5 when absent, and passed unchanged to updateCompanyInfo.
     */
    private int userType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_company;
    }

    @Override
    protected void initEvent(Bundle bundle) {
        super.initEvent(bundle);

        userType = getIntent().getIntExtra("userType", 5);
        setTitleText(getString(R.string.company_info));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.sure);
        mEtBusinessscope.setMovementMethod(ScrollingMovementMethod.getInstance());
        List<UploadBusinessLicenceBean> licenseList = new ArrayList<>();
        // The list starts as the single add placeholder; onResume may swap it for the licence
        // image.
        UploadBusinessLicenceBean bean = new UploadBusinessLicenceBean(-10, "");
        licenseList.add(bean);
        // Maps each item view type to the item view that renders it; getItemViewType below must
        // return only keys registered here, 0 or -10.
        SparseArray mViewTypeArray = new SparseArray<>();
        //展示
        mViewTypeArray.put(0, new UploadLicenseItemViewItem(mActivity));
        //加号上传图片
        mViewTypeArray.put(-10, new UploadLicenseUploadViewItem());
        mAdapter = new BaseAdapter<UploadBusinessLicenceBean>(mActivity, licenseList, mViewTypeArray) {
            @Override
            public int getItemViewType(int position) {
                // The type comes from the bean rather than the position, so submitList can switch
                // the single slot between placeholder and image.
                UploadBusinessLicenceBean data = mAdapter.getData(position);
                return data.getItemViewType();
            }
        };
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UploadBusinessLicenceBean data = mAdapter.getData(position);
                int itemViewType = data.getItemViewType();
                switch (itemViewType) {
                    case -10:
                        // Opens the picker only when the list holds just one item, the placeholder
                        // that was tapped.
                        if (mAdapter.getItemCount() == 1) {
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            ChoosePicDialog fragmentByTag = (ChoosePicDialog) supportFragmentManager.findFragmentByTag(CHOOSE_PIC_TAG);
                            long currentTimeMillis = System.currentTimeMillis();
                            // The file name is the current time in milliseconds plus .jpg, e.g.
                            // 1234 gives 1234.jpg, so picks made in different milliseconds get
                            // different names.
                            String fileName = currentTimeMillis + ".jpg";
                            boolean isneedNai = false;
                            Bundle args = new Bundle();
                            args.putBoolean("need_nail", isneedNai);
                            args.putString("file_name", fileName);
                            if (fragmentByTag == null) {
                                fragmentByTag = new ChoosePicDialog();
                            }
                            // Arguments and callback are set again even on a reused dialog, so it
                            // uses this pick's file name and updates this adapter.
                            fragmentByTag.setArguments(args);
                            fragmentByTag.setChoosePicCallBack(new ChoosePicDialog.ChoosePicCallBack() {
                                @Override
                                public void onChooseFile(File choosedFile) {
                                    String filePath = choosedFile.getAbsolutePath();
                                    List<UploadBusinessLicenceBean> licenseList = new ArrayList<>();
                                    UploadBusinessLicenceBean bean = new UploadBusinessLicenceBean(0, filePath);
                                    licenseList.add(bean);
                                    // Shows the local file right away, before the upload finishes;
                                    // the uploaded path arrives later through
                                    // updateBusinessLicenseSuccess.
                                    mAdapter.submitList(licenseList);
                                    mPresenter.updateBusinessLicense(choosedFile);
                                }
                            });
                            fragmentByTag.show(supportFragmentManager, CHOOSE_PIC_TAG);
                        }
                        break;
                    case 0:
                        int id = view.getId();
                        // Taps on a type-0 item do nothing unless they hit the close icon, which
                        // restores the placeholder and blanks both licence paths in the shared
                        // bean.
                        if (id == R.id.iv_close) {
                            List<UploadBusinessLicenceBean> licenseList = new ArrayList<>();
                            UploadBusinessLicenceBean bean = new UploadBusinessLicenceBean(-10, "");
                            licenseList.add(bean);
                            mAdapter.submitList(licenseList);
                            MeConstants.mBusinessMemberSubmitBean.setBusinessLicenseLocalPath("");
                            MeConstants.mBusinessMemberSubmitBean.setBusinessLicensePath("");
                            // Stores the cleared bean with Hawk under business_member_bean, so the
                            // blank paths are persisted too.
                            Hawk.put("business_member_bean", MeConstants.mBusinessMemberSubmitBean);

                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Each text field is filled only from a non-empty bean value and otherwise keeps the
        // layout's content.
        String companyName = MeConstants.mBusinessMemberSubmitBean.getCompanyName();
        if (!TextUtils.isEmpty(companyName)) {
            mEtCompany.setText(companyName);
        }
        String businessScope = MeConstants.mBusinessMemberSubmitBean.getBusinessScope();
        if (!TextUtils.isEmpty(businessScope)) {
            mEtBusinessscope.setText(businessScope);
        }
        List<CityBean> cityBeanList = MeConstants.mBusinessMemberSubmitBean.getCityBeanList();
        // Copies the bean's cities into mCityBeanList with clear and addAll, so later dialog picks
        // change this list without touching the bean's own list.
        if (!CommonUtils.isListEmpty(cityBeanList)) {
            mCityBeanList.clear();
            mCityBeanList.addAll(cityBeanList);
            // Builds the region text; for cities A and B it becomes A-B.
            String cityText = "";
            for (CityBean cityBean : mCityBeanList) {
                // Joined with "-", as a city picked from the dialog is.
                if (!cityText.isEmpty()) {
                    cityText += "-";
                }
                cityText += cityBean.getCityName();
            }
            mEtAddress.setText(cityText);
        }
        businessLicensePath = MeConstants.mBusinessMemberSubmitBean.getBusinessLicensePath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //上传图片的时候终止
        if (isUploadFile) return;
        // Needs the mAdapter built in initEvent, and rebuilds the single list item on every
        // resume.
        String filePath = MeConstants.mBusinessMemberSubmitBean.getBusinessLicenseLocalPath();
        File file = new File(filePath);
        if (!FileUtils.isUsefulFile(file)) {
            filePath = businessLicensePath;
        }
        if (!TextUtils.isEmpty(filePath)) {
            //本地文件有效则用本地路径，否则用已上传的路径
            List<UploadBusinessLicenceBean> bizList = new ArrayList<>();
            UploadBusinessLicenceBean bean = new UploadBusinessLicenceBean(0, filePath);
            bizList.add(bean);
            mAdapter.submitList(bizList);
        } else {
            List<UploadBusinessLicenceBean> bizList = new ArrayList<>();
            UploadBusinessLicenceBean bean = new UploadBusinessLicenceBean(-10, "");
            bizList.add(bean);
            mAdapter.submitList(bizList);
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Passes userType to the presenter's save; the form values are exposed through the getters
        // below, and setInfoSuccess leaves the screen.
        mPresenter.updateCompanyInfo(userType);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public String getInputCompany() {
        // Input is trimmed, so text made only of spaces comes back as an empty string.
        return mEtCompany.getText().toString().trim();
    }

    @Override
    public String getBusinessScope() {
        return mEtBusinessscope.getText().toString().trim();
    }

    @Override
    public List<CityBean> getInputAddress() {
        // Returns the live list rather than a copy, so it always reflects the latest dialog pick.
        return mCityBeanList;
    }

    @Override
    public String businessLicensePath() {
        return businessLicensePath;
    }

    @Override
    public void updateSuccess() {
        toast("修改信息成功");
    }

    @Override
    public void uploadProgress(UploadProgressInfo progressInfo) {
        LogUtils.d("上传进度", progressInfo.toString() + Thread.currentThread());
    }

    @Override
    protected UpdateCompanyPresenter getPresenter() {
        return new UpdateCompanyPresenter(this);
    }

    @Override
    public void updateBusinessLicenseSuccess(String pubProblem) {
        // The argument becomes the uploaded licence path that businessLicensePath() returns and
        // onResume falls back to.
        businessLicensePath = pubProblem;
    }

    @Override
    public void setInfoSuccess() {
        onBackPressed();
    }

    @Override
    public void showLoading(int type) {
        // Only type 17 changes isUploadFile; every type shows the same common loading dialog.
        if (type == 17) {
            isUploadFile = true;
        }
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int type) {
        // Mirrors showLoading: closing a type-17 loading lets onResume rebuild the list again.
        if (type == 17) {
            isUploadFile = false;
        }
        dismissLoadingDialog();
    }

    @Override
    public void toastTip(String err) {
        toast(err);
    }

    @OnClick(R2.id.et_address)
    public void onViewClicked() {
        // Region picker: reuses any dialog already added under SELECT_CITY_TAG, seeds it with the
        // current selection, and on a pick rewrites both mCityBeanList and the address text.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ChooseCityDialog cityDialog = (ChooseCityDialog) supportFragmentManager.findFragmentByTag(SELECT_CITY_TAG);
        if (cityDialog == null) {
            cityDialog = new ChooseCityDialog();
        }
        mHashMap = new HashMap<>();
        mHashMap.put(0, mCityBeanList);
        cityDialog.setHashMapCity(mHashMap);
        cityDialog.setCallBack(new ChooseCityDialog.OnCitySelectCallBack() {
            @Override
            public void onCitySelect(List<CityBean> cityBeans) {
                mCityBeanList.clear();
                mCityBeanList.addAll(cityBeans);
                StringBuilder builder = new StringBuilder();
                int size = mCityBeanList.size();
                for (int i = 0; i < size; i++) {
                    CityBean beanCity = mCityBeanList.get(i);
                    builder.append(beanCity.getCityName());
                    // Separators go only between names: three cities A, B and C give A-B-C, with
                    // no trailing dash.
                    if (i < size - 1) {
                        builder.append("-");
                    }
                }
                String cityName = builder.toString();
                mEtAddress.setText(cityName);
            }
        });

        cityDialog.show(supportFragmentManager, SELECT_CITY_TAG);
    }
}
