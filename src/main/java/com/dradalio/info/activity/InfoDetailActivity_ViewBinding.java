/*
 * Wires InfoDetailActivity's annotated fields and click handler to its views. The two-argument
 * constructor looks up each required view under the given root and assigns it, and unbind clears
 * the fields again. The one-argument constructor uses the window's decor view as that root.
 * tv_collect and tv_like both call onViewClicked through debouncing listeners, and the binding
 * keeps those two views so that unbind can detach the listeners.
 */
package com.dradalio.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.info.R;
import com.belmeria.baseui.loading.LoadingLayout;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  private InfoDetailActivity target;

  private View tvCollectView;

  private View tvLikeView;

  @UiThread
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mTvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'mTvArticleTitle'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    tvCollectView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // double tap sends only one collect or like request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadLayout = null;
    target.mTvArticleTitle = null;
    target.mTvInfo = null;
    target.mWebView = null;
    target.mTvCollect = null;
    target.mTvLike = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
  }
}
