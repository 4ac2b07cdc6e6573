/*
 * Contract for starting and pausing video playback and for muting or unmuting it.
 */
package unnamed;

public interface PlaybackControls {
    void play();

    void setMuted(boolean muted);

    void pause();
}
