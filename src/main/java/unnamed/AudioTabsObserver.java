/*
 * Pauses or restores audio across all of the fragment's tabs with one toggle. If any tab is
 * playing, every playing tab is suspended and recorded in the fragment's pending-tab list;
 * otherwise each recorded tab is resumed and the list is emptied, so the pending list carries
 * state from one call to the next.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

import java.util.Collections;
import java.util.List;

/**
 * Manages the playing state of all tabs, allowing to pause or restore
 * playback of all playing tabs at once.
 */
public final class AudioTabsObserver implements MediaCallback {

    final BrowserFragment fragment;

    private AudioTabsObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public AudioTabsObserver(BrowserFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void toggleAudio() {
        boolean found = false;
        List<Tab2> tabs = Collections.unmodifiableList(BrowserFragment.getTabs(fragment).tabs);
        for (Tab2 tab : tabs) {
            if (tab.getAudioState() == AudioState.PLAYING) {
                found = true;
                break;
            }
        }
        if (found) {
            // Cleared first so the list holds only this pass's tabs; for example, with tabs A and
            // C playing the list ends as exactly [A, C].
            BrowserFragment.getPendingTabs(fragment).clear();
            tabs = Collections.unmodifiableList(BrowserFragment.getTabs(fragment).tabs);
            for (Tab2 tab : tabs) {
                if (tab.getAudioState() == AudioState.PLAYING) {
                    tab.suspendAudio();
                    BrowserFragment.getPendingTabs(fragment).add(tab);
                }
            }
        } else {
            for (Tab2 t : BrowserFragment.getPendingTabs(fragment)) {
                t.resumeAudio();
            }
            BrowserFragment.getPendingTabs(fragment).clear();
        }
    }
}
