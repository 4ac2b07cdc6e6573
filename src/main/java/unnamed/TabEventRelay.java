/*
 * Receives ChromiumTab events for one Tab and rebroadcasts them to that tab's TabListener
 * observers, sometimes also updating the tab's fields or calling notifyStatus, setProgress or
 * notifyNavigation. Renderer loss and tab destruction are handled later, through runnables posted
 * to a Handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.opera.android.browser.chromium.ChromiumTab;

final class TabEventRelay extends ChromiumTabListener {
    final Tab owner;

    private TabEventRelay(Tab tab) {
        this.owner = tab;
    }

    TabEventRelay(Tab tab, byte b) {
        this(tab);
    }

    @Override
    public final void onDialogRequested(int state, String title, boolean flag, int experiment) {
        // passive is false for low-byte values 3 and 6, otherwise true only when the top four bits
        // are clear: 0x2 gives true, 0x10000002 gives false, 0x103 gives false.
        boolean passive;
        switch (experiment & 0xff) {
            case 3:
            case 6:
                passive = false;
                break;
            default:
                passive = (0xf0000000 & experiment) == 0;
                break;
        }

        // The flag is stored before observers run; notifyNavigation then sends onResume to them.
        owner.loading = flag;
        for (TabListener tabListener : owner.observers) {
            tabListener.onDialogRequested(state, title, passive);
        }
        owner.notifyNavigation();
    }

    @Override
    public final void onCrashed() {
        for (TabListener tabListener : owner.observers) {
            tabListener.onCrashed();
        }
    }

    @Override
    public final void onTabSelected(ChromiumTab tab) {
        owner.notifyNavigation();
    }

    @Override
    public final void onResume() {
        for (Object o : owner.observers) {
        }
    }

    @Override
    public final void onNavigationStateChanged(ChromiumTab tab, boolean flag, boolean hasUserInteraction) {
        // Records interaction and reports NAVIGATED only when the flag is set.
        if (flag) {
            owner.hasUserInteraction = hasUserInteraction;
            owner.notifyStatus(TabLoadStatus.NAVIGATED);
        }
    }

    @Override
    public final void onPageLoadFinished(ChromiumTab tab) {
        owner.notifyStatus(TabLoadStatus.LOADED);
    }

    @Override
    public final void onProgressChanged(int progress) {
        owner.setProgress(progress);
    }

    @Override
    public final void onLoadError(int state) {
        for (TabListener tabListener : owner.observers) {
            tabListener.onLoadError(state);
        }
    }

    @Override
    public final void onRendererGone(ChromiumTab tab) {
        // Posted rather than run inline, so the work runs on a later turn of the current thread's
        // looper.
        new Handler().post(new PostedFocusRunnable(this));
    }

    @Override
    public final void onTabDestroyed(ChromiumTab tab) {
        // Only a tab with no history posts a back press on its activity; the view context must be
        // an Activity for the cast.
        if (owner.getHistoryCount() == 0) {
            Activity activity = (Activity) tab.contentViewCore.getContext();
            new Handler().post(new PostedBackRunnable(this, activity));
        }
    }

    @Override
    public final void onStop() {
        for (TabListener tabListener : owner.observers) {
            tabListener.onStop();
        }
        // Observers get onStop first, then notifyStatus(STOPPED) sends onLoadingChanged(false).
        owner.notifyStatus(TabLoadStatus.STOPPED);
    }

    @Override
    public final void onTabActivated(ChromiumTab tab) {
        for (TabListener tabListener : owner.observers) {
            tabListener.onTabActivated();
        }
    }

    @Override
    public final void onNavigationError(int state) {
        for (TabListener tabListener : owner.observers) {
            tabListener.onNavigationError(state);
        }
    }

    @Override
    public final void onStart() {
        for (TabListener tabListener : owner.observers) {
            tabListener.onStart();
        }
    }

    @Override
    public final void onSecurityStateChanged(ChromiumTab tab, boolean secure, boolean issue, boolean misconfigured, String source) {
        for (TabListener tabListener : owner.observers) {
            tabListener.onSecurityStateChanged(secure, issue, misconfigured, source);
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        for (TabListener tabListener : owner.observers) {
            tabListener.onUrlChanged(url);
        }
        // Observers see the new URL before NAVIGATED reports onLoadingChanged(true).
        owner.notifyStatus(TabLoadStatus.NAVIGATED);
    }

    @Override
    public final void onThemeColorChanged(int state) {
        // The raw value is kept for getCurrentIndex, where 0 reads as AudioState.INACTIVE.
        owner.pendingState = state;
        for (TabListener tabListener : owner.observers) {
            tabListener.onAppearanceChanged();
        }
    }

    @Override
    public final void onOverscrollChanged(boolean isPrivate) {
        owner.isPrivate = isPrivate;
        for (TabListener tabListener : owner.observers) {
            tabListener.onAppearanceChanged();
        }
    }
}
