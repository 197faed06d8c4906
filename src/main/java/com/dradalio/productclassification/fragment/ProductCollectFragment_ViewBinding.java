/*
 * Binds and releases the fragment's delete button. The constructor finds tv_delete in the given
 * view and requires it to exist as a ConfirmTextView. unbind clears that field and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.dradalio.productclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.core.view.ConfirmTextView;

public class ProductCollectFragment_ViewBinding implements Unbinder {
  private ProductCollectFragment target;

  @UiThread
  public ProductCollectFragment_ViewBinding(ProductCollectFragment target, View source) {
    this.target = target;

    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", ConfirmTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDelete = null;
  }
}
