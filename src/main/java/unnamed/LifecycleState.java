package unnamed;

import android.webkit.CookieSyncManager;

import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.opera.android.browser.obml.Platform;

/**
 * Tracks activity lifecycle calls. Until started is true, resume and destroy are only recorded in
 * flags, which InitRunnable replays.
 */
public final class LifecycleState {
    final BrowserActivity2 activity;
    public boolean started;
    public boolean stopped;
    boolean paused;
    boolean resumeDeferred;
    boolean pauseDeferred;
    boolean destroyed;

    protected LifecycleState(BrowserActivity2 browserActivity) {
        activity = browserActivity;
    }

    /**
     * paused and stopped are cleared even before start. In that case only resumeDeferred is
     * recorded.
     */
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
            GcmRegistrar gcmregistrar =
                    AppServices.getGcmRegistrar();
            MainThread.init();
            gcmregistrar.enabled = false;
            gcmregistrar.requestRegistration();
            // Appboy shows its in-app messages over the resumed browser.
            AppboyInAppMessageManager.getInstance().registerInAppMessageManager(activity);
            FeedPresenter feedpresenter = activity.contentView;
            feedpresenter.visible = true;
            if (feedpresenter.isAutoRefreshEnabled()) {
                // A suppressed feed posts a refresh event, and a delayed one updates at once.
                // delayed is cleared in both cases.
                if (feedpresenter.suppressed)
                    feedpresenter.postRefreshEvent();
                else if (feedpresenter.delayed)
                    feedpresenter.scheduleUpdate(0L);
                feedpresenter.delayed = false;
                feedpresenter.feedAdapter.reloadPage(feedpresenter.pager.getCurrentItem());
            }
            FeedTracker.getInstance().onResume();
        } else {
            resumeDeferred = true;
        }
    }

    public final void onPause() {
        // Before start, a recorded resume is cancelled. stopped is set in both cases.
        if (started) {
            if (BrowserActivity2.needsCookieSync())
                CookieSyncManager.getInstance().stopSync();
            Platform.getStorage().flush();
            AppServices.getAnalytics().stop();
            AppServices.getNetworkManager().paused = true;
            GcmRegistrar gcmregistrar =
                    AppServices.getGcmRegistrar();
            MainThread.init();
            gcmregistrar.enabled = true;
            AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
            Platform.onPause();
            if (activity.sessionState != null) {
                SessionRestore sessionsession = activity.sessionState;
                // After scheduleSave, a pending saveTask is cancelled and the state is saved
                // asynchronously right away, unless a load is still running.
                sessionsession.scheduleSave();
                if (sessionsession.saveTask != null && sessionsession.loadTask == null) {
                    sessionsession.handler.removeCallbacks(sessionsession.saveTask);
                    sessionsession.saveTask = null;
                    sessionsession.saveStateAsync();
                }
                sessionsession.setPhase(SessionPhase.NOT_RUNNING);
            }
            FeedPresenter feedpresenter = activity.contentView;
            boolean flag = feedpresenter.isAutoRefreshEnabled();
            feedpresenter.visible = false;
            if (flag) {
                feedpresenter.scheduleNextUpdate();
                feedpresenter.feedAdapter.hidePage(feedpresenter.pager.getCurrentItem());
            }
            FeedTracker.getInstance().onPause();
        } else {
            resumeDeferred = false;
        }
        stopped = true;
    }

    public final void onDestroy() {
        // Before start, pauseDeferred makes InitRunnable replay onDestroy. Clearing resumeDeferred
        // keeps onResume from being replayed.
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
