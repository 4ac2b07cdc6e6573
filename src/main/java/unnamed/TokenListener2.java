package unnamed;

public interface TokenListener2 {
    /** Called with the current token, which may be null. */
    void onTokenChanged(String token);
}
