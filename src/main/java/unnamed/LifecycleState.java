/*
 * Tracks the activity's lifecycle and holds it back until initialization finishes. Until started
 * is set, onResume and onDestroy only record deferred flags, which InitRunnable replays. After
 * that, onResume and onPause switch the platform, network, analytics, GCM registration, in-app
 * messages and the news feed on or off as a pair, and onPause also saves the session. onDestroy
 * hides the content, resets the feed presenter and syncs the feed tracker.
 */
package unnamed;

import android.webkit.CookieSyncManager;

import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.opera.android.browser.obml.Platform;

public final class LifecycleState {
    final BaseBrowserActivity activity;
    public boolean started;
    public boolean stopped;
    boolean paused;
    /**
     * Set when onResume arrives before start. A later onPause or onDestroy clears it, so only the
     * latest pending call is replayed.
     */
    boolean resumeDeferred;
    /**
     * Set when onDestroy arrives before start. InitRunnable then replays onDestroy instead of
     * onResume.
     */
    boolean pauseDeferred;
    boolean destroyed;

    protected LifecycleState(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    public final void onResume() {
        paused = false;
        stopped = false;
        if (started) {
            if (activity.sessionState != null)
                activity.sessionState.setPhase(SessionPhase.RUNNING);
            AdvertisingInfo.startFetch();
            // The trackers' session, which onPause's stop ends (WebappActivity's resume does the same).
            AppServices.getAnalytics().onSessionPaused(activity);
            Platform.onResume();
            AppServices.getNetworkManager().resume();
            GcmRegistrar gcmRegistrar =
                    AppServices.getGcmRegistrar();
            MainThread.init();
            // enabled is false while resumed and set back to true in onPause. Registration is
            // requested on every resume after start.
            gcmRegistrar.enabled = false;
            gcmRegistrar.requestRegistration();
            // Appboy shows its in-app messages over the resumed browser.
            AppboyInAppMessageManager.getInstance().registerInAppMessageManager(activity);
            FeedPresenter feedPresenter = activity.contentView;
            feedPresenter.visible = true;
            // With auto-refresh on, a suppressed feed posts a refresh event and a delayed one gets
            // an update scheduled with zero delay. The current pager page is reloaded in both
            // cases.
            if (feedPresenter.isAutoRefreshEnabled()) {
                if (feedPresenter.suppressed)
                    feedPresenter.postRefreshEvent();
                else if (feedPresenter.delayed)
                    feedPresenter.scheduleUpdate(0L);
                feedPresenter.delayed = false;
                feedPresenter.feedAdapter.reloadPage(feedPresenter.pager.getCurrentItem());
            }
            FeedTracker.getInstance().onResume();
        } else {
            resumeDeferred = true;
        }
    }

    public final void onPause() {
        if (started) {
            if (BaseBrowserActivity.needsCookieSync())
                CookieSyncManager.getInstance().stopSync();
            Platform.getStorage().flush();
            AppServices.getAnalytics().stop();
            AppServices.getNetworkManager().paused = true;
            GcmRegistrar gcmRegistrar =
                    AppServices.getGcmRegistrar();
            MainThread.init();
            gcmRegistrar.enabled = true;
            AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
            Platform.onPause();
            if (activity.sessionState != null) {
                SessionRestore sessionRestore = activity.sessionState;
                sessionRestore.scheduleSave();
                // If a save is pending and no load is running, the scheduled save task is removed
                // and the state is saved asynchronously right away.
                if (sessionRestore.saveTask != null && sessionRestore.loadTask == null) {
                    sessionRestore.handler.removeCallbacks(sessionRestore.saveTask);
                    sessionRestore.saveTask = null;
                    sessionRestore.saveStateAsync();
                }
                sessionRestore.setPhase(SessionPhase.NOT_RUNNING);
            }
            FeedPresenter feedPresenter = activity.contentView;
            boolean autoRefresh = feedPresenter.isAutoRefreshEnabled();
            feedPresenter.visible = false;
            if (autoRefresh) {
                feedPresenter.scheduleNextUpdate();
                feedPresenter.feedAdapter.hidePage(feedPresenter.pager.getCurrentItem());
            }
            FeedTracker.getInstance().onPause();
        } else {
            // Pausing before start cancels a deferred resume, so InitRunnable will not replay it.
            resumeDeferred = false;
        }
        // stopped is set whether or not started is true. onResume clears it.
        stopped = true;
    }

    public final void onDestroy() {
        if (started) {
            activity.hideCurrentContent();
            FeedPresenter.reset();
            FeedTracker.getInstance().forceSync();
        } else {
            pauseDeferred = true;
            resumeDeferred = false;
        }
        destroyed = true;
    }
}
