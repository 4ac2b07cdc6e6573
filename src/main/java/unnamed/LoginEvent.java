package unnamed;

/** Posted on the event bus when the user logs in to or out of the news service. */
public final class LoginEvent {
    public final boolean loggedIn;

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
