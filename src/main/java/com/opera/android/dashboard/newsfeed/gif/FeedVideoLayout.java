/*
 * Shows a feed image with an inline video player on top of it. bindVideo sets the still image and
 * builds a VideoPlayer for the texture view. That player reports back through onStateChanged,
 * which drives the round progress bar, the play button and an optional PlaybackControls listener.
 * prepare, play, pause and release act on whichever player is bound, and release detaches it and
 * clears the view. Clicks on the play image, or on the whole layout after setVideoClickable(true),
 * move the player between playing, paused and loading. onFinishInflate must run before anything
 * else, because the other methods use the child views it looks up.
 */
package com.opera.android.dashboard.newsfeed.gif;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.R;
import com.opera.android.custom_views.RoundProgressBar;
import com.sprylab.android.widget.TextureVideoView;

import unnamed.ImageLayout;
import unnamed.NetworkStatus;
import unnamed.PlaybackControls;
import unnamed.PlaybackStateListener;
import unnamed.PlayerStateSwitchMap;
import unnamed.StateSwitchMap;
import unnamed.VideoCache;
import unnamed.VideoPlayer;
import unnamed.PlayerState;
import unnamed.ViewFinder;

public class FeedVideoLayout extends unnamed.ImageLayout
        implements View.OnClickListener, PlaybackStateListener {
    private static final String TAG2 = FeedVideoLayout.class.getSimpleName();

    /**
     * Child views looked up in onFinishInflate. The other methods assume they are set, so none may
     * run before inflation finishes.
     */
    private TextureVideoView videoView;
    private ImageView imageView;
    private RoundProgressBar progressBar;

    /**
     * Null until bindVideo and again after release. prepare, play, pause, release and onClick
     * check it first, so they do nothing without a bound video.
     */
    private VideoPlayer player;

    /**
     * Receives pause, play and setMuted calls from onStateChanged. When it is left null, those
     * calls are skipped.
     */
    public PlaybackControls listener;
    /** Handed to each player that bindVideo builds. */
    public boolean autoPlay;

    public FeedVideoLayout(Context context) {
        super(context);
    }

    public FeedVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        videoView = (TextureVideoView) ViewFinder.findView(imageContainer,
                R.id.grid_item_text_texture_video_view);
        imageView = (ImageView) ViewFinder.findView(imageContainer,
                R.id.grid_item_text_video_play_pause);
        progressBar = (RoundProgressBar) ViewFinder.findView(imageContainer,
                R.id.grid_item_text_video_progress_bar);
        imageView.setOnClickListener(this);
    }

    /**
     * Remembered so that updatePlayButton makes the whole layout clickable only when this is on
     * and the current state also allows clicks.
     */
    private boolean videoClickable;
    public final void setVideoClickable(boolean clickable) {
        videoClickable = clickable;
        setOnClickListener(clickable ? this : null); // clicking anywhere also works
    }

    /**
     * Shows the still image through the parent, then builds a new player for the texture view and
     * passes this layout, which implements PlaybackStateListener. autoPlay is copied at this
     * point, so changing the field afterwards does not reach this player.
     */
    public final void bindVideo(final String imagePath, final String videoPath, int width, int height) {
        super.setImage(imagePath, width, height);
        player = new VideoPlayer(videoView, videoPath, FeedVideoLayout.this);
        player.autoPlay = autoPlay;
        imageContainer.addOnLayoutChangeListener(layoutListener);
    }

    /**
     * Acts only on an IDLE player. Without a cached file, and with autoload not allowed by
     * NetworkStatus, the player is moved straight to PAUSED; otherwise loadVideo(false) is called.
     */
    public final void prepare() {
        if (player != null) {
            if (player.state == PlayerState.IDLE) {
                // without a cached copy, loading only starts on its own when the network allows it
                if (VideoCache.getInstance().getFile(player.url) == null && !NetworkStatus.canAutoload()) {
                    player.changeState(PlayerState.PAUSED);
                } else {
                    player.loadVideo(false);
                }
            }
        }
    }

    /**
     * Sets the player's autoPlay flag. The view is started only when the state is already PLAYING;
     * in any other state nothing more happens here.
     */
    public final void play() {
        if (player != null) {
            player.autoPlay = true;
            if (player.state == PlayerState.PLAYING) {
                player.videoView.start();
            }
        }
    }

    /**
     * Mirror of play: clears autoPlay and pauses the view only in PLAYING. The recorded state
     * stays PLAYING.
     */
    public final void pause() {
        if (player != null) {
            player.autoPlay = false;
            if (player.state == PlayerState.PLAYING) {
                player.videoView.pause();
            }
        }
    }

    public final void release() {
        if (player != null) {
            // stop and release the media player of the video view
            TextureVideoView playerView = player.videoView;
            // Does nothing unless a media player exists; it also abandons the audio focus.
            playerView.stopPlayback();
            player.listener = null;
            player.prepared = false;
            player.autoPlay = false;
            player.state = PlayerState.IDLE;
            if (player.subscription != null) {
                player.subscription.unsubscribe();
                player.subscription = null;
            }
            player = null;
        }
        // Runs on every call, even when no player was bound, so the view is always cleared. The
        // play button is then hidden, and neither the button nor the layout stays clickable.
        reset();
        updatePlayButton(false, false);
    }

    @Override
    public void onClick(View v) {
        if (player != null) {
            switch (PlayerStateSwitchMap.ordinals[player.state - 1]) {
                case 1:
                    if (player.prepared) {
                        player.changeState(PlayerState.PAUSED);
                        player.videoView.pause();
                    }
                    break;
                case 2:
                    if (player.prepared) {
                        player.changeState(PlayerState.PLAYING);
                        player.videoView.start();
                    } else {
                        player.loadVideo(true);
                    }
                    break;
                case 3:
                    player.loadVideo(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void updatePlayButton(boolean showButton, boolean clickable) {
        // A transparent color as the image hides the play icon without removing the view, so its
        // clickable flag still applies.
        imageView.setImageResource(showButton ? R.drawable.grid_item_video_play : android.R.color.transparent);
        imageView.setClickable(clickable);
        // The whole layout takes clicks only when setVideoClickable(true) was called and this
        // state allows clicks.
        setClickable(videoClickable && clickable);
    }

    @Override
    public final void onStateChanged(int state, long position, long duration) {
        // States are mapped through StateSwitchMap. Case 1 shows progress and hides the button.
        // Case 2 only hides the progress bar. Cases 3 and 5 show a clickable play button. Case 4
        // leaves the button hidden but clickable.
        switch (StateSwitchMap.ordinals[state - 1]) {
        case 1:
            int percents = 0;
            if (duration > 0) {
                // Example: position 30000 and duration 120000 give floor(25.0) = 25. A duration of
                // 0 or less leaves the value at 0, so there is no division by zero.
                percents = (int) Math.floor(position * 100.0 / duration);
            }
            // A negative position with a positive duration gives a negative value, which throws
            // here.
            if (percents < 0) {
                throw new IllegalArgumentException("progress not less than 0");
            }
            if (percents > progressBar.max) {
                percents = progressBar.max;
            }
            // After the clamp above, the first test always holds. A redraw is queued only when the
            // stored progress actually differs.
            if (percents <= progressBar.max && progressBar.progress != percents) {
                progressBar.progress = percents;
                progressBar.postInvalidate();
            }
            progressBar.setVisibility(View.VISIBLE);
            updatePlayButton(false, false);
            break;
        case 2:
            progressBar.setVisibility(View.GONE);
            break;
        case 3:
            updatePlayButton(true, true);
            progressBar.setVisibility(View.GONE);
            break;
        case 4:
            updatePlayButton(false, true);
            progressBar.setVisibility(View.GONE);
            break;
        case 5:
            updatePlayButton(true, true);
            progressBar.setVisibility(View.GONE);
            break;
        default:
            break;
        }
        // more state checks to give out special messages to an external listener
        if (listener != null) {
            switch (StateSwitchMap.ordinals[state - 1]) {
                case 2:
                    listener.pause();
                    break;
                case 4:
                    // In this state the position argument serves as a flag: any nonzero value
                    // reports muted.
                    listener.setMuted(position != 0);
                    break;
                case 5:
                    listener.play();
                    break;
                default:
                    break;
            }
        }
    }
}
