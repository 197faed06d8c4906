/*
 * Binding class in ButterKnife's generated form. It assigns the header image and title views of
 * ProductListActivty3 by id and clears them on unbind.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;

public class ProductListActivty3_ViewBinding implements Unbinder {
  private ProductListActivty3 target;

  @UiThread
  public ProductListActivty3_ViewBinding(ProductListActivty3 target) {
    // Uses the window's decor view as the root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivty3_ViewBinding(ProductListActivty3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.mProductList2Iv = Utils.findRequiredViewAsType(source, R.id.tv_productlist2_iv, "field 'mProductList2Iv'", ImageView.class);
    target.mProductList2Title = Utils.findRequiredViewAsType(source, R.id.tv_productlist2_title, "field 'mProductList2Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivty3 target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductList2Iv = null;
    target.mProductList2Title = null;
  }
}
