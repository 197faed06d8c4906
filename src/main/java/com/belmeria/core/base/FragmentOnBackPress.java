/*
 * Lets a fragment report whether it handled a back press.
 */
package com.belmeria.core.base;

public interface FragmentOnBackPress {

    /**
     * 实现此方法，然后fragmentmanager可以通过判断决定FragmentActivity结束回退栈，不可以也可以做一些自己处理
     *
     * @return 返回是否拦截
     */
    boolean onBackPress();
}
