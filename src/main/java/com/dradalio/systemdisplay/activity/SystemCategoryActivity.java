/*
 * Shows a refreshable grid of categories under one display item passed in by intent. The grid has
 * a header row, parent titles that span the full three-column row, and child cells one column
 * wide. initRefreshUi reads that item and builds the adapter, which takes each row's view type
 * from its bean. refreshSuccess keeps the full server list in allList and shows the parents plus
 * the children of the item at index 1. Clicking a parent title rebuilds the shown list from
 * allList to expand or collapse it; clicking any other non-header row opens a detail screen.
 * queryParams and headBean both read mSystemDisplayBean, so initRefreshUi must have run first.
 */
package com.dradalio.systemdisplay.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.R2;
import com.dradalio.systemdisplay.adapter.SystemCategoryGridViewItem;
import com.dradalio.systemdisplay.adapter.SystemCategoryHeaderViewItem;
import com.dradalio.systemdisplay.adapter.SystemCategoryTitleViewItem;
import com.dradalio.systemdisplay.bean.SystemCategoryBean;
import com.dradalio.systemdisplay.bean.SystemDisplayBean;
import com.dradalio.systemdisplay.mvp.presenter.SystemCategoryPresenter;
import com.dradalio.systemdisplay.mvp.view.SystemCategoryView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.utils.RecyclerViewItemAnimator;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.activity.BaseRefreshListActivity;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Route(path = "/system/SystemCategoryActivity")
public class SystemCategoryActivity extends BaseRefreshListActivity<SystemCategoryPresenter, SystemCategoryBean>
		implements SystemCategoryView {

	@BindView(R2.id.rcv)           BaseRecyclerView  mRcv;
	@BindView(R2.id.loadLayout)    LoadingLayout     mLoadLayout;
	@BindView(R2.id.refreshLayout) SmartRefreshLayout mRefreshLayout;

	//系统展示对象
	private SystemDisplayBean      mSystemDisplayBean;
	//所有数据对象
	private List<SystemCategoryBean> allList = new ArrayList<>();

	@Override protected int getContentViewId() {
		return R.layout.activity_system_category;
	}

	@Override protected SystemCategoryPresenter getPresenter() {
		return new SystemCategoryPresenter(this, this);
	}

	@Override protected void initRefreshUi() {
		// Adds 15 dp of horizontal padding on both sides of the list.
		int dp2px = ViewUtils.dp2px(15.0F);
		mRcv.setPadding(dp2px, 0, dp2px, 0);
		//数据变更动画
		RecyclerViewItemAnimator animator = new RecyclerViewItemAnimator();
		mRcv.setItemAnimator(animator);
		animator.setChangeDuration(250);
		animator.setAddDuration(250);
		animator.setMoveDuration(250);
		// Removals take no time, so collapsed child cells vanish at once, while adds, moves and
		// changes animate over 250 ms.
		animator.setRemoveDuration(0);
		animator.setSupportsChangeAnimations(false);

		// The launching intent must carry a SystemDisplayBean extra, because the next line
		// dereferences it without a check.
		mSystemDisplayBean = getIntent().getParcelableExtra("SystemDisplayBean");
		setTitleText(mSystemDisplayBean.getName());
		//Adapter
		SparseArray sparseArray = new SparseArray();
		// Keys match the values returned by getViewType: -10 is the header, 10 a parent title and
		// 5 a child grid cell.
		sparseArray.append(-10, new SystemCategoryHeaderViewItem());
		sparseArray.append(10, new SystemCategoryTitleViewItem());
		sparseArray.append(5, new SystemCategoryGridViewItem());
		mAdapter = new BaseDifferAdapter<SystemCategoryBean>(mActivity, Collections.EMPTY_LIST, sparseArray) {
			@Override protected boolean isItemsTheSame(@NonNull SystemCategoryBean oldItem,
			                                           @NonNull SystemCategoryBean newItem) {
				// Rows with equal ids are treated as the same item, so the diff can move them
				// instead of removing and re-adding them.
				return oldItem.getId() == newItem.getId();
			}

			@Override public int getItemViewType(int position) {
				SystemCategoryBean bean = mAdapter.getData(position);
				return bean.getViewType();
			}
			
			@Override protected boolean isContentsTheSame(@NonNull SystemCategoryBean oldItem,
			                                              @NonNull SystemCategoryBean newItem) {
				// Always false, so every item found in both lists is rebound on each submit;
				// change animations are off, so this happens without a cross-fade.
				return false;
			}
		};

		GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 3);
		mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override public int getSpanSize(int position) {
				SystemCategoryBean bean = mAdapter.getData(position);
				//二级分类格子跨1列，其他的跨3列展示
				if (bean.getViewType() == 5) {
					// A child cell takes one of the three columns, so children sit three to a row.
					// The header and parent titles take all three columns.
					return 1;
				}
				return 3;
			}
		});
		mRcv.setLayoutManager(mLayoutManager);
		mRcv.setAdapter(mAdapter);
	}

	@Override public HashMap<String, String> queryParams() {
		HashMap<String, String> map = new HashMap<>();
		// The server query is keyed by the display item's id, sent as a string.
		map.put("id", "" + mSystemDisplayBean.getId());
		return map;
	}

	/**
	 * 刷新成功数据处理
	 */
	@Override public void refreshSuccess(List<SystemCategoryBean> mRefreshLists) {
		allList.clear();
		allList.addAll(mRefreshLists);
		//新的数据
		List<SystemCategoryBean> newList = new ArrayList<>(mRefreshLists);
		//默认第一个是展开的
		SystemCategoryBean defaultCategoryBean = newList.get(1);
		// Children stay only when their parent id matches the item read at index 1 above. A list
		// of fewer than two items cannot supply that item.
		Iterator<SystemCategoryBean> iterator = newList.iterator();
		while (iterator.hasNext()) {
			SystemCategoryBean bb = iterator.next();
			// Header rows always pass through unfiltered.
			if (bb.getViewType() == -10) {
				continue;
			}
			//只展示父类和当前展开的二级类
			if (!bb.isParent() && bb.getParentId() != defaultCategoryBean.getId()) {
				// For example, with a default id of 7, a child with parentId 7 stays and one with
				// parentId 3 is dropped.
				iterator.remove();
			}
		}
		mAdapter.submitList(newList);
	}

	/**
	 * 分类列表 item 点击：展开/收起或跳转
	 */
	@Override protected void onAdapterItemClick(View view, int position, SystemCategoryBean data) {
		//头不处理
		if (data.getViewType() == -10) return;
		// Only parent titles toggle.
		if (data.getViewType() == 10) {
			boolean isExpand = data.isExpand();
			// Each click starts again from the full list, so children removed earlier can return.
			// The beans are shared with allList, so setExpand also changes the beans held there.
			List<SystemCategoryBean> newList = new ArrayList<>(allList);
			//未展开
			if (!isExpand) {
				int dataId = data.getId();
				Iterator<SystemCategoryBean> iterator = newList.iterator();
				//更新展开状态并过滤子分类
				while (iterator.hasNext()) {
					SystemCategoryBean bb = iterator.next();
					if (bb.getViewType() == -10) {
						continue;
					}
					//父类
					if (bb.isParent()) {
						// The clicked parent is marked expanded and every other parent collapsed.
						if (data.equals(bb)) {
							bb.setExpand(true);
						}
						else {
							bb.setExpand(false);
						}
					}
					else {
						//二级分类
						bb.setExpand(false);
						//只保留当前父类的子分类
						if (bb.getParentId() != dataId) {
							// Clicking the parent with id 3, for example, keeps only the children
							// whose parentId is 3.
							iterator.remove();
						}
					}
				}
			}
			else {
				//当前展开，直接移除所有子类，只保留父类列表
				Iterator<SystemCategoryBean> iterator = newList.iterator();
				while (iterator.hasNext()) {
					SystemCategoryBean bb = iterator.next();
					if (bb.getViewType() == -10) {
						continue;
					}
					// Collapsing clears every flag and leaves the header plus the parents only.
					bb.setExpand(false);
					if (!bb.isParent()) {
						iterator.remove();
					}
				}
			}
			mAdapter.submitList(newList);
		}
		else {
			//跳转
			Bundle bundle = new Bundle();
			// Any row that is neither header nor title opens the detail screen, passing its id
			// under "sid".
			bundle.putInt("sid", data.getId());
			ARouterUtils.startWithActivity(mActivity, "/system/SystemDetailActivity", bundle);
		}
	}

	/**
	 * Builds the header row from the display item. Its view type of -10 makes the adapter draw the
	 * header, and the click and filter code skip it.
	 */
	@Override public SystemCategoryBean headBean() {
		SystemCategoryBean bb = new SystemCategoryBean();
		bb.setViewType(-10);
		bb.setImages(mSystemDisplayBean.getImages());
		bb.setName(mSystemDisplayBean.getName());
		bb.setDescr(mSystemDisplayBean.getDescr());
		return bb;
	}
}
