/*
 * Reacts to taps on the vertical category tabs by pointing the owning fragment at the tapped entry
 * of its index list, clearing isRefresh and asking its presenter for that entry's detail. A new
 * selection does this work directly in onTabSelected. A repeat tap on the current tab goes through
 * the AspectJ runtime instead. onTabReselected builds a join point, packs the listener, tab, boxed
 * position and join point into ProductTabSelectedListenerAjcClosure1, and passes that closure to
 * the single-click aspect. When the closure runs, it calls onTabReselectedBody. The static
 * join-point part is set up by the class initializer before any reselect can use it.
 */
package com.dradalio.productclassification.fragment;

import com.belmeria.baseui.view.verticalindicator.VerticalTabLayout;
import com.belmeria.baseui.view.verticalindicator.widget.TabView;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ProductTabSelectedListener implements VerticalTabLayout.OnTabSelectedListener {
    // join point of onTabReselected, handed to the single-click aspect
    private static JoinPoint.StaticPart tabReselectedPart = null;
    /**
     * The fragment whose package-private fields this listener reads and writes directly; it is
     * fixed at construction.
     */
    final ProductionClassificationFragment owner;

    static {
        // Runs once when the class loads, so tabReselectedPart is non-null before onTabReselected
        // builds a join point from it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProductionClassificationFragment.java", ProductTabSelectedListener.class);
        // Describes onTabReselected to the aspect as a method-execution join point: public, taking
        // a TabView and an int, returning void.
        tabReselectedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTabReselected",
                        "com.dradalio.productclassification.fragment.ProductionClassificationFragment$4",
                        "com.belmeria.baseui.view.verticalindicator.widget.TabView:int", "tabView:i", "", "void"), 166);
    }

    ProductTabSelectedListener(ProductionClassificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabView tab, int position) {
        // The position indexes mProductIndexList with no bounds check, so the tabs must be built
        // from this same list, as queryProductIndex does.
        owner.lastProductIndex = position;
        owner.productIndexBean = owner.mProductIndexList.get(owner.lastProductIndex);
        // False marks a category switch, whereas the refresh and retry handlers set it true.
        owner.isRefresh = false;
        owner.mPresenter.queryProductDetail(owner.productIndexBean);
    }

    /**
     * Repeats the steps of onTabSelected and is reached only through the closure's run, so it is
     * static and takes the listener explicitly; the join point argument is not read.
     */
    static final void onTabReselectedBody(ProductTabSelectedListener listener, TabView tab, int position,
            JoinPoint point) {
        listener.owner.lastProductIndex = position;
        listener.owner.productIndexBean = listener.owner.mProductIndexList.get(listener.owner.lastProductIndex);
        listener.owner.isRefresh = false;
        listener.owner.mPresenter.queryProductDetail(listener.owner.productIndexBean);
    }

    @Override
    @ViewSingleClick
    public void onTabReselected(TabView tab, int position) {
        try {
            // The position is boxed because join points and closure state carry arguments as
            // Objects.
            JoinPoint point = Factory.makeJP(tabReselectedPart, this, this, tab, Conversions.intObject(position));
            ViewSingleClickAspectJ aspect = ViewSingleClickAspectJ.aspectOf();
            Object[] args = {this, tab, Conversions.intObject(position), point};
            // The array order (listener, tab, position, join point) must match the indexes that
            // ProductTabSelectedListenerAjcClosure1.run reads back.
            aspect.singleClick(new ProductTabSelectedListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged, and the unchecked cast lets a checked exception leave
     * onTabReselected without wrapping. The RuntimeException return type exists only so callers
     * can write throw rethrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
