/*
 * Item-click listener for the collection list that passes each click through the single-click
 * aspect with a 300 ms interval. The body then either toggles the item's selection or opens its
 * product detail page. It keeps the activity and the adapter whose data backs the positions. It
 * reads and changes the activity's isEdit flag, selectList and counter view, so the selection list
 * and each bean's select flag stay in step. The static join-point descriptor is prepared once when
 * the class loads.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.view.View;

import com.dradalio.productclassification.adapter.ProductCollectionAdapter;
import com.dradalio.productclassification.bean.CollectionBean;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.router.ARouterUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ProductCollectActivity$2 implements OnVItemClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ProductCollectActivity this$0;
    final ProductCollectionAdapter collectionAdapter;
    
    static {
        ajc$preClinit();
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductCollectActivity.java", ProductCollectActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dradalio.productclassification.activity.ProductCollectActivity$2", "com.belmeria.core.base.adapter.BaseViewHolder:android.view.View:int", "holder:view:vPosition", "", "void"), 129);
    }
    
    ProductCollectActivity$2(final ProductCollectActivity this$0, final ProductCollectionAdapter collectionAdapter) {
        super();
        this.this$0 = this$0;
        this.collectionAdapter = collectionAdapter;
    }
    
    @Override
    @ViewSingleClick(timeInterval = 300L)
    public void onItemClick(final BaseViewHolder holder, final View view, final int vPosition) {
        try {
            // The position is boxed twice, once for the closure state and once for the join-point
            // arguments, and the closure reads the state slots in this order.
            ViewSingleClickAspectJ.aspectOf().singleClick(new ProductCollectActivity$2$AjcClosure1(new Object[] { this, holder, view, Conversions.intObject(vPosition), Factory.makeJP(ajc$tjp_0, (Object)this, (Object)this, new Object[] { holder, view, Conversions.intObject(vPosition) }) }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Original item click body, run by the single-click aspect
    static final void onItemClick_aroundBody0(ProductCollectActivity$2 ajc$this, BaseViewHolder holder, View view, int vPosition, JoinPoint thisJoinPoint) {
        // vPosition is the position reported by the click, and getData maps it to the bean shown
        // there.
        CollectionBean collectionBean = ajc$this.collectionAdapter.getData(vPosition);
        // In edit mode a tap flips the bean's flag, adds it to or removes it from selectList, and
        // shows the new size. For example, with two items selected, tapping an unselected third
        // item sets the counter to 3.
        if (ajc$this.this$0.isEdit) {//编辑状态
            if (collectionBean.isSelect()) {
                collectionBean.setSelect(false);
                ajc$this.this$0.selectList.remove(collectionBean);
                ajc$this.this$0.tvChoosenumber.setText(ajc$this.this$0.selectList.size() + "");
            } else {
                collectionBean.setSelect(true);
                ajc$this.this$0.selectList.add(collectionBean);
                ajc$this.this$0.tvChoosenumber.setText(ajc$this.this$0.selectList.size() + "");
            }

            // Only the tapped row is rebound, and passing a payload lets RecyclerView do a partial
            // bind instead of a full rebind.
            ajc$this.this$0.mAdapter.notifyItemChanged(vPosition, "refresh");

        } else {
            // Outside edit mode, the bean's id goes as the long extra pId to the product detail
            // route.
            Bundle mBundle = new Bundle();
            mBundle.putLong("pId", collectionBean.getId());
            ARouterUtils.startWithActivity(ajc$this.this$0.mActivity, "/production/ProductDetailActivity", mBundle);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
