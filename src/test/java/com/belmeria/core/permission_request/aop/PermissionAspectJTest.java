package com.belmeria.core.permission_request.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belmeria.core.permission_request.PermissionRequestActivity;
import com.belmeria.core.permission_request.annotation.NeedPermission;
import com.belmeria.core.permission_request.annotation.PermissionCanceled;
import com.belmeria.core.permission_request.annotation.PermissionDenied;
import com.belmeria.core.permission_request.bean.PermissionCancelBean;
import com.belmeria.core.permission_request.bean.PermissionDenyBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/**
 * A method woven the way ajc weaves ChoosePicDialog.startCapture runs once the camera permission is
 * granted; refused, the target's PermissionCanceled or PermissionDenied method gets the bean.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionAspectJTest {

    private static final String CAMERA = Manifest.permission.CAMERA;

    private Application app;
    private CameraActivity target;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through resume, so it can start the request page.
        target = Robolectric.buildActivity(CameraActivity.class).setup().get();
    }

    @Test
    public void alreadyGrantedRunsAtOnceWithoutAsking() {
        // With the permission already granted, the aspect proceeds at once and starts no request
        // page.
        shadowOf(app).grantPermissions(CAMERA);
        target.startCapture();
        assertEquals(1, target.captured);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void grantedOnTheRequestPageRunsTheMethod() {
        PermissionRequestActivity page = askAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, target.captured);
        assertNull(target.canceled);
        assertNull(target.denied);
        // After a grant, the request page finishes itself.
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void refusedButAskableCallsTheCanceledMethod() {
        // A rationale can still be shown, so the user may be asked again. That leads to the
        // canceled path, not the denied path.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        askAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals(0, target.captured);
        assertNotNull(target.canceled);
        // The 7 comes from requestCode in the NeedPermission annotation on startCapture.
        assertEquals(7, target.canceled.getRequestCode());
        assertNull(target.denied);
    }

    @Test
    public void refusedForGoodCallsTheDeniedMethodWithTheList() {
        // No rationale means the refusal is final, so the denied method gets the refused list.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        askAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals(0, target.captured);
        assertNull(target.canceled);
        assertEquals(Collections.singletonList(CAMERA), target.denied.getDenyList());
        // The bean's context is the target activity itself.
        assertEquals(target, target.denied.getContext());
    }

    /**
     * Calls the woven method without the permission, opens the request page it starts and answers
     * the system request with the given result.
     */
    private PermissionRequestActivity askAndAnswer(int result) {
        // The permission is denied first, so the aspect has to ask instead of proceeding.
        shadowOf(app).denyPermissions(CAMERA);
        target.startCapture();
        assertEquals(0, target.captured);
        // The request page is started from the target activity, so it is read from the target's
        // shadow and not from the application's.
        Intent intent = shadowOf(target).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), intent.getComponent().getClassName());
        PermissionRequestActivity page = Robolectric.buildActivity(PermissionRequestActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(CAMERA, request.requestedPermissions[0]);
        // This answers the way the system would, with the request code the page itself used.
        page.onRequestPermissionsResult(request.requestCode, new String[]{CAMERA}, new int[]{result});
        return page;
    }

    /**
     * Hand-woven like the app's call sites: the body runs only through the closure the aspect
     * proceeds.
     */
    public static class CameraActivity extends Activity {
        /**
         * The static part is built once per class in the static initializer, matching the woven
         * call sites.
         */
        private static JoinPoint.StaticPart tjp;
        int captured;
        PermissionCancelBean canceled;
        PermissionDenyBean denied;

        static {
            Factory factory = new Factory("CameraActivity.java", CameraActivity.class);
            // The signature names startCapture with no parameters and a void return, matching the
            // annotated method below.
            tjp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "startCapture",
                    CameraActivity.class.getName(), "", "", "", "void"), 1);
        }

        @NeedPermission(value = Manifest.permission.CAMERA, requestCode = 7)
        void startCapture() {
            try {
                JoinPoint joinPoint = Factory.makeJP(tjp, this, this);
                // The closure reads the target from state[0]. The method body therefore runs on
                // this instance only when the aspect proceeds.
                Object[] state = {this, joinPoint};
                AroundClosure closure = new AroundClosure(state) {
                    @Override
                    public Object run(Object[] args) {
                        ((CameraActivity) state[0]).captured++;
                        return null;
                    }
                };
                // The annotation is read from this method by name, so its requestCode of 7 reaches
                // the aspect. Renaming the method means changing this string too.
                PermissionAspectJ.aspectOf().AroundJoinPoint(closure.linkClosureAndJoinPoint(69648),
                        CameraActivity.class.getDeclaredMethod("startCapture").getAnnotation(NeedPermission.class));
            } catch (Throwable throwable) {
                // Any Throwable from the aspect is rethrown unchecked, so it surfaces as a test
                // error.
                throw new RuntimeException(throwable);
            }
        }

        @PermissionCanceled
        private void onCancel(PermissionCancelBean bean) {
            canceled = bean;
        }

        @PermissionDenied
        private void onDenied(PermissionDenyBean bean) {
            denied = bean;
        }
    }
}
