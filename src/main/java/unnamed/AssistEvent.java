package unnamed;

/** The assist gesture with whether the browser was in front: the same event as OpenNewTabEvent, which IntentRouter posts. */
public final class AssistEvent {
    public final boolean activityInForeground;

    public AssistEvent(boolean activityInForeground) {
        this.activityInForeground = activityInForeground;
    }
}
