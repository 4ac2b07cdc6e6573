/*
 * Receives player state changes with two longs: progress values while loading, and -1 where
 * changeState has nothing to report.
 */
package unnamed;

public interface PlaybackStateListener {
    void onStateChanged(int state, long j, long j2);
}
