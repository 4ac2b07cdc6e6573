package unnamed;

public interface TokenListener {
    /** Called with the current token, which may be null. */
    void onTokenChanged(String token);
}
