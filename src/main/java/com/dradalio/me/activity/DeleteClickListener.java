/*
 * Handles taps on the browse-history delete button. Each tap is wrapped as an AspectJ join point
 * and a DeleteClickListenerClosure and passed to ViewSingleClickAspectJ.singleClick, which decides
 * whether to run it. Running it reaches onClickBody, which asks the activity's presenter to cancel
 * the entries in selectList. The join point's static part is built once at class initialisation.
 */
package com.dradalio.me.activity;

import android.view.View;

import com.dradalio.me.mvp.presenter.BrowseHistoryPresenter;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteClickListener implements View.OnClickListener {
    final BrowseHistoryActivity activity;

    DeleteClickListener(BrowseHistoryActivity activity) {
        this.activity = activity;
    }

    @ViewSingleClick
    @Override
    public void onClick(View v) {
        // Routed through the single-click aspect so repeated taps are dropped
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewSingleClickAspectJ aspect = ViewSingleClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure carries this, v and the join point, which it unpacks in that order.
            aspect.singleClick(new DeleteClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect propagates unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * The activity's selectList object itself is handed over, not a copy.
     */
    static final void onClickBody(final DeleteClickListener deleteClickListener, View v, JoinPoint joinPoint) {
        ((BrowseHistoryPresenter) deleteClickListener.activity.mPresenter).cancelCollectList(deleteClickListener.activity.selectList);
    }
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    /**
     * Runs from the static block, so the static part exists before the first tap.
     */
    private static void preClinit() {
        Factory factory = new Factory("BrowseHistoryActivity.java", DeleteClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dradalio.me.activity.DeleteClickListener", "android.view.View", "v", "", "void"), 79);    }

    /**
     * The unchecked cast lets any Throwable escape without being declared. The return type only
     * lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
