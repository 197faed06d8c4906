/*
 * Drives ViewSingleClickAspectJ by hand. Each listener's onClick builds the join point a woven
 * onClick would carry and hands the aspect a closure around the counting body, so the count rises
 * only when the aspect lets the click proceed. CountingListener uses the annotation's default
 * interval, with two views sharing it. ShortListener sets 20 ms, so a 60 ms pause lets a second
 * click through.
 */
package com.belmeria.core.aspectj.singleclick;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A click listener woven the way ajc weaves DeleteClickListener.onClick: a second tap on the same
 * view within the interval is swallowed, another view's tap is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewSingleClickAspectJTest {

    @Test
    public void secondClickWithinTheIntervalIsSwallowed() throws Exception {
        CountingListener listener = new CountingListener();
        // The two views have different ids but share one listener, so the aspect must tell the
        // taps apart by view, not by listener.
        View save = newView(0x7f0a1001);
        View cancel = newView(0x7f0a1002);
        save.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

        save.performClick();
        save.performClick();
        assertEquals(1, listener.clicks);

        cancel.performClick();
        assertEquals(2, listener.clicks);
    }

    @Test
    public void clickAfterTheIntervalRunsAgain() throws Exception {
        ShortListener listener = new ShortListener();
        View view = newView(0x7f0a1003);
        view.setOnClickListener(listener);

        view.performClick();
        // 60 ms is three times the 20 ms interval, leaving a margin for timing.
        Thread.sleep(60);
        view.performClick();
        assertEquals(2, listener.clicks);
    }

    private static View newView(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return view;
    }

    /**
     * Weaves onClick of the given listener class: the counted body runs only through the closure.
     */
    private static void weave(View.OnClickListener listener, Class<?> type, View v, Runnable body) {
        // The factory and static part describe a method-execution join point for onClick(View) of
        // the listener's class. The listener serves as both this and target, and v is the only
        // argument.
        Factory factory = new Factory(type.getSimpleName() + ".java", type);
        JoinPoint.StaticPart tjp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
                "onClick", type.getName(), "android.view.View", "v", "", "void"), 1);
        JoinPoint joinPoint = Factory.makeJP(tjp, listener, listener, v);
        Object[] state = {listener, v, joinPoint};
        AroundClosure closure = new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                body.run();
                return null;
            }
        };
        // Anything the aspect or the body throws is rethrown unchecked, so the test fails with it.
        try {
            ViewSingleClickAspectJ.aspectOf().singleClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    public static class CountingListener implements View.OnClickListener {
        int clicks;

        @ViewSingleClick
        @Override
        public void onClick(View v) {
            weave(this, CountingListener.class, v, () -> clicks++);
        }
    }

    public static class ShortListener implements View.OnClickListener {
        int clicks;

        @ViewSingleClick(timeInterval = 20)
        @Override
        public void onClick(View v) {
            weave(this, ShortListener.class, v, () -> clicks++);
        }
    }
}
