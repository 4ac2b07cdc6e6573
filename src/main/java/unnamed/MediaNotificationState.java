/*
 * Per-tab record of when its notification state was created.
 */
package unnamed;

final class MediaNotificationState {
    public final long createdAt = System.currentTimeMillis();

    public MediaNotificationState() {}
}
