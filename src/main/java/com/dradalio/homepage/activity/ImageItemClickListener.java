/*
 * Handles taps on detail images by passing each tap to ViewSingleClickAspectJ. When the aspect
 * lets the closure run, onItemClickBody shows the tapped image in a PicBrowserDialog. Join-point
 * data describing onItemClick is built once, when the class loads, and reused for every click.
 */
package com.dradalio.homepage.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dradalio.homepage.adapter.ActivitieDetail.ActivitieImageAdapter;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.PicBrowserDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 活动详情图片点击，经 {@link ViewSingleClickAspectJ} 防重复点击后查看大图
 */
class ImageItemClickListener implements OnVItemClickListener {
    final ActivitieDetailActivity activity;
    final ActivitieImageAdapter imageAdapter;

    ImageItemClickListener(ActivitieDetailActivity activitieDetailActivity, ActivitieImageAdapter imageAdapter) {
        this.activity = activitieDetailActivity;
        this.imageAdapter = imageAdapter;
    }

    @Override
    @ViewSingleClick
    public void onItemClick(BaseViewHolder holder, View view, int vPosition) {
        try {
            // The join point records this listener and the call's arguments, with the position
            // boxed.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this,
                    new Object[]{holder, view, Conversions.intObject(vPosition)});
            ViewSingleClickAspectJ aspect = ViewSingleClickAspectJ.aspectOf();
            // This array order is the contract ImageItemClickClosure.run reads back by index.
            Object[] state = {this, holder, view, Conversions.intObject(vPosition), joinPoint};
            // Whether and when the dialog opens is left to the aspect's singleClick.
            aspect.singleClick(new ImageItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any throwable, checked ones included, leave onItemClick unwrapped even though
            // the method declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * 点击的实际逻辑：查看大图
     */
    static final void onItemClickBody(ImageItemClickListener listener, BaseViewHolder holder, View view, int vPosition, JoinPoint joinPoint) {
        //查看大图
        String netLoadPath = HttpConstants.getNetLoadPath((String) listener.imageAdapter.getData(vPosition));
        Bundle arguments = new Bundle();
        arguments.putString("picPath", netLoadPath);
        FragmentManager supportFragmentManager = listener.activity.getSupportFragmentManager();
        // An attached dialog with this tag is reused; otherwise a new one is created. Either way
        // it receives the new path and is shown under the same tag.
        PicBrowserDialog picBrowserDialog = (PicBrowserDialog) supportFragmentManager.findFragmentByTag("pic_browser");
        if (null == picBrowserDialog) {
            picBrowserDialog = new PicBrowserDialog();
        }
        picBrowserDialog.setArguments(arguments);
        picBrowserDialog.show(supportFragmentManager, "pic_browser");
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
    static {
        initJoinPoints();
    }
    /**
     * Describes the public execution of onItemClick with parameters holder, view and vPosition
     * returning void; it is built once here and passed to every join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ActivitieDetailActivity.java", ImageItemClickListener.class);
        joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onItemClick",
                        "com.dradalio.homepage.activity.ActivitieDetailActivity$4",
                        "com.belmeria.core.base.adapter.BaseViewHolder:android.view.View:int",
                        "holder:view:vPosition",
                        "",
                        "void"
                ), 164
        );
    }
}
