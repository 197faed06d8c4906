/*
 * Click listener for the collection screen's delete button. Each click is passed to the
 * single-click aspect as a closure, and only when the aspect proceeds does the body ask the
 * presenter to cancel the items in the activity's selection list. The static join-point descriptor
 * is built once when the class loads, so it exists before any click.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductCollectActivity$1 implements View.OnClickListener
{
    final ProductCollectActivity this$0;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static
    {
        ProductCollectActivity$1.ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("ProductCollectActivity.java",
            ProductCollectActivity$1.class);
        ProductCollectActivity$1.ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.dradalio.productclassification.activity.ProductCollectActivity$1", "android.view.View", "v", "", "void"), 82);
    }

    ProductCollectActivity$1(final ProductCollectActivity this$0)
    {
        this.this$0 = this$0;
    }

    // Original click body, run by the single-click aspect
    static final void onClick_aroundBody0(ProductCollectActivity$1 ajc$this, View v, JoinPoint thisJoinPoint)
    {
        // Passes the activity's shared selectList itself rather than a copy, so it holds whatever
        // is selected when the aspect lets the click through.
        ajc$this.this$0.mPresenter.cancelCollectList(ajc$this.this$0.selectList);
    }

    @Override
    @ViewSingleClick
    public void onClick(final View v)
    {
        try
        {
            // The state array order (this, view, join point) must match the indices the closure's
            // run reads back.
            ViewSingleClickAspectJ.aspectOf().singleClick(new ProductCollectActivity$1$AjcClosure1(new Object[] { this, v, Factory.makeJP(ajc$tjp_0, (Object)this, (Object)this, v) }).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            // Any Throwable from the aspect, checked or not, leaves onClick unchanged, although
            // onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
