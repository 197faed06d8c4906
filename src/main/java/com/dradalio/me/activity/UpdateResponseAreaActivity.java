/*
 * Lets the user edit a list of responsible areas, shown as a three-column grid of area tiles that
 * always ends with one full-width add tile. The areas live in mHashMapCity, keyed by a growing
 * integer, and the adapter shows the same city lists as AreaBean tiles, so each add or delete
 * changes both. onResume rebuilds the map and list from a clone of the map held by
 * MeConstants.mSkSaleSubmitBean. The add tile opens ChooseCityDialog, whose callback appends an
 * area unless an equal city list is already stored. The confirm button calls the presenter with
 * userType, and the presenter reads the map back through getInputResponseArea.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.adapter.AreaAddViewItem;
import com.dradalio.me.adapter.AreaViewItem;
import com.dradalio.me.bean.AreaBean;
import com.dradalio.me.mvp.presenter.UpdateResponseAreaPresenter;
import com.dradalio.me.mvp.view.UpdateResponseAreaView;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.dialog.businessDialog.ChooseCityDialog;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/me/UpdateResponseAreaActivity")
public class UpdateResponseAreaActivity extends BaseMvpActivity<UpdateResponseAreaPresenter> implements UpdateResponseAreaView {

    /**
     * Tag used to find a ChooseCityDialog already held by the fragment manager, so one instance is
     * reused instead of a new one being stacked.
     */
    private static final String SELECT_CITY_TAG = "SelectCity";

    @BindView(R2.id.rcv_area)
    BaseRecyclerView mRcvArea;
    private BaseAdapter<AreaBean> mAdapter;

    /**
     * Key to city list for every area on screen. Each value also backs one type-0 tile, so the map
     * and the adapter list must be changed together.
     */
    private HashMap<Integer, List<CityBean>> mHashMapCity = new HashMap<>();
    /**
     * Highest key handed out so far. It is reset and recomputed in onResume and never lowered on
     * delete, so keys can have gaps.
     */
    private int spIndex = 0;
    /**
     * Read from the intent in initEvent and passed unchanged to the presenter when the user
     * confirms.
     */
    private int userType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_response_area;
    }

    @Override
    protected UpdateResponseAreaPresenter getPresenter() {
        return new UpdateResponseAreaPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.responsible_area));
        // Falls back to 5 when the caller sent no "userType" extra.
        userType = getIntent().getIntExtra("userType", 5);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.sure));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        // View type 0 (an area tile) takes 1 of the 3 columns, and any other type (the add tile,
        // type 10) fills a whole row. For example, four areas lay out as a row of 3, a row of 1,
        // then the add tile alone.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mAdapter.getData(position).getViewType();
                if (viewType == 0) {
                    return 1;
                }
                return 3;
            }
        });
        mRcvArea.setLayoutManager(gridLayoutManager);
        // Maps each view type to the item that draws it: 0 for an area tile, 10 for the add tile.
        // getItemViewType below must return only these keys.
        SparseArray sp = new SparseArray();
        sp.put(0, new AreaViewItem());
        sp.put(10, new AreaAddViewItem());
        // Each AreaBean carries its own view type, so the adapter returns that value and the
        // matching item from the SparseArray is picked.
        mAdapter = new BaseAdapter<AreaBean>(mActivity, new ArrayList<>(), sp) {
            @Override
            public int getItemViewType(int position) {
                int viewType = mAdapter.getData(position).getViewType();
                return viewType;
            }
        };
        mRcvArea.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                int viewType = mAdapter.getData(position).getViewType();
                switch (viewType) {
                    case 0:
                        // Only a tap on the delete icon removes an area, and any other tap on a
                        // tile does nothing.
                        if (view.getId() == R.id.iv_del) {
                            // The city list is read before removeData, because after removal that
                            // position holds a different bean or none.
                            List<CityBean> cityBeanList = mAdapter.getData(position).getCityBeanList();
                            mAdapter.removeData(position);
                            // Removing through the Iterator avoids a
                            // ConcurrentModificationException. Every key whose list equals the
                            // deleted one element by element is dropped, and spIndex stays as it
                            // is.
                            Iterator<Map.Entry<Integer, List<CityBean>>> iterator = mHashMapCity.entrySet().iterator();
                            while (iterator.hasNext()) {
                                if (cityBeanList.equals(iterator.next().getValue())) {
                                    iterator.remove();
                                }
                            }
                        }
                        break;
                    case 10:
                        // Type 10 is the add tile, the last item in the list.
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        ChooseCityDialog dialog = (ChooseCityDialog) supportFragmentManager.findFragmentByTag(SELECT_CITY_TAG);
                        if (dialog == null) {
                            dialog = new ChooseCityDialog();
                        }
                        dialog.setHashMapCity(mHashMapCity);
                        dialog.setCallBack(new ChooseCityDialog.OnCitySelectCallBack() {
                            @Override
                            public void onCitySelect(List<CityBean> cityBeans) {
                                // Stays true unless the chosen cities equal a list already in the
                                // map.
                                boolean debul = true;
                                if (!CommonUtils.isMapEmpty(mHashMapCity)) {
                                    for (Map.Entry<Integer, List<CityBean>> listEntry : mHashMapCity.entrySet()) {
                                        if (listEntry.getValue().equals(cityBeans)) {//重复添加
                                            debul = false;
                                        }
                                    }
                                }
                                // A duplicate choice leaves both the map and the grid unchanged.
                                if (!debul) {
                                    return;
                                }
                                // Pre-increment: with keys 1, 2 and 4 restored, spIndex goes from 4
                                // to 5 and the new key is 5.
                                ++spIndex;
                                mHashMapCity.put(spIndex, cityBeans);
                                AreaBean cityBean = new AreaBean(cityBeans, 0);
                                // The list is copied so submitList gets a new list object. The add
                                // tile is dropped from the end, the new area is appended, and a
                                // fresh add tile follows. Example: [A, B, add] becomes [A, B, C,
                                // add].
                                List<AreaBean> list = mAdapter.getList();
                                List<AreaBean> resultList = new ArrayList<>(list);
                                resultList.remove(resultList.size() - 1);
                                resultList.add(cityBean);
                                resultList.add(new AreaBean(null, 10));
                                mAdapter.submitList(resultList);
                                // Scrolls toward the end so the newly added tile comes into view.
                                mRcvArea.smoothScrollToPosition(mAdapter.getItemCount());
                            }
                        });
                        dialog.show(supportFragmentManager, SELECT_CITY_TAG);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset so that the loop below sets it to the largest restored key, or 0 when nothing was
        // restored.
        spIndex = 0;
        ArrayList<AreaBean> list = new ArrayList<>();
        // HashMap.clone is shallow: adding or removing keys here does not touch the shared bean's
        // map, but the city lists themselves are the same objects.
        mHashMapCity = (HashMap<Integer, List<CityBean>>) MeConstants.mSkSaleSubmitBean.getHashMap().clone();
        if (!CommonUtils.isMapEmpty(mHashMapCity)) {
            for (Map.Entry<Integer, List<CityBean>> listEntry : mHashMapCity.entrySet()) {
                List<CityBean> value = listEntry.getValue();
                list.add(new AreaBean(value, 0));
                // Keeps the highest restored key so later keys follow it, whatever gaps a deletion
                // left.
                spIndex = Math.max(spIndex, listEntry.getKey());
            }
        } else {
            // An empty map replaces the clone, so later put and remove calls have a map to work
            // on.
            mHashMapCity = new HashMap<>();
        }
        // The add tile is appended last, which the add callback depends on when it removes the
        // final item.
        list.add(new AreaBean(null, 10));
        mAdapter.submitList(list);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The presenter gets userType here and reads the areas through getInputResponseArea.
        mPresenter.updateResponseArea(userType);
    }

    @Override
    public void showLoading(int loadTag) {
        showLoadingDialogCommon();
    }

    @Override
    public void dismissLoading(int loadTag) {
        dismissLoadingDialog();
    }

    @Override
    public void toastTip(String tip) {
        toast(tip);
    }

    @Override
    public HashMap<Integer, List<CityBean>> getInputResponseArea() {
        // Returns the live map, so the presenter sees every add and delete made so far.
        return mHashMapCity;
    }

    @Override
    public void updateSuccess() {
        // Shows a fixed success toast. Leaving the screen is done separately in setInfoSuccess.
        toast("修改成功");
    }

    @Override
    public void setInfoSuccess() {
        // Closes the screen the same way the back key does.
        onBackPressed();
    }
}
