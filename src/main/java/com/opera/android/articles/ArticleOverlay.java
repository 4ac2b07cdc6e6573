/*
 * Java side of a native article overlay that shows an article view over web contents. The
 * constructor builds a client query string, a hash and a language tag, passes them to nativeInit,
 * and keeps the returned pointer for later native calls. Native code then drives the overlay
 * through the @CalledByNative callbacks: content attachment, activation, load success or failure,
 * and reading-mode changes. These callbacks share the loaded, readingMode, failureReported and
 * active flags, which decide whether load handling, impression logging and tips run again.
 * Registered ArticleObserver listeners hear about show, hide and state changes.
 */
package com.opera.android.articles;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.WebContents;

import unnamed.AppInfo;
import unnamed.NewsFeedUtils;
import unnamed.AppServices;
import unnamed.ArticleActionBar;
import unnamed.ArticleActions;
import unnamed.ArticleLogger;
import unnamed.ArticleObserver;
import unnamed.ArticleOverlayActions;
import unnamed.ArticleSourceIds;
import unnamed.BaseToolbar;
import unnamed.MultiClickListener;
import unnamed.EventBus;
import unnamed.HideTipTask;
import unnamed.InfoBar;
import unnamed.InfoBarContainerView;
import unnamed.InstantViewState;
import unnamed.Listener;
import unnamed.ListenerList;
import unnamed.MarginAnimationListener;
import unnamed.NewsFeedStore;
import unnamed.PageSaveSink;
import unnamed.PageSaver;
import unnamed.ReadingModeButtonListener;
import unnamed.ReadingModeCallback;
import unnamed.ReadingModePrefs;
import unnamed.ReadingModeSettingSubscriber;
import unnamed.ReadingProgressListener;
import unnamed.TabOpenSource;

/**
 * The static one-argument helpers below forward to a given overlay's private members.
 */
public class ArticleOverlay {

    /** Pointer to the native overlay. */
    public final long nativeOverlay;

    /**
     * Passed to nativeInit, and copied into state.webContents once an article has loaded.
     */
    public final WebContents webContents;

    /**
     * Built in the constructor around readingModeListener; its urlChecker observes state.listener
     * only while the overlay is active.
     */
    public final InstantViewState state;

    /**
     * Never assigned in this class, yet attachContentViewCore, onLoaded, setActive and
     * loadingFailed dereference it, so it must be set before native callbacks arrive.
     */
    public ArticleActionBar articleView;

    /**
     * Set by onLoaded and loadingFailed, and cleared by deactivation and by a reading-mode change;
     * while true, onLoaded returns at once.
     */
    public boolean loaded;

    /**
     * Created once, on the first attachContentViewCore call.
     */
    public ReadingProgressListener contentViewHook;

    /**
     * Last value given to setActive; a repeated equal value is ignored.
     */
    private boolean active;

    /**
     * Written by attachContentViewCore and onReadingModeChanged, and read when choosing tips,
     * visibility, logging and listener state.
     */
    private boolean readingMode;

    /**
     * Makes trackFailure log the initial impression only once per activation; deactivation resets
     * it.
     */
    private boolean failureReported;

    /**
     * Never reset, so only the first attachContentViewCore call attaches the article view.
     */
    private boolean contentAttached;

    public final ListenerList<ArticleObserver> listeners = new ListenerList<>();

    /**
     * Holds the article, source and position from activation until deactivation, so the deactivate
     * event can report them with the active duration.
     */
    private final ArticleLogger tracker = new ArticleLogger();

    private final Context context;

    private final BaseToolbar host;

    private final InfoBarContainerView notifier;

    /**
     * Non-null while the default-mode info bar is shown; onLoaded only builds a new one when this
     * is null.
     */
    private InfoBar defaultModeTip;

    /**
     * Registered with EventBus together with the tip and unregistered by dismissTip.
     */
    private ReadingModeSettingSubscriber defaultModeTipSubscriber;

    private final Listener<Boolean> readingModeListener = new ReadingModeCallback(this);

    private final View.OnClickListener clickListener = new ReadingModeButtonListener(this);

    public final ArticleActions stateObserver = new ArticleOverlayActions(this);

    public static void hideDefaultModeTip(ArticleOverlay overlay) {
        overlay.dismissTip();
    }

    /**
     * Uses the pointer it is given rather than the overlay's own nativeOverlay.
     */
    public static void reloadArticle(ArticleOverlay overlay, long overlayPtr) {
        overlay.nativeReloadArticle(overlayPtr);
    }

    public static ListenerList<ArticleObserver> getListeners(ArticleOverlay overlay) {
        return overlay.listeners;
    }

    public static ArticleActionBar getArticleView(ArticleOverlay overlay) {
        return overlay.articleView;
    }

    public static boolean isReadingMode(ArticleOverlay overlay) {
        return overlay.readingMode;
    }

    public static void toggleReadingMode(ArticleOverlay overlay) {
        overlay.nativeToggleReadingMode(overlay.nativeOverlay);
    }

    public static long getNativeOverlay(ArticleOverlay overlay) {
        return overlay.nativeOverlay;
    }

    public static InstantViewState getState(ArticleOverlay overlay) {
        return overlay.state;
    }

    /**
     * The query sent to native code comes from a Uri.Builder: with product p and feature flags 5
     * it reads client=p&features=5, followed by user_id and uid when an nfa id exists.
     */
    private ArticleOverlay(WebContents webContents, BaseToolbar host, Context context,
                           InfoBarContainerView infoBarNotifier, PageSaveSink recorder, PageSaver saver) {
        state = new InstantViewState(recorder, saver, readingModeListener);
        this.webContents = webContents;
        String detailHost = NewsFeedStore.getArticleDetailHost();
        DashboardService.getInstance();
        String query;
        // With no API URLs the native side gets an empty query string.
        if (!DashboardService.hasApiUrls()) {
            query = "";
        } else {
            DashboardService.getInstance();
            long features = NewsFeedUtils.getFeatureFlags();
            Uri.Builder b = new Uri.Builder()
                    .appendQueryParameter("client", NewsFeedUtils.getProduct())
                    .appendQueryParameter("features", String.valueOf(features));
            String nfaId = NewsFeedStore.getNfaId();
            // The user identifiers are appended only when the stored nfa id is non-empty.
            if (!TextUtils.isEmpty(nfaId)) {
                b.appendQueryParameter("user_id", nfaId)
                        .appendQueryParameter("uid", DashboardService.getInstance().userId);
            }
            // getQuery returns only the query part, without a leading question mark.
            query = b.build().getQuery();
        }
        String hash = AppInfo.normalize(NewsFeedStore.getNfaHash());
        String languageTag = context.getResources().getString(R.string.language_tag);
        // host, context and notifier are assigned only after nativeInit returns, so they are still
        // null during that call.
        nativeOverlay = nativeInit(webContents, detailHost, query, hash, languageTag);
        this.host = host;
        this.context = context;
        notifier = infoBarNotifier;
    }

    public static ArticleOverlay create(WebContents webContents, BaseToolbar host, Context context,
                                        InfoBarContainerView infoBarNotifier, PageSaveSink recorder, PageSaver saver) {
        return new ArticleOverlay(webContents, host, context, infoBarNotifier, recorder, saver);
    }

    public static ArticleOverlay fromWebContents(WebContents webContents) {
        return nativeFromWebContents(webContents);
    }

    public final Article getVisibleArticle() {
        return nativeGetVisibleArticle(nativeOverlay);
    }

    /**
     * The result is true only when the open type is exactly "transcoded"; "original" and any other
     * value give false. A null open type throws NullPointerException, because switching on a null
     * String does.
     */
    public static boolean isTranscoded(Article article) {
        String openType = article.getOpenType();
        boolean transfocoded = false;
        switch (openType) {
            case "transcoded": {
                transfocoded = true;
                break;
            }
            case "original":
                break;
            default:
                break;
        }
        return transfocoded;
    }

    public final void addListener(ArticleObserver listener) {
        listeners.add(listener);
    }

    /**
     * Passes the native reading-mode state to the host's URL bar flags and privateMode field.
     */
    @CalledByNative
    private void updateReadingModeState(boolean state, boolean animated) {
        BaseToolbar host = this.host;
        host.urlBarPresenter.setFlags(state, animated);
        host.privateMode = state;
    }

    /**
     * readingMode is updated on every call, but the view attach, the first visibility update and
     * the progress hook happen only on the first call.
     */
    @CalledByNative
    private void attachContentViewCore(ContentViewCore contentViewCore, boolean enableReadingMode) {
        readingMode = enableReadingMode;
        if (contentAttached) {
            return;
        }
        contentAttached = true;
        articleView.attachTo(contentViewCore);
        applyReadingMode(enableReadingMode);
        contentViewHook = new ReadingProgressListener(this, contentViewCore);
    }

    /**
     * Runs once per load: it shows the action bar and the article, may show the default-mode tip
     * or the reading-mode button tip, applies visibility, logs a successful impression and tells
     * listeners the article loaded.
     */
    @CalledByNative
    private void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        articleView.animateBackground(false);
        articleView.animateBottomView(false);
        ArticleActionBar view = articleView;
        view.animateFade(view.actionBarView, true);
        // Each getVisibleArticle call asks native code for the current article.
        articleView.setArticle(getVisibleArticle());
        // The reading-list button saves the article shown, from its page.
        state.article = getVisibleArticle();
        state.webContents = webContents;
        boolean canShowTip = true;
        // The default-mode tip is considered only in reading mode and only when no such tip is
        // already shown.
        if (!(!readingMode || defaultModeTip != null)) {
            ReadingModePrefs prefs = AppServices.getReadingModePrefs();
            boolean showDefaultModeTip;
            // No tip if reading mode is already the default or the user has switched to it at most
            // once; otherwise it shows once three days have passed since the stored timestamp. For
            // example, a switch count of 2 and no stored timestamp (0) gives a huge elapsed time,
            // so the tip shows.
            if (ReadingModePrefs.isReadingModeDefault()) {
                showDefaultModeTip = false;
            } else if (prefs.getReadingModeCount() <= 1) {
                showDefaultModeTip = false;
            } else {
                long lastShown = prefs.prefs.getLong("set_default_mode_tip_last_timestamp", 0L);
                showDefaultModeTip = System.currentTimeMillis() - lastShown
                        >= ReadingModePrefs.threeDaysMillis;
            }
            if (showDefaultModeTip) {
                ReadingModePrefs p = AppServices.getReadingModePrefs();
                Context context = this.context;
                // The timestamp is stored before the tip is shown, so the next check waits another
                // three days.
                p.prefs
                        .edit()
                        .putLong(
                                "set_default_mode_tip_last_timestamp",
                                System.currentTimeMillis())
                        .apply();
                defaultModeTip = new InfoBar(
                        R.drawable.ic_default_mode_tip_enabled_background,
                        null,
                        context.getString(R.string.articles_default_mode_tip_text),
                        context.getString(R.string.articles_default_mode_tip_action),
                        context.getString(R.string.articles_default_mode_tip_prompt),
                        p);
                notifier.addInfoBar(defaultModeTip);
                defaultModeTipSubscriber = new ReadingModeSettingSubscriber(this, (byte) 0);
                EventBus.register(defaultModeTipSubscriber);
            }
        }
        // The button tip shows only outside reading mode, while the omnibar button has never been
        // clicked and the tip has been shown fewer than 3 times. A shown count of 2 allows one
        // more showing, which raises the count to 3 and stops further ones.
        if (!readingMode) {
            ReadingModePrefs counts = AppServices.getReadingModePrefs();
            if (counts.getOmnibarClickCount() == 0 && counts.getTipShownCount() < 3) {
                int top = AppInfo.getDimensionFromAttr(context, R.attr.actionBarSize);
                ReadingModePrefs p = AppServices.getReadingModePrefs();
                ViewGroup group = articleView.getViewGroup();
                // The tip view is inflated once and cached in the prefs object; a cached view that
                // still has a parent is treated as already shown.
                if (p.view == null) {
                    p.view = LayoutInflater.from(group.getContext())
                            .inflate(R.layout.articles_reading_mode_button_tip, group, false);
                } else {
                    // The tip is already attached.
                    if (p.view.getParent() != null) {
                        canShowTip = false;
                    }
                }
                if (canShowTip) {
                    p.view.setAlpha(1);
                    // The measured width is the view's natural width,
                    // which becomes the end value of the animation.
                    p.view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // The animation runs from the disallow_panel_width dimension to the measured
                    // natural width over 150 ms, with the update listener receiving the layout
                    // params.
                    final int start = group.getResources().getDimensionPixelSize(R.dimen.disallow_panel_width);
                    final int end = p.view.getMeasuredWidth();
                    group.addView(p.view);
                    ValueAnimator animator = ValueAnimator.ofInt(start, end).setDuration(150L);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) p.view.getLayoutParams();
                    // The top margin of one action bar height places the tip below the bar.
                    params.topMargin = top;
                    p.view.setLayoutParams(params);
                    animator.addUpdateListener(
                            new MarginAnimationListener(p, params)
                    );
                    animator.start();
                    p.prefs
                            .edit()
                            .putInt(
                                    "reading_mode_button_tip_shown_count",
                                    p.getTipShownCount() + 1)
                            .apply();
                    // HideTipTask is posted to run after ReadingModePrefs.threeSecondsMillis.
                    group.postDelayed(
                            new HideTipTask(p),
                            ReadingModePrefs.threeSecondsMillis
                    );
                }
            }
        }
        applyReadingMode(readingMode);
        // Logs a successful initial impression, unless loadingFailed already logged one during
        // this activation.
        trackFailure(false, null);
        notifyListeners(true);
    }

    /**
     * Entering reading mode increments the switch count that onLoaded compares against 1. If an
     * article was already loaded, loaded is cleared so the next onLoaded call runs in full, and
     * the button tip is hidden.
     */
    @CalledByNative
    private void onReadingModeChanged(boolean readingMode) {
        if (readingMode) {
            ReadingModePrefs p = AppServices.getReadingModePrefs();
            p.prefs
                    .edit()
                    .putInt("switched_to_reading_mode_count", p.getReadingModeCount() + 1)
                    .apply();
        }
        this.readingMode = readingMode;
        if (loaded) {
            loaded = false;
            articleView.animateBottomView(false);
            articleView.animateBackground(true);
            AppServices.getReadingModePrefs().hideTip();
        }
        Article article = getVisibleArticle();
        ArticleLogger.logAction(article, TabOpenSource.Link, ArticleSourceIds.DEFAULT_SOURCE,
                readingMode ? "turn_on_reading" : "turn_off_reading");
    }

    private native boolean nativeIsShowingArticleForVisibleEntry(long overlayPtr);

    /**
     * Visibility is decided by the view's shouldShow for the given mode.
     */
    private void applyReadingMode(boolean readingMode) {
        articleView.setVisible(articleView.shouldShow(readingMode));
    }

    /**
     * Deactivation dismisses both tips and clears loaded and failureReported, so the next
     * activation reruns onLoaded and logs a new impression. Activation adds the URL observer and
     * the URL-bar click listener, notifies listeners and starts timing; deactivation reverses each
     * step.
     */
    @CalledByNative
    private void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;

        if (!active) {
            dismissTip();
            AppServices.getReadingModePrefs().hideTip();
            loaded = false;
            failureReported = false;
        }
        // The view can only be visible while active.
        articleView.setVisible(active && articleView.shouldShow(readingMode));

        InstantViewState state = this.state;
        if (active) {
            state.urlChecker.addObserver(state.listener);
        } else {
            state.urlChecker.removeObserver(state.listener);
        }

        for (ArticleObserver lis : listeners) {
            if (active) {
                lis.onShow();
            } else {
                lis.onHide();
            }
        }

        if (active) {
            MultiClickListener.addListener(this.host.urlBarPresenter.state, clickListener);
            ArticleLogger tracker = this.tracker;
            tracker.article = getVisibleArticle();
            tracker.source = TabOpenSource.Link;
            tracker.position = ArticleSourceIds.DEFAULT_SOURCE;
            ArticleLogger.logAction(tracker.article, tracker.source, tracker.position,
                    "activate");
            // The "active_time" section started here is ended on deactivation, and its returned
            // length is sent as the event's duration.
            tracker.logger.startSection("active_time");
        } else {
            MultiClickListener.removeListener(this.host.urlBarPresenter.state, clickListener);
            ArticleLogger tracker = this.tracker;
            long activeTime = tracker.logger.endSection("active_time");
            AppServices.getAnalytics().onCustomEvent(ArticleLogger.buildEvent(tracker.article, tracker.source,
                    tracker.position, "deactivate")
                    .put("duration", Long.valueOf(activeTime))
                    .build());

            // Clears the tracked values so a later activation starts fresh.
            tracker.article = null;
            tracker.source = null;
            tracker.position = 0;
        }

        this.host.setExpanded(active);
    }

    /**
     * Marking loaded as true makes a later onLoaded return early. The failure is logged with its
     * description, and listeners are told the load did not succeed.
     */
    @CalledByNative
    private void loadingFailed(String description) {
        loaded = true;
        articleView.animateBottomView(true);
        articleView.animateBackground(true);
        trackFailure(true, description);
        notifyListeners(false);
    }

    /**
     * Only the first report per activation is logged. For example, if onLoaded runs and
     * loadingFailed follows, only the success impression is recorded.
     */
    private void trackFailure(boolean fail, String description) {
        if (failureReported) {
            return;
        }
        failureReported = true;
        Article article = getVisibleArticle();
        ArticleLogger.logInitialImpression(article, TabOpenSource.Link,
                ArticleSourceIds.DEFAULT_SOURCE, readingMode, fail, description);
    }

    /**
     * Sends the current reading mode with the given load result to every listener.
     */
    private void notifyListeners(boolean loaded) {
        for (ArticleObserver lis : listeners) {
            lis.onStateChanged(readingMode, loaded);
        }
    }

    private static native ArticleOverlay nativeFromWebContents(WebContents webContents);

    private native long nativeInit(
            WebContents webContents, String articleDetailsHost, String clientParams,
            String hashParam, String lang);

    public native void nativeOpenArticle(long nativeOverlay, Article article, boolean forceReload);

    private native Article nativeGetVisibleArticle(long ptr);

    private native void nativeReloadArticle(long overlayPtr);

    private native void nativeActivateReadingMode(long overlayPtr);

    private native void nativeToggleReadingMode(long overlayPtr);

    /**
     * Does nothing when no tip is shown; otherwise it dismisses the tip and unregisters its
     * subscriber.
     */
    private void dismissTip() {
        if (defaultModeTip != null) {
            defaultModeTip.dismiss();
            defaultModeTip = null;
            EventBus.unregister(defaultModeTipSubscriber);
            defaultModeTipSubscriber = null;
        }
    }

}
