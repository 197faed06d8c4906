/*
 * Lets the user pick a city by walking down a tree loaded through ChooseCityPresenter. A
 * horizontal strip holds the chosen path and a vertical list holds the current level.
 * refreshSuccess stores the tree in allCityList, seeds the path with a placeholder and shows the
 * top level. Tapping a list item puts it on the path, then either descends into its children or,
 * at a leaf, hands the path to OnCitySelectCallBack and closes; tapping a path entry is handled by
 * ChooseCityDialog$4. setHashMapCity pre-highlights earlier choices, but only for levels shown
 * after it is called.
 */
package com.belmeria.core.dialog.businessDialog;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.R;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.dialog.base.BaseDialogFragment;
import com.belmeria.core.dialog.businessDialog.adapter.CityListViewItem;
import com.belmeria.core.dialog.businessDialog.adapter.CitySelectViewItem;
import com.belmeria.core.mvp.presenter.ChooseCityPresenter;
import com.belmeria.core.mvp.view.ChooseCityView;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCityDialog extends BaseDialogFragment implements ChooseCityView {
    /**
     * Id of the placeholder path entry; a path holding only this entry is replaced, not extended,
     * by the first pick.
     */
    private static final String INVALIDATE_CITYID = "-1000";
    private ImageView mIvClose;
    private LoadingLayout mLoadingLayout;
    private BaseRecyclerView mRcvSelect;
    private BaseRecyclerView mRcvList;
    /**
     * Chosen path from the top level down; package-private so that ChooseCityDialog$4 can trim it.
     */
    BaseAdapter<CityBean> mCitySelectAdapter;
    BaseAdapter<CityBean> mCityListAdapter;
    /**
     * The whole tree as last loaded, which findParentCitybean searches from the top; each load
     * clears and refills it in place.
     */
    List<CityBean> allCityList = new ArrayList<>();
    private ChooseCityPresenter mPresenter;
    /**
     * When true, a pick clears the flag on every node with the same pid before it marks the tapped
     * one.
     */
    private boolean isSingleSelect = true;//是否单选
    private OnCitySelectCallBack mCallBack;
    /**
     * Earlier choices: each value is a path, and its element at index d is matched against the
     * list shown at depth d.
     */
    private HashMap<Integer, List<CityBean>> mHashMapCity;
    /**
     * Set only by setHashMapCity; until then initSelectListState leaves the selection flags alone.
     */
    private boolean dealRight = false;

    public void setCallBack(OnCitySelectCallBack callBack) {
        mCallBack = callBack;
    }

    public void setSingleSelect(boolean singleSelect) {
        isSingleSelect = singleSelect;
    }

    /**
     * Stores the map as given, so later changes to it affect the highlighting of levels shown
     * afterwards.
     */
    public void setHashMapCity(HashMap<Integer, List<CityBean>> hashMapCity) {
        mHashMapCity = hashMapCity;
        dealRight = true;
    }

    @Override
    protected int createView() {
        return R.layout.dialogfragment_select_city_laout;
    }

    @Override
    protected void initListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the tree; a successful load resets the path through refreshSuccess.
                mPresenter.getSelectCity();
            }
        });
        mCityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CityBean cityBean = mCityListAdapter.getData(position);
                List<CityBean> childList = cityBean.getChildList();
                // If the path holds only the placeholder, the pick takes index 0 instead of being
                // appended after it.
                if (mCitySelectAdapter.getItemCount() == 1 && TextUtils.equals(mCitySelectAdapter.getData(0).getId(), INVALIDATE_CITYID)) {
                    mCitySelectAdapter.updateData(cityBean, 0);
                } else {
                    mCitySelectAdapter.addData(cityBean);
                }

                if (isSingleSelect) {
                    List<CityBean> parentList = new ArrayList<>();
                    // Siblings are found by pid across the whole tree, so in single-select mode
                    // only the tapped node among them stays marked.
                    findParentCitybean(cityBean, allCityList, parentList);
                    for (CityBean bean : parentList) {
                        bean.setSelect(false);
                    }
                }
                cityBean.setSelect(true);
                mCityListAdapter.notifyRangeChanged("refresh");

                // An item without children ends the walk.
                if (CommonUtils.isListEmpty(childList)) {
                    if (mCallBack != null) {
                        // The new list shares its beans with the path, so clearing child lists
                        // below also changes those bean objects themselves.
                        List<CityBean> cityBeans = new ArrayList<>(mCitySelectAdapter.getList());
                        for (CityBean city : cityBeans) {
                            city.setChildList(null);
                        }
                        mCallBack.onCitySelect(cityBeans);
                    }
                    // Closes after a leaf pick even when no callback is set.
                    dismiss();
                } else {
                    // The path length after the add is the depth of the child level: a path [A]
                    // gives size 1, so element 1 of each stored path is highlighted among A's
                    // children.
                    int size = mCitySelectAdapter.getList().size();
                    initSelectListState(childList, size);
                    mCityListAdapter.submitList(childList);
                }
            }
        });

        // 点击已选城市，回退到该级城市列表（带防重复点击）
        mCitySelectAdapter.setOnItemClickListener(new ChooseCityDialog$4(this));
    }

    /**
     * 查找与城市节点同级（pid 相同）的节点
     *
     * @param target   城市节点
     * @param list     全局城市列表
     * @param resultList 结果数据
     */
    final void findParentCitybean(CityBean target, List<CityBean> list, List<CityBean> resultList) {
        // Searches depth-first. A node whose pid matches is added and its children are not
        // searched; any other node is searched into. The result holds every node sharing the
        // target's pid, in tree order.
        for (CityBean cityBean : list) {
            if (TextUtils.equals(cityBean.getPid(), target.getPid())) {
                resultList.add(cityBean);
            } else {
                List<CityBean> childList = cityBean.getChildList();
                if (CommonUtils.isListNotEmpty(childList)) {
                    findParentCitybean(target, childList, resultList);
                }
            }
        }
    }

    @Override
    protected void initView() {
        setCancelable(true);
        initGravity(Gravity.BOTTOM);

        mPresenter = new ChooseCityPresenter(this);
        getLifecycle().addObserver(mPresenter);

        mIvClose = mContentView.findViewById(R.id.iv_close);
        mLoadingLayout = mContentView.findViewById(R.id.loadLayout);
        mRcvSelect = mContentView.findViewById(R.id.rcv_select);
        mRcvList = mContentView.findViewById(R.id.rcv_list);
        // The path strip scrolls horizontally and the level list vertically.
        mRcvSelect.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRcvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mCitySelectAdapter = new BaseAdapter<>(getActivity(), new ArrayList<>(), new CitySelectViewItem());
        mCityListAdapter = new BaseAdapter<>(getActivity(), new ArrayList<>(), new CityListViewItem());
        mRcvSelect.setAdapter(mCitySelectAdapter);
        mRcvList.setAdapter(mCityListAdapter);
        // The load is requested only after the adapters and the loading layout exist, since the
        // view callbacks use them.
        mPresenter.getSelectCity();
    }

    @Override
    public void refreshSuccess(List<CityBean> list) {
        // Each load resets the path to the single placeholder entry.
        List<CityBean> selectList = new ArrayList<>();
        selectList.add(new CityBean(INVALIDATE_CITYID, "请选择"));
        mCitySelectAdapter.submitList(selectList);

        // Highlights depth 0 before the list is shown.
        initSelectListState(list, 0);

        allCityList.clear();
        allCityList.addAll(list);
        mCityListAdapter.submitList(list);
    }

    /**
     * 选中高亮
     *
     * @param list       城市列表
     * @param selectSize 选中size
     */
    private void initSelectListState(List<CityBean> list, int selectSize) {
        if (!dealRight) {
            return;
        }
        // Unless CommonUtils reports the map as non-empty, the flags stay as they are. Otherwise
        // every item is cleared first, then each stored path marks the items equal, by
        // CityBean.equals, to its element at selectSize, so several items can end up marked.
        if (CommonUtils.isMapNotEmpty(mHashMapCity)) {
            for (CityBean bean : list) {
                bean.setSelect(false);
            }
            for (Map.Entry<Integer, List<CityBean>> entry : mHashMapCity.entrySet()) {
                List<CityBean> selectCityList = entry.getValue();
                // Paths too short to reach selectSize are skipped; for example, selectSize 2 needs
                // at least 3 elements.
                if (CommonUtils.isListNotEmpty(selectCityList) && selectCityList.size() > selectSize) {
                    CityBean cityBean = selectCityList.get(selectSize);
                    Log.d("--", "cityBean==" + cityBean.getCityName());
                    for (CityBean bean : list) {
                        if (cityBean.equals(bean)) {
                            Log.d("--", "cityBean==" + cityBean.getCityName() + "---bean==" + bean.getCityName());
                            bean.setSelect(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Presenter results map onto the loading layout's empty, error, loading and content states.
     */
    @Override
    public void refreshNoData(String text) {
        mLoadingLayout.setEmptyText(text);
        mLoadingLayout.showEmpty();
    }

    @Override
    public void refreshFailed(String text) {
        mLoadingLayout.setErrorText(text);
        mLoadingLayout.showError();
    }

    @Override
    public void showLoading(int loadingType) {
        mLoadingLayout.showLoading();
    }

    @Override
    public void dismissLoading(int loadingType) {
        mLoadingLayout.showContent();
    }

    @Override
    public void toastTip(String string) {
        SmartToast.showInCenter(string);
    }

    /**
     * Receives the path from the top level to the picked leaf, with each bean's child list set to
     * null.
     */
    public interface OnCitySelectCallBack {
        void onCitySelect(List<CityBean> list);
    }
}
