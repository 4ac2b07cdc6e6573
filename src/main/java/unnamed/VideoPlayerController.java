/*
 * Drives one embedded YouTube player for a feed card. A TargetMatcher shared between controllers
 * holds the current target; claim may take that role and release the previous holder. initialize
 * asks the fragment for a player through PlayerInitListener, which calls startPlayback if this
 * controller is still the target. startPlayback installs fullscreen, playback and state listeners
 * that report back through setState, audio muting and saved-position calls. release undoes it all,
 * first waiting for the player to leave fullscreen when needed. The article's video rank holds the
 * saved position in milliseconds.
 */
package unnamed;

import com.opera.android.R;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;
import com.opera.android.dashboard.newsfeed.data.Article;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;

public class VideoPlayerController implements BackStackEntry, PlayerFragmentCallback {
    private static final String TAG = VideoPlayerController.class.getSimpleName();

    public YoutubeFragment fragment;
    public YouTubePlayer youTubePlayer;
    public View view;
    public Article article;
    public final TargetMatcher manager;
    /**
     * One of the PlayerState constants; setState is the only method here that changes it.
     */
    public int state = PlayerState.IDLE;
    public PlayerStateCallback stateListener;
    public FullScreenListener fullscreenListener;
    public final FragmentManager fragmentManagerRef;
    public boolean fullscreen;
    /**
     * Set when startPlayback is called while suspended, in place of loading.
     */
    public boolean loadPending;
    public boolean showControls;
    public boolean suspended;
    public boolean fullscreenPreferred;
    private boolean audioMuted;
    /**
     * Set by release while fullscreen; FullscreenListener then calls release again once fullscreen
     * ends.
     */
    boolean releasePending;

    public VideoPlayerController(TargetMatcher manager,
                                 FragmentManager renderer) {
        this.manager = manager;
        this.fragmentManagerRef = renderer;
    }

    public final void claim() {
        TargetMatcher targetMatcher = manager;
        VideoPlayerController target = targetMatcher.target;
        // Takeover happens only when this is not already the target and there is no target, or the
        // target is not fullscreen and prefers fullscreen only if this one does too. Example: a
        // fullscreen target is never displaced, and a target with fullscreenPreferred yields only
        // to another controller with fullscreenPreferred.
        boolean shouldRelease = !targetMatcher.isTarget(this) &&
                (target == null || !target.fullscreen &&
                (!target.fullscreenPreferred || fullscreenPreferred));
        if (shouldRelease) {
            VideoPlayerController previousTarget = manager.target;
            if (previousTarget != null) {
                previousTarget.release();
            }
            manager.target = this;
        }
    }

    public final boolean isStarted() {
        return state == PlayerState.LOADING || state == PlayerState.LOADED
                || state == PlayerState.PLAYING;
    }

    public final void initialize() {
        // fragment must already be set; the old player reference is dropped, so nothing uses it
        // until PlayerInitListener stores the new one.
        setState(PlayerState.LOADING, null);
        youTubePlayer = null;
        fragment.initialize("YOUR_YOUTUBE_API_KEY",
                new PlayerInitListener(this));
    }

    /**
     * Passing true hides the bottom navigation and, unless fullscreen is preferred, the toolbar
     * and search bar; false shows them. The view's context must be a BaseBrowserActivity that
     * holds these views.
     */
    private void setChromeVisible(boolean visible) {
        if (view != null) {
            Activity activity = (Activity) view.getContext();
            if (activity != null) {
                int visibility = visible ? View.GONE : View.VISIBLE;
                View bottomNav = activity.findViewById(R.id.bottom_nav);
                bottomNav.setVisibility(visibility);
                // The main frame keeps room at its bottom for the bar only while the bar shows.
                ((BaseBrowserActivity) activity).setBottomPadding(visible ? 0 : bottomNav.getHeight());
                if (!fullscreenPreferred) {
                    activity.findViewById(R.id.toolbar).setVisibility(visibility);
                    activity.findViewById(R.id.search_bar).setVisibility(visibility);
                }
            }
        }
    }


    public final void startPlayback() {
        // While suspended, only loadPending is recorded and nothing is loaded.
        if (suspended) {
            loadPending = true;
        } else {
            setChromeVisible(true);
            // showFragment runs its transaction immediately, so the fragment is shown before the
            // player is set up.
            if (fragment.isHidden()) {
                showFragment(true);
            }
            youTubePlayer.setPlayerStyle(!showControls ? YouTubePlayer.PlayerStyle.CHROMELESS :
                    YouTubePlayer.PlayerStyle.DEFAULT);
            // Listeners are set on every start, replacing any from an earlier start on the same
            // player.
            youTubePlayer.setOnFullscreenListener(new FullscreenListener(this));
            youTubePlayer.setPlaybackEventListener(new PlaybackEventTracker(this));
            youTubePlayer.setPlayerStateChangeListener(new PlayerStateListener(this));
            // The player's inner view stays hidden until onPlaying or onVideoStarted shows it.
            setViewVisible(false);
            if (isNotFullscreen()) {
                muteAudio();
            }
            setState(PlayerState.LOADING, null);
            int videoStartMs = 0;
            if (article.hasVideo()) {
                VideoInfo videoInfo = article.getVideoInfo();
                // With controls, the video resumes at the saved rank, e.g. 42000 ms; without them,
                // it starts at 0 and the saved rank is cleared.
                videoStartMs = showControls ? videoInfo.getRank() : 0;
                if (!showControls) {
                    videoInfo.setRank(0);
                }
            }
            // Requires youTubePlayer and article to be set, as they are after PlayerInitListener
            // stores the player.
            youTubePlayer.loadVideo(article.getNewsId(), videoStartMs);
        }
    }

    final void setViewVisible(boolean visible) {
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                // Reads the fragment view's private field named "f" by reflection. INVISIBLE keeps
                // its layout space, and if the field is missing or not a View, nothing changes.
                Object child = CompatUtils.getPrivateField(view, "f");
                if (child instanceof View) ((View)child).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public final void showFragment(boolean toggle) {
        if (fragment != null) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                // Hiding pauses a playing video first.
                if (!toggle && youTubePlayer != null && youTubePlayer.isPlaying()) {
                    youTubePlayer.pause();
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (toggle) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
                transaction.commit();
                // Runs the transaction now, so isHidden reflects it when this returns.
                fragmentManager.executePendingTransactions();
            }
        }
    }

    /**
     * Reads fullscreenPreferred only, not the current fullscreen flag.
     */
    public final boolean isNotFullscreen() {
        return !fullscreenPreferred;
    }

    @TargetApi(23)
    public final void muteAudio() {
        // audioMuted records only a mute this controller applied. If the music stream was already
        // muted, the flag stays false and unmuteAudio leaves that mute alone.
        if (!audioMuted) {
            AudioManager audioManager = (AudioManager) AppServices.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (!audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                // ADJUST_MUTE exists from API 23; earlier versions use setStreamMute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
                audioMuted = true;
            }
        }
    }

    @TargetApi(23)
    final void unmuteAudio() {
        if (audioMuted) {
            AudioManager audioManager = (AudioManager) AppServices.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            audioMuted = false;
        }
    }

    final void saveProgress() {
        // ENDED is skipped, so the 0 that onVideoEnded stores is not overwritten by the end time.
        if (article != null && article.hasVideo() && youTubePlayer != null && state != PlayerState.ENDED) {
            VideoInfo videoInfo = article.getVideoInfo();
            int currentTimeMillis = youTubePlayer.getCurrentTimeMillis();
            videoInfo.setRank(currentTimeMillis);
        }
    }

    public final void release() {
        unmuteAudio();
        // Only the current target clears the matcher and shows the app chrome again.
        if (manager.isTarget(this)) {
            manager.target = null;
            setChromeVisible(false);
        }
        // The player leaves fullscreen first; the actual teardown happens when FullscreenListener
        // sees fullscreen end and calls release again.
        if (fullscreen && youTubePlayer != null) {
            releasePending = true;
            youTubePlayer.setFullscreen(false);
        } else {
            // Progress is saved while the player still exists, and RELEASED is announced before
            // stateListener is cleared, so that listener still hears it.
            saveProgress();
            setState(PlayerState.RELEASED, null);
            if (youTubePlayer != null) {
                youTubePlayer.release();
                youTubePlayer = null;
            }
            if (fragment != null) {
                FragmentManager fragmentManager = fragment.getFragmentManager();
                // The fragment is removed only while it is active and its activity is not
                // finishing; the reference is dropped either way.
                if (!AppInfo.isFragmentInactive(fragment) && fragmentManager != null) {
                    Activity activity = fragment.getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        fragmentManager.beginTransaction().remove(fragment).commit();
                        fragmentManager.executePendingTransactions();
                    }
                }
                fragment = null;
            }
            view = null;
            article = null;
            fullscreen = false;
            releasePending = false;
            stateListener = null;
            fullscreenListener = null;
        }
    }

    public final void setState(int newState, String info) {
        // Repeated states are ignored, so the listener sees only real transitions, together with
        // the state being left.
        if (newState == state) return;
        int oldState = this.state;
        this.state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState, oldState, info);
        }
    }

    @Override
    public final void activate() {
        // As a back stack entry, activation takes the player out of fullscreen when a player
        // exists.
        if (youTubePlayer != null) {
            youTubePlayer.setFullscreen(false);
        }
    }

    @Override
    public final void deactivate() {}

    @Override
    public final boolean canGoBack() {
        return true;
    }

    /**
     * visible is true when the fragment becomes shown; only the target changes the chrome, which
     * setChromeVisible hides while the player fragment shows.
     */
    @Override
    public final void onFragmentHiddenChanged(boolean visible) {
        if (manager.isTarget(this)) {
            setChromeVisible(visible);
        }
    }

    @Override
    public final void onViewDestroyed() {
        // The player belongs to the destroyed view, so it is dropped; playing again needs
        // initialize.
        youTubePlayer = null;
    }

    @Override
    public final void onFragmentDestroyed() {
        fragment = null;
    }

    /**
     * With controls shown, a loaded player goes back to the article's saved position when it
     * stands elsewhere, e.g. after the same article played in another card.
     */
    public final boolean shouldRestorePosition() {
        return showControls && youTubePlayer != null && article != null && article.hasVideo()
                && article.getVideoInfo().getRank() != youTubePlayer.getCurrentTimeMillis();
    }

    /**
     * Requires a player and an article with video info, as shouldRestorePosition checks.
     */
    public final void restorePosition() {
        youTubePlayer.seekToMillis(article.getVideoInfo().getRank());
    }

    public final int currentTimeMillis() {
        // Returns 0 while no player is held, e.g. after release or after the fragment's view is
        // destroyed.
        return youTubePlayer == null ? 0 : youTubePlayer.getCurrentTimeMillis();
    }
}
