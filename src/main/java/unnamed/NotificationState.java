/*
 * Per-download notification record; startTime holds wall-clock milliseconds, while lastUpdate
 * holds elapsed-realtime milliseconds.
 */
package unnamed;

public final class NotificationState {
    public final long startTime = System.currentTimeMillis();

    public int lastProgress = -1;
    public long lastUpdate = 0;
    public boolean shown;
}
