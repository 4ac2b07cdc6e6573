package unnamed;

/** A signed-in Twitter session: the user's id and name and the access token and secret. */
public final class StoredSession {
    public final long id;
    public final String userName;
    public final String authToken;
    public final String authSecret;

    public StoredSession(long id, String userName, String authToken, String authSecret) {
        this.id = id;
        this.userName = userName;
        this.authToken = authToken;
        this.authSecret = authSecret;
    }
}
