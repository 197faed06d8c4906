/*
 * Hosts an IJK video player in a single list row. The constructor creates one player for the
 * adapter's lifetime, ties it to the activity lifecycle and gives it the URL built from the video
 * path. Each full bind moves the player's video view into the row's container and hooks up a
 * controller. It restores the shared mute state and starts playback unless the video is playing or
 * finished. A volume tap flips currentVol and sends the SETVOL payload, so onRefreshViewHolder
 * only swaps the icon. REFRESH_UI re-attaches the video view without rebinding listeners.
 * Detaching the row pauses playback.
 */
package com.dradalio.productclassification.adapter.v;

import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.dradalio.smartcampus.ijkview.cotroll.VideoPlayerIJKImpl;
import com.dradalio.smartcampus.ijkview.interf.VideoPlayerIJK;
import com.dradalio.smartcampus.ijkview.view.CommonVideoPlayContorller;
import com.dradalio.smartcampus.ijkview.view.IjkVideoView;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;

import java.util.List;

public class ProductVideoAdapter extends BaseChildDelegateAdapter {

    /**
     * One player instance for the adapter's lifetime. Its video view is moved between containers
     * rather than recreated on each bind.
     */
    private VideoPlayerIJK mVideoPlayer;
    private String playUrl = "";
    /**
     * Payload keys compared against payload.toString() in onRefreshViewHolder. Any other payload
     * falls through the switch and does nothing.
     */
    public final static String SETVOL = "set_volume";
    public final static String REFRESH_UI = "refreshui";
    /**
     * 0 means muted and 1 means full volume; the same value is applied to both channels. It starts
     * at 0, so playback begins silent.
     */
    private float currentVol = 0;
    private FragmentActivity mActivity;
    /**
     * @param activity FragmentActivity
     */
    public ProductVideoAdapter(FragmentActivity activity,String videopath) {
        super(activity);
        // The stored URL is whatever HttpConstants.getNetLoadPath returns for the given path.
        // getPlayUrl turns a null result into "".
        playUrl = HttpConstants.getNetLoadPath(videopath);
        this.mActivity = activity;
        mVideoPlayer = new VideoPlayerIJKImpl(activity);
        // The cast requires the player implementation to also be a LifecycleObserver, or
        // construction fails with ClassCastException. Registering it lets the player receive the
        // activity's lifecycle events.
        activity.getLifecycle().addObserver((LifecycleObserver) mVideoPlayer);
        currentVol = 0;
        // The URL is set only here; binds only start or resume playback.
        mVideoPlayer.setUrl(playUrl);
    }

    public VideoPlayerIJK getVideoPlayer(){
        return mVideoPlayer;
    }

    public String getPlayUrl(){
        return playUrl == null ?"":playUrl;
    }

    public int getCurrentPosition(){
        // Returns 0 when there is no player.
        return mVideoPlayer == null ? 0 : mVideoPlayer.getCurrentPosition();
    }


    /**
     * 获取布局中用的布局id
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.product_video_item_layout;
    }

    /**
     * 创建layout helper
     *
     * @return
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * 设置数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onSetDataViewHolder(@NonNull final BaseViewHolder holder, int position) {
        Log.d("ProductVideoAdapter","onSetDataViewHolder");
        final TextView tv_fullscreen = (TextView)holder.findViewById(R.id.tv_fullscreen);
        RelativeLayout rl_video = (RelativeLayout)holder.findViewById(R.id.video_container);
        ImageView iv_vol = (ImageView)holder.findViewById(R.id.iv_vol);
        CommonVideoPlayContorller mController = (CommonVideoPlayContorller) holder.findViewById(R.id.videocontroller);
        // Turns on auto-hide and every live update (time, progress, duration, position) on this
        // row's controller.
        mController.setAutoHideCroller(true);
        mController.setCanUpdateTime(true);
        mController.setCanUpdateProgress(true);
        mController.setCanUpdateDuration(true);
        mController.setCanUpdateCurentPosition(true);

        IjkVideoView videoView = mVideoPlayer.getVideoView();
        // The controller is initialised with the player before being set as the video view's media
        // controller, so it is wired to the player before the view uses it.
        mController.init(mActivity,mVideoPlayer);
        videoView.setMediaController(mController);
        // Re-applying the stored volume and icon on each bind keeps the mute state consistent when
        // the row is rebuilt.
        mVideoPlayer.setVolume(currentVol,currentVol);
        iv_vol.setImageResource(currentVol == 0 ? R.mipmap.icon_volume_slience :R.mipmap.icon_volume);
        //视频铺满容器并居中
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        // A View can have only one parent, and addView on a view that already has one throws
        // IllegalStateException. The video view is therefore detached from any earlier container
        // first. Index 0 puts it first in drawing order, so the container's other children draw on
        // top of it.
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent != null){
            parent.removeView(videoView);
        }
        rl_video.addView(videoView,0,params);
        // Start only when neither playing nor finished. A rebind then never restarts a finished
        // video. A video paused on detach resumes on the next bind.
        if(!mVideoPlayer.isPlaying() && !mVideoPlayer.isPlayCompleted()){
            mVideoPlayer.start();
        }
        if(mVideoPlayer.isPlayCompleted()){
            mController.updateUiCompleted();
        }
        iv_vol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles 0↔1 (0 → 1 unmutes, 1 → 0 mutes). The SETVOL payload for item 0 lets
                // onRefreshViewHolder update only the icon instead of running the full bind.
                if(currentVol == 0){
                    currentVol = 1;
                }else{
                    currentVol= 0;
                }
                notifyItemChanged(0,SETVOL);
                mVideoPlayer.setVolume(currentVol,currentVol);
            }
        });
        tv_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen tap is passed to the item click listener with position 0, and it
                // is dropped when no listener is set.
                if(mItemClickListener != null){
                    mItemClickListener.onItemClick(holder,tv_fullscreen,0);
                }
            }
        });
    }

    /**
     * 更新item中的内容
     *
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

        // Reads only the first payload, so the list must not be empty.
        Object payload = payloads.get(0);
        ImageView iv_vol = (ImageView)holder.findViewById(R.id.iv_vol);
        switch (payload.toString()){
            case SETVOL:
                iv_vol.setImageResource(currentVol == 0 ? R.mipmap.icon_volume_slience :R.mipmap.icon_volume );
                break;

            // Repeats the full bind's attach, volume and start steps. It skips the controller's
            // update flags and the click listeners, which remain from the earlier full bind.
            case REFRESH_UI:

                RelativeLayout rl_video = (RelativeLayout)holder.findViewById(R.id.video_container);
                final CommonVideoPlayContorller mController = (CommonVideoPlayContorller) holder.findViewById(R.id.videocontroller);
                mController.setAutoHideCroller(true);
                IjkVideoView videoView = mVideoPlayer.getVideoView();
                videoView.setMediaController(mController);
                mController.init(mActivity,mVideoPlayer);
                mVideoPlayer.setVolume(currentVol,currentVol);
                iv_vol.setImageResource(currentVol == 0 ? R.mipmap.icon_volume_slience :R.mipmap.icon_volume);
                //视频铺满容器并居中
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                ViewGroup parent = (ViewGroup) videoView.getParent();
                if (parent != null){
                    parent.removeView(videoView);
                }
                rl_video.addView(videoView,0,params);
                if(!mVideoPlayer.isPlaying() && !mVideoPlayer.isPlayCompleted()){
                    mVideoPlayer.start();
                }
                if(mVideoPlayer.isPlayCompleted()){
                    mController.updateUiCompleted();
                }

                break;


        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        Log.d("ProductVideoAdapter","onViewDetachedFromWindow");
        super.onViewDetachedFromWindow(holder);
        // Pauses only when playing. Nothing resumes it on attach; the next bind's start check
        // restarts playback.
        if(mVideoPlayer != null && mVideoPlayer.isPlaying()){
            mVideoPlayer.pause();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.d("ProductVideoAdapter","onViewAttachedToWindow");
    }
}
