package unnamed;

/**
 * An AuthListener which posts the provider to the event dispatcher when successful.
 */
public abstract class SessionCallback extends AuthListener {
    private final AuthProvider session;

    /**
     * Initializes the callback for the given provider.
     */
    public SessionCallback(AuthProvider session) {
        this.session = session;
    }

    // AuthListener

    /**
     * Called after a session-based callback has finished.
     *
     * @param success True on a successful auth attempt
     */
    @Override
    public void onResult(boolean success) {
        // Failures post nothing. Subclasses that override onResult must call super to keep the
        // success event.
        if (success) {
            EventBus.post(new AuthProviderHolder(session));
        }
    }
}
