/*
 * Butter Knife binding for VideoPlayActivity. It looks up the three @BindView fields by id under a
 * root view and assigns them, and unbind sets them back to null.
 */
package com.dradalio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.app.R;
import com.dradalio.smartcampus.ijkview.view.CommonVideoPlayContorller;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted field
    // name identifies which binding failed.
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", RelativeLayout.class);
    target.mVideocontroller = Utils.findRequiredViewAsType(source, R.id.videocontroller, "field 'mVideocontroller'", CommonVideoPlayContorller.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoContainer = null;
    target.mVideocontroller = null;
    target.mLoadingView = null;
  }
}
