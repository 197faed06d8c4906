/*
 * Handles taps on browse-history rows. Each tap passes through ViewSingleClickAspectJ
 * (timeInterval 300) as a join point wrapped in an ItemClickListenerClosure. In edit mode
 * onItemClickBody toggles the row's select flag, adds it to or removes it from the activity's
 * selectList, and updates the counter. Otherwise it opens product detail for the row's product.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.view.View;

import com.dradalio.me.adapter.BrowseHistoryAdapter;
import com.dradalio.me.bean.BrowseHistoryBean;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.router.ARouterUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements OnVItemClickListener {
    final BrowseHistoryActivity activity;
    final BrowseHistoryAdapter collectionAdapter;

    ItemClickListener(BrowseHistoryActivity activity, BrowseHistoryAdapter adapter) {
        this.activity = activity;
        collectionAdapter = adapter;

    }

    @ViewSingleClick(timeInterval = 300)
    @Override
    public void onItemClick(BaseViewHolder holder, View v, int vPosition) {
        // Routed through the single-click aspect so repeated taps are dropped
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this,
                    new Object[]{holder, v, Conversions.intObject(vPosition)});
            ViewSingleClickAspectJ aspect = ViewSingleClickAspectJ.aspectOf();
            Object[] args = {this, holder, v, Conversions.intObject(vPosition), joinPoint};
            aspect.singleClick(new ItemClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onItemClickBody(final ItemClickListener itemClickListener, BaseViewHolder holder, View v, int vPosition, JoinPoint joinPoint) {
        // vPosition indexes the adapter's data directly.
        BrowseHistoryBean item = itemClickListener.collectionAdapter.getData(vPosition);
        if (itemClickListener.activity.isEdit) {
            // Flips the selection and keeps selectList in step. For example, with 2 selected,
            // tapping an unselected row shows 3.
            if (item.isSelect()) {
                item.setSelect(false);
                // remove matches by equals and drops the first match.
                itemClickListener.activity.selectList.remove(item);
                itemClickListener.activity.tvChoosenumber.setText("" + itemClickListener.activity.selectList.size());
            } else {
                item.setSelect(true);
                itemClickListener.activity.selectList.add(item);
                itemClickListener.activity.tvChoosenumber.setText("" + itemClickListener.activity.selectList.size());
            }
            // Only the tapped row is rebound, with the "refresh" payload.
            itemClickListener.activity.mAdapter.notifyItemChanged(vPosition, "refresh");
        } else {
            Bundle bundle = new Bundle();
            // The product id is passed under "pId" as a long.
            bundle.putLong("pId", item.getProd().getId().intValue());
            ARouterUtils.startWithActivity(itemClickListener.activity.mActivity, "/production/ProductDetailActivity", bundle);
        }
    }
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BrowseHistoryActivity.java", ItemClickListener.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dradalio.me.activity.ItemClickListener", "com.belmeria.core.base.adapter.BaseViewHolder:android.view.View:int", "holder:view:vPosition", "", "void"), 126);    }

    /**
     * Lets any Throwable, checked ones included, leave onItemClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
