// Stand-in for the YouTube Android Player API's player interface (no registry serves the API).
// Only the members the app uses.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, int timeMillis);

    boolean isPlaying();

    void play();

    void pause();

    void seekToMillis(int timeMillis);

    int getCurrentTimeMillis();

    void setFullscreen(boolean fullscreen);

    void setPlayerStyle(PlayerStyle style);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void release();

    /**
     * Unlike the library's PlayerStyle, which also has MINIMAL, this stub offers only DEFAULT and
     * CHROMELESS.
     */
    enum PlayerStyle {
        DEFAULT, CHROMELESS
    }

    /**
     * The library's ErrorReason has many more values; this stub keeps only the
     * service-disconnection one.
     */
    enum ErrorReason {
        UNEXPECTED_SERVICE_DISCONNECTION
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
