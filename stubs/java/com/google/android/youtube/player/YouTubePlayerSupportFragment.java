// Stand-in for the YouTube Android Player API's player fragment: initialization succeeds with a
// player that plays nothing (its view stays empty and its time stands still) and reports each
// state change to its listeners, on the main thread after the call that caused it.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Gives an empty frame, where the library shows the player's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Unlike the library, which connects to the YouTube service and can fail, this stub always
     * reports success, posted to the main thread, with wasRestored false.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final Player player = new Player();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, false);
            }
        });
    }

    private final class Player implements YouTubePlayer {
        private OnFullscreenListener fullscreenListener;
        private PlaybackEventListener playbackListener;
        private PlayerStateChangeListener stateListener;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private boolean playing;
        private boolean fullscreen;
        private boolean released;
        private int timeMillis;

        /**
         * No video is fetched: the player counts as playing at once, its time stays at
         * startMillis, and loading, loaded and started come together in one posted task.
         */
        @Override
        public void loadVideo(final String videoId, int startMillis) {
            check();
            timeMillis = startMillis;
            playing = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (released) return;
                    if (stateListener != null) {
                        stateListener.onLoading();
                        stateListener.onLoaded(videoId);
                        stateListener.onVideoStarted();
                    }
                    if (playbackListener != null && playing) playbackListener.onPlaying();
                }
            });
        }

        @Override
        public boolean isPlaying() {
            check();
            return playing;
        }

        @Override
        public void play() {
            check();
            if (playing) return;
            playing = true;
            if (playbackListener != null) playbackListener.onPlaying();
        }

        @Override
        public void seekToMillis(int timeMillis) {
            check();
            this.timeMillis = timeMillis;
            if (playbackListener != null) playbackListener.onSeekTo(timeMillis);
        }

        @Override
        public void pause() {
            check();
            if (!playing) return;
            playing = false;
            if (playbackListener != null) playbackListener.onPaused();
        }

        @Override
        public int getCurrentTimeMillis() {
            check();
            return timeMillis;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            check();
            if (this.fullscreen == fullscreen) return;
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }

        /**
         * The style is kept but changes nothing in this stub.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
            check();
            this.style = style;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void release() {
            if (playing && playbackListener != null) playbackListener.onStopped();
            playing = false;
            released = true;
        }

        /** A released player may not be used again. */
        private void check() {
            if (released) throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }
}
