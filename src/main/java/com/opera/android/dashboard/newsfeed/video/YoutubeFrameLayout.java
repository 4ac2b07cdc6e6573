/*
 * Shows a news article's video as a thumbnail card with duration and view-count labels, and drives
 * an embedded YouTube player for it. bind resets the card and loads the thumbnail and the labels.
 * A tap or updatePlayback then calls updatePlayerState, which claims the VideoPlayerController and
 * either plays, resumes, or attaches and initializes a YoutubeFragment. startPlayback must create
 * and configure the controller first, because updatePlayerState does nothing without one, while
 * reset and releasePlayer tear it down.
 */
package com.opera.android.dashboard.newsfeed.video;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.TabOpenSource;
import unnamed.NewsFeedUtils;
import unnamed.AppServices;
import unnamed.ArticleRepository;
import unnamed.ImageLayout;
import unnamed.NextArticleFinder;
import unnamed.PlaybackCallback;
import unnamed.PlayerEventHandler;
import unnamed.PlayerState;
import unnamed.FullScreenHandler;
import unnamed.ArticleToastTask;
import unnamed.PlayerVisibilityListener;
import unnamed.VideoAnalyticsReporter;
import unnamed.VideoInfo;
import unnamed.VideoPlayerController;
import unnamed.ViewFinder;
import unnamed.YoutubeFragment;
import android.support.v4.app.FragmentManager;

public class YoutubeFrameLayout extends ImageLayout implements View.OnClickListener {
    private static final String TAG = YoutubeFrameLayout.class.getSimpleName();
    /**
     * Made once per layout and kept across bind and reset.
     */
    private final VideoAnalyticsReporter playerHolder;
    private PlayerVisibilityListener listener;
    private PlaybackCallback eventListener;
    private NextArticleFinder articleProvider;
    private VideoPlayerController player;
    private TabOpenSource statContext;
    private FragmentManager lifecycle;
    private TextView durationView;
    private TextView ageView;
    private Article article;
    private View container;
    private View playerContainer;
    /**
     * Pixel height of the card area, used as both the top and the bottom inset.
     */
    private int cardHeight;
    /**
     * Every constructor sets this to true; when it is false, touches are swallowed and bind adds
     * no click listener.
     */
    private boolean enabled;
    /**
     * A tap sets this; updatePlayback and onHidden clear it, and reportWatchTime reports its
     * negation.
     */
    private boolean clicked;
    private boolean visible;
    private boolean autoPlay;
    private boolean playing;
    private boolean fullScreen;
    private boolean articleSwitched;
    /**
     * Uptime in milliseconds, set through setStartTime and read by reportWatchTime.
     */
    private long startTime;

    public YoutubeFrameLayout(Context context) {
        super(context);
        this.enabled = true;
        this.playerHolder = new VideoAnalyticsReporter(AppServices.getAnalytics());
    }

    public YoutubeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
        this.playerHolder = new VideoAnalyticsReporter(AppServices.getAnalytics());
    }

    public YoutubeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.enabled = true;
        this.playerHolder = new VideoAnalyticsReporter(AppServices.getAnalytics());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.container = ViewFinder.find(this, 2131493974);
        this.playerContainer = ViewFinder.find(this.container, 2131493064);
        this.cardHeight = this.getContext().getResources().getDimensionPixelSize(2131427750);
        // fillWidth and loadOnLayout are settings held by the ImageLayout superclass.
        this.fillWidth = true;
        this.loadOnLayout = true;
    }

    // Keeps a 16:9 frame.
    @Override
    public final int getMaxWidth(int availableWidth) {
        // For example, an available width of 1080 gives 1080 * 9 / 16 = 607, since integer
        // division drops the half.
        return availableWidth * 9 / 16;
    }

    @Override
    public final int getTopInset() {
        return this.cardHeight;
    }

    @Override
    public final int getBottomInset() {
        return this.cardHeight;
    }

    @Override
    public final int getPlaceholderResId() {
        return 2131558486;
    }

    public final void bind(Article article, TextView ageView, TextView durationView, TabOpenSource statContext, FragmentManager lifecycle, boolean enabled, PlayerVisibilityListener listener, PlaybackCallback eventListener, NextArticleFinder articleProvider) {
        // Resetting first releases the previous article's player and drops its listeners before
        // the new ones are stored.
        this.reset();
        String imagePath = NewsFeedUtils.getThumbnailUrl(article.getThumbnails());
        VideoInfo videoInfo = article.getVideoInfo();
        int width = 0;
        int height = 0;
        if(videoInfo != null) {
            width = videoInfo.getWidth();
            height = videoInfo.getHeight();
        }

        // Width and height stay 0 when the article has no video info.
        super.setImage(imagePath, width, height);
        this.statContext = statContext;
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.eventListener = eventListener;
        this.articleProvider = articleProvider;
        this.ageView = ageView;
        this.durationView = durationView;
        this.article = article;
        this.ageView.setVisibility(View.VISIBLE);
        if(videoInfo != null) {
            int duration = videoInfo.getDuration();
            // Duration is in seconds: 125 gives 2:05, while 3600 or more leaves the label empty.
            this.durationView.setText((CharSequence)(duration < 3600?String.format(Locale.US, "%d:%02d", new Object[]{Integer.valueOf(duration / 60), Integer.valueOf(duration % 60)}):""));
            width = videoInfo.getViewCount();
            // The age label shows the formatted view count rather than an age.
            this.ageView.setText((CharSequence)this.ageView.getResources().getString(2131297044, new Object[]{NewsFeedUtils.formatCount(width)}));
        } else {
            this.durationView.setText("");
            this.ageView.setText("");
        }

        this.durationView.setVisibility(View.VISIBLE);
        this.enabled = enabled;
        if(this.enabled) {
            this.container.setOnClickListener(this);
        }

    }

    @Override
    public final void reset() {
        super.reset();
        if(this.article != null) {
            // The message is built but never emitted.
            StringBuilder message = new StringBuilder("reset: ");
            message.append(this.article.getNewsId()).append(", ").append(this.player);
            message.append(", ").append(this.visible);
        }

        this.releasePlayer();
        // This runs while the old listener is still set, so that listener hears the change to not
        // playing.
        this.setPlaying(false);
        this.listener = null;
        this.eventListener = null;
        this.articleProvider = null;
        this.article = null;
        // statContext, lifecycle and the two label views are kept until the next bind overwrites
        // them.
        this.visible = false;
    }

    @Override
    public void onClick(View view) {
        this.clicked = true;
        // This does nothing when no controller exists yet, so a tap before startPlayback has no
        // effect.
        this.updatePlayerState();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A disabled card returns false and passes no touch on to its children.
        return this.enabled && super.dispatchTouchEvent(ev);
    }

    private void setPlaying(boolean playing) {
        // The listener fires only on a real change, so repeated calls with the same value stay
        // silent.
        if(this.listener != null && this.playing != playing) {
            this.listener.onVisibilityChanged(playing);
        }

        this.playing = playing;
    }

    public static void resetArticleProgress(Article article) {
        if(article != null && article.hasVideo()) {
            VideoInfo videoInfo = article.getVideoInfo();
            // Articles without video are left unchanged.
            videoInfo.setRank(0);
        }

    }

    // Intentionally does nothing.
    public static void onPause() {
    }

    public final void onHidden() {
        this.clicked = false;
        // A card still marked visible keeps its player.
        if(!this.visible) {
            this.releasePlayer();
        }

    }

    public final int getCurrentPosition() {
        // Returns 0 when no controller exists.
        return this.player == null?0:this.player.currentTimeMillis();
    }

    public final void releasePlayer() {
        if(this.player != null) {
            this.player.release();
            this.player = null;
        }

    }

    /**
     * Creates the controller on the first call and reuses it afterwards, then rewires it to this
     * card's container, article and handlers. It claims the controller and sets it to IDLE but
     * does not start the video; updatePlayerState does that.
     */
    public final void startPlayback(boolean autoStart, boolean muted) {
        this.setPlaying(true);
        if(this.player == null) {
            this.player = new VideoPlayerController(AppServices.getTargetMatcher(), this.lifecycle);
        }

        VideoPlayerController player = this.player;
        PlayerEventHandler eventHandler = new PlayerEventHandler(this);
        FullScreenHandler fullScreenHandler = new FullScreenHandler(this);
        // Unmuted playback prefers full screen, and autostarted playback hides the controls;
        // restartPlayer passes true for both, so it gets no full-screen preference and no
        // controls.
        player.fullscreenPreferred = !muted;
        player.view = this.playerContainer;
        player.article = this.article;
        player.stateListener = eventHandler;
        player.fullscreenListener = fullScreenHandler;
        player.showControls = !autoStart;
        player.showFragment(false);
        player.claim();
        player.setState(PlayerState.IDLE, null);
    }

    /**
     * Claims the controller, then goes on only if the controller has an article and is neither
     * suspended nor in error. With a YouTube player ready, it starts from IDLE or resumes by
     * showing a hidden fragment and restoring the position. With no player and no fragment, it
     * attaches a new YoutubeFragment and initializes. With a fragment but no player yet, it does
     * nothing.
     */
    private void updatePlayerState() {
        if(this.player != null) {
            VideoPlayerController player = this.player;
            player.claim();
            // Only a controller accepted by the target matcher may play.
            if(player.manager.isTarget(player) && player.article != null && !player.suspended && player.state != PlayerState.ERROR) {
                player.setState(PlayerState.IDLE, null);
                // The checks are repeated after the switch to IDLE, so the code below runs only if
                // that call left the controller usable.
                if(!player.suspended && player.state != PlayerState.ERROR) {
                    if(player.youTubePlayer != null) {
                        if(player.state == PlayerState.IDLE) {
                            player.startPlayback();
                        } else if(player.suspended) {
                            player.loadPending = true;
                        } else {
                            if(player.fragment.isHidden()) {
                                player.showFragment(true);
                            }
                            if(player.shouldRestorePosition()) {
                                player.restorePosition();
                            }
                            player.setState(PlayerState.PLAYING, null);
                            player.youTubePlayer.play();
                        }
                    } else if(player.fragment == null) {
                        // The layout's fixed id is replaced by a unique one before the fragment is attached.
                        if(player.view.getId() == 2131493064) {
                            int viewId = ViewFinder.generateViewId();
                            player.view.setId(viewId);
                        }
                        player.fragment = new YoutubeFragment();
                        player.fragment.callback = player;
                        player.fragmentManagerRef.beginTransaction().add(player.view.getId(), player.fragment).commit();
                        // Initialization follows the commit, so the fragment is already queued
                        // into the container.
                        player.initialize();
                    }
                }
            }
        }

    }

    /**
     * Acts only when forced, when there is no controller, or when the controller has not started.
     * startPlayback runs only when the controller is missing or forceRestart is set, so an
     * existing controller that has not started keeps its old settings. Clearing clicked marks this
     * playback as not started by a tap.
     */
    public final void updatePlayback(boolean autoStart, boolean muted, boolean forceRestart) {
        if(forceRestart || this.player == null || !this.player.isStarted()) {
            if(this.player == null || forceRestart) {
                this.startPlayback(autoStart, muted);
            }

            this.clicked = false;
            this.updatePlayerState();
        }

    }

    public static void restartPlayer(YoutubeFrameLayout layout) {
        layout.updatePlayback(true, true, true);
    }

    public static void reportWatchTime(YoutubeFrameLayout layout, String reason) {
        if(layout.article != null) {
            // Elapsed time is measured from startTime; for example, a start of 10000 and an uptime
            // of 25000 gives 15000 ms, cast to int.
            long elapsed = SystemClock.uptimeMillis() - layout.startTime;
            ArticleRepository.getInstance();
            // The negated clicked flag is passed, so a playback started by a tap reports false.
            ArticleRepository.scheduleReport(layout.article, layout.getCurrentPosition(), (int)elapsed, TimeUnit.MILLISECONDS, !layout.clicked, layout.statContext, reason);
        }

    }

    public static void postArticleUpdate(YoutubeFrameLayout layout) {
        // Only a visible card that has a provider looks for the next article, and the toast task
        // is posted to run later on the view's message queue.
        if(layout.visible && layout.articleProvider != null) {
            Article article = layout.articleProvider.findNext(layout.article);
            if(article != null) {
                layout.post(new ArticleToastTask(layout, article));
            }
        }

    }

    public static VideoPlayerController releasePlayer(YoutubeFrameLayout layout) {
        // Drops the reference without calling release on the controller, unlike the instance
        // releasePlayer.
        layout.player = null;
        return null;
    }

    public static void resetPlaying(YoutubeFrameLayout layout) {
        layout.setPlaying(false);
    }

    /**
     * These static helpers give other classes access to private fields, and each setter returns
     * the value it stored.
     */
    public static long setStartTime(YoutubeFrameLayout layout, long startTime) {
        layout.startTime = startTime;
        return startTime;
    }

    public static TextView getAgeView(YoutubeFrameLayout layout) {
        return layout.ageView;
    }

    public static Article setArticle(YoutubeFrameLayout layout, Article article) {
        layout.article = article;
        return article;
    }

    public static boolean setVisible(YoutubeFrameLayout layout, boolean visible) {
        layout.visible = visible;
        return visible;
    }

    public static TextView getDurationView(YoutubeFrameLayout layout) {
        return layout.durationView;
    }

    public static boolean setAutoPlay(YoutubeFrameLayout layout, boolean autoPlay) {
        layout.autoPlay = autoPlay;
        return autoPlay;
    }

    public static Article getArticle(YoutubeFrameLayout layout) {
        return layout.article;
    }

    public static TabOpenSource getStatContext(YoutubeFrameLayout layout) {
        return layout.statContext;
    }

    public static VideoAnalyticsReporter getPlayerHolder(YoutubeFrameLayout layout) {
        return layout.playerHolder;
    }

    public static PlayerVisibilityListener getListener(YoutubeFrameLayout layout) {
        return layout.listener;
    }

    public static VideoPlayerController getPlayer(YoutubeFrameLayout layout) {
        return layout.player;
    }

    public static boolean isVisible(YoutubeFrameLayout layout) {
        return layout.visible;
    }

    public static boolean isAutoPlay(YoutubeFrameLayout layout) {
        return layout.autoPlay;
    }

    public static PlaybackCallback getEventListener(YoutubeFrameLayout layout) {
        return layout.eventListener;
    }

    public static View getContainer(YoutubeFrameLayout layout) {
        return layout.container;
    }

    public static void setFullScreen(YoutubeFrameLayout layout, boolean fullScreen) {
        layout.fullScreen = fullScreen;
    }

    public static boolean isArticleSwitched(YoutubeFrameLayout layout) {
        return layout.articleSwitched;
    }

    public static void setArticleSwitched(YoutubeFrameLayout layout, boolean switched) {
        layout.articleSwitched = switched;
    }
}
