/*
 * Handles a single tab's media suspend and resume. Suspending makes that tab the only pending tab,
 * which AudioTabsObserver.toggleAudio later resumes; resuming the tab empties the pending list.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

public final class TabAudioObserver implements MediaListener {

    final BrowserFragment fragment;

    private TabAudioObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public TabAudioObserver(BrowserFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onSuspend(Tab2 tab) {
        tab.suspendAudio();
        BrowserFragment.getPendingTabs(fragment).clear();
        BrowserFragment.getPendingTabs(fragment).add(tab);
    }

    @Override
    public final void onResume(Tab2 tab) {
        tab.resumeAudio();
        BrowserFragment.getPendingTabs(fragment).clear();
    }

}
