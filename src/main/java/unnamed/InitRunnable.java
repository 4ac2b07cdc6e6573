/*
 * Runs the activity's browser initialization between crash breadcrumbs and startup timing phases.
 * It then marks the lifecycle state started, replays a destroy or resume that arrived earlier, and
 * adds ready flag 32 to InitGate.
 */
package unnamed;

import com.opera.android.crashhandler.CrashExtrasProvider;

final class InitRunnable implements Runnable {
    final BaseBrowserActivity activity;

    InitRunnable(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        CrashExtrasProvider.addBreadcrumb(this, "Initializing");
        StartupTiming.startPhase(StartupPhase.INIT_BROWSER_ACTIVITY);
        activity.initBrowser();
        LifecycleState lifecycleState = activity.activityState;
        // started must be true before the replay, because onDestroy and onResume only do their
        // real work once it is set.
        lifecycleState.started = true;
        // Replay the lifecycle call that arrived before initialization finished
        if (lifecycleState.pauseDeferred)
            lifecycleState.onDestroy();
        else if (lifecycleState.resumeDeferred)
            lifecycleState.onResume();
        // Both deferred flags are cleared after the replay, so a stored call is never replayed
        // twice.
        lifecycleState.resumeDeferred = false;
        lifecycleState.pauseDeferred = false;
        InitGate.addReadyFlags(32);
        // UI_READY ends here only when the current tab has no internal page.
        if (!activity.tabManager.currentTab.hasInternalPage())
            StartupTiming.endPhase(StartupPhase.UI_READY);
        StartupTiming.endPhase(StartupPhase.INIT_BROWSER_ACTIVITY);
        StartupTiming.endPhase(StartupPhase.INIT_TOTAL);
        CrashExtrasProvider.addBreadcrumb(this, "Initialized");
    }
}
