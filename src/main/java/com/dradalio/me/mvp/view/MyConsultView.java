/*
 * Empty interface for the consultation screen; it does not extend BaseView.
 */
package com.dradalio.me.mvp.view;

public interface MyConsultView {
}
