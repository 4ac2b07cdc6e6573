/*
 * Reacts to the YouTube player entering or leaving fullscreen for one VideoPlayerController. It
 * records the flag and the current position, and registers or unregisters the controller with the
 * browser activity. It then forwards the change to the controller's listener and reports a timed
 * view on entry. On exit it finishes a release that was put off while fullscreen.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayer;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;
import android.support.v4.app.FragmentActivity;

final class FullscreenListener implements YouTubePlayer.OnFullscreenListener {
    final VideoPlayerController controller;

    FullscreenListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFullscreen(boolean fullscreen) {
        controller.fullscreen = fullscreen;
        controller.saveProgress();
        FragmentActivity activity;
        if (controller.fragment != null) {
            activity = controller.fragment.getActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            if (fullscreen) {
                ((BaseBrowserActivity)activity).onEntryAdded(controller);
            } else {
                ((BaseBrowserActivity)activity).onEntryRemoved(controller);
            }
        }
        if (controller.fullscreenListener != null) {
            controller.fullscreenListener.onFullScreenChanged(fullscreen);
        }
        if (fullscreen) {
            ArticleRepository repository = ArticleRepository.getInstance();
            Article controllerArticle = controller.article;
            int currentPosition = controller.currentTimeMillis();
            // The timed view is recorded only when addReportFlag returns true for flag 16.
            if (repository.addReportFlag(controllerArticle, 16)) {
                FeedTracker.getInstance().recordTimedView(controllerArticle, currentPosition, TimeUnit.MILLISECONDS);
            }
        }
        // A release() called in fullscreen only sets releasePending and asks to leave fullscreen;
        // this second call, now with fullscreen false, does the actual teardown.
        if (!fullscreen && controller.releasePending) {
            controller.release();
        }
    }
}
