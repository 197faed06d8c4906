/*
 * Handles taps on the contact-customer control of the order detail screen and sends each click
 * through the ViewSingleClickAspectJ aspect before the real body runs. onClick builds a join point
 * from the static description and packs the listener, view and join point into a
 * ContactCustomerClickClosure. It passes that closure to the aspect's singleClick. The body
 * onClickAroundBody runs only when the closure's run method is called. The body reads the
 * activity's order and presenter at that moment, so it sees whatever order the activity holds at
 * that time.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ContactCustomerClickListener implements View.OnClickListener {

    final CustomerOrderDetailActivity activity;
    ContactCustomerClickListener(CustomerOrderDetailActivity activity){
        this.activity = activity;
    }

    /**
     * Static description of onClick, built once when the class loads. Each click turns it into its
     * own join point.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("CustomerOrderDetailActivity.java", ContactCustomerClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dradalio.productclassification.activity.CustomerOrderDetailActivity$3", "android.view.View", "v", "", "void"), 126);
    }

    @ViewSingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, v);
            ViewSingleClickAspectJ aspectJ = ViewSingleClickAspectJ.aspectOf();
            // The slot order must match the casts in ContactCustomerClickClosure.run.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint1;
            ContactCustomerClickClosure closure = new ContactCustomerClickClosure(state);
            aspectJ.singleClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClickAroundBody(final ContactCustomerClickListener this1, View v, JoinPoint joinPoint) {
        // Status 0 first calls confirmCustomerOrder on the presenter and then offers the phone
        // call. Status 1 only offers the call. Any other status, such as 2, does nothing.
        switch (this1.activity.mCustomerOrderBean.getOrderStatus()){
            case 0:
                this1.activity.mPresenter.confirmCustomerOrder();
                this1.activity.callPhone(this1.activity.mCustomerOrderBean.getpNum());
                break;
            case 1:
                this1.activity.callPhone(this1.activity.mCustomerOrderBean.getpNum());
                break;
        }
    }




}
