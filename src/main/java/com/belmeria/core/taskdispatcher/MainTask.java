/*
 * Task base that fixes runOnMainThread to true; subclasses supply everything else.
 */
package com.belmeria.core.taskdispatcher;

public abstract class MainTask extends Task {

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
