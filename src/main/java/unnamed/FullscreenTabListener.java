/*
 * Reacts to a tab entering or leaving fullscreen. On entry it records the tab and starts a
 * SystemUiController for its container. On exit it closes any fullscreen video and releases that
 * controller. In both cases it turns pinch zoom and double tap off or on and notifies the
 * manager's listeners.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content.browser.ContentVideoView;
import org.chromium.content.browser.ContentViewCore;

final class FullscreenTabListener extends ChromiumTabListener {
    final FullscreenManager manager;

    FullscreenTabListener(FullscreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFullscreenChanged(ChromiumTab tab, boolean fullscreen) {
        boolean supportEnabled = true;
        TabHolder state = manager.state;


        if (fullscreen) {
            // The old controller is released before it is replaced, so at most one is active.
            state.tab = tab;
            if (state.host != null) {
                state.host.release();
            }
            state.host = new SystemUiController(tab.contentViewCore.containerView);
            // Stays set after exit and is still passed to listeners below.
            state.pending = tab.contentViewCore.doTopControlsShrinkBlinkSize();
        } else {
            ContentVideoView videoView = ContentVideoView.getContentVideoView();
            if (videoView != null) {
                // On leaving fullscreen, any open fullscreen video is closed as well.
                videoView.exitFullscreen(false);
            }
            if (state.host != null) {
                state.host.release();
                state.host = null;
            }
            state.tab = null;
        }

        if (fullscreen) {
            // Pinch zoom and double tap are disabled while in fullscreen.
            supportEnabled = false;
        }

        // multi touch zoom support enabled
        ContentViewCore contentViewCore = tab.contentViewCore;
        long nativeContentViewCoreImpl = contentViewCore.nativeContentViewCore;

        // A zero native pointer means there is no native object, so the call is skipped.
        if (nativeContentViewCoreImpl != 0) {
            contentViewCore.nativeSetMultiTouchZoomSupportEnabled(nativeContentViewCoreImpl, supportEnabled);
        }

        // double tap support enabled
        nativeContentViewCoreImpl = contentViewCore.nativeContentViewCore;
        if (nativeContentViewCoreImpl != 0) {
            contentViewCore.nativeSetDoubleTapSupportEnabled(nativeContentViewCoreImpl, supportEnabled);
        }

        boolean savePending = this.manager.state.pending;

        for (ToggleListener listener : manager.listeners) {
            // Every listener gets the new state together with the shrink flag recorded on the last
            // entry.
            listener.onStateChangedWithFlag(fullscreen, savePending);
        }
    }
}
