/*
 * Continuation handed to PermissionAspectJ for startCapture: run ignores its argument, takes the
 * dialog and join point from the stored state, calls doStartCapture and returns null.
 */
package com.belmeria.core.dialog.businessDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoosePicDialog$AjcClosure1 extends AroundClosure {
    public ChoosePicDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChoosePicDialog.doStartCapture((ChoosePicDialog) state[0], (JoinPoint) state[1]);
        return null;
    }
}
