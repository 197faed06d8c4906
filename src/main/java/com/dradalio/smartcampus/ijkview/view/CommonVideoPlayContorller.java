package com.dradalio.smartcampus.ijkview.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradalio.smartcampus.ijkview.interf.VideoPlayerIJK;

import java.util.Locale;

/**
 * Playback controls laid over a video: a bar at the bottom with play/pause, the current
 * position, a seek bar and the length. While attached it refreshes from the player every
 * {@link #REFRESH_INTERVAL} ms; each part can be frozen with the setCanUpdate* setters (all on by
 * default). With auto hide on, the bar hides {@link #AUTO_HIDE_DELAY} ms after it was shown or
 * touched; a tap on the {@link IjkVideoView} shows it again. The view outside the bar lets
 * touches through to the video.
 */
public class CommonVideoPlayContorller extends FrameLayout {

    private static final long REFRESH_INTERVAL = 500;
    private static final long AUTO_HIDE_DELAY = 3000;
    /**
     * Seek bar resolution. Progress 0..1000 maps onto the length; for example, 250 of a 120000 ms
     * video is 30000 ms.
     */
    private static final int SEEK_MAX = 1000;

    private final LinearLayout mBar;
    private final ImageView mIvPlay;
    private final TextView mTvPosition;
    private final SeekBar mSeekBar;
    private final TextView mTvDuration;

    private FragmentActivity mActivity;
    private VideoPlayerIJK mPlayer;

    private boolean mAutoHide;
    /**
     * Whether the periodic refresh runs at all.
     */
    private boolean mCanUpdateTime = true;
    private boolean mCanUpdateProgress = true;
    private boolean mCanUpdateDuration = true;
    private boolean mCanUpdateCurentPosition = true;
    /**
     * The user is dragging the seek bar, so playback does not move it.
     */
    private boolean mTracking;
    /**
     * The completed state was already shown for the current end of playback.
     */
    private boolean mCompletedShown;

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the activity is finishing. A detach also removes it.
            if (mActivity != null && mActivity.isFinishing()) {
                return;
            }
            refresh();
            // Reposts itself, so only one chain may run. startRefresh removes any pending one
            // before posting.
            postDelayed(this, REFRESH_INTERVAL);
        }
    };

    private final Runnable mHideBar = new Runnable() {
        @Override
        public void run() {
            mBar.setVisibility(GONE);
        }
    };

    public CommonVideoPlayContorller(Context context) {
        this(context, null);
    }

    public CommonVideoPlayContorller(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(8);
        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.HORIZONTAL);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        // Black at alpha 0x80, about half opacity.
        mBar.setBackgroundColor(0x80000000);
        mBar.setPadding(padding, padding, padding, padding);
        // The bar takes its own touches so they do not reach the video behind it.
        mBar.setClickable(true);

        mIvPlay = new ImageView(context);
        mIvPlay.setImageResource(android.R.drawable.ic_media_play);
        mBar.addView(mIvPlay, new LinearLayout.LayoutParams(dp(32), dp(32)));

        mTvPosition = createTimeText(context);
        mBar.addView(mTvPosition);

        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(SEEK_MAX);
        // Width 0 with weight 1 makes the seek bar take the space left after the icon and both
        // times.
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        mBar.addView(mSeekBar, seekParams);

        mTvDuration = createTimeText(context);
        mBar.addView(mTvDuration);

        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        mIvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    // start also replays a finished video from the beginning.
                    mPlayer.start();
                }
                // Refreshes at once so the icon changes without waiting up to 500 ms.
                refresh();
                showBar();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    // While dragging, only the text follows the thumb; the player seeks on
                    // release. The long cast matters: 3,000,000 ms × 1000 is 3e9, above the int
                    // maximum.
                    mTvPosition.setText(formatTime(mPlayer.getDuration() * (long) progress / SEEK_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
                // The bar must not hide in the middle of a drag.
                removeCallbacks(mHideBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                // No seek while the length is still unknown (0).
                if (mPlayer != null && mPlayer.getDuration() > 0) {
                    mPlayer.seekTo((int) (mPlayer.getDuration() * (long) seekBar.getProgress() / SEEK_MAX));
                }
                // showBar restarts the hide delay after the drag.
                showBar();
            }
        });
    }

    /**
     * Binds the controls to the player, shows the bar and starts the refresh.
     */
    public void init(FragmentActivity activity, VideoPlayerIJK player) {
        mActivity = activity;
        mPlayer = player;
        // A newly bound player may show its completed state again.
        mCompletedShown = false;
        refresh();
        showBar();
        // onAttachedToWindow calls startRefresh again, which replaces the chain rather than
        // doubling it.
        startRefresh();
    }

    /**
     * Whether the bar hides by itself a while after it was shown.
     */
    public void setAutoHideCroller(boolean autoHide) {
        mAutoHide = autoHide;
        // Shows the bar so that a newly enabled hide delay counts from now.
        showBar();
    }

    /**
     * Whether the controls follow playback at all; off stops the periodic refresh.
     */
    public void setCanUpdateTime(boolean canUpdateTime) {
        mCanUpdateTime = canUpdateTime;
        // startRefresh stops the chain when updates are off and restarts it when they are on.
        startRefresh();
    }

    /**
     * Whether the seek bar follows playback.
     */
    public void setCanUpdateProgress(boolean canUpdateProgress) {
        mCanUpdateProgress = canUpdateProgress;
    }

    /**
     * Whether the length text is refreshed.
     */
    public void setCanUpdateDuration(boolean canUpdateDuration) {
        mCanUpdateDuration = canUpdateDuration;
    }

    /**
     * Whether the position text is refreshed.
     */
    public void setCanUpdateCurentPosition(boolean canUpdateCurentPosition) {
        mCanUpdateCurentPosition = canUpdateCurentPosition;
    }

    /**
     * Shows the end of playback: play icon (to replay), seek bar full, position at the length,
     * and the bar kept visible.
     */
    public void updateUiCompleted() {
        mCompletedShown = true;
        mIvPlay.setImageResource(android.R.drawable.ic_media_play);
        // With no player, both times show 00:00.
        int duration = mPlayer == null ? 0 : mPlayer.getDuration();
        if (mCanUpdateProgress) {
            mSeekBar.setProgress(SEEK_MAX);
        }
        if (mCanUpdateDuration) {
            mTvDuration.setText(formatTime(duration));
        }
        if (mCanUpdateCurentPosition) {
            mTvPosition.setText(formatTime(duration));
        }
        // The bar stays up at the end, even with auto hide on.
        removeCallbacks(mHideBar);
        mBar.setVisibility(VISIBLE);
    }

    /**
     * Hides the bar if shown, else shows it; called for a tap on the video.
     */
    void toggleBar() {
        if (mBar.getVisibility() == VISIBLE) {
            // Cancels any pending hide along with hiding now.
            removeCallbacks(mHideBar);
            mBar.setVisibility(GONE);
        } else {
            showBar();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRefresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both runnables are dropped so nothing runs on a detached view. The refresh restarts on
        // the next attach.
        removeCallbacks(mRefresh);
        removeCallbacks(mHideBar);
        super.onDetachedFromWindow();
    }

    /**
     * Shows the bar and, with auto hide on, schedules hiding it again.
     */
    private void showBar() {
        mBar.setVisibility(VISIBLE);
        // Any earlier hide is cancelled, so the delay counts from this call.
        removeCallbacks(mHideBar);
        if (mAutoHide) {
            postDelayed(mHideBar, AUTO_HIDE_DELAY);
        }
    }

    /**
     * (Re)starts the periodic refresh when allowed and a player is bound.
     */
    private void startRefresh() {
        // Removed first so a repeated call never runs two refresh chains.
        removeCallbacks(mRefresh);
        if (mCanUpdateTime && mPlayer != null) {
            post(mRefresh);
        }
    }

    /**
     * Reads the player's state into the controls.
     */
    private void refresh() {
        if (mPlayer == null) {
            return;
        }
        // At the end, the normal refresh is skipped so the completed display is not overwritten.
        if (mPlayer.isPlayCompleted()) {
            // Shown once per end of playback, so the bar can still be hidden afterwards.
            if (!mCompletedShown) {
                updateUiCompleted();
            }
            return;
        }
        // Reset once playback has left the end, so the next end is shown again.
        mCompletedShown = false;
        mIvPlay.setImageResource(mPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        int duration = mPlayer.getDuration();
        int position = mPlayer.getCurrentPosition();
        if (mCanUpdateDuration) {
            mTvDuration.setText(formatTime(duration));
        }
        // During a drag the length still updates, but the position text and seek bar are left to
        // the user.
        if (mTracking) {
            return;
        }
        if (mCanUpdateCurentPosition) {
            mTvPosition.setText(formatTime(position));
        }
        if (mCanUpdateProgress) {
            // For example, position 30000 of 120000 ms gives 250. Duration 0 gives 0 rather than a
            // division by zero.
            mSeekBar.setProgress(duration > 0 ? (int) ((long) position * SEEK_MAX / duration) : 0);
        }
    }

    private TextView createTimeText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(dp(6), 0, dp(6), 0);
        textView.setText(formatTime(0));
        return textView;
    }

    private int dp(int value) {
        // dp to pixels; for example, 8 dp at density 2.0 is 16 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    private static String formatTime(long millis) {
        // Negative times show as 00:00, and the fraction of a second is dropped.
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // For example, 3725000 ms is 3725 s, shown as 1:02:05. Locale.US keeps ASCII digits
            // whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        // For example, 125000 ms gives 02:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
