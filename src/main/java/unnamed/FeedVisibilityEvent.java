/*
 * Bus event telling whether the newly selected feed page already has loaded content.
 */
package unnamed;

public final class FeedVisibilityEvent {
    public final boolean visible;

    public FeedVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
