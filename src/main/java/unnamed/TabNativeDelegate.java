/*
 * Receives native tab events and passes them on. Dialog requests, focus and the active check go to
 * the TabDialogHost. Playback, navigation, history pruning, media-stream and find results are
 * broadcast, in list order, to every listener registered on the ChromiumTab, with one listener
 * method called per event.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.GURL;
import com.opera.android.op.MultipleChoiceDialogDelegate;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.op.NativeJavaScriptDialogManagerDelegate;
import com.opera.android.op.PermissionDialogDelegate;
import com.opera.android.op.WebAudioElementPlayState;

public final class TabNativeDelegate
extends NativeChromiumTabDelegate {
    final ChromiumTab tab;
    /**
     * Supplies JavaScript, permission and multiple-choice dialogs, and answers whether one is
     * showing.
     */
    private TabDialogHost dialogHost;

    public TabNativeDelegate(ChromiumTab chromiumTab, TabDialogHost tabDialogHost) {
        this.tab = chromiumTab;
        this.dialogHost = tabDialogHost;
    }

    @Override
    public final void UpdatePlayState(WebAudioElementPlayState webAudioElementPlayState) {
        // The mapping runs once per listener, so with no listeners nothing is computed.
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            int audioState;
            switch (webAudioElementPlayState) {
                case AudioInactive: {
                    audioState = AudioState.INACTIVE;
                    break;
                }
                case AudioPlaying: {
                    audioState = AudioState.PLAYING;
                    break;
                }
                case AudioSuspended: {
                    audioState = AudioState.SUSPENDED;
                    break;
                }
                default: {
                    // Unknown play states map to 0, so listeners still receive a value.
                    audioState = 0;
                }
            }
            // Each listener receives the mapped audio state through onThemeColorChanged.
            tabEventListener.onThemeColorChanged(audioState);
        }
    }

    @Override
    public final NativeJavaScriptDialogManagerDelegate GetJavaScriptDialogManagerDelegate() {
        // Native JavaScript dialogs use the delegate held by the dialog host.
        return this.dialogHost.getJsDialogDelegate();
    }

    @Override
    public final void ActiveNavigationEntryChanged() {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // A change of active entry reaches listeners as onPause, with no arguments.
            tabEventListener.onPause();
        }
    }

    @Override
    public final void NavigationHistoryPruned(boolean fromFront, int count) {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // fromFront and count are not passed on; listeners only get onResume.
            tabEventListener.onResume();
        }
    }

    @Override
    public final void Navigated(int index, GURL url, GURL virtualUrl, GURL originalUrl, String title, boolean replaced, int transition) {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            url.spec();
            // Listeners get the virtual URL's spec with the index, replaced flag and transition;
            // originalUrl and title are not passed on.
            tabEventListener.onDialogRequested(index, virtualUrl.spec(), replaced, transition);
        }
    }

    @Override
    public final void MediaStreamState(boolean active) {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // The media-stream active flag is forwarded unchanged.
            tabEventListener.onOverscrollChanged(active);
        }
    }

    @Override
    public final void Focus() {
        // Focus closes any dialog the host is showing.
        this.dialogHost.hideDialog();
    }

    @Override
    public final boolean IsActive() {
        // The tab reports itself active exactly when the host has a dialog showing.
        return this.dialogHost.hasActiveDialog();
    }

    @Override
    public final void RequestPermissionDialog(NativeChromiumTabDelegate.PermissionDialogType permissionDialogType, String origin, PermissionDialogDelegate permissionDialogDelegate) {
        this.dialogHost.showPermissionDialog(permissionDialogType, origin, permissionDialogDelegate);
    }

    @Override
    public final void RequestMultipleChoiceDialog(NativeChromiumTabDelegate.MultipleChoiceDialogType multipleChoiceDialogType, String origin, MultipleChoiceDialogDelegate multipleChoiceDialogDelegate) {
        // The origin is not passed to the multiple-choice dialog.
        this.dialogHost.showMultipleChoiceDialog(multipleChoiceDialogType, multipleChoiceDialogDelegate);
    }

    @Override
    public final int GetDisplayMode() {
        // A display mode of 0 is reported as 1, and any other value passes through unchanged, so 3
        // stays 3.
        return ChromiumTab.getDisplayMode(this.tab) == 0 ? 1 : ChromiumTab.getDisplayMode(this.tab);
    }

    @Override
    public final void FindReply(int requestId, int matchCount, int activeMatch) {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // Find results go out as request id, match count and active match index.
            tabEventListener.onSurfaceChanged(requestId, matchCount, activeMatch);
        }
    }
}
