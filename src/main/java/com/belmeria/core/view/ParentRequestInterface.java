/*
 * A contract with a single method that passes a boxed Boolean view pager status.
 */
package com.belmeria.core.view;

public interface ParentRequestInterface {

    void setViewPagerStatus(Boolean status);

}
