package unnamed;

/** Posted on the event bus for the assist gesture, with whether the browser was in front. */
public final class AssistEvent {
    public final boolean activityInForeground;

    public AssistEvent(boolean activityInForeground) {
        this.activityInForeground = activityInForeground;
    }
}
