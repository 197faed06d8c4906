package com.belmeria.baseui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Finger gestures and screen frames for the widget tests: the events go to the view's
 * dispatchTouchEvent in its own coordinates, and each frame draws the window, which runs the
 * views' computeScroll as a device's frame does (the test host draws nothing by itself).
 */
public final class Gestures {

    private Gestures() {
    }

    /**
     * A tap: down and up at one point.
     */
    public static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        send(view, down, down, MotionEvent.ACTION_DOWN, x, y);
        // Same downTime and only 50 ms later, so this reads as one short tap rather than a long
        // press.
        send(view, down, down + 50, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
    }

    /**
     * A slow vertical drag from fromY to toY in ten steps; the finger rests at the end before it
     * lifts, so nothing is flung.
     */
    public static void drag(View view, float x, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        send(view, down, down, MotionEvent.ACTION_DOWN, x, fromY);
        for (int i = 1; i <= 10; i++) {
            // Step i is i tenths of the way. From 50 to 400, step 1 is at 85 and step 10 is at
            // 400.
            send(view, down, down + i * 50, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10);
        }
        // The last step came at 500 ms. Resting here 300 ms brings the velocity near zero before
        // the lift.
        send(view, down, down + 800, MotionEvent.ACTION_MOVE, x, toY);
        send(view, down, down + 810, MotionEvent.ACTION_UP, x, toY);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets ms milliseconds pass, drawing the view's window every 16 ms.
     */
    public static void frames(View view, long ms) {
        View root = view.getRootView();
        // Creating a zero-sized bitmap throws, and the window may not be laid out yet.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        // Rounds up to whole frames: 100 ms runs 7 frames, 112 ms.
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    private static void send(View view, long downTime, long eventTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Safe to recycle only because the event is not used after dispatch.
        event.recycle();
    }
}
