package unnamed;

public interface PushTokenListener {
    /** Called with the current token, which may be null. */
    void onTokenChanged(String token);
}
