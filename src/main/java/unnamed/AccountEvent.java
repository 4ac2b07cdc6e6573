package unnamed;

/** Posted on the event bus when an account is signed in or out. */
public final class AccountEvent {
    public final boolean signedIn;

    public AccountEvent(boolean signedIn) {
        this.signedIn = signedIn;
    }
}
