/*
 * A gallery page that plays an MP4 in a FeedVideoLayout. createView sets up the layout and binds
 * the video, and reset releases the player. onResume and onPause play or pause the video only
 * while a layout is held. The item is also the layout's playback listener: the layout's pause
 * callback calls markReady and its play callback calls onReady.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.dashboard.newsfeed.gif.FeedVideoLayout;

/**
 * Video item for gallery.
 */
final class VideoItem extends MediaItem implements PlaybackControls {

    private FeedVideoLayout videoLayout;
    /**
     * Applies only to the first successful bind, then is cleared, so later binds only prepare.
     */
    private boolean autoPlay;

    VideoItem(GalleryCallbacks listener, MediaInfo data, boolean autoPlay) {
        super(listener, data);
        this.autoPlay = autoPlay;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        View root = super.createView(inflater, parent);
        videoLayout = (FeedVideoLayout) root;
        FeedVideoLayout layout = videoLayout;
        // Set before bindContent, so the layout reports playback back to this item.
        layout.listener = this;
        layout.flag = true;
        layout.loadOnLayout = false;
        layout.setVideoClickable(false);
        bindContent();

        return root;
    }

    @Override
    public final void reset() {
        super.reset();
        if (videoLayout != null) {
            // The layout is released and dropped, so onResume and onPause do nothing until a new
            // view is created.
            videoLayout.release();
            videoLayout = null;
        }
    }

    @Override
    public final void onResume() {
        if (videoLayout != null) {
            videoLayout.play();
        }
    }

    @Override
    public final void onPause() {
        if (videoLayout != null) {
            videoLayout.pause();
        }
    }

    @Override
    protected final int getLayoutId() {
        return 2130903468;
    }

    @Override
    protected final void bindContent() {
        int width = data.getWidth();
        int height = data.getHeight();
        String url = data.getMp4Url();
        // A video with a non-positive width or height, or no URL, is left unbound; for example,
        // width 0 skips both prepare and autoplay.
        if (width > 0 && height > 0 && !TextUtils.isEmpty(url)) {
            videoLayout.bindVideo(data.getThumbnail(), url, width, height);
            videoLayout.prepare();
            if (autoPlay) {
                videoLayout.play();
                autoPlay = false;
            }
        }
    }

    @Override
    public final String getContentId() {
        // The MP4 URL is the id DownloadTask passes to download, so the video file is fetched by
        // it.
        return data.getMp4Url();
    }

    @Override
    public final void pause() {
        // The layout's pause callback marks the item ready.
        markReady();
    }

    @Override
    public final void setMuted(boolean mute) {
    }

    @Override
    public final void play() {
        // The layout's play callback is forwarded to onReady.
        onReady();
    }
}
